/*
 * Mutable holder with every field of OfflineOTM, under the same types, plus DocType, DriverNRIC,
 * TruckNo, SecurityCode and PkgType, all plain Strings. As in the other offline holders, the
 * fields are public and their accessors only read or assign, with no validation and no default
 * beyond null. A caller fills what it needs and reads the rest as null. The class does not extend
 * OfflineOTM, so an instance cannot be passed where an OfflineOTM is expected, and shared fields
 * must be copied one by one.
 */
package com.wd.delivers.model.offlineModel;

public class OfflinePickupOTM {
    /**
     * These five names start with a capital letter, unlike the rest. A reflection-based serializer
     * that uses field names, such as Gson with default settings, would emit keys spelled exactly
     * this way, so renaming a field changes its key. erpStatus also sits on this line and, as in
     * OfflineOTM, is reached through getStatus/setStatus.
     */
    public String DocType, DriverNRIC, TruckNo, SecurityCode, PkgType, erpStatus;


    /**
     * These use the same String types as in OfflineOTM, where OfflineDoc uses Integer for these
     * values.
     */
    public String batchID, processedImagesSizeKB, shipmentId, eventSignal;
    /**
     * These are boxed, so each may be null, and unboxing a null into an int throws
     * NullPointerException.
     */
    public Integer autoID, eventTypeId, requestedImagesCount, requestedImagesSizeKB, eventStatusId;
    public String multiShipmentList, appVersion, gmtOffset, mobDateTime, deliveredBy, receivedByOrFrom, driverSignature, deviceId, model, os, osVersion, deviceType, facilityCodes, lspCode, shipmentNumber, finalComments;
    public Double latitude, longitude;
    public String receivedByOrFromLastName, emailID;
    /**
     * The explicit nulls match the default and change nothing.
     */
    public String pickTickets = null;
    public String imageSignal = null;
    public String batchImages = null;

    public String remarks;

    public String getAppVersion() {
        return appVersion;
    }

    public Integer getAutoID() {
        return autoID;
    }

    public String getBatchID() {
        return batchID;
    }

    public String getBatchImages() {
        return batchImages;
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

    public String getDocType() {
        return DocType;
    }

    public String getDriverNRIC() {
        return DriverNRIC;
    }

    public String getDriverSignature() {
        return driverSignature;
    }

    public String getEmailID() {
        return emailID;
    }

    public String getEventSignal() {
        return eventSignal;
    }

    public Integer getEventStatusId() {
        return eventStatusId;
    }

    public Integer getEventTypeId() {
        return eventTypeId;
    }

    public String getFacilityCodes() {
        return facilityCodes;
    }

    public String getFinalComments() {
        return finalComments;
    }

    public String getGmtOffset() {
        return gmtOffset;
    }

    public String getImageSignal() {
        return imageSignal;
    }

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

    public String getMultiShipmentList() {
        return multiShipmentList;
    }

    public String getOs() {
        return os;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getPickTickets() {
        return pickTickets;
    }

    public String getPkgType() {
        return PkgType;
    }

    public String getProcessedImagesSizeKB() {
        return processedImagesSizeKB;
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
        return SecurityCode;
    }

    public String getShipmentId() {
        return shipmentId;
    }

    public String getShipmentNumber() {
        return shipmentNumber;
    }

    /**
     * The getter is named getStatus but returns erpStatus, so bean-style property discovery
     * reports the value as "status".
     */
    public String getStatus() {
        return erpStatus;
    }

    public String getTruckNo() {
        return TruckNo;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAutoID(Integer autoID) {
        this.autoID = autoID;
    }

    public void setBatchID(String batchID) {
        this.batchID = batchID;
    }

    public void setBatchImages(String batchImages) {
        this.batchImages = batchImages;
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

    /**
     * The parameter name differs from the field only in its first letter, so the plain assignment
     * reaches the field without this. If the parameter were renamed to DocType, it would shadow
     * the field, and the line would become a self-assignment that leaves the field unchanged.
     */
    public void setDocType(String docType) {
        DocType = docType;
    }

    /**
     * This setter has the same case-only name difference as setDocType, and the assignment targets
     * the capitalized field.
     */
    public void setDriverNRIC(String driverNRIC) {
        DriverNRIC = driverNRIC;
    }

    public void setDriverSignature(String driverSignature) {
        this.driverSignature = driverSignature;
    }

    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }

    public void setEventSignal(String eventSignal) {
        this.eventSignal = eventSignal;
    }

    public void setEventStatusId(Integer eventStatusId) {
        this.eventStatusId = eventStatusId;
    }

    public void setEventTypeId(Integer eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public void setFacilityCodes(String facilityCodes) {
        this.facilityCodes = facilityCodes;
    }

    public void setFinalComments(String finalComments) {
        this.finalComments = finalComments;
    }

    public void setGmtOffset(String gmtOffset) {
        this.gmtOffset = gmtOffset;
    }

    public void setImageSignal(String imageSignal) {
        this.imageSignal = imageSignal;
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

    public void setMultiShipmentList(String multiShipmentList) {
        this.multiShipmentList = multiShipmentList;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPickTickets(String pickTickets) {
        this.pickTickets = pickTickets;
    }

    public void setPkgType(String pkgType) {
        PkgType = pkgType;
    }

    public void setProcessedImagesSizeKB(String processedImagesSizeKB) {
        this.processedImagesSizeKB = processedImagesSizeKB;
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

    /**
     * The same pattern applies here: securityCode is assigned into SecurityCode, and nothing
     * checks or trims the value.
     */
    public void setSecurityCode(String securityCode) {
        SecurityCode = securityCode;
    }

    public void setShipmentId(String shipmentId) {
        this.shipmentId = shipmentId;
    }

    public void setShipmentNumber(String shipmentNumber) {
        this.shipmentNumber = shipmentNumber;
    }

    /**
     * The value is written to erpStatus, which is declared with the capitalized fields at the top
     * rather than with the other shared fields.
     */
    public void setStatus(String erpStatus) {
        this.erpStatus = erpStatus;
    }

    /**
     * This is the last of the case-only setters, and like the others it keeps whatever string it
     * is given, null included.
     */
    public void setTruckNo(String truckNo) {
        TruckNo = truckNo;
    }
}
