/*
 * Request body naming an app type and version together with a list of facility codes and one lsp
 * code; the accessors are plain field access, and Gson writes each field under its @SerializedName
 * key.
 */
package com.wd.delivers.model.versionHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VersionRequest {
    @SerializedName("appType")
    @Expose
    private String appType;
    @SerializedName("appVersion")
    @Expose
    private String appVersion;
    @SerializedName("facilityCodes")
    @Expose
    private List<String> facilityCodes = null;
    @SerializedName("lspCode")
    @Expose
    private String lspCode;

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

}
