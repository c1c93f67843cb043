package com.wd.delivers.model.apptourModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * App tour request body.
 */
public class AppTourRequest {

    @SerializedName("appType")
    @Expose
    private String appType;
    @SerializedName("appVersion")
    @Expose
    private String appVersion;
    @SerializedName("deviceType")
    @Expose
    private String deviceType;

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
