/*
 * Holds the body of a shipment delivery submission as a plain Gson model. Each private field has
 * @SerializedName, so its JSON key stays fixed even if the Java field is renamed. Each also has
 * @Expose, so it is still written when Gson is built with excludeFieldsWithoutExposeAnnotation.
 * The class has no logic: callers fill it through the setters and hand it to Gson, or read a
 * parsed instance through the getters. Numbers and coordinates use boxed types, so an unset value
 * stays null and, under Gson's default settings, its key is left out rather than sent as zero.
 * Nested lists of Images, Delivery_PickTicket and MultiShipmentDelivery are written element by
 * element through their own annotated fields.
 */
package com.wd.delivers.model.shipment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.wd.delivers.model.allShipments.Delivery_PickTicket;

import java.util.List;

public class ShipmentSubmitDelivery {

    @SerializedName("appVersion")
    @Expose
    private String appVersion;
    /**
     * The explicit null here, on email and on multiShipments matches the default. On parsing, a
     * missing key leaves the field at this value, so readers must null-check rather than expect an
     * empty list.
     */
    @SerializedName("batchImages")
    @Expose
    private List<Images> batchImages = null;
    @SerializedName("categoryName")
    @Expose
    private String categoryName;
    @SerializedName("deliveredBy")
    @Expose
    private String deliveredBy;
    @SerializedName("deviceId")
    @Expose
    private String deviceId;
    @SerializedName("deviceType")
    @Expose
    private String deviceType;
    @SerializedName("documentDetails")
    @Expose
    private List<String> documentDetails;
    @SerializedName("driverNricNo")
    @Expose
    private String driverNricNo;
    /**
     * Gson writes a byte[] as a JSON array with one number per byte, not as a Base64 string, so a
     * 2 000-byte signature becomes 2 000 array entries. driverSignatureString below is a separate
     * key, and nothing in this class keeps the two in step.
     */
    @SerializedName("driverSignature")
    @Expose
    private byte[] driverSignature;
    @SerializedName("driverSignatureString")
    @Expose
    private String driverSignatureString;
    @SerializedName("email")
    @Expose
    private List<String> email = null;
    /**
     * Integer rather than int, so null can mean not set and be omitted from the JSON instead of
     * being sent as 0.
     */
    @SerializedName("eventStatusId")
    @Expose
    private Integer eventStatusId;
    @SerializedName("eventTypeId")
    @Expose
    private Integer eventTypeId;
    @SerializedName("finalComments")
    @Expose
    private String finalComments;
    @SerializedName("gmtOffset")
    @Expose
    private String gmtOffset;
    /**
     * The boxed Double lets a missing location stay null; a set value of 0.0 is written as a real
     * coordinate.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    @SerializedName("lspCode")
    @Expose
    private String lspCode;
    @SerializedName("mobDateTime")
    @Expose
    private String mobDateTime;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("os")
    @Expose
    private String os;
    @SerializedName("osVersion")
    @Expose
    private String osVersion;
    @SerializedName("packageDetails")
    @Expose
    private List<String> packageDetails;
    @SerializedName("personCompany")
    @Expose
    private String personCompany;
    @SerializedName("pgIorTruckNo")
    @Expose
    private String pgIorTruckNo;
    @SerializedName("receivedByOrFrom")
    @Expose
    private String receivedByOrFrom;
    @SerializedName("receivedByOrFromLastName")
    @Expose
    private String receivedByOrFromLastName;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    /**
     * Stored exactly as given; this class does not compare these two numbers with the size or
     * count of batchImages.
     */
    @SerializedName("requestedImagesCount")
    @Expose
    private Integer requestedImagesCount;
    @SerializedName("requestedImagesSizeKB")
    @Expose
    private Integer requestedImagesSizeKB;
    @SerializedName("securityCode")
    @Expose
    private String securityCode;
    @SerializedName("shipmentErpStatus")
    @Expose
    private String shipmentErpStatus;
    /**
     * Sent as a number, while shipmentNumber below is a separate string key; the class does not
     * tie one to the other.
     */
    @SerializedName("shipmentId")
    @Expose
    private Integer shipmentId;
    @SerializedName("shipmentNumber")
    @Expose
    private String shipmentNumber;
    @SerializedName("updateShipmentType")
    @Expose
    private String updateShipmentType;
    /**
     * The accessors for this field, pickTickets, multiShipments and batchImages sit at the end of
     * the class, after the setters of the other fields.
     */
    @SerializedName("facilityCodes")
    @Expose
    private List<String> facilityCodes;
    @SerializedName("pickTickets")
    @Expose
    private List<Delivery_PickTicket> pickTickets;

    /*for multiple deliveries*/
    @SerializedName("multiShipments")
    @Expose
    private List<MultiShipmentDelivery> multiShipments = null;

