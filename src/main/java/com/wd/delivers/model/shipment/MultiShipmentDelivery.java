/*
 * Has the same six JSON keys as MultiShipment, but pickTickets entries are read and written as
 * Delivery_PickTicket. Choosing this class over MultiShipment therefore changes only how the
 * nested pick tickets are mapped. Every accessor stores or returns its field unchanged.
 */
package com.wd.delivers.model.shipment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.wd.delivers.model.allShipments.Delivery_PickTicket;

import java.util.List;

public class MultiShipmentDelivery {

    @Expose
    @SerializedName("categoryName")
    private String categoryName;
    /**
     * Gson takes the element type from this field's generic signature, so changing
     * List<Delivery_PickTicket> changes which class each JSON entry becomes. The getter hands out
     * the stored list itself.
     */
    @Expose
    @SerializedName("pickTickets")
    private List<Delivery_PickTicket> pickTickets;
    /**
     * The count and size are boxed Integers and stay null when their keys are missing, so check
     * them before arithmetic such as count times size.
     */
    @Expose
    @SerializedName("requestedImagesCount")
    private Integer requestedImagesCount;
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

    public List<Delivery_PickTicket> getPickTickets() {
        return pickTickets;
    }

    public void setPickTickets(List<Delivery_PickTicket> pickTickets) {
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
