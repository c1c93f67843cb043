/*
 * Gathers the fields of one image upload event into a Gson request body: shipment and batch
 * identifiers, event type and status ids, device and app details, timing strings, facility codes,
 * an optional document image string and a list of Images. Callers fill it through the no-argument
 * constructor and setters, then hand it to Gson, which writes each field under its SerializedName
 * key.
 */
package com.wd.delivers.model.imageSignal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.wd.delivers.model.shipment.Images;

import java.util.List;

public class ImageSignal {

    @Expose
    @SerializedName("appVersion")
    private String appVersion;
    /**
     * batchId, eventStatusId and eventTypeId are boxed, so any left unset stay null, and Gson
     * omits them unless it serializes nulls, rather than sending 0.
     */
    @Expose
    @SerializedName("batchId")
    private Integer batchId;
    /**
     * Held as one String; this class does not encode, check or size-limit its content, so whatever
     * the caller stores is sent unchanged.
     */
    @Expose
    @SerializedName("documentImage")
    private String documentImage;
    @Expose
    @SerializedName("eventStatusId")
    private Integer eventStatusId;
    @Expose
    @SerializedName("eventTypeId")
    private Integer eventTypeId;
    @Expose
    @SerializedName("facilityCodes")
    private List<String> facilityCodes = null;
    @Expose
    @SerializedName("gmtOffset")
    private String gmtOffset;
    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * adding images after setImages still changes what Gson writes.
     */
    @Expose
    @SerializedName("images")
    private List<Images> images = null;
    @Expose
    @SerializedName("iotNumber")
    private String iotNumber;
    @Expose
    @SerializedName("lspCode")
    private String lspCode;
    /**
     * mobDateTime, startTime and gmtOffset are plain strings with no parsing here, so their format
     * is whatever the caller sets, and nothing in this class relates them to each other.
     */
    @Expose
    @SerializedName("mobDateTime")
    private String mobDateTime;
    @Expose
    @SerializedName("os")
    private String os;
    /**
     * Only stores the number it is given; nothing here computes it from images or documentImage,
     * so the caller must set it to match what is attached.
     */
    @Expose
    @SerializedName("processedImagesSizeKB")
    private Integer processedImagesSizeKB;
    @Expose
    @SerializedName("shipmentId")
    private Integer shipmentId;
    @Expose
    @SerializedName("shipmentNumber")
    private String shipmentNumber;
    @Expose
    @SerializedName("startTime")
    private String startTime;

    public ImageSignal() {
    }

    public String getAppVersion() {
        return appVersion;
    }

    public Integer getBatchId() {
        return batchId;
    }

    public String getDocumentImage() {
        return documentImage;
    }

    public Integer getEventStatusId() {
        return eventStatusId;
    }

    public Integer getEventTypeId() {
        return eventTypeId;
    }

    public List<String> getFacilityCodes() {
        return facilityCodes;
    }

    public String getGmtOffset() {
        return gmtOffset;
    }

    public List<Images> getImages() {
        return images;
    }

    public String getIotNumber() {
        return iotNumber;
    }

    public String getLspCode() {
        return lspCode;
    }

    public String getMobDateTime() {
        return mobDateTime;
    }

    public String getOs() {
        return os;
    }

    public Integer getProcessedImagesSizeKB() {
        return processedImagesSizeKB;
    }

    public Integer getShipmentId() {
        return shipmentId;
    }

    public String getShipmentNumber() {
        return shipmentNumber;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBatchId(Integer batchId) {
        this.batchId = batchId;
    }

    public void setDocumentImage(String documentImage) {
        this.documentImage = documentImage;
    }

    public void setEventStatusId(Integer eventStatusId) {
        this.eventStatusId = eventStatusId;
    }

    public void setEventTypeId(Integer eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public void setFacilityCodes(List<String> facilityCodes) {
        this.facilityCodes = facilityCodes;
    }

    public void setGmtOffset(String gmtOffset) {
        this.gmtOffset = gmtOffset;
    }

    public void setImages(List<Images> images) {
        this.images = images;
    }

    public void setIotNumber(String iotNumber) {
        this.iotNumber = iotNumber;
    }

    public void setLspCode(String lspCode) {
        this.lspCode = lspCode;
    }

    public void setMobDateTime(String mobDateTime) {
        this.mobDateTime = mobDateTime;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setProcessedImagesSizeKB(Integer processedImagesSizeKB) {
        this.processedImagesSizeKB = processedImagesSizeKB;
    }

    public void setShipmentId(Integer shipmentId) {
        this.shipmentId = shipmentId;
    }

    public void setShipmentNumber(String shipmentNumber) {
        this.shipmentNumber = shipmentNumber;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
