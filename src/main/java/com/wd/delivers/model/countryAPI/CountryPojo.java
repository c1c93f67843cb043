/*
 * Holds the parsed response of a country lookup: Gson fills one CountryPojo from the top-level
 * JSON object and builds a CountryValues for each element of the countryModel array. Besides the
 * country list, the same response carries a status code and message, and a set of app version
 * fields with their own messages and flags. Every field is marked @Expose and has a
 * @SerializedName equal to its JSON key, so the object reads the same with a Gson set to honour
 * @Expose as with a default one. Each accessor only reads or writes its own field.
 */
package com.wd.delivers.model.countryAPI;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountryPojo {


    @Expose
    @SerializedName("androidVersion")
    private String androidVersion;
    @Expose
    @SerializedName("configVersion")
    private String configVersion;
    /**
     * Stays null when the response has no countryModel key, while an empty JSON array gives an
     * empty list, so callers must tell the two cases apart.
     */
    @Expose
    @SerializedName("countryModel")
    private List<CountryValues> countryModel = null;
    /**
     * Declared as Object, so Gson keeps whatever JSON type arrives: a String for a string, a
     * Double for a number, a map for an object, or null when the key is missing.
     */
    @Expose
    @SerializedName("iosVersion")
    private Object iosVersion;
    @Expose
    @SerializedName("latestVersion")
    private String latestVersion;
    @Expose
    @SerializedName("statusCode")
    private Integer statusCode;
    @Expose
    @SerializedName("statusMessage")
    private String statusMessage;
    @Expose
    @SerializedName("supportedVersion")
    private String supportedVersion;
    @Expose
    @SerializedName("versionErrorMessage")
    private String versionErrorMessage;
    /**
     * A primitive boolean, so a missing or null versionStatus key leaves it false. The Integer
     * fields, statusCode and versionUpdateStatus, stay null in that case instead.
     */
    @Expose
    @SerializedName("versionStatus")
    private boolean versionStatus;
    @Expose
    @SerializedName("versionSuccessMessage")
    private String versionSuccessMessage;
    @Expose
    @SerializedName("versionUpdateStatus")
    private Integer versionUpdateStatus;

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public String getConfigVersion() {
        return configVersion;
    }

    public void setConfigVersion(String configVersion) {
        this.configVersion = configVersion;
    }

    public List<CountryValues> getCountryModel() {
        return countryModel;
    }

    public void setCountryModel(List<CountryValues> countryModel) {
        this.countryModel = countryModel;
    }

    public Object getIosVersion() {
        return iosVersion;
    }

    public void setIosVersion(Object iosVersion) {
        this.iosVersion = iosVersion;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public String getSupportedVersion() {
        return supportedVersion;
    }

    public void setSupportedVersion(String supportedVersion) {
        this.supportedVersion = supportedVersion;
    }

    public String getVersionErrorMessage() {
        return versionErrorMessage;
    }

    public void setVersionErrorMessage(String versionErrorMessage) {
        this.versionErrorMessage = versionErrorMessage;
    }

    public boolean isVersionStatus() {
        return versionStatus;
    }

    public void setVersionStatus(boolean versionStatus) {
        this.versionStatus = versionStatus;
    }

    public String getVersionSuccessMessage() {
        return versionSuccessMessage;
    }

    public void setVersionSuccessMessage(String versionSuccessMessage) {
        this.versionSuccessMessage = versionSuccessMessage;
    }

    public Integer getVersionUpdateStatus() {
        return versionUpdateStatus;
    }

    public void setVersionUpdateStatus(Integer versionUpdateStatus) {
        this.versionUpdateStatus = versionUpdateStatus;
    }

}
