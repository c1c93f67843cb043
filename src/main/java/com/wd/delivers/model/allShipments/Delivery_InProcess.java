/*
 * Holds one shipment record as Gson reads it from JSON: each field tagged with SerializedName is
 * filled from the JSON key of that name, and a nested pickTickets array becomes a list of
 * Delivery_PickTicket objects. Apart from that parsing, the class only stores values: getters hand
 * back the stored references and setters replace them, with no checks or conversions. Two plain
 * public flags, selected and disabled, carry no SerializedName. Gson binds them to JSON keys under
 * their Java names, and leaves them out entirely when the Gson instance skips fields lacking
 * Expose.
 */
package com.wd.delivers.model.allShipments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson builds instances through the implicit no-argument constructor, so field initializers such
 * as disabled = true run before JSON values are written over them. Adding a constructor with
 * parameters and no no-argument one would make Gson allocate instances without running those
 * initializers.
 */
public class Delivery_InProcess {

    @SerializedName("accessStatus")
    @Expose
    private String accessStatus;
    @SerializedName("agent")
    @Expose
    private String agent;
    /**
     * Declared as Object, so Gson keeps whatever JSON shape arrives: null, a String, a Double for
     * any number, a Boolean, a List or a map. Callers must test the runtime type before using it,
     * unlike the String collectedDateLocal below.
     */
    @SerializedName("collectedDate")
    @Expose
    private Object collectedDate;
    @SerializedName("collectedDateLocal")
    @Expose
    private String collectedDateLocal;
    /**
     * Boxed Integer counts stay null when the key is absent from the JSON. In that case, unboxing
     * getDelivered, getNotDelivered, getNotPicked or getPicked into an int throws a
     * NullPointerException.
     */
    @SerializedName("delivered")
    @Expose
    private Integer delivered;
    /**
     * Typed as Object like collectedDate, so the runtime class depends on the JSON value, and a
     * JSON null leaves the field null.
     */
    @SerializedName("deliveredDate")
    @Expose
    private Object deliveredDate;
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
    private Integer notDelivered;
    @SerializedName("notPicked")
    @Expose
    private Integer notPicked;
    /**
     * Gson fills this from a JSON array, building one Delivery_PickTicket per element; if the key
     * is missing the field stays null rather than an empty list.
     */
    @SerializedName("pickTickets")
    @Expose
    private List<Delivery_PickTicket> pickTickets;
    @SerializedName("picked")
    @Expose
    private Integer picked;
    /**
     * Kept as a String although the other counts are Integer. Gson's String adapter reads a JSON
     * number here as its text, so arithmetic on it needs an explicit parse.
     */
    @SerializedName("securityCount")
    @Expose
    private String securityCount;
    /**
     * Public and without SerializedName, so code can flip it directly or through setSelected; both
     * paths touch the same field.
     */
    public boolean selected;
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
    /**
     * The blank line between Expose and the field does not matter: both annotations still apply to
     * shipmentNumber.
     */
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

    /**
     * Starts true for every instance built through the constructor. A record stays disabled until
     * setDisabled(false) is called or the JSON carries a disabled key set to false.
     */
    public boolean disabled = true;


    public String getAccessStatus() {
        return accessStatus;
    }

    public String getAgent() {
        return agent;
    }

    public Object getCollectedDate() {
        return collectedDate;
    }

    public String getCollectedDateLocal() {
        return collectedDateLocal;
    }

    public Integer getDelivered() {
        return delivered;
    }

    public Object getDeliveredDate() {
        return deliveredDate;
    }

    public String getDeliveredDateLocal() {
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

    public String getIotTrackLink() {
        return iotTrackLink;
    }

    public Integer getNotDelivered() {
        return notDelivered;
    }

    public Integer getNotPicked() {
        return notPicked;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through it changes this
     * record's pick tickets.
     */
    public List<Delivery_PickTicket> getPickTickets() {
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

    public void setCollectedDate(Object collectedDate) {
        this.collectedDate = collectedDate;
    }

    public void setCollectedDateLocal(String collectedDateLocal) {
        this.collectedDateLocal = collectedDateLocal;
    }

    public void setDelivered(Integer delivered) {
        this.delivered = delivered;
    }

    public void setDeliveredDate(Object deliveredDate) {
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

    public void setNotDelivered(Integer notDelivered) {
        this.notDelivered = notDelivered;
    }

    public void setNotPicked(Integer notPicked) {
        this.notPicked = notPicked;
    }

    /**
     * Stores the caller's list reference without copying, so later changes the caller makes to
     * that list show through getPickTickets.
     */
    public void setPickTickets(List<Delivery_PickTicket> pickTickets) {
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
