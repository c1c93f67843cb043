/*
 * Gson-mapped record for one pick ticket inside a Collected_InProcess shipment. It holds ticket
 * ids and numbers, status and event ids, last-update dates and delivery remarks. It implements
 * Serializable so instances can pass through Java object serialization; every field is a String,
 * Integer or boolean, and all of these serialize. Two fields, status and selected, carry no Gson
 * annotations and get their values from callers. Accessors only read or write fields.
 */
package com.wd.delivers.model.allShipments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Collected_PickTicket implements Serializable {

    @SerializedName("comments")
    @Expose
    private String comments;
    @SerializedName("deliveredBy")
    @Expose
    private String deliveredBy;
    /**
     * The blank line between the two annotations changes nothing, and both still apply to the
     * field below.
     */
    @SerializedName("eventTypeId")

    @Expose
    private Integer eventTypeId;
    @SerializedName("lastUpdatedDate")
    @Expose
    private String lastUpdatedDate;
    @SerializedName("lastUpdatedDateLocal")
    @Expose
    private String lastUpdatedDateLocal;
    @SerializedName("ptCommInvoiceNumber")
    @Expose
    private String ptCommInvoiceNumber;
    /**
     * ptId, ptStatusId, eventTypeId and shipmentId are boxed and stay null when their keys are
     * absent. Unboxing any of them into an int then throws NullPointerException.
     */
    @SerializedName("ptId")

    @Expose
    private Integer ptId;
    @SerializedName("ptNumber")
    @Expose
    private String ptNumber;
    @SerializedName("ptNumberandInvoiceNumber")
    @Expose
    private String ptNumberandInvoiceNumber;
    @SerializedName("ptStatusId")

    @Expose
    private Integer ptStatusId;
    @SerializedName("receivedByOrFrom")
    @Expose
    private String receivedByOrFrom;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("shipmentId")

    @Expose
    private Integer shipmentId;
    private String status;

    /**
     * Public and unannotated like status, and false on each new instance. Java serialization keeps
     * its current value along with the mapped fields.
     */
    public boolean selected;

    public String getComments() {
        return comments;
    }

    public String getDeliveredBy() {
        return deliveredBy;
    }

    public Integer getEventTypeId() {
        return eventTypeId;
    }

    public String getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public String getLastUpdatedDateLocal() {
        return lastUpdatedDateLocal;
    }

    public String getPtCommInvoiceNumber() {
        return ptCommInvoiceNumber;
    }

    public Integer getPtId() {
        return ptId;
    }

    public String getPtNumber() {
        return ptNumber;
    }

    public String getPtNumberandInvoiceNumber() {
        return ptNumberandInvoiceNumber;
    }

    public Integer getPtStatusId() {
        return ptStatusId;
    }

    public String getReceivedByOrFrom() {
        return receivedByOrFrom;
    }

    public String getRemarks() {
        return remarks;
    }

    public Integer getShipmentId() {
        return shipmentId;
    }

    public String getStatus() {
        return status;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setDeliveredBy(String deliveredBy) {
        this.deliveredBy = deliveredBy;
    }

    public void setEventTypeId(Integer eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public void setLastUpdatedDate(String lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    public void setLastUpdatedDateLocal(String lastUpdatedDateLocal) {
        this.lastUpdatedDateLocal = lastUpdatedDateLocal;
    }

    public void setPtCommInvoiceNumber(String ptCommInvoiceNumber) {
        this.ptCommInvoiceNumber = ptCommInvoiceNumber;
    }

    public void setPtId(Integer ptId) {
        this.ptId = ptId;
    }

    public void setPtNumber(String ptNumber) {
        this.ptNumber = ptNumber;
    }

    public void setPtNumberandInvoiceNumber(String ptNumberandInvoiceNumber) {
        this.ptNumberandInvoiceNumber = ptNumberandInvoiceNumber;
    }

    public void setPtStatusId(Integer ptStatusId) {
        this.ptStatusId = ptStatusId;
    }

    public void setReceivedByOrFrom(String receivedByOrFrom) {
        this.receivedByOrFrom = receivedByOrFrom;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShipmentId(Integer shipmentId) {
        this.shipmentId = shipmentId;
    }

    /**
     * Plain write with no check against ptStatusId, so the two can disagree if callers set only
     * one of them.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
