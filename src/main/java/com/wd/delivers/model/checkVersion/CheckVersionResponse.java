/*
 * Receives the version-check reply. Gson sets the seven fields from the keys in their annotations,
 * and callers read them through the getters; the setters allow one to be built by hand. No field
 * is checked or converted, so any key missing from the reply leaves its field null.
 */
package com.wd.delivers.model.checkVersion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckVersionResponse {



    @SerializedName("appVersion")
    @Expose
    private String appVersion;
    @SerializedName("configVersion")
    @Expose
    private String configVersion;
    /**
     * Integer rather than int, so a missing statusCode stays null instead of defaulting to 0;
     * unbox it only after a null check.
     */
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("statusMessage")
    @Expose
    private String statusMessage;
    /**
     * systemAccess arrives as a string, not a boolean, so any comparison has to match the server's
     * exact text.
     */
    @SerializedName("systemAccess")
    @Expose
    private String systemAccess;
    /**
     * The error and success messages are separate keys, and nothing here chooses between them.
     */
    @SerializedName("versionErrorMessage")
    @Expose
    private String versionErrorMessage;
    @SerializedName("versionSuccessMessage")
    @Expose
    private String versionSuccessMessage;



    public String getAppVersion() {
        return appVersion;
    }

    public String getConfigVersion() {
        return configVersion;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getSystemAccess() {
        return systemAccess;
    }

    public String getVersionErrorMessage() {
        return versionErrorMessage;
    }

    public String getVersionSuccessMessage() {
        return versionSuccessMessage;
    }


    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setConfigVersion(String configVersion) {
        this.configVersion = configVersion;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setSystemAccess(String systemAccess) {
        this.systemAccess = systemAccess;
    }

    public void setVersionErrorMessage(String versionErrorMessage) {
        this.versionErrorMessage = versionErrorMessage;
    }

    public void setVersionSuccessMessage(String versionSuccessMessage) {
        this.versionSuccessMessage = versionSuccessMessage;
    }
}
