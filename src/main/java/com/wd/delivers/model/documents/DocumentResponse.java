package com.wd.delivers.model.documents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The type Document response.
 */
public class DocumentResponse {

    /**
     * Null when the server omits the key; check before opening or loading it.
     */
    @SerializedName("documentUrl")
    @Expose
    private String documentUrl;
    /**
     * A primitive boolean, so a missing "printStatus" key reads as false, the same as an explicit
     * false.
     */
    @SerializedName("printStatus")
    @Expose
    private boolean printStatus;
    /**
     * Kept as the raw string; no date parsing happens in this class.
     */
    @SerializedName("serverUtcDateTime")
    @Expose
    private String serverUtcDateTime;
    /**
     * Boxed, so an absent code stays null and comparing it with == against an int unboxes and
     * throws.
     */
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("statusMessage")
    @Expose
    private String statusMessage;

    /**
     * Gets document url.
     *
     * @return the document url
     */
    public String getDocumentUrl() {
        return documentUrl;
    }

    /**
     * Gets print status.
     *
     * @return the print status
     */
    public boolean getPrintStatus() {
        return printStatus;
    }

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
     * Sets document url.
     *
     * @param documentUrl the document url
     */
    public void setDocumentUrl(String documentUrl) {
        this.documentUrl = documentUrl;
    }

    /**
     * Sets print status.
     *
     * @param printStatus the print status
     */
    public void setPrintStatus(boolean printStatus) {
        this.printStatus = printStatus;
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
