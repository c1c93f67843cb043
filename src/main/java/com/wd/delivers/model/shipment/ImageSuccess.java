/*
 * Holds a flat set of batch, document and status values that Gson reads from and writes to JSON
 * under the key in each @SerializedName. Each getter and setter only stores or returns its field,
 * with no checks.
 */
package com.wd.delivers.model.shipment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageSuccess {

    /**
     * Boxed Integer and Boolean fields stay null when their key is missing from parsed JSON, so
     * callers must check for null before unboxing, for example before comparing statusCode with an
     * int.
     */
    @Expose
    @SerializedName("batchId")
    private Integer batchId;
    @Expose
    @SerializedName("documentStatusCode")
    private Integer documentStatusCode;
    @Expose
    @SerializedName("documentUrl")
    private String documentUrl;
    /**
     * Unlike printStatus this is a primitive, so a missing key leaves it false, and that case
     * cannot be told apart from an explicit false.
     */
    @Expose
    @SerializedName("feedBackStatus")
    private boolean feedBackStatus;
    @Expose
    @SerializedName("printStatus")
    private Boolean printStatus;
    @Expose
    @SerializedName("statusCode")
    private Integer statusCode;
    @Expose
    @SerializedName("statusMessage")
    private String statusMessage;

    public Integer getBatchId() {
        return batchId;
    }

    public void setBatchId(Integer batchId) {
        this.batchId = batchId;
    }

    public Integer getDocumentStatusCode() {
        return documentStatusCode;
    }

    public void setDocumentStatusCode(Integer documentStatusCode) {
        this.documentStatusCode = documentStatusCode;
    }

    public String getDocumentUrl() {
        return documentUrl;
    }

    public void setDocumentUrl(String documentUrl) {
        this.documentUrl = documentUrl;
    }

    public boolean isFeedBackStatus() {
        return feedBackStatus;
    }

    public void setFeedBackStatus(boolean feedBackStatus) {
        this.feedBackStatus = feedBackStatus;
    }

    public Boolean getPrintStatus() {
        return printStatus;
    }

    public void setPrintStatus(Boolean printStatus) {
        this.printStatus = printStatus;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }


}
