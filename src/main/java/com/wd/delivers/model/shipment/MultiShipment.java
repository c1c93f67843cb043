/*
 * Groups one shipment's id, number and category with its Collected_PickTicket list and its
 * requested image count and size, mapped to JSON by Gson. ShipmentSubmit carries a list of these
 * in multiShipments. Its JSON keys are the same as MultiShipmentDelivery's, and the only
 * difference between the two classes is the pick ticket element type.
 */
package com.wd.delivers.model.shipment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.wd.delivers.model.allShipments.Collected_PickTicket;

import java.util.List;

public class MultiShipment {

    @Expose
    @SerializedName("categoryName")
    private String categoryName;
    /**
     * The getter returns the stored list itself, so edits made through it change this object, and
     * a null list stays null rather than becoming an empty one.
     */
    @Expose
    @SerializedName("pickTickets")
    private List<Collected_PickTicket> pickTickets;
    @Expose
    @SerializedName("requestedImagesCount")
    private Integer requestedImagesCount;
    /**
     * Boxed, so it is null when the key is absent from parsed JSON, and unboxing it into an int
     * without a check throws NullPointerException.
     */
    @Expose
    @SerializedName("requestedImagesSizeKB")
    private Integer requestedImagesSizeKB;
    @Expose
    @SerializedName("shipmentId")
    private Integer shipmentId;
    @Expose
    @SerializedName("shipmentNumber")
    private String shipmentNumber;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<Collected_PickTicket> getPickTickets() {
        return pickTickets;
    }

    public void setPickTickets(List<Collected_PickTicket> pickTickets) {
        this.pickTickets = pickTickets;
    }

    public Integer getRequestedImagesCount() {
        return requestedImagesCount;
    }

    public void setRequestedImagesCount(Integer requestedImagesCount) {
        this.requestedImagesCount = requestedImagesCount;
    }

    public Integer getRequestedImagesSizeKB() {
        return requestedImagesSizeKB;
    }

    public void setRequestedImagesSizeKB(Integer requestedImagesSizeKB) {
        this.requestedImagesSizeKB = requestedImagesSizeKB;
    }

    public Integer getShipmentId() {
        return shipmentId;
    }

    public void setShipmentId(Integer shipmentId) {
        this.shipmentId = shipmentId;
    }

    public String getShipmentNumber() {
        return shipmentNumber;
    }

    public void setShipmentNumber(String shipmentNumber) {
        this.shipmentNumber = shipmentNumber;
    }


}
