/*
 * Holds the whole dashboard response. Gson maps the top-level JSON onto the status fields, the
 * logistics provider name and logo name, the app version fields and the update time. It then
 * descends into collection, delivery and truckDrivers to build the nested types. The collection
 * branch leads to Collected, NotCollected and Shipments, each with per-mode counts, while delivery
 * comes from the dashboardDelivery package. The class only stores values: each getter returns the
 * field as deserialized and each setter replaces it, with no validation and no state derived from
 * other fields.
 */
package com.wd.delivers.model.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.wd.delivers.model.dashboardDelivery.Delivery;

import java.util.List;

public class DashboardModel {

    @Expose
    @SerializedName("statusCode")
    private Integer statusCode;
    @Expose
    @SerializedName("statusMessage")
    private String statusMessage;
    @Expose
    @SerializedName("lspName")
    private String lspName;
    @Expose
    @SerializedName("lspLogoName")
    private String lspLogoName;
    @Expose
    @SerializedName("androidVersion")
    private String androidVersion;
    @Expose
    @SerializedName("configVersion")
    private String configVersion;
    @Expose
    @SerializedName("latestVersion")
    private String latestVersion;
    @Expose
    @SerializedName("supportedVersion")
    private String supportedVersion;
    @Expose
    @SerializedName("versionErrorMessage")
    private String versionErrorMessage;
    /**
     * A primitive boolean, so it reads false both when versionStatus is absent and when it is JSON
     * null. Callers cannot tell a missing flag from a false one.
     */
    @Expose
    @SerializedName("versionStatus")
    private boolean versionStatus;
    @Expose
    @SerializedName("updateTime")
    private String updateTime;
    /**
     * An Integer, so it is null when the key is missing. Unboxing it straight into an int would
     * then throw NullPointerException.
     */
    @Expose
    @SerializedName("versionUpdateStatus")
    private Integer versionUpdateStatus;
    /**
     * Collection here is the dashboard class from this package, not java.util.Collection, because
     * only java.util.List is imported. A single-type import of java.util.Collection would make
     * this field and its accessors refer to that interface instead.
     */
    @Expose
    @SerializedName("collection")
    private Collection collection;
    @Expose
    @SerializedName("delivery")
    private Delivery delivery;
    /**
     * Has no initializer, so it is null when the key is absent and an empty list when the JSON
     * array is empty.
     */
    @Expose
    @SerializedName("truckDrivers")
    private List<TruckDriver> truckDrivers;

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public Collection getCollection() {
        return collection;
    }

    public void setCollection(Collection collection) {
        this.collection = collection;
    }

    public String getConfigVersion() {
        return configVersion;
    }

    public void setConfigVersion(String configVersion) {
        this.configVersion = configVersion;
    }

    public Delivery getDelivery() {
        return delivery;
    }

    public void setDelivery(Delivery delivery) {
        this.delivery = delivery;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public String getLspLogoName() {
        return lspLogoName;
    }

    public void setLspLogoName(String lspLogoName) {
        this.lspLogoName = lspLogoName;
    }

    public String getLspName() {
        return lspName;
    }

    public void setLspName(String lspName) {
        this.lspName = lspName;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public String getSupportedVersion() {
        return supportedVersion;
    }

    public void setSupportedVersion(String supportedVersion) {
        this.supportedVersion = supportedVersion;
    }

    public List<TruckDriver> getTruckDrivers() {
        return truckDrivers;
    }

    public void setTruckDrivers(List<TruckDriver> truckDrivers) {
        this.truckDrivers = truckDrivers;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getVersionErrorMessage() {
        return versionErrorMessage;
    }

    public void setVersionErrorMessage(String versionErrorMessage) {
        this.versionErrorMessage = versionErrorMessage;
    }

    public Integer getVersionUpdateStatus() {
        return versionUpdateStatus;
    }

    public void setVersionUpdateStatus(Integer versionUpdateStatus) {
        this.versionUpdateStatus = versionUpdateStatus;
    }

    public boolean isVersionStatus() {
        return versionStatus;
    }

    public void setVersionStatus(boolean versionStatus) {
        this.versionStatus = versionStatus;
    }
}
