/*
 * Models one shipment in the history list: identifiers, pickup and delivery types and statuses,
 * collected and delivered dates, a count field and the nested HistoryPickTicket list, all mapped
 * from JSON keys via SerializedName. It also keeps an isChecked flag with no JSON key for
 * client-side marking. ShipmentModel holds a list of these, and each one owns its tickets, so
 * parsed data runs from the response down to individual tickets.
 */
package com.wd.delivers.model.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShipmentsHistory {

    @Expose
    @SerializedName("collectedLocalDate")
    private String collectedLocalDate;
    @Expose
    @SerializedName("deliveredLocalDate")
    private String deliveredLocalDate;
    @Expose
    @SerializedName("deliveryDocumentStatus")
    private String deliveryDocumentStatus;
    @Expose
    @SerializedName("deliveryStatus")
    private String deliveryStatus;
    @Expose
    @SerializedName("deliveryType")
    private String deliveryType;
    @Expose
    @SerializedName("encryptedShipmentNumber")
    private String encryptedShipmentNumber;
    /**
     * Null when the JSON has no historyPickTickets key, so iterate only after a null check;
     * ptsCount is a separate field, and nothing here keeps it equal to this list's size.
     */
    @Expose
    @SerializedName("historyPickTickets")
    private List<HistoryPickTicket> historyPickTickets = null;
    @Expose
    @SerializedName("pickupDocumentStatus")
    private String pickupDocumentStatus;
    @Expose
    @SerializedName("pickupType")
    private String pickupType;
    @Expose
    @SerializedName("ptsCount")
    private Integer ptsCount;
    /**
     * This shipmentId and the shipmentId on each HistoryPickTicket are read independently from the
     * JSON; this class does not check that they match.
     */
    @Expose
    @SerializedName("shipmentId")
    private Integer shipmentId;
    @Expose
    @SerializedName("shipmentNumber")
    private String shipmentNumber;
    /**
     * Starts false through the field initializer, which runs when Gson builds the object via the
     * implicit no-argument constructor, so getChecked returns false rather than null until
     * setChecked stores another value, null included.
     */
    private Boolean isChecked = false;

    public Boolean getChecked() {
        return isChecked;
    }

    public String getCollectedLocalDate() {
        return collectedLocalDate;
    }

    public String getDeliveredLocalDate() {
        return deliveredLocalDate;
    }

    public String getDeliveryDocumentStatus() {
        return deliveryDocumentStatus;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public String getEncryptedShipmentNumber() {
        return encryptedShipmentNumber;
    }

    public List<HistoryPickTicket> getHistoryPickTickets() {
        return historyPickTickets;
    }

    public String getPickupDocumentStatus() {
        return pickupDocumentStatus;
    }

    public String getPickupType() {
        return pickupType;
    }

    public Integer getPtsCount() {
        return ptsCount;
    }

    public Integer getShipmentId() {
        return shipmentId;
    }

    public String getShipmentNumber() {
        return shipmentNumber;
    }

    /**
     * Returns the value just stored, so a caller can set and test the flag in one expression; for
     * example, if (item.setChecked(!item.getChecked())) runs its body only when the flag became
     * true.
     */
    public Boolean setChecked(Boolean checked) {
        isChecked = checked;
        return isChecked;
    }

    public void setCollectedLocalDate(String collectedLocalDate) {
        this.collectedLocalDate = collectedLocalDate;
    }

    public void setDeliveredLocalDate(String deliveredLocalDate) {
        this.deliveredLocalDate = deliveredLocalDate;
    }

    public void setDeliveryDocumentStatus(String deliveryDocumentStatus) {
        this.deliveryDocumentStatus = deliveryDocumentStatus;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setEncryptedShipmentNumber(String encryptedShipmentNumber) {
        this.encryptedShipmentNumber = encryptedShipmentNumber;
    }

    public void setHistoryPickTickets(List<HistoryPickTicket> historyPickTickets) {
        this.historyPickTickets = historyPickTickets;
    }

    public void setPickupDocumentStatus(String pickupDocumentStatus) {
        this.pickupDocumentStatus = pickupDocumentStatus;
    }

    public void setPickupType(String pickupType) {
        this.pickupType = pickupType;
    }

    public void setPtsCount(Integer ptsCount) {
        this.ptsCount = ptsCount;
    }

    public void setShipmentId(Integer shipmentId) {
        this.shipmentId = shipmentId;
    }

    public void setShipmentNumber(String shipmentNumber) {
        this.shipmentNumber = shipmentNumber;
    }

}
