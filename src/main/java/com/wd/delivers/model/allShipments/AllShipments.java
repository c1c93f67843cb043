/*
 * Gson-mapped root of an all-shipments response: each field is bound to the JSON key named in its
 * @SerializedName, and @Expose marks it for a Gson instance that only maps annotated fields. The
 * payload splits into a DeliveryShipments part and a PickupShipments part, with a list of
 * TruckDriver records beside them and status and version fields around them. Getters and setters
 * only read or replace references, with no validation and no copying, so a list returned by a
 * getter is the same instance held here.
 */
package com.wd.delivers.model.allShipments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.wd.delivers.model.dashboard.TruckDriver;

import java.util.List;

public class AllShipments {

    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives: a String for text, a
     * Double for a number, a map for an object or a list for an array. Callers must check the
     * runtime type before casting.
     */
    @SerializedName("appConfigVersion")
    @Expose
    private Object appConfigVersion;
    @SerializedName("configVersion")
    @Expose
    private String configVersion;
    @SerializedName("deliveryShipments")
    @Expose
    private DeliveryShipments deliveryShipments;
    @SerializedName("latestVersion")
    @Expose
    private String latestVersion;
    @SerializedName("pickupShipments")
    @Expose
    private PickupShipments pickupShipments;
    @SerializedName("serverUtcDateTime")
    @Expose
    private String serverUtcDateTime;
    /**
     * Boxed Integer, so a response without "statusCode" leaves null here, and unboxing it into an
     * int without a null check throws NullPointerException.
     */
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("statusMessage")
    @Expose
    private String statusMessage;
    @SerializedName("supportedVersion")
    @Expose
    private String supportedVersion;
    /**
     * The explicit null is the same as the default. When the key is absent, getTruckDrivers()
     * returns null rather than an empty list.
     */
    @SerializedName("truckDrivers")
    @Expose
    private List<TruckDriver> truckDrivers = null;
    @SerializedName("updateTime")
    @Expose
    private String updateTime;
    @SerializedName("versionErrorMessage")
    @Expose
    private String versionErrorMessage;
    /**
     * Boolean, not boolean, so it has three states: true, false, or null when the response omits
     * the key.
     */
    @SerializedName("versionStatus")
    @Expose
    private Boolean versionStatus;
    @SerializedName("versionSuccessMessage")
    @Expose
    private String versionSuccessMessage;

    public Object getAppConfigVersion() {
        return appConfigVersion;
    }

    public String getConfigVersion() {
        return configVersion;
    }

    public DeliveryShipments getDeliveryShipments() {
        return deliveryShipments;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public PickupShipments getPickupShipments() {
        return pickupShipments;
    }

    public String getServerUtcDateTime() {
        return serverUtcDateTime;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getSupportedVersion() {
        return supportedVersion;
    }

    public List<TruckDriver> getTruckDrivers() {
        return truckDrivers;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getVersionErrorMessage() {
        return versionErrorMessage;
    }

    public Boolean getVersionStatus() {
        return versionStatus;
    }

    public String getVersionSuccessMessage() {
        return versionSuccessMessage;
    }

    public void setAppConfigVersion(Object appConfigVersion) {
        this.appConfigVersion = appConfigVersion;
    }

    public void setConfigVersion(String configVersion) {
        this.configVersion = configVersion;
    }

    public void setDeliveryShipments(DeliveryShipments deliveryShipments) {
        this.deliveryShipments = deliveryShipments;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public void setPickupShipments(PickupShipments pickupShipments) {
        this.pickupShipments = pickupShipments;
    }

    public void setServerUtcDateTime(String serverUtcDateTime) {
        this.serverUtcDateTime = serverUtcDateTime;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setSupportedVersion(String supportedVersion) {
        this.supportedVersion = supportedVersion;
    }

    public void setTruckDrivers(List<TruckDriver> truckDrivers) {
        this.truckDrivers = truckDrivers;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersionErrorMessage(String versionErrorMessage) {
        this.versionErrorMessage = versionErrorMessage;
    }

    public void setVersionStatus(Boolean versionStatus) {
        this.versionStatus = versionStatus;
    }

    public void setVersionSuccessMessage(String versionSuccessMessage) {
        this.versionSuccessMessage = versionSuccessMessage;
    }
}
