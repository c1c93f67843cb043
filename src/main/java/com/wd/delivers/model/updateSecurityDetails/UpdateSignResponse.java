/*
 * Receives the reply to a security details update: mobDateTime and server UTC date-time strings,
 * an Integer status code and a status message, each filled by Gson from the key of the same name.
 * Both date-times stay unparsed Strings. Any key missing from the reply leaves its field null,
 * including the boxed status code, which must be null-checked before unboxing.
 */
package com.wd.delivers.model.updateSecurityDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateSignResponse {

    @SerializedName("mobDateTime")
    @Expose
    private String mobDateTime;
    @SerializedName("serverUtcDateTime")
    @Expose
    private String serverUtcDateTime;
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("statusMessage")
    @Expose
    private String statusMessage;

    public String getMobDateTime() {
        return mobDateTime;
    }

    public String getServerUtcDateTime() {
        return serverUtcDateTime;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setMobDateTime(String mobDateTime) {
        this.mobDateTime = mobDateTime;
    }

    public void setServerUtcDateTime(String serverUtcDateTime) {
        this.serverUtcDateTime = serverUtcDateTime;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }
}
