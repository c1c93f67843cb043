/*
 * Builds the JSON body that Gson serializes for a history email update. It holds app type and
 * version, a list of email strings, facility codes, an lspCode, a shipment number and a user
 * profile id. It also holds a nested list of ShipmentEmail entries, each of which repeats the
 * email list, shipment number and user profile id for one shipment. The class only stores these
 * values, and nothing here checks that the top-level and per-shipment values agree.
 */
package com.wd.delivers.model.updateHistoryEmail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HistoryEmailRequest {

    @SerializedName("appType")
    @Expose
    private String appType;
    @SerializedName("appVersion")
    @Expose
    private String appVersion;
    /**
     * The setter keeps the caller's list reference rather than copying it, so later changes to
     * that list show up when the request is serialized. The getter hands back that same list.
     */
    @SerializedName("email")
    @Expose
    private List<String> email;
    @SerializedName("facilityCodes")
    @Expose
    private List<String> facilityCodes;
    @SerializedName("lspCode")
    @Expose
    private String lspCode;
    @SerializedName("shipmentNumber")
    @Expose
    private String shipmentNumber;
    @SerializedName("shipmentsEmails")
    @Expose
    private List<ShipmentEmail> shipmentsEmails;
    /**
     * Boxed, so an unset id stays null. Gson leaves null fields out of the JSON by default rather
     * than sending 0.
     */
    @SerializedName("userProfileId")
    @Expose
    private Integer userProfileId;

    public String getAppType() {
        return appType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public List<String> getEmail() {
        return email;
    }

    public List<String> getFacilityCodes() {
        return facilityCodes;
    }

    public String getLspCode() {
        return lspCode;
    }

    public String getShipmentNumber() {
        return shipmentNumber;
    }

    public List<ShipmentEmail> getShipmentsEmails() {
        return shipmentsEmails;
    }

    public Integer getUserProfileId() {
        return userProfileId;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setEmail(List<String> email) {
        this.email = email;
    }

    public void setFacilityCodes(List<String> facilityCodes) {
        this.facilityCodes = facilityCodes;
    }

    public void setLspCode(String lspCode) {
        this.lspCode = lspCode;
    }

    public void setShipmentNumber(String shipmentNumber) {
        this.shipmentNumber = shipmentNumber;
    }

    public void setShipmentsEmails(List<ShipmentEmail> shipmentsEmails) {
        this.shipmentsEmails = shipmentsEmails;
    }

    public void setUserProfileId(Integer userProfileId) {
        this.userProfileId = userProfileId;
    }
}
