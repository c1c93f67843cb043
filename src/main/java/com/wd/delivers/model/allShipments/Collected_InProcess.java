/*
 * Gson-mapped record for one shipment in the collected and in-process state. It holds shipment
 * identity, route, service, date, image and pick-count fields, plus the shipment's list of
 * Collected_PickTicket entries. Beside the mapped fields sit two public flags, disabled and
 * selected, which carry no Gson annotations and are read and written by callers, either directly
 * or through their accessors. Accessors only read or replace fields, without checks. Several date
 * and link getters declare Object where the field holds a String, and some setters take String
 * where the field is Object.
 */
package com.wd.delivers.model.allShipments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Collected_InProcess {

    @SerializedName("accessStatus")
    @Expose
    private String accessStatus;
    @SerializedName("agent")
    @Expose
    private String agent;
    /**
     * Declared as Object, while setCollectedDate accepts only a String. A value parsed by Gson can
     * be any JSON shape, for example a Double for a number, but a value set from code is always a
     * String.
     */
    @SerializedName("collectedDate")
    @Expose
    private Object collectedDate;
    @SerializedName("collectedDateLocal")
    @Expose
    private String collectedDateLocal;
    /**
     * Object-typed like notDelivered, and replaced through setDelivered(Object). Gson parses a
     * JSON number here as a Double, so a direct cast to Integer fails with ClassCastException.
     */
    @SerializedName("delivered")
    @Expose
    private Object delivered;
    @SerializedName("deliveredDate")
    @Expose
    private String deliveredDate;
    @SerializedName("deliveredDateLocal")
    @Expose
    private String deliveredDateLocal;
    @SerializedName("erpStatus")
    @Expose
    private String erpStatus;
    @SerializedName("facilityCategoryName")
    @Expose
    private String facilityCategoryName;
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
     * imagesCount and imagesSize are boxed and stay null when the JSON lacks them.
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
    @SerializedName("notDelivered")
    @Expose
    private Object notDelivered;
    /**
     * notPicked and picked are boxed Integers, and a response without them leaves null. Arithmetic
     * such as picked + notPicked unboxes both values and throws NullPointerException in that case.
     */
    @SerializedName("notPicked")
    @Expose
    private Integer notPicked;
    /**
     * Holds the same list instance that Gson built or the setter received. No copy is made, so
     * changes made through getPickTickets() show up here.
     */
    @SerializedName("pickTickets")
    @Expose
    private List<Collected_PickTicket> pickTickets;
    @SerializedName("picked")
    @Expose
    private Integer picked;
    @SerializedName("securityCount")
    @Expose
    private String securityCount;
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
    @SerializedName("totalPickTickets")
    @Expose
    private Integer totalPickTickets;

    public boolean disabled = true;

    public boolean selected;

    public String getAccessStatus() {
        return accessStatus;
    }

    public String getAgent() {
        return agent;
    }

    public Object getCollectedDate() {
        return collectedDate;
    }

    /**
     * Returns the String field under an Object return type, so callers that need text must cast it
     * or call toString().
     */
    public Object getCollectedDateLocal() {
        return collectedDateLocal;
    }

    public Object getDelivered() {
        return delivered;
    }

    /**
     * deliveredDate and deliveredDateLocal also come back as Object even though both fields are
     * Strings.
     */
    public Object getDeliveredDate() {
        return deliveredDate;
    }

    public Object getDeliveredDateLocal() {
        return deliveredDateLocal;
    }

    public String getErpStatus() {
        return erpStatus;
    }

    public String getFacilityCategoryName() {
        return facilityCategoryName;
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

    /**
     * Same pattern: the String link is returned as Object.
     */
    public Object getIotTrackLink() {
        return iotTrackLink;
    }

    public Object getNotDelivered() {
        return notDelivered;
    }

    public Integer getNotPicked() {
        return notPicked;
    }

    public List<Collected_PickTicket> getPickTickets() {
        return pickTickets;
    }

    public Integer getPicked() {
        return picked;
    }

    public String getSecurityCount() {
        return securityCount;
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

    public Integer getTotalPickTickets() {
        return totalPickTickets;
    }

    /**
     * Reads the public flag. Code can also change the field directly, bypassing setDisabled.
     */
    public boolean isDisabled() {
        return disabled;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAccessStatus(String accessStatus) {
        this.accessStatus = accessStatus;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    /**
     * Accepts only a String even though the field is Object, so code can store nothing but a
     * String here through this setter.
     */
    public void setCollectedDate(String collectedDate) {
        this.collectedDate = collectedDate;
    }

    public void setCollectedDateLocal(String collectedDateLocal) {
        this.collectedDateLocal = collectedDateLocal;
    }

    public void setDelivered(Object delivered) {
        this.delivered = delivered;
    }

    public void setDeliveredDate(String deliveredDate) {
        this.deliveredDate = deliveredDate;
    }

    public void setDeliveredDateLocal(String deliveredDateLocal) {
        this.deliveredDateLocal = deliveredDateLocal;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setErpStatus(String erpStatus) {
        this.erpStatus = erpStatus;
    }

    public void setFacilityCategoryName(String facilityCategoryName) {
        this.facilityCategoryName = facilityCategoryName;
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

    /**
     * Takes Object, matching the field, so any type stored here is handed back unchanged by
     * getNotDelivered().
     */
    public void setNotDelivered(Object notDelivered) {
        this.notDelivered = notDelivered;
    }

    public void setNotPicked(Integer notPicked) {
        this.notPicked = notPicked;
    }

    public void setPickTickets(List<Collected_PickTicket> pickTickets) {
        this.pickTickets = pickTickets;
    }

    public void setPicked(Integer picked) {
        this.picked = picked;
    }

    public void setSecurityCount(String securityCount) {
        this.securityCount = securityCount;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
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

    public void setTotalPickTickets(Integer totalPickTickets) {
        this.totalPickTickets = totalPickTickets;
    }
}
