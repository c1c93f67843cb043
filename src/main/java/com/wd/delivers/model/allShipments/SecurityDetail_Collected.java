/*
 * Holds one security-detail entry as Gson reads it from JSON, with each field filled from the key
 * named in its SerializedName. PickupShipments carries these entries in its securityDetails list.
 * The class is Serializable. Its String, Integer and string-list fields serialize as long as the
 * runtime list does.
 */
package com.wd.delivers.model.allShipments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SecurityDetail_Collected implements Serializable {


    @SerializedName("categoryName")
    @Expose
    private String categoryName;
    /**
     * Typed as a list of strings, so Gson expects a JSON array of strings here. A single string
     * value or an array of objects fails with a JsonSyntaxException, while null or a missing key
     * leaves the field null.
     */
    @SerializedName("detailsName")
    @Expose
    private List<String> detailsName;
    @SerializedName("eventTypeId")
    @Expose
    private Integer eventTypeId;
    @SerializedName("facilityCode")
    @Expose
    private String facilityCode;
    @SerializedName("securityCode")
    @Expose
    private String securityCode;
    @SerializedName("securityTypeCode")
    @Expose
    private String securityTypeCode;

    public String getCategoryName() {
        return categoryName;
    }

    public List<String> getDetailsName() {
        return detailsName;
    }

    public Integer getEventTypeId() {
        return eventTypeId;
    }

    public String getFacilityCode() {
        return facilityCode;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public String getSecurityTypeCode() {
        return securityTypeCode;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDetailsName(List<String> detailsName) {
        this.detailsName = detailsName;
    }

    public void setEventTypeId(Integer eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public void setFacilityCode(String facilityCode) {
        this.facilityCode = facilityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public void setSecurityTypeCode(String securityTypeCode) {
        this.securityTypeCode = securityTypeCode;
    }
}
