/*
 * Maps a facilities response from JSON through Gson: a list of Facility entries, a status code and
 * message, and a set of app version fields with a versionStatus flag and success and error texts.
 * Each field is filled from the key named in its @SerializedName and read back through its getter,
 * and the setters only replace the stored reference. Nothing here compares versions or chooses a
 * message; the flag and texts are kept exactly as received.
 */
package com.wd.delivers.model.facilityModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FacilityBody {
    @SuppressWarnings("unused")
    @SerializedName("androidVersion")
    @Expose
    private String androidVersion;
    @SuppressWarnings("unused")
    @SerializedName("configVersion")
    @Expose
    private String configVersion;
    /**
     * Explicitly null until deserialized, so a response without a facilities key makes
     * getFacilities return null rather than an empty list.
     */
    @SuppressWarnings("unused")
    @SerializedName("facilities")
    @Expose
    private List<Facility> facilities = null;
    /**
     * Typed Object, so Gson builds whatever the JSON holds: a string stays a String, a number
     * becomes a Double, an object becomes a map, and null stays null. Callers must check the type
     * before casting.
     */
    @SuppressWarnings("unused")
    @SerializedName("iosVersion")
    @Expose
    private Object iosVersion;
    @SuppressWarnings("unused")
    @SerializedName("latestVersion")
    @Expose
    private String latestVersion;
    /**
     * This is a boxed Integer, so a missing statusCode reads as null. Comparing it with == against
     * another Integer compares references, so use equals or intValue instead.
     */
    @SuppressWarnings("unused")
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SuppressWarnings("unused")
    @SerializedName("statusMessage")
    @Expose
    private String statusMessage;
    @SuppressWarnings("unused")
    @SerializedName("supportedVersion")
    @Expose
    private String supportedVersion;
    @SuppressWarnings("unused")
    @SerializedName("versionErrorMessage")
    @Expose
    private String versionErrorMessage;
    /**
     * This is a primitive boolean, so a response without versionStatus leaves it false. That case
     * cannot be told apart from an explicit false.
     */
    @SuppressWarnings("unused")
    @SerializedName("versionStatus")
    @Expose
    private boolean versionStatus;
    @SuppressWarnings("unused")
    @SerializedName("versionSuccessMessage")
    @Expose
    private String versionSuccessMessage;

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    @SuppressWarnings("unused")
    public String getConfigVersion() {
        return configVersion;
    }

    public void setConfigVersion(String configVersion) {
        this.configVersion = configVersion;
    }

    public List<Facility> getFacilities() {
        return facilities;
    }

    public void setFacilities(List<Facility> facilities) {
        this.facilities = facilities;
    }

    @SuppressWarnings("unused")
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

    @SuppressWarnings("unused")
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

}
