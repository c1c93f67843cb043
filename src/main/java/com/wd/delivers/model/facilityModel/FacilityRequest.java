/*
 * Holds the request body for a facilities query: an app type, an app version and a list of country
 * ids, each written by Gson under its @SerializedName key.
 */
package com.wd.delivers.model.facilityModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FacilityRequest {
    @Expose
    @SerializedName("appType")
    private String appType;
    @Expose
    @SerializedName("appVersion")
    private String appVersion;
    /**
     * Null until setCountryIds is called. The setter keeps the caller's list object itself, so
     * later changes to that list show up in the request.
     */
    @Expose
    @SerializedName("countryIds")
    private List<Integer> countryIds = null;

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public List<Integer> getCountryIds() {
        return countryIds;
    }

    public void setCountryIds(List<Integer> countryIds) {
        this.countryIds = countryIds;
    }

}
