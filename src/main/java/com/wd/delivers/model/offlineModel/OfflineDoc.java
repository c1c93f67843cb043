/*
 * Mutable record of one shipment event, holding shipment and event identifiers, the people
 * involved and signature text, image bookkeeping, device details and a latitude/longitude pair.
 * The fields are public and also have getters and setters that only read or assign, so direct
 * field access and accessor calls see the same state. No field has a default other than null and
 * nothing checks values, so the code that fills an instance decides which fields are set.
 */
package com.wd.delivers.model.offlineModel;

/**
 * Unlike LSPSResponse and Lsp, this class has no Gson annotations, so any reflection-based JSON
 * mapping would use these Java field names as keys.
 */
public class OfflineDoc {
    /**
     * These ids and counters are boxed Integers, so an unset one is null, and unboxing it into an
     * int (for example in arithmetic on the image sizes) throws NullPointerException.
     */
    public Integer batchID, autoID, requestedImagesCount, processedImagesSizeKB, requestedImagesSizeKB, shipmentId, eventTypeId, eventStatusId;
    /**
     * Every value here, including the date-time and the GMT offset, is kept as an unparsed String
     * with no format check, so writers and readers must agree on the format themselves.
     */
    public String appVersion, gmtOffset, mobDateTime, deliveredBy, receivedByOrFrom, driverSignature, deviceId, imagePath, model, os, osVersion, deviceType, facilityCodes, lspCode, shipmentNumber, finalComments, receivedByOrFromLastName;
    /**
     * These are boxed Doubles, so a missing position is null rather than 0.0, which keeps an unset
     * position distinct from a real point at 0, 0.
     */
    public Double latitude, longitude;
    /**
     * The explicit null initializers on these three fields give the value Java would assign
     * anyway, so they do not make these fields behave differently from the others.
     */
    public String pickTickets = null;
    public String imageSignal = null;
    public String batchImages = null;

    /**
     * remarks is declared apart from the other strings but behaves the same; it is kept
     * independently of finalComments, and nothing here links the two.
     */
    public String remarks;

    public String getAppVersion() {
        return appVersion;
    }

    public Integer getAutoID() {
        return autoID;
    }

    public Integer getBatchID() {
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

    /**
     * imagePath exists only in this class; OfflineOTM and OfflinePickupOTM have no such field.
     */
    public String getImagePath() {
        return imagePath;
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

    public String getOs() {
        return os;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getPickTickets() {
        return pickTickets;
    }

    /**
     * This value is an Integer here, while OfflineOTM and OfflinePickupOTM store the field of the
     * same name as a String, so copying it between them needs a conversion.
     */
    public Integer getProcessedImagesSizeKB() {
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

    public Integer getShipmentId() {
        return shipmentId;
    }

    public String getShipmentNumber() {
        return shipmentNumber;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAutoID(Integer autoID) {
        this.autoID = autoID;
    }

    public void setBatchID(Integer batchID) {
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

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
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

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPickTickets(String pickTickets) {
        this.pickTickets = pickTickets;
    }

    public void setProcessedImagesSizeKB(Integer processedImagesSizeKB) {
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

    public void setShipmentId(Integer shipmentId) {
        this.shipmentId = shipmentId;
    }

    public void setShipmentNumber(String shipmentNumber) {
        this.shipmentNumber = shipmentNumber;
    }
}
