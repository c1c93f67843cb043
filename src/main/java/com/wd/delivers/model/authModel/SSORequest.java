package com.wd.delivers.model.authModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * SSO login request body; ssoDetails carries the MSAL access token and its expiry as
 * "access_token=...&expires_in=...".
 */
public class SSORequest {

    @SerializedName("loginType")
    @Expose
    private String loginType;
    @SerializedName("ssoDetails")
    @Expose
    private String ssoDetails;
    @SerializedName("appType")
    @Expose
    private String appType;
    @SerializedName("appVersion")
    @Expose
    private String appVersion;
    @SerializedName("deviceId")
    @Expose
    private String deviceId;
    @SerializedName("deviceToken")
    @Expose
    private String deviceToken;
    @SerializedName("deviceType")
    @Expose
    private String deviceType;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("osVersion")
    @Expose
    private String osVersion;

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setSsoDetails(String ssoDetails) {
        this.ssoDetails = ssoDetails;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }
}
