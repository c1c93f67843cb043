/*
 * Holds the reply to an auto-update call. Gson fills each private field from the JSON key named in
 * its @SerializedName, and callers read the values back through the getters. Every value is kept
 * as the server sent it, so the two time fields stay unparsed strings.
 */
package com.wd.delivers.model.autoUpdate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AutoUpdateResponse {

    @SerializedName("serverUtcDateTime")
    @Expose
    private String serverUtcDateTime;
    /**
     * Boxed Integer, so a reply without a statusCode key leaves it null; unboxing that into an int
     * throws NullPointerException, so check for null before comparing.
     */
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("statusMessage")
    @Expose
    private String statusMessage;
    @SerializedName("updateStatus")
    @Expose
    private String updateStatus;
    @SerializedName("updateTime")
    @Expose
    private String updateTime;

    /**
     * @return The serverUtcDateTime
     */
    public String getServerUtcDateTime() {
        return serverUtcDateTime;
    }

    /**
     * @param serverUtcDateTime The serverUtcDateTime
     */
    public void setServerUtcDateTime(String serverUtcDateTime) {
        this.serverUtcDateTime = serverUtcDateTime;
    }

    /**
     * @return The statusCode
     */
    public Integer getStatusCode() {
        return statusCode;
    }

    /**
     * @param statusCode The statusCode
     */
    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * @return The statusMessage
     */
    public String getStatusMessage() {
        return statusMessage;
    }

    /**
     * @param statusMessage The statusMessage
     */
    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    /**
     * @return The updateStatus
     */
    public String getUpdateStatus() {
        return updateStatus;
    }

    /**
     * @param updateStatus The updateStatus
     */
    public void setUpdateStatus(String updateStatus) {
        this.updateStatus = updateStatus;
    }

    /**
     * @return The updateTime
     */
    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * @param updateTime The updateTime
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

}
