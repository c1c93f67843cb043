/*
 * Top-level result of a shipment history call as parsed by Gson: a status code and message beside
 * the list of ShipmentsHistory entries, each of which holds its own pick tickets.
 */
package com.wd.delivers.model.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShipmentModel {

    @Expose
    @SerializedName("shipmentsHistory")
    private List<ShipmentsHistory> shipmentsHistory = null;
    /**
     * Boxed, so a response without statusCode yields null, which callers must check before
     * unboxing or comparing with an int.
     */
    @Expose
    @SerializedName("statusCode")
    private Integer statusCode;
    @Expose
    @SerializedName("statusMessage")
    private String statusMessage;

    public List<ShipmentsHistory> getShipmentsHistory() {
        return shipmentsHistory;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setShipmentsHistory(List<ShipmentsHistory> shipmentsHistory) {
        this.shipmentsHistory = shipmentsHistory;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

}
