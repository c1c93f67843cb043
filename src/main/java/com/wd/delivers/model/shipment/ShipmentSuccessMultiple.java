/*
 * Gson model for a server reply covering several shipments at once: a statusCode and
 * statusMessage, a server UTC time string, a feedBackStatus flag and one ShipmentResponse per
 * entry in shipmentsResponse. Gson fills the fields from the matching keys, and any key missing
 * from the reply leaves its field null.
 */
package com.wd.delivers.model.shipment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShipmentSuccessMultiple {

    @SerializedName("feedBackStatus")
    @Expose
    private Boolean feedBackStatus;
    @SerializedName("serverUtcDateTime")
    @Expose
    private String serverUtcDateTime;
    @SerializedName("shipmentsResponse")
    @Expose
    private List<ShipmentResponse> shipmentsResponse;
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("statusMessage")
    @Expose
    private String statusMessage;

    /**
     * Returns a Boolean that is null when the key was absent; using it directly in an if statement
     * then throws NullPointerException.
     */
    public Boolean getFeedBackStatus() {
        return feedBackStatus;
    }

    public String getServerUtcDateTime() {
        return serverUtcDateTime;
    }

    public List<ShipmentResponse> getShipmentsResponse() {
        return shipmentsResponse;
    }

    /**
     * Integer, so comparing it with == to an int unboxes it and throws when the reply had no
     * statusCode.
     */
    public Integer getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setFeedBackStatus(Boolean feedBackStatus) {
        this.feedBackStatus = feedBackStatus;
    }

    public void setServerUtcDateTime(String serverUtcDateTime) {
        this.serverUtcDateTime = serverUtcDateTime;
    }

    public void setShipmentsResponse(List<ShipmentResponse> shipmentsResponse) {
        this.shipmentsResponse = shipmentsResponse;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }
}
