/*
 * Holds one pick ticket entry of a shipment's history, mapped from JSON field by field through
 * Gson's SerializedName keys, plus a client-side selected flag that has no JSON key. Instances are
 * plain mutable beans: every getter returns the stored value as is and every setter overwrites it
 * without checks, so null stands for a value the JSON did not contain. Implementing Serializable
 * lets a ticket be written with Java serialization, which works because every field is a String,
 * an Integer or a boolean.
 */
package com.wd.delivers.model.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HistoryPickTicket implements Serializable {

    @Expose
    @SerializedName("agent")
    private String agent;
    @Expose
    @SerializedName("collectedBy")
    private String collectedBy;
    @Expose
    @SerializedName("collectedComments")
    private String collectedComments;
    /**
     * The collected and delivered dates are kept as the raw strings from the JSON; nothing here
     * parses or validates their format, so any comparison, sorting or display must parse them
     * first.
     */
    @Expose
    @SerializedName("collectedLocalDate")
    private String collectedLocalDate;
    @Expose
    @SerializedName("collectedRemarks")
    private String collectedRemarks;
    @Expose
    @SerializedName("comments")
    private String comments;
    @Expose
    @SerializedName("deliveredBy")
    private String deliveredBy;
    @Expose
    @SerializedName("deliveredComments")
    private String deliveredComments;
    @Expose
    @SerializedName("deliveredLocalDate")
    private String deliveredLocalDate;
    @Expose
    @SerializedName("deliveredRemarks")
    private String deliveredRemarks;
    @Expose
    @SerializedName("ptNumber")
    private String ptNumber;
    @Expose
    @SerializedName("remarks")
    private String remarks;
    /**
     * Boxed Integer rather than int, so a missing shipmentId reads as null instead of a silent 0;
     * callers that unbox it must check for null first.
     */
    @Expose
    @SerializedName("shipmentId")
    private Integer shipmentId;
    /**
     * Has no Expose or SerializedName annotation, so a Gson built to exclude fields without Expose
     * neither reads nor writes it; it then starts false on each parsed ticket, and only
     * setSelected changes it.
     */
    private boolean selected;

    public String getAgent() {
        return agent;
    }

    public String getCollectedBy() {
        return collectedBy;
    }

    public String getCollectedComments() {
        return collectedComments;
    }

    public String getCollectedLocalDate() {
        return collectedLocalDate;
    }

    public String getCollectedRemarks() {
        return collectedRemarks;
    }

    public String getComments() {
        return comments;
    }

    public String getDeliveredBy() {
        return deliveredBy;
    }

    public String getDeliveredComments() {
        return deliveredComments;
    }

    public String getDeliveredLocalDate() {
        return deliveredLocalDate;
    }

    public String getDeliveredRemarks() {
        return deliveredRemarks;
    }

    public String getPtNumber() {
        return ptNumber;
    }

    public String getRemarks() {
        return remarks;
    }

    public Integer getShipmentId() {
        return shipmentId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public void setCollectedBy(String collectedBy) {
        this.collectedBy = collectedBy;
    }

    public void setCollectedComments(String collectedComments) {
        this.collectedComments = collectedComments;
    }

    public void setCollectedLocalDate(String collectedLocalDate) {
        this.collectedLocalDate = collectedLocalDate;
    }

    public void setCollectedRemarks(String collectedRemarks) {
        this.collectedRemarks = collectedRemarks;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setDeliveredBy(String deliveredBy) {
        this.deliveredBy = deliveredBy;
    }

    public void setDeliveredComments(String deliveredComments) {
        this.deliveredComments = deliveredComments;
    }

    public void setDeliveredLocalDate(String deliveredLocalDate) {
        this.deliveredLocalDate = deliveredLocalDate;
    }

    public void setDeliveredRemarks(String deliveredRemarks) {
        this.deliveredRemarks = deliveredRemarks;
    }

    public void setPtNumber(String ptNumber) {
        this.ptNumber = ptNumber;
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

}
