/*
 * Pairs one image's raw bytes with a shipment id and an event type id under fixed JSON keys;
 * ShipmentSubmit carries a list of these in batchImages.
 */
package com.wd.delivers.model.shipment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Images {

    @Expose
    @SerializedName("eventTypeId")
    private Integer eventTypeId;
    /**
     * The array is stored and returned as the same reference, so changing it after setImage also
     * changes what gets serialized.
     */
    @Expose
    @SerializedName("image")
    private byte[] image;
    @Expose
    @SerializedName("shipmentId")
    private Integer shipmentId;

    public Integer getEventTypeId() {
        return eventTypeId;
    }

    public void setEventTypeId(Integer eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }

    public Integer getShipmentId() {
        return shipmentId;
    }

    public void setShipmentId(Integer shipmentId) {
        this.shipmentId = shipmentId;
    }

}
