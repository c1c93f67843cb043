package com.wd.delivers.model.autoUpdate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Pojo class of shipment data for auto update api
 */

public class ShipmentAutoUpdate {

    @SerializedName("appType")
    @Expose
    private String appType;
    @SerializedName("appVersion")
    @Expose
    private String appVersion;
    /**
     * Sent in the request body as plain text alongside the app details.
     */
    @SerializedName("tokenValue")
    @Expose
    private String tokenValue;
    @SerializedName("updateTime")
    @Expose
    private String updateTime;

    /**
     * @return The appType
     */
    public String getAppType() {
        return appType;
    }

    /**
     * @param appType The appType
     */
    public void setAppType(String appType) {
        this.appType = appType;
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
     * @return The tokenValue
     */
    public String getTokenValue() {
        return tokenValue;
    }

    /**
     * @param tokenValue The tokenValue
     */
    public void setTokenValue(String tokenValue) {
        this.tokenValue = tokenValue;
    }

    /**
     * @return The updateTime
     */
    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * @param updateTime The updateTime
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

}
