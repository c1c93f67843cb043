package com.wd.delivers.model.erpModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The type Update erp res.
 */
public class UpdateErpRes {

    /**
     * The string is stored unparsed; any date handling belongs to callers.
     */
    @SerializedName("serverUtcDateTime")
    @Expose
    private String serverUtcDateTime;
    /**
     * Boxed Integer: null when the response has no "statusCode", and unboxing it throws.
     */
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    /**
     * May be null independently of statusCode.
     */
    @SerializedName("statusMessage")
    @Expose
    private String statusMessage;

    /**
     * Gets server utc date time.
     *
     * @return the server utc date time
     */
    public String getServerUtcDateTime() {
        return serverUtcDateTime;
    }

    /**
     * Gets status code.
     *
     * @return the status code
     */
    public Integer getStatusCode() {
        return statusCode;
    }

    /**
     * Gets status message.
     *
     * @return the status message
     */
    public String getStatusMessage() {
        return statusMessage;
    }

    /**
     * Sets server utc date time.
     *
     * @param serverUtcDateTime the server utc date time
     */
    public void setServerUtcDateTime(String serverUtcDateTime) {
        this.serverUtcDateTime = serverUtcDateTime;
    }

    /**
     * Sets status code.
     *
     * @param statusCode the status code
     */
    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Sets status message.
     *
     * @param statusMessage the status message
     */
    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

}
