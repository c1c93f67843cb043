/*
 * Uses the same JSON keys as SecurityDetail_Collected, but types detailsName and securityTypeCode
 * as Object. Gson therefore accepts any JSON shape for those two keys instead of failing on an
 * unexpected one. Unlike the collected variant, the class does not implement Serializable. Values
 * pass through its getters and setters unchanged.
 */
package com.wd.delivers.model.allShipments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecurityDetail_Delivery {

    @SerializedName("categoryName")
    @Expose
    private String categoryName;
    /**
     * Gson fills an Object field with a String, Double, Boolean, list, map or null, depending on
     * the JSON value. An array of strings arrives as a list, so callers must check the type before
     * casting.
     */
    @SerializedName("detailsName")
    @Expose
    private Object detailsName;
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
    private Object securityTypeCode;

    public String getCategoryName() {
        return categoryName;
    }

    public Object getDetailsName() {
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

    public Object getSecurityTypeCode() {
        return securityTypeCode;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDetailsName(Object detailsName) {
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

    public void setSecurityTypeCode(Object securityTypeCode) {
        this.securityTypeCode = securityTypeCode;
    }
}
