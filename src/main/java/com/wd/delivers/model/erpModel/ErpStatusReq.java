package com.wd.delivers.model.erpModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The type Erp status req.
 */
public class ErpStatusReq {

    /**
     * appType and appVersion are plain Strings sent unchanged with the request.
     */
    @SerializedName("appType")
    @Expose
    private String appType;
    @SerializedName("appVersion")
    @Expose
    private String appVersion;
    /**
     * Starts null, so if it is never set no facilityCodes key is written, since Gson skips null
     * fields by default.
     */
    @SerializedName("facilityCodes")
    @Expose
    private List<String> facilityCodes = null;

    /**
     * Gets app type.
     *
     * @return the app type
     */
    public String getAppType() {
        return appType;
    }

    /**
     * Gets app version.
     *
     * @return the app version
     */
    public String getAppVersion() {
        return appVersion;
    }

    /**
     * Gets facility codes.
     *
     * @return the facility codes
     */
    public List<String> getFacilityCodes() {
        return facilityCodes;
    }

    /**
     * Sets app type.
     *
     * @param appType the app type
     */
    public void setAppType(String appType) {
        this.appType = appType;
    }

    /**
     * Sets app version.
     *
     * @param appVersion the app version
     */
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * Sets facility codes.
     *
     * @param facilityCodes the facility codes
     */
    public void setFacilityCodes(List<String> facilityCodes) {
        this.facilityCodes = facilityCodes;
    }

}