    public String getAppVersion() {
        return appVersion;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getDeliveredBy() {
        return deliveredBy;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public List<String> getDocumentDetails() {
        return documentDetails;
    }

    public String getDriverNricNo() {
        return driverNricNo;
    }

    /**
     * Returns the stored array itself, not a copy, so changing its bytes changes what this object
     * will later serialize.
     */
    public byte[] getDriverSignature() {
        return driverSignature;
    }

    public String getDriverSignatureString() {
        return driverSignatureString;
    }

    /**
     * Returns the list held by the field, which is null when the key was absent or never set;
     * adding to the returned list alters this object's data.
     */
    public List<String> getEmail() {
        return email;
    }

    public Integer getEventStatusId() {
        return eventStatusId;
    }

    public Integer getEventTypeId() {
        return eventTypeId;
    }

    public String getFinalComments() {
        return finalComments;
    }

    public String getGmtOffset() {
        return gmtOffset;
    }

    /**
     * Returns null when no location was set, so unboxing it into a double without a check throws
     * NullPointerException.
     */
    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getLspCode() {
        return lspCode;
    }

    public String getMobDateTime() {
        return mobDateTime;
    }

    public String getModel() {
        return model;
    }

    public String getOs() {
        return os;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public List<String> getPackageDetails() {
        return packageDetails;
    }

    public String getPersonCompany() {
        return personCompany;
    }

    public String getPgIorTruckNo() {
        return pgIorTruckNo;
    }

    public String getReceivedByOrFrom() {
        return receivedByOrFrom;
    }

    public String getReceivedByOrFromLastName() {
        return receivedByOrFromLastName;
    }

    public String getRemarks() {
        return remarks;
    }

    public Integer getRequestedImagesCount() {
        return requestedImagesCount;
    }

    public Integer getRequestedImagesSizeKB() {
        return requestedImagesSizeKB;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public String getShipmentErpStatus() {
        return shipmentErpStatus;
    }

    public Integer getShipmentId() {
        return shipmentId;
    }

    public String getShipmentNumber() {
        return shipmentNumber;
    }

    public String getUpdateShipmentType() {
        return updateShipmentType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDeliveredBy(String deliveredBy) {
        this.deliveredBy = deliveredBy;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDocumentDetails(List<String> documentDetails) {
        this.documentDetails = documentDetails;
    }

    public void setDriverNricNo(String driverNricNo) {
        this.driverNricNo = driverNricNo;
    }

    /**
     * Keeps the caller's array reference, so later writes by the caller to that array show up in
     * this object's output.
     */
    public void setDriverSignature(byte[] driverSignature) {
        this.driverSignature = driverSignature;
    }

    public void setDriverSignatureString(String driverSignatureString) {
        this.driverSignatureString = driverSignatureString;
    }

    public void setEmail(List<String> email) {
        this.email = email;
    }

    /**
     * A null argument clears the value, and under default Gson settings the key is then dropped
     * from the output.
     */
    public void setEventStatusId(Integer eventStatusId) {
        this.eventStatusId = eventStatusId;
    }

    public void setEventTypeId(Integer eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public void setFinalComments(String finalComments) {
        this.finalComments = finalComments;
    }

    public void setGmtOffset(String gmtOffset) {
        this.gmtOffset = gmtOffset;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setLspCode(String lspCode) {
        this.lspCode = lspCode;
    }

    public void setMobDateTime(String mobDateTime) {
        this.mobDateTime = mobDateTime;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPackageDetails(List<String> packageDetails) {
        this.packageDetails = packageDetails;
    }

    public void setPersonCompany(String personCompany) {
        this.personCompany = personCompany;
    }

    public void setPgIorTruckNo(String pgIorTruckNo) {
        this.pgIorTruckNo = pgIorTruckNo;
    }

    public void setReceivedByOrFrom(String receivedByOrFrom) {
        this.receivedByOrFrom = receivedByOrFrom;
    }

    public void setReceivedByOrFromLastName(String receivedByOrFromLastName) {
        this.receivedByOrFromLastName = receivedByOrFromLastName;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRequestedImagesCount(Integer requestedImagesCount) {
        this.requestedImagesCount = requestedImagesCount;
    }

    public void setRequestedImagesSizeKB(Integer requestedImagesSizeKB) {
        this.requestedImagesSizeKB = requestedImagesSizeKB;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public void setShipmentErpStatus(String shipmentErpStatus) {
        this.shipmentErpStatus = shipmentErpStatus;
    }

    public void setShipmentId(Integer shipmentId) {
        this.shipmentId = shipmentId;
    }

    public void setShipmentNumber(String shipmentNumber) {
        this.shipmentNumber = shipmentNumber;
    }

    public void setUpdateShipmentType(String updateShipmentType) {
        this.updateShipmentType = updateShipmentType;
    }

    /**
     * Returns the stored list reference, or null when facilityCodes was never set or parsed.
     */
    public List<String> getFacilityCodes() {
        return facilityCodes;
    }

    public void setFacilityCodes(List<String> facilityCodes) {
        this.facilityCodes = facilityCodes;
    }

    public List<Delivery_PickTicket> getPickTickets() {
        return pickTickets;
    }

    /**
     * Stores the caller's list as is; elements added to it afterwards are serialized with this
     * object.
     */
    public void setPickTickets(List<Delivery_PickTicket> pickTickets) {
        this.pickTickets = pickTickets;
    }

    public List<MultiShipmentDelivery> getMultiShipments() {
        return multiShipments;
    }

    public void setMultiShipments(List<MultiShipmentDelivery> multiShipments) {
        this.multiShipments = multiShipments;
    }

    /**
     * Returns null unless setBatchImages was called or the parsed JSON had a batchImages key,
     * because of the null initializer on the field.
     */
    public List<Images> getBatchImages() {
        return batchImages;
    }

    /**
     * Replaces the whole list instead of merging; passing null drops the key from Gson output
     * under default settings.
     */
    public void setBatchImages(List<Images> batchImages) {
        this.batchImages = batchImages;
    }
}
