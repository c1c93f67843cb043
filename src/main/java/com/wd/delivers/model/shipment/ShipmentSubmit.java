/*
 * Gathers what one submission sends under fixed Gson keys: device and app details, location and
 * time, the people involved, a signature, remarks, shipment identity and status ids, plus nested
 * lists of Images, Collected_PickTicket and MultiShipment objects. Nothing here validates, links
 * or derives fields. Each setter stores its argument and each getter returns it, so keeping fields
 * consistent, such as shipmentId against the ids inside batchImages, rests with the caller. With
 * Gson's default settings, null fields are left out of the written JSON, so unset values do not
 * appear.
 */
package com.wd.delivers.model.shipment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.wd.delivers.model.allShipments.Collected_PickTicket;

import java.util.List;

public class ShipmentSubmit {

    @Expose
    @SerializedName("appVersion")
    private String appVersion;
    /**
     * The explicit null is the same as Java's default. Callers adding images must first set a
     * list, since getBatchImages returns null on a fresh object and calling add on that throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("batchImages")
    private List<Images> batchImages = null;
    @Expose
    @SerializedName("categoryName")
    private String categoryName;
    @Expose
    @SerializedName("deliveredBy")
    private String deliveredBy;
    @Expose
    @SerializedName("deviceId")
    private String deviceId;
    @Expose
    @SerializedName("deviceType")
    private String deviceType;
    /**
     * documentDetails and packageDetails are plain string lists with no initializer, and no
     * element format is enforced here.
     */
    @Expose
    @SerializedName("documentDetails")
    private List<String> documentDetails;
    @Expose
    @SerializedName("driverNricNo")
    private String driverNricNo;
    /**
     * The signature exists both as these bytes and as driverSignatureString, two separate fields
     * under separate keys, and setting one does not fill the other. With Gson's defaults, a byte[]
     * is written as a JSON array of numbers rather than as one encoded string.
     */
    @Expose
    @SerializedName("driverSignature")
    private byte[] driverSignature;
    @Expose
    @SerializedName("driverSignatureString")
    private String driverSignatureString;
    /**
     * eventStatusId and eventTypeId are bare Integers, and nothing here restricts them to known
     * values. Images has its own eventTypeId, which is set separately on each image.
     */
    @Expose
    @SerializedName("eventStatusId")
    private Integer eventStatusId;
    @Expose
    @SerializedName("eventTypeId")
    private Integer eventTypeId;
    /**
     * Initialized to null like batchImages, email and pickTickets. documentDetails, packageDetails
     * and multiShipments have no initializer but start null all the same.
     */
    @Expose
    @SerializedName("facilityCodes")
    private List<String> facilityCodes = null;
    @Expose
    @SerializedName("finalComments")
    private String finalComments;
    /**
     * gmtOffset and mobDateTime are plain Strings, so each one's format is whatever the caller
     * writes, and nothing parses or checks them here.
     */
    @Expose
    @SerializedName("gmtOffset")
    private String gmtOffset;
    /**
     * Latitude and longitude are boxed Doubles, so a missing position can stay null and, with
     * Gson's defaults, be left out of the JSON instead of being sent as 0.0.
     */
    @Expose
    @SerializedName("latitude")
    private Double latitude;
    @Expose
    @SerializedName("longitude")
    private Double longitude;
    @Expose
    @SerializedName("lspCode")
    private String lspCode;
    @Expose
    @SerializedName("mobDateTime")
    private String mobDateTime;
    @Expose
    @SerializedName("model")
    private String model;
    /**
     * Each MultiShipment has its own shipment id, number, category, pick tickets and image request
     * values, repeating the top-level fields of the same names. This class does not keep the two
     * levels in step.
     */
    @Expose
    @SerializedName("multiShipments")
    private List<MultiShipment> multiShipments;
    @Expose
    @SerializedName("os")
    private String os;
    @Expose
    @SerializedName("osVersion")
    private String osVersion;
    @Expose
    @SerializedName("packageDetails")
    private List<String> packageDetails;
    @Expose
    @SerializedName("personCompany")
    private String personCompany;
    @Expose
    @SerializedName("pgIorTruckNo")
    private String pgIorTruckNo;
    /**
     * A list, so several addresses can be sent, and like the other null-initialized lists it must
     * be created before elements are added.
     */
    @Expose
    @SerializedName("email")
    private List<String> email = null;
    /**
     * Top-level pickTickets use Collected_PickTicket, the same element type as MultiShipment, not
     * Delivery_PickTicket.
     */
    @Expose
    @SerializedName("pickTickets")
    private List<Collected_PickTicket> pickTickets = null;
    /**
     * The name and last name go under separate keys and are never joined or split here.
     */
    @Expose
    @SerializedName("receivedByOrFrom")
    private String receivedByOrFrom;
    @Expose
    @SerializedName("receivedByOrFromLastName")
    private String receivedByOrFromLastName;
    @Expose
    @SerializedName("remarks")
    private String remarks;
    /**
     * The boxed count and size stay null until set, and unboxing them into an int without a check
     * throws NullPointerException.
     */
    @Expose
    @SerializedName("requestedImagesCount")
    private Integer requestedImagesCount;
    @Expose
    @SerializedName("requestedImagesSizeKB")
    private Integer requestedImagesSizeKB;
    @Expose
    @SerializedName("securityCode")
    private String securityCode;
    /**
     * shipmentErpStatus and updateShipmentType are free Strings with no fixed set of values here,
     * so any text the caller sets is sent unchanged.
     */
    @Expose
    @SerializedName("shipmentErpStatus")
    private String shipmentErpStatus;
    @Expose
    @SerializedName("shipmentId")
    private Integer shipmentId;
    @Expose
    @SerializedName("shipmentNumber")
    private String shipmentNumber;
    @Expose
    @SerializedName("updateShipmentType")
    private String updateShipmentType;

