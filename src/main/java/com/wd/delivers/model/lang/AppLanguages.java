/*
 * Holds a version and language response mapped by Gson: a version flag, the supported, latest and
 * config version strings, a status code and message, and the list of AppLanguage entries that Gson
 * fills one element at a time from the appLanguages array.
 */
package com.wd.delivers.model.lang;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppLanguages {

    /**
     * A primitive boolean, so a missing key leaves it false, and that cannot be told apart from a
     * false sent by the server.
     */
    @SerializedName("versionStatus")
    @Expose
    private boolean versionStatus;
    @SerializedName("supportedVersion")
    @Expose
    private String SupportedVersion;
    @SerializedName("latestVersion")
    @Expose
    private String latestVersion;
    /**
     * Versions are kept as strings; nothing here compares or parses them.
     */
    @SerializedName("configVersion")
    @Expose
    private String configVersion;
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("statusMessage")
    @Expose
    private String statusMessage;
    /**
     * Starts null and stays null when the key is absent, so callers must check it before
     * iterating.
     */
    @SerializedName("appLanguages")
    @Expose
    private List<AppLanguage> appLanguages = null;

    public List<AppLanguage> getAppLanguages() {
        return appLanguages;
    }

    public String getConfigVersion() {
        return configVersion;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getSupportedVersion() {
        return SupportedVersion;
    }

    /**
     * Uses the is prefix because the field is a primitive boolean.
     */
    public boolean isVersionStatus() {
        return versionStatus;
    }

    public void setAppLanguages(List<AppLanguage> appLanguages) {
        this.appLanguages = appLanguages;
    }

    public void setConfigVersion(String configVersion) {
        this.configVersion = configVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setSupportedVersion(String supportedVersion) {
        // Assigns without this., which works because the parameter differs in case from the
        // SupportedVersion field.
        SupportedVersion = supportedVersion;
    }

    public void setVersionStatus(boolean versionStatus) {
        this.versionStatus = versionStatus;
    }
}
