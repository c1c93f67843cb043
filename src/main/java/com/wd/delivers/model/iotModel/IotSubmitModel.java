/*
 * Gathers one IoT submission as a Gson-mapped JSON body: the scanned number and status, device, OS
 * and app details, the device time and GMT offset, a GPS position, the receivedByOrFrom and
 * deliveredBy names, remarks and comments, an ERP flag, facility codes, a signature string, a
 * token and a country code. Each field is written under the key in its @SerializedName and,
 * through @Expose, kept when Gson writes only exposed fields. The setters store values without
 * checks. Under Gson's default settings, boxed or reference fields left null are left out of the
 * output, while the two double coordinates are always written.
 */
package com.wd.delivers.model.iotModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IotSubmitModel {


    @SerializedName("iotNumber")
    @Expose
    private String iotNumber;
    /**
     * Boxed, so it can be left null and then be omitted from the JSON under Gson's default
     * settings.
     */
    @SerializedName("iotStatusId")
    @Expose
    private Integer iotStatusId;
    @SerializedName("lspCode")
    @Expose
    private String lspCode;
    @SerializedName("deviceId")
    @Expose
    private String deviceId;
    @SerializedName("model")
    @Expose
    private String model;
    /**
     * Kept as plain text; no date format is checked or enforced here.
     */
    @SerializedName("mobDateTime")
    @Expose
    private String mobDateTime;
    /**
     * A string as well, so whatever offset format the caller sets is sent unchanged.
     */
    @SerializedName("gmtOffset")
    @Expose
    private String gmtOffset;
    /**
     * A primitive double starts at 0.0, so an unset latitude is serialized as 0.0 and cannot be
     * told apart from a real zero coordinate.
     */
    @SerializedName("latitude")
    @Expose
    private double latitude;
    /**
     * Same as latitude: an unset longitude defaults to 0.0 and is always written.
     */
    @SerializedName("longitude")
    @Expose
    private double longitude;
    @SerializedName("deviceType")
    @Expose
    private String deviceType;
    @SerializedName("eventTypeId")
    @Expose
    private Integer eventTypeId;
    @SerializedName("os")
    @Expose
    private String os;
    @SerializedName("osVersion")
    @Expose
    private String osVersion;
    @SerializedName("appVersion")
    @Expose
    private String appVersion;
    @SerializedName("receivedByOrFrom")
    @Expose
    private String receivedByOrFrom;
    /**
     * Sent under its own key, separately from receivedByOrFrom.
     */
    @SerializedName("receivedByOrFromLastName")
    @Expose
    private String receivedByOrFromLastName;
    @SerializedName("deliveredBy")
    @Expose
    private String deliveredBy;
    @SerializedName("iotRemarks")
    @Expose
    private String iotRemarks;
    @SerializedName("finalComments")
    @Expose
    private String finalComments;
    /**
     * Boxed, so it can be null; unboxing a null result from getErpStatus to boolean throws.
     */
    @SerializedName("erpStatus")
    @Expose
    private Boolean erpStatus;
    /**
     * Starts null and takes the caller's list as is in setFacilityCodes, so later edits to that
     * list change what is serialized.
     */
    @SerializedName("facilityCodes")
    @Expose
    private List<String> facilityCodes = null;
    /**
     * Stored and sent as an opaque string; no encoding or length is checked here.
     */
    @SerializedName("driverSignatureString")
    @Expose
    private String driverSignatureString;
    @SerializedName("tokenValue")
    @Expose
    private String tokenValue;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;

    public String getAppVersion() {
        return appVersion;
    }

    public String getCountryCode() {
        return countryCode;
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

    public String getDriverSignatureString() {
        return driverSignatureString;
    }

    /**
     * May return null, so callers that need a boolean must check before unboxing.
     */
    public Boolean getErpStatus() {
        return erpStatus;
    }

    public Integer getEventTypeId() {
        return eventTypeId;
    }

    public List<String> getFacilityCodes() {
        return facilityCodes;
    }

    public String getFinalComments() {
        return finalComments;
    }

    public String getGmtOffset() {
        return gmtOffset;
    }

    public String getIotNumber() {
        return iotNumber;
    }

    public String getIotRemarks() {
        return iotRemarks;
    }

    public Integer getIotStatusId() {
        return iotStatusId;
    }

    /**
     * Returns 0.0 when no latitude was ever set.
     */
    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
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

    public String getReceivedByOrFrom() {
        return receivedByOrFrom;
    }

    public String getReceivedByOrFromLastName() {
        return receivedByOrFromLastName;
    }

    public String getTokenValue() {
        return tokenValue;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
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

    public void setDriverSignatureString(String driverSignatureString) {
        this.driverSignatureString = driverSignatureString;
    }

    public void setErpStatus(Boolean erpStatus) {
        this.erpStatus = erpStatus;
    }

    public void setEventTypeId(Integer eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    /**
     * Stores the reference passed in rather than a copy.
     */
    public void setFacilityCodes(List<String> facilityCodes) {
        this.facilityCodes = facilityCodes;
    }

    public void setFinalComments(String finalComments) {
        this.finalComments = finalComments;
    }

    public void setGmtOffset(String gmtOffset) {
        this.gmtOffset = gmtOffset;
    }

    public void setIotNumber(String iotNumber) {
        this.iotNumber = iotNumber;
    }

    public void setIotRemarks(String iotRemarks) {
        this.iotRemarks = iotRemarks;
    }

    public void setIotStatusId(Integer iotStatusId) {
        this.iotStatusId = iotStatusId;
    }

    /**
     * Takes a primitive, so null cannot be set and 0.0 stands for the unset value.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * Like setLatitude, this takes a primitive, so null cannot be passed in.
     */
    public void setLongitude(double longitude) {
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

    public void setReceivedByOrFrom(String receivedByOrFrom) {
        this.receivedByOrFrom = receivedByOrFrom;
    }

    public void setReceivedByOrFromLastName(String receivedByOrFromLastName) {
        this.receivedByOrFromLastName = receivedByOrFromLastName;
    }

    public void setTokenValue(String tokenValue) {
        this.tokenValue = tokenValue;
    }
}
