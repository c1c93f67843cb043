/*
 * Holds the fields of an IoT number check that Gson maps to JSON, each under the key in its
 * @SerializedName and, through @Expose, kept when Gson is set to write only exposed fields;
 * IoTAPIRequest.iotValidation fills every field through the setters, which store values without
 * checks.
 */
package com.wd.delivers.model.iotModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IOTValidation {

    @SerializedName("iotNumber")
    @Expose
    private String iotNumber;

    /**
     * Boxed, so it stays null until set; the only value set in this code is 1, from
     * IoTAPIRequest.iotValidation.
     */
    @SerializedName("eventTypeId")
    @Expose
    private Integer eventTypeId;

    @SerializedName("appType")
    @Expose
    private String appType;

    @SerializedName("appVersion")
    @Expose
    private String appVersion;

    /**
     * Starts null, and setFacilityCodes stores the caller's list itself, so later changes to that
     * list show up when the object is serialized.
     */
    @SerializedName("facilityCodes")
    @Expose
    private List<String> facilityCodes = null;

    public String getAppType() {
        return appType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public Integer getEventTypeId() {
        return eventTypeId;
    }

    public List<String> getFacilityCodes() {
        return facilityCodes;
    }

    public String getIotNumber() {
        return iotNumber;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setEventTypeId(Integer eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public void setFacilityCodes(List<String> facilityCodes) {
        this.facilityCodes = facilityCodes;
    }

    public void setIotNumber(String iotNumber) {
        this.iotNumber = iotNumber;
    }
}
