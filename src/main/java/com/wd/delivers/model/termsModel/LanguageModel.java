/*
 * Carries three string values, app type, app version and language code, that Gson maps to and from
 * JSON keys of the same names. The getters and setters are plain, with no checks, so any of these
 * values may be null or empty.
 */
package com.wd.delivers.model.termsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LanguageModel {

    @SerializedName("appType")
    @Expose
    private String appType;
    @SerializedName("appVersion")
    @Expose
    private String appVersion;
    @SerializedName("languageCode")
    @Expose
    private String languageCode;

    public String getAppType() {
        return appType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }
}
