/*
 * Builds the JSON body of a history request: app type and version, the LSP code, and lists of
 * facility and country codes, each written under its SerializedName key; fields start unset and
 * are filled only through setters.
 */
package com.wd.delivers.model.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HistoryRequest {

    @Expose
    @SerializedName("appType")
    private String appType;
    @Expose
    @SerializedName("appVersion")
    private String appVersion;
    /**
     * Null until set, and Gson leaves null fields out unless configured to serialize nulls, so an
     * unset list is absent rather than empty; the setter keeps the caller's list reference, so
     * later changes to that list show up here.
     */
    @Expose
    @SerializedName("facilityCodes")
    private List<String> facilityCodes = null;
    @Expose
    @SerializedName("countryCodes")
    private List<String> countryCodes = null;
    @Expose
    @SerializedName("lspCode")
    private String lspCode;

    public HistoryRequest() {
    }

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

    public String getLspCode() {
        return lspCode;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCountryCodes(List<String> countryCodes) {
        this.countryCodes = countryCodes;
    }

    public void setFacilityCodes(List<String> facilityCodes) {
        this.facilityCodes = facilityCodes;
    }

    public void setLspCode(String lspCode) {
        this.lspCode = lspCode;
    }
}
