/*
 * Mutable holder for one shipment event, shaped much like OfflineDoc. The differences are that
 * batchID, processedImagesSizeKB and shipmentId are Strings, and that it adds eventSignal,
 * multiShipmentList, erpStatus and emailID and has no imagePath. Fields are public and their
 * accessors only read or assign, so reading a field directly and calling its getter give the same
 * value. Nothing validates input and every field starts null, so callers decide which ones are
 * filled.
 */
package com.wd.delivers.model.offlineModel;

public class OfflineOTM {
    /**
     * These three are Strings here but Integers in OfflineDoc, so moving data between the classes
     * needs an explicit parse or toString, and Integer parsing of a non-numeric string throws
     * NumberFormatException.
     */
    public String batchID, processedImagesSizeKB, shipmentId, eventSignal;
    /**
     * requestedImagesSizeKB stays an Integer while processedImagesSizeKB above is a String, so one
     * of the two must be converted before the values can be compared.
     */
    public Integer autoID, eventTypeId, requestedImagesCount, requestedImagesSizeKB, eventStatusId;
    /**
     * multiShipmentList is a single String, not a collection, so whoever writes and reads it
     * decides any list structure inside it.
     */
    public String multiShipmentList, erpStatus, appVersion, gmtOffset, mobDateTime, deliveredBy, receivedByOrFrom, driverSignature, deviceId, model, os, osVersion, deviceType, facilityCodes, lspCode, shipmentNumber, finalComments;
    /**
     * Null means no position was set, which is not the same as coordinates of zero.
     */
    public Double latitude, longitude;
    public String receivedByOrFromLastName, emailID;
    /**
     * Each of these equals the default null, so the initializers change nothing.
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

    public String getDriverSignature() {
        return driverSignature;
    }

    /**
     * emailID exists here and in OfflinePickupOTM but not in OfflineDoc.
     */
    public String getEmailID() {
        return emailID;
    }

    /**
     * eventSignal is set independently of imageSignal, and the class does not tie the two
     * together.
     */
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

    public String getShipmentId() {
        return shipmentId;
    }

    public String getShipmentNumber() {
        return shipmentNumber;
    }

    /**
     * The accessor pair for erpStatus is named getStatus/setStatus, so bean-style tools that find
     * properties through getters see it as "status", while the public field keeps the name
     * erpStatus.
     */
    public String getStatus() {
        return erpStatus;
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

    public void setShipmentId(String shipmentId) {
        this.shipmentId = shipmentId;
    }

    public void setShipmentNumber(String shipmentNumber) {
        this.shipmentNumber = shipmentNumber;
    }

    /**
     * The value is stored into erpStatus, because this class has no field named status.
     */
    public void setStatus(String erpStatus) {
        this.erpStatus = erpStatus;
    }
}
