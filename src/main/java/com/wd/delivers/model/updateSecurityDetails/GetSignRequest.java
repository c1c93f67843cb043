/*
 * Forms the JSON request that Gson writes for fetching security details: app type and version
 * strings, plus an event type id and a shipment id. Both ids are boxed Integers, so one left unset
 * stays null. Under Gson's default settings a null id is dropped from the JSON rather than sent as
 * 0, and nothing here checks that either id is set.
 */
package com.wd.delivers.model.updateSecurityDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetSignRequest {

    @SerializedName("appType")
    @Expose
    private String appType;
    @SerializedName("appVersion")
    @Expose
    private String appVersion;
    @SerializedName("eventTypeId")
    @Expose
    private Integer eventTypeId;
    @SerializedName("shipmentId")
    @Expose
    private Integer shipmentId;

    public String getAppType() {
        return appType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public Integer getEventTypeId() {
        return eventTypeId;
    }

    public Integer getShipmentId() {
        return shipmentId;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setEventTypeId(Integer eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public void setShipmentId(Integer shipmentId) {
        this.shipmentId = shipmentId;
    }
}
