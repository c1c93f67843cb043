/*
 * Holds a status code, a status message and a server UTC date-time that Gson maps from the keys in
 * @SerializedName; the date-time stays an unparsed string.
 */
package com.wd.delivers.model.iotModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IotResponse {

    @SerializedName("serverUtcDateTime")
    @Expose
    private String serverUtcDateTime;
    /**
     * Boxed, so it reads null when the key is absent, and unboxing that null to an int throws.
     */
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("statusMessage")
    @Expose
    private String statusMessage;

    public String getServerUtcDateTime() {
        return serverUtcDateTime;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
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
