/*
 * Groups the collection part of the dashboard response. Gson fills the nested Collected,
 * NotCollected and Shipments objects from the keys of the same names, plus two counts kept as
 * strings. A nested object stays null when its key is absent, so readers must null-check it before
 * reaching into it.
 */
package com.wd.delivers.model.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Collection {
    @Expose
    @SerializedName("collected")
    private Collected collected;
    @Expose
    @SerializedName("notCollected")
    private NotCollected notCollected;
    /**
     * pendingShipments and todayShipments are Strings. Gson reads a JSON number here as its text,
     * so a caller that needs a numeric value has to parse it.
     */
    @Expose
    @SerializedName("pendingShipments")
    private String pendingShipments;
    @Expose
    @SerializedName("todayShipments")
    private String todayShipments;
    @Expose
    @SerializedName("shipments")
    private Shipments shipments;

    public Collected getCollected() {
        return collected;
    }

    public void setCollected(Collected collected) {
        this.collected = collected;
    }

    public NotCollected getNotCollected() {
        return notCollected;
    }

    public void setNotCollected(NotCollected notCollected) {
        this.notCollected = notCollected;
    }

    public String getPendingShipments() {
        return pendingShipments;
    }

    public void setPendingShipments(String pendingShipments) {
        this.pendingShipments = pendingShipments;
    }

    public String getTodayShipments() {
        return todayShipments;
    }

    public void setTodayShipments(String todayShipments) {
        this.todayShipments = todayShipments;
    }

    public Shipments getShipments() {
        return shipments;
    }

    public void setShipments(Shipments shipments) {
        this.shipments = shipments;
    }
}
