/*
 * Carries a rating submission as Gson writes it to JSON. It holds an app type and version, an
 * event type id, a description, a name and number, a shipment id, an iot number, an lsp code and a
 * token value. It also holds lists of facility codes and FeedbackValues entries. Callers fill it
 * through the setters before serialization. Nothing is validated or defaulted, so any field left
 * unset stays null.
 */
package com.wd.delivers.model.feedbackModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RatingRequest {

    @SuppressWarnings("unused")
    @SerializedName("appType")
    @Expose
    private String appType;
    @SuppressWarnings("unused")
    @SerializedName("appVersion")
    @Expose
    private String appVersion;
    @SuppressWarnings("unused")
    @SerializedName("description")
    @Expose
    private String description;
    @SuppressWarnings("unused")
    @SerializedName("eventTypeId")
    @Expose
    private Integer eventTypeId;
    /**
     * Both lists start as null. The setters keep the caller's list object rather than a copy, so
     * edits to that list before serialization change what is written.
     */
    @SuppressWarnings("unused")
    @SerializedName("facilityCodes")
    @Expose
    private List<String> facilityCodes = null;
    @SuppressWarnings("unused")
    @SerializedName("feedBack")
    @Expose
    private List<FeedbackValues> feedBack = null;
    /**
     * The iot number is a String, unlike the Integer number field, so leading zeros or letters are
     * written exactly as set.
     */
    @SuppressWarnings("unused")
    @SerializedName("iotNumber")
    @Expose
    private String iotNumber;
    @SuppressWarnings("unused")
    @SerializedName("lspCode")
    @Expose
    private String lspCode;
    /**
     * Like eventTypeId and shipmentId, number is a boxed Integer. Leaving it unset writes no
     * number key under Gson's default of omitting nulls.
     */
    @SuppressWarnings("unused")
    @SerializedName("name")
    @Expose
    private String name;
    @SuppressWarnings("unused")
    @SerializedName("number")
    @Expose
    private Integer number;
    @SuppressWarnings("unused")
    @SerializedName("shipmentId")
    @Expose
    private Integer shipmentId;
    /**
     * Stored and serialized as given, with no trimming or format check.
     */
    @SuppressWarnings("unused")
    @SerializedName("tokenValue")
    @Expose
    private String tokenValue;

    @SuppressWarnings("unused")
    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    @SuppressWarnings("unused")
    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    @SuppressWarnings("unused")
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @SuppressWarnings("unused")
    public Integer getEventTypeId() {
        return eventTypeId;
    }

    public void setEventTypeId(Integer eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    @SuppressWarnings("unused")
    public List<String> getFacilityCodes() {
        return facilityCodes;
    }

    public void setFacilityCodes(List<String> facilityCodes) {
        this.facilityCodes = facilityCodes;
    }

    @SuppressWarnings("unused")
    public List<FeedbackValues> getFeedBack() {
        return feedBack;
    }

    public void setFeedBack(List<FeedbackValues> feedBack) {
        this.feedBack = feedBack;
    }

    @SuppressWarnings("unused")
    public String getIotNumber() {
        return iotNumber;
    }

    public void setIotNumber(String iotNumber) {
        this.iotNumber = iotNumber;
    }

    @SuppressWarnings("unused")
    public String getLspCode() {
        return lspCode;
    }

    public void setLspCode(String lspCode) {
        this.lspCode = lspCode;
    }

    @SuppressWarnings("unused")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @SuppressWarnings("unused")
    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    @SuppressWarnings("unused")
    public Integer getShipmentId() {
        return shipmentId;
    }

    public void setShipmentId(Integer shipmentId) {
        this.shipmentId = shipmentId;
    }

    @SuppressWarnings("unused")
    public String getTokenValue() {
        return tokenValue;
    }

    public void setTokenValue(String tokenValue) {
        this.tokenValue = tokenValue;
    }

}
