package com.wd.delivers.model.configResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for fetching the config file. Together, app name, version, language, OS and system
 * pick the reply.
 */
public class ConfigFileRequest {

    @SerializedName("appName")
    @Expose
    private String appName;
    @SerializedName("appVersion")
    @Expose
    private String appVersion;
    /**
     * Camel-case "langCode", unlike "langcode" in the AppDetails reply.
     */
    @SerializedName("langCode")
    @Expose
    private String langCode;
    /**
     * Upper-case "OS" key, as in CheckVersionRequest.
     */
    @SerializedName("OS")
    @Expose
    private String oS;
    @SerializedName("system")
    @Expose
    private String system;

    /**
     * @return The appName
     */
    public String getAppName() {
        return appName;
    }

    /**
     * @param appName The appName
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * @return The appVersion
     */
    public String getAppVersion() {
        return appVersion;
    }

    /**
     * @param appVersion The appVersion
     */
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * @return The langCode
     */
    public String getLangCode() {
        return langCode;
    }

    /**
     * @param langCode The langCode
     */
    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    /**
     * @return The oS
     */
    public String getOS() {
        return oS;
    }

    /**
     * @param oS The OS
     */
    public void setOS(String oS) {
        this.oS = oS;
    }

    /**
     * @return The system
     */
    public String getSystem() {
        return system;
    }

    /**
     * @param system The system
     */
    public void setSystem(String system) {
        this.system = system;
    }

}
