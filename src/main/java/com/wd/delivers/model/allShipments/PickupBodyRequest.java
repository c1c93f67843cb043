/*
 * Describes a request body that Gson turns into JSON, with each field written under its
 * SerializedName key. Callers fill it through setters before serializing. Fields left null are
 * omitted from the output under Gson's default settings, which do not write nulls.
 */
package com.wd.delivers.model.allShipments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PickupBodyRequest {

    @SerializedName("appType")
    @Expose
    private String appType;
    @SerializedName("appVersion")
    @Expose
    private String appVersion;
    /**
     * Explicitly null, the same as the default. Under Gson's default null handling, an unset list
     * produces no facilityCodes key at all rather than an empty array.
     */
    @SerializedName("facilityCodes")
    @Expose
    private List<String> facilityCodes = null;
    @SerializedName("countryCodes")
    @Expose
    private List<String> countryCodes = null;
    @SerializedName("filterType")
    @Expose
    private String filterType;
    @SerializedName("lspCode")
    @Expose
    private String lspCode;
    /**
     * Held as a plain String, so whatever date format the caller sets is sent unchanged.
     */
    @SerializedName("mobDate")
    @Expose
    private String mobDate;
    @SerializedName("mode")
    @Expose
    private String mode;

    public String getAppType() {
        return appType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public List<String> getCountryCodes() {
        return countryCodes;
    }

    public List<String> getFacilityCodes() {
        return facilityCodes;
    }

    public String getFilterType() {
        return filterType;
    }

    public String getLspCode() {
        return lspCode;
    }

    public String getMobDate() {
        return mobDate;
    }

    public String getMode() {
        return mode;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * The list is stored by reference, so editing it after this call but before serialization
     * changes what gets sent.
     */
    public void setCountryCodes(List<String> countryCodes) {
        this.countryCodes = countryCodes;
    }

    public void setFacilityCodes(List<String> facilityCodes) {
        this.facilityCodes = facilityCodes;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public void setLspCode(String lspCode) {
        this.lspCode = lspCode;
    }

    public void setMobDate(String mobDate) {
        this.mobDate = mobDate;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
