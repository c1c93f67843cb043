/*
 * Gson-mapped record for one shipment in the completed list of DeliveryShipments. It carries ids,
 * route codes and names, service fields, collected and delivered dates each in two forms, image
 * totals and receiver text. Unlike Collected_InProcess, every date here is a String in both the
 * field and its accessors, and there are no pick tickets or selection flags. Accessors read or
 * replace fields with no checks or conversion, so each value keeps exactly the text the JSON
 * supplied.
 */
package com.wd.delivers.model.allShipments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliveryCompleted {

    @SerializedName("agent")
    @Expose
    private String agent;
    /**
     * collectedDate and collectedDateLocal come from separate keys. No time-zone conversion links
     * them; each is stored exactly as received, and the same holds for the delivered pair below.
     */
    @SerializedName("collectedDate")
    @Expose
    private String collectedDate;
    @SerializedName("collectedDateLocal")
    @Expose
    private String collectedDateLocal;
    @SerializedName("deliveredDate")
    @Expose
    private String deliveredDate;
    @SerializedName("deliveredDateLocal")
    @Expose
    private String deliveredDateLocal;
    @SerializedName("fromLocation")
    @Expose
    private String fromLocation;
    @SerializedName("fromLocationName")
    @Expose
    private String fromLocationName;
    @SerializedName("hawb")
    @Expose
    private String hawb;
    /**
     * imagesCount and imagesSize are boxed, so a response that omits either leaves null, and
     * unboxing that into an int throws NullPointerException.
     */
    @SerializedName("imagesCount")
    @Expose
    private Integer imagesCount;
    @SerializedName("imagesSize")
    @Expose
    private Integer imagesSize;
    @SerializedName("iotTrackLink")
    @Expose
    private String iotTrackLink;
    @SerializedName("receivedByOrFrom")
    @Expose
    private String receivedByOrFrom;
    @SerializedName("serviceCode")
    @Expose
    private String serviceCode;
    @SerializedName("serviceLevel")
    @Expose
    private String serviceLevel;
    @SerializedName("serviceMode")
    @Expose
    private String serviceMode;
    @SerializedName("serviceType")
    @Expose
    private String serviceType;
    @SerializedName("shipmentDate")
    @Expose
    private String shipmentDate;
    /**
     * shipmentId is a boxed Integer. Comparing two ids with == compares references and only
     * matches reliably inside the Integer cache range of -128 to 127, so equals is the dependable
     * comparison.
     */
    @SerializedName("shipmentId")
    @Expose
    private Integer shipmentId;
    @SerializedName("shipmentNumber")
    @Expose
    private String shipmentNumber;
    @SerializedName("toLocation")
    @Expose
    private String toLocation;
    @SerializedName("toLocationName")
    @Expose
    private String toLocationName;

    /**
     * Getters return the stored references directly and never substitute a default, so any key
     * missing from the JSON reads back as null.
     */
    public String getAgent() {
        return agent;
    }

    public String getCollectedDate() {
        return collectedDate;
    }

    public String getCollectedDateLocal() {
        return collectedDateLocal;
    }

    public String getDeliveredDate() {
        return deliveredDate;
    }

    public String getDeliveredDateLocal() {
        return deliveredDateLocal;
    }

    public String getFromLocation() {
        return fromLocation;
    }

    public String getFromLocationName() {
        return fromLocationName;
    }

    public String getHawb() {
        return hawb;
    }

    public Integer getImagesCount() {
        return imagesCount;
    }

    public Integer getImagesSize() {
        return imagesSize;
    }

    public String getIotTrackLink() {
        return iotTrackLink;
    }

    public String getReceivedByOrFrom() {
        return receivedByOrFrom;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getServiceLevel() {
        return serviceLevel;
    }

    public String getServiceMode() {
        return serviceMode;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getShipmentDate() {
        return shipmentDate;
    }

    public Integer getShipmentId() {
        return shipmentId;
    }

    public String getShipmentNumber() {
        return shipmentNumber;
    }

    public String getToLocation() {
        return toLocation;
    }

    public String getToLocationName() {
        return toLocationName;
    }

    /**
     * Setters store the value without null or format checks. With Gson's default settings a field
     * set to null is left out when the object is serialized back to JSON.
     */
    public void setAgent(String agent) {
        this.agent = agent;
    }

    public void setCollectedDate(String collectedDate) {
        this.collectedDate = collectedDate;
    }

    public void setCollectedDateLocal(String collectedDateLocal) {
        this.collectedDateLocal = collectedDateLocal;
    }

    public void setDeliveredDate(String deliveredDate) {
        this.deliveredDate = deliveredDate;
    }

    public void setDeliveredDateLocal(String deliveredDateLocal) {
        this.deliveredDateLocal = deliveredDateLocal;
    }

    public void setFromLocation(String fromLocation) {
        this.fromLocation = fromLocation;
    }

    public void setFromLocationName(String fromLocationName) {
        this.fromLocationName = fromLocationName;
    }

    public void setHawb(String hawb) {
        this.hawb = hawb;
    }

    public void setImagesCount(Integer imagesCount) {
        this.imagesCount = imagesCount;
    }

    public void setImagesSize(Integer imagesSize) {
        this.imagesSize = imagesSize;
    }

    public void setIotTrackLink(String iotTrackLink) {
        this.iotTrackLink = iotTrackLink;
    }

    public void setReceivedByOrFrom(String receivedByOrFrom) {
        this.receivedByOrFrom = receivedByOrFrom;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setServiceLevel(String serviceLevel) {
        this.serviceLevel = serviceLevel;
    }

    public void setServiceMode(String serviceMode) {
        this.serviceMode = serviceMode;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setShipmentDate(String shipmentDate) {
        this.shipmentDate = shipmentDate;
    }

    public void setShipmentId(Integer shipmentId) {
        this.shipmentId = shipmentId;
    }

    public void setShipmentNumber(String shipmentNumber) {
        this.shipmentNumber = shipmentNumber;
    }

    public void setToLocation(String toLocation) {
        this.toLocation = toLocation;
    }

    public void setToLocationName(String toLocationName) {
        this.toLocationName = toLocationName;
    }

}
