package com.wd.delivers.model.erpModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The type Erp status res.
 */
public class ErpStatusRes {

    /**
     * Every status here is a raw String from the server; comparisons must match its exact text and
     * case.
     */
    @SerializedName("facilityDeliveryErpStatus")
    @Expose
    private String facilityDeliveryErpStatus;
    @SerializedName("facilityPickupErpStatus")
    @Expose
    private String facilityPickupErpStatus;
    /**
     * Null when the server sends no message; check before showing it.
     */
    @SerializedName("facilityPrintMessage")
    @Expose
    private String facilityPrintMessage;
    /**
     * A String here, unlike the boolean printStatus in DocumentResponse, so a value such as "true"
     * has to be compared as text.
     */
    @SerializedName("facilityPrintStatus")
    @Expose
    private String facilityPrintStatus;
    /**
     * Profile, facility and user levels each carry separate delivery and pickup statuses, so each
     * of the six has its own field and is never derived from another.
     */
    @SerializedName("profileDeliveryErpStatus")
    @Expose
    private String profileDeliveryErpStatus;
    @SerializedName("profilePickupErpStatus")
    @Expose
    private String profilePickupErpStatus;
    /**
     * Kept as the raw server string with no parsing or time-zone handling.
     */
    @SerializedName("serverUtcDateTime")
    @Expose
    private String serverUtcDateTime;
    /**
     * Boxed, so it is null when the key is missing; unboxing it in a comparison throws.
     */
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    /**
     * May be null even when statusCode is present.
     */
    @SerializedName("statusMessage")
    @Expose
    private String statusMessage;
    /**
     * User level statuses follow the same raw-string rule as the facility and profile ones.
     */
    @SerializedName("userDeliveryErpStatus")
    @Expose
    private String userDeliveryErpStatus;
    @SerializedName("userPickupErpStatus")
    @Expose
    private String userPickupErpStatus;

    /**
     * Gets facility delivery erp status.
     *
     * @return the facility delivery erp status
     */
    public String getFacilityDeliveryErpStatus() {
        return facilityDeliveryErpStatus;
    }

    /**
     * Gets facility pickup erp status.
     *
     * @return the facility pickup erp status
     */
    public String getFacilityPickupErpStatus() {
        return facilityPickupErpStatus;
    }

    /**
     * Gets facility print message.
     *
     * @return the facility print message
     */
    public String getFacilityPrintMessage() {
        return facilityPrintMessage;
    }

    /**
     * Gets facility print status.
     *
     * @return the facility print status
     */
    public String getFacilityPrintStatus() {
        return facilityPrintStatus;
    }

    /**
     * Gets profile delivery erp status.
     *
     * @return the profile delivery erp status
     */
    public String getProfileDeliveryErpStatus() {
        return profileDeliveryErpStatus;
    }

    /**
     * Gets profile pickup erp status.
     *
     * @return the profile pickup erp status
     */
    public String getProfilePickupErpStatus() {
        return profilePickupErpStatus;
    }

    /**
     * Gets server utc date time.
     *
     * @return the server utc date time
     */
    public String getServerUtcDateTime() {
        return serverUtcDateTime;
    }

    /**
     * Gets status code.
     *
     * @return the status code
     */
    public Integer getStatusCode() {
        return statusCode;
    }

    /**
     * Gets status message.
     *
     * @return the status message
     */
    public String getStatusMessage() {
        return statusMessage;
    }

    /**
     * Gets user delivery erp status.
     *
     * @return the user delivery erp status
     */
    public String getUserDeliveryErpStatus() {
        return userDeliveryErpStatus;
    }

    /**
     * Gets user pickup erp status.
     *
     * @return the user pickup erp status
     */
    public String getUserPickupErpStatus() {
        return userPickupErpStatus;
    }

    /**
     * Sets facility delivery erp status.
     *
     * @param facilityDeliveryErpStatus the facility delivery erp status
     */
    public void setFacilityDeliveryErpStatus(String facilityDeliveryErpStatus) {
        this.facilityDeliveryErpStatus = facilityDeliveryErpStatus;
    }

    /**
     * Sets facility pickup erp status.
     *
     * @param facilityPickupErpStatus the facility pickup erp status
     */
    public void setFacilityPickupErpStatus(String facilityPickupErpStatus) {
        this.facilityPickupErpStatus = facilityPickupErpStatus;
    }

    /**
     * Sets facility print message.
     *
     * @param facilityPrintMessage the facility print message
     */
    public void setFacilityPrintMessage(String facilityPrintMessage) {
        this.facilityPrintMessage = facilityPrintMessage;
    }

    /**
     * Sets facility print status.
     *
     * @param facilityPrintStatus the facility print status
     */
    public void setFacilityPrintStatus(String facilityPrintStatus) {
        this.facilityPrintStatus = facilityPrintStatus;
    }

    /**
     * Sets profile delivery erp status.
     *
     * @param profileDeliveryErpStatus the profile delivery erp status
     */
    public void setProfileDeliveryErpStatus(String profileDeliveryErpStatus) {
        this.profileDeliveryErpStatus = profileDeliveryErpStatus;
    }

    /**
     * Sets profile pickup erp status.
     *
     * @param profilePickupErpStatus the profile pickup erp status
     */
    public void setProfilePickupErpStatus(String profilePickupErpStatus) {
        this.profilePickupErpStatus = profilePickupErpStatus;
    }

    /**
     * Sets server utc date time.
     *
     * @param serverUtcDateTime the server utc date time
     */
    public void setServerUtcDateTime(String serverUtcDateTime) {
        this.serverUtcDateTime = serverUtcDateTime;
    }

    /**
     * Sets status code.
     *
     * @param statusCode the status code
     */
    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Sets status message.
     *
     * @param statusMessage the status message
     */
    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    /**
     * Sets user delivery erp status.
     *
     * @param userDeliveryErpStatus the user delivery erp status
     */
    public void setUserDeliveryErpStatus(String userDeliveryErpStatus) {
        this.userDeliveryErpStatus = userDeliveryErpStatus;
    }

    /**
     * Sets user pickup erp status.
     *
     * @param userPickupErpStatus the user pickup erp status
     */
    public void setUserPickupErpStatus(String userPickupErpStatus) {
        this.userPickupErpStatus = userPickupErpStatus;
    }

}
