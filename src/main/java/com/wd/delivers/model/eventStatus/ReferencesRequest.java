/*
 * Carries a request body made of an app type, an app version, an event type id and a facility
 * code. Gson writes each value under the key in its @SerializedName, and the setters store values
 * as given, with no checks.
 */
package com.wd.delivers.model.eventStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferencesRequest {

    @SuppressWarnings("unused")
    @SerializedName("appType")
    @Expose
    private String appType;
    @SuppressWarnings("unused")
    @SerializedName("appVersion")
    @Expose
    private String appVersion;
    /**
     * This is a boxed Integer, so an unset id stays null. Gson by default drops null fields when
     * writing, so the eventTypeId key would then be absent from the JSON.
     */
    @SuppressWarnings("unused")
    @SerializedName("eventTypeId")
    @Expose
    private Integer eventTypeId;
    @SuppressWarnings("unused")
    @SerializedName("facilityCode")
    @Expose
    private String facilityCode;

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
    public Integer getEventTypeId() {
        return eventTypeId;
    }

    public void setEventTypeId(Integer eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    @SuppressWarnings("unused")
    public String getFacilityCode() {
        return facilityCode;
    }

    public void setFacilityCode(String facilityCode) {
        this.facilityCode = facilityCode;
    }

}
