/*
 * Carries the dashboard query the app sends: the provider code, the facility and country codes to
 * filter by, the user profile id, the device date, and the app type and version. The caller fills
 * it through the setters, and Gson writes it out as the JSON body under the @SerializedName keys.
 */
package com.wd.delivers.model.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DashboardRequest {

    @Expose
    @SerializedName("lspCode")
    private String lspCode;
    /**
     * Both code lists start null. Gson leaves null fields out unless serializeNulls is enabled, so
     * an unset list is dropped from the JSON rather than sent as an empty array.
     */
    @Expose
    @SerializedName("facilityCodes")
    private List<String> facilityCodes = null;
    @Expose
    @SerializedName("countryCodes")
    private List<String> countryCodes = null;
    @Expose
    @SerializedName("userProfileId")
    private Integer userProfileId;
    /**
     * mobDate is passed through as a String; its format is whatever the caller sets, and nothing
     * here parses or checks it.
     */
    @Expose
    @SerializedName("mobDate")
    private String mobDate;
    @Expose
    @SerializedName("appType")
    private String appType;
    @Expose
    @SerializedName("appVersion")
    private String appVersion;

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

    public List<String> getCountryCodes() {
        return countryCodes;
    }

    public void setCountryCodes(List<String> countryCodes) {
        this.countryCodes = countryCodes;
    }

    public List<String> getFacilityCodes() {
        return facilityCodes;
    }

    public void setFacilityCodes(List<String> facilityCodes) {
        this.facilityCodes = facilityCodes;
    }

    public String getLspCode() {
        return lspCode;
    }

    public void setLspCode(String lspCode) {
        this.lspCode = lspCode;
    }

    public String getMobDate() {
        return mobDate;
    }

    public void setMobDate(String mobDate) {
        this.mobDate = mobDate;
    }

    public Integer getUserProfileId() {
        return userProfileId;
    }

    public void setUserProfileId(Integer userProfileId) {
        this.userProfileId = userProfileId;
    }

}
