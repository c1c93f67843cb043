/*
 * Describes one entry of the per-shipment list inside HistoryEmailRequest: a list of email
 * strings, a shipment number and a user profile id, each mapped by Gson to the JSON key of the
 * same name. The email setter stores the given list itself, so the caller still shares it
 * afterwards.
 */
package com.wd.delivers.model.updateHistoryEmail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShipmentEmail {

    @SerializedName("email")
    @Expose
    private List<String> email;
    @SerializedName("shipmentNumber")
    @Expose
    private String shipmentNumber;
    @SerializedName("userProfileId")
    @Expose
    private Integer userProfileId;

    public List<String> getEmail() {
        return email;
    }

    public String getShipmentNumber() {
        return shipmentNumber;
    }

    public Integer getUserProfileId() {
        return userProfileId;
    }

    public void setEmail(List<String> email) {
        this.email = email;
    }

    public void setShipmentNumber(String shipmentNumber) {
        this.shipmentNumber = shipmentNumber;
    }

    public void setUserProfileId(Integer userProfileId) {
        this.userProfileId = userProfileId;
    }
}
