package com.wd.delivers.model.erpModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The type Update erp status.
 */
public class UpdateErpStatus {

    /**
     * appType and appVersion are sent as is, with the same keys as the other request models.
     */
    @SerializedName("appType")
    @Expose
    private String appType;
    @SerializedName("appVersion")
    @Expose
    private String appVersion;
    /**
     * A free-form String; no allowed set of values is enforced here.
     */
    @SerializedName("erpStatus")
    @Expose
    private String erpStatus;
    /**
     * Boxed, so if it is left unset no "erpTypeId" key is written instead of 0, given Gson skips
     * null fields by default.
     */
    @SerializedName("erpTypeId")
    @Expose
    private Integer erpTypeId;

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
     * Gets erp status.
     *
     * @return the erp status
     */
    public String getErpStatus() {
        return erpStatus;
    }

    /**
     * Gets erp type id.
     *
     * @return the erp type id
     */
    public Integer getErpTypeId() {
        return erpTypeId;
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
     * Sets erp status.
     *
     * @param erpStatus the erp status
     */
    public void setErpStatus(String erpStatus) {
        this.erpStatus = erpStatus;
    }

    /**
     * Sets erp type id.
     *
     * @param erpTypeId the erp type id
     */
    public void setErpTypeId(Integer erpTypeId) {
        this.erpTypeId = erpTypeId;
    }

}
