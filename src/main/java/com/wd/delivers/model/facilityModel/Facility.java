/*
 * Describes one facility entry as Gson reads it from JSON: a code, a numeric id, a name and an
 * iotStatus string. FacilityBody holds a list of these, and the accessors only read and replace
 * the stored values.
 */
package com.wd.delivers.model.facilityModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Facility {

    @SuppressWarnings("unused")
    @SerializedName("facilityCode")
    @Expose
    private String facilityCode;
    /**
     * This is a boxed Integer, so it is null when the key is missing. Unboxing it into an int then
     * throws NullPointerException.
     */
    @SuppressWarnings("unused")
    @SerializedName("facilityId")
    @Expose
    private Integer facilityId;
    @SuppressWarnings("unused")
    @SerializedName("facilityName")
    @Expose
    private String facilityName;
    /**
     * Kept as the raw text received; no values are checked or mapped here.
     */
    @SuppressWarnings("unused")
    @SerializedName("iotStatus")
    @Expose
    private String iotStatus;

    public String getFacilityCode() {
        return facilityCode;
    }

    public void setFacilityCode(String facilityCode) {
        this.facilityCode = facilityCode;
    }

    @SuppressWarnings("unused")
    public Integer getFacilityId() {
        return facilityId;
    }

    public void setFacilityId(Integer facilityId) {
        this.facilityId = facilityId;
    }

    @SuppressWarnings("unused")
    public String getFacilityName() {
        return facilityName;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    @SuppressWarnings("unused")
    public String getIotStatus() {
        return iotStatus;
    }

    public void setIotStatus(String iotStatus) {
        this.iotStatus = iotStatus;
    }

}
