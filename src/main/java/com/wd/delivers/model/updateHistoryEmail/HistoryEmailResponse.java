/*
 * Receives the reply to a history email update through Gson: a server UTC date-time kept as an
 * unparsed String, plus an Integer status code and a status message. Absent keys leave the
 * matching fields null, so the boxed status code needs a null check before unboxing.
 */
package com.wd.delivers.model.updateHistoryEmail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoryEmailResponse {

    @SerializedName("serverUtcDateTime")
    @Expose
    private String serverUtcDateTime;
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