    /**
     * Every getter returns the stored reference, lists and arrays included, so changes made
     * through a returned list or array alter this object's serialized content.
     */
    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public List<Images> getBatchImages() {
        return batchImages;
    }

    public void setBatchImages(List<Images> batchImages) {
        this.batchImages = batchImages;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getDeliveredBy() {
        return deliveredBy;
    }

    public void setDeliveredBy(String deliveredBy) {
        this.deliveredBy = deliveredBy;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public List<String> getDocumentDetails() {
        return documentDetails;
    }

    public void setDocumentDetails(List<String> documentDetails) {
        this.documentDetails = documentDetails;
    }

    public String getDriverNricNo() {
        return driverNricNo;
    }

    public void setDriverNricNo(String driverNricNo) {
        this.driverNricNo = driverNricNo;
    }

    public byte[] getDriverSignature() {
        return driverSignature;
    }

    public void setDriverSignature(byte[] driverSignature) {
        this.driverSignature = driverSignature;
    }

    public String getDriverSignatureString() {
        return driverSignatureString;
    }

    public void setDriverSignatureString(String driverSignatureString) {
        this.driverSignatureString = driverSignatureString;
    }

    public List<String> getEmail() {
        return email;
    }

    public void setEmail(List<String> email) {
        this.email = email;
    }

    public Integer getEventStatusId() {
        return eventStatusId;
    }

    public void setEventStatusId(Integer eventStatusId) {
        this.eventStatusId = eventStatusId;
    }

    public Integer getEventTypeId() {
        return eventTypeId;
    }

    public void setEventTypeId(Integer eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public List<String> getFacilityCodes() {
        return facilityCodes;
    }

    public void setFacilityCodes(List<String> facilityCodes) {
        this.facilityCodes = facilityCodes;
    }

    public String getFinalComments() {
        return finalComments;
    }

    public void setFinalComments(String finalComments) {
        this.finalComments = finalComments;
    }

    public String getGmtOffset() {
        return gmtOffset;
    }

    public void setGmtOffset(String gmtOffset) {
        this.gmtOffset = gmtOffset;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getLspCode() {
        return lspCode;
    }

    public void setLspCode(String lspCode) {
        this.lspCode = lspCode;
    }

    public String getMobDateTime() {
        return mobDateTime;
    }

    public void setMobDateTime(String mobDateTime) {
        this.mobDateTime = mobDateTime;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public List<MultiShipment> getMultiShipments() {
        return multiShipments;
    }

    public void setMultiShipments(List<MultiShipment> multiShipments) {
        this.multiShipments = multiShipments;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public List<String> getPackageDetails() {
        return packageDetails;
    }

    public void setPackageDetails(List<String> packageDetails) {
        this.packageDetails = packageDetails;
    }

    public String getPersonCompany() {
        return personCompany;
    }

    public void setPersonCompany(String personCompany) {
        this.personCompany = personCompany;
    }

    public String getPgIorTruckNo() {
        return pgIorTruckNo;
    }

    public void setPgIorTruckNo(String pgIorTruckNo) {
        this.pgIorTruckNo = pgIorTruckNo;
    }

    public List<Collected_PickTicket> getPickTickets() {
        return pickTickets;
    }

    public void setPickTickets(List<Collected_PickTicket> pickTickets) {
        this.pickTickets = pickTickets;
    }

    public String getReceivedByOrFrom() {
        return receivedByOrFrom;
    }

    public void setReceivedByOrFrom(String receivedByOrFrom) {
        this.receivedByOrFrom = receivedByOrFrom;
    }

    public String getReceivedByOrFromLastName() {
        return receivedByOrFromLastName;
    }

    public void setReceivedByOrFromLastName(String receivedByOrFromLastName) {
        this.receivedByOrFromLastName = receivedByOrFromLastName;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Integer getRequestedImagesCount() {
        return requestedImagesCount;
    }

    public void setRequestedImagesCount(Integer requestedImagesCount) {
        this.requestedImagesCount = requestedImagesCount;
    }

    public Integer getRequestedImagesSizeKB() {
        return requestedImagesSizeKB;
    }

    public void setRequestedImagesSizeKB(Integer requestedImagesSizeKB) {
        this.requestedImagesSizeKB = requestedImagesSizeKB;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public String getShipmentErpStatus() {
        return shipmentErpStatus;
    }

    public void setShipmentErpStatus(String shipmentErpStatus) {
        this.shipmentErpStatus = shipmentErpStatus;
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

    public String getUpdateShipmentType() {
        return updateShipmentType;
    }

    public void setUpdateShipmentType(String updateShipmentType) {
        this.updateShipmentType = updateShipmentType;
    }


}
