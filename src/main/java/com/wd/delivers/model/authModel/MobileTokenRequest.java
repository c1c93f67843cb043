package com.wd.delivers.model.authModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Mobile token request body; the credentials travel in the Authorization header.
 */
public class MobileTokenRequest {

    @SerializedName("appType")
    @Expose
    private String appType;
    @SerializedName("deviceType")
    @Expose
    private String deviceType;
    @SerializedName("webLoginId")
    @Expose
    private String webLoginId;

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setWebLoginId(String webLoginId) {
        this.webLoginId = webLoginId;
    }
}
