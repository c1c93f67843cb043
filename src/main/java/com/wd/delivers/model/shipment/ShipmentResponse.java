/*
 * Holds batch, document, print and status values plus a shipment id and number, filled or written
 * by Gson through the listed keys. It shares batchId, documentStatusCode, documentUrl, printStatus
 * and statusCode with ImageSuccess. In place of feedBackStatus and statusMessage, it identifies
 * the shipment.
 */
package com.wd.delivers.model.shipment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShipmentResponse {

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
     * Boxed Boolean with three states: true, false, or null when the key is absent. Testing it
     * directly in an if unboxes it and throws NullPointerException on null.
     */
    @Expose
    @SerializedName("printStatus")
    private Boolean printStatus;
    /**
     * shipmentId is numeric and shipmentNumber is a String; the two are set separately and neither
     * is derived from the other here.
     */
    @Expose
    @SerializedName("shipmentId")
    private Integer shipmentId;
    @Expose
    @SerializedName("shipmentNumber")
    private String shipmentNumber;
    @Expose
    @SerializedName("statusCode")
    private Integer statusCode;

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

    public Boolean getPrintStatus() {
        return printStatus;
    }

    public void setPrintStatus(Boolean printStatus) {
        this.printStatus = printStatus;
    }

    public Integer getShipmentId() {
        return shipmentId;
    }

    public void setShipmentId(Integer shipmentId) {
        this.shipmentId = shipmentId;
    }

    public String getShipmentNumber() {
        return shipmentNumber;
    }

    public void setShipmentNumber(String shipmentNumber) {
        this.shipmentNumber = shipmentNumber;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

}
