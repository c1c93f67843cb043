/*
 * Bundles a shipment's id, number, image count, list position and Delivery_PickTicket list into
 * one Serializable object with no Gson annotations. Its fields are public and also have getters
 * and setters, both acting on the same storage. The pick tickets can be written by Java
 * serialization because Delivery_PickTicket implements Serializable.
 */
package com.wd.delivers.model.allShipments;

import java.io.Serializable;
import java.util.List;

public class SaveDataDeliveryModel implements Serializable {

    public Integer shipmentID;
    public Integer imagesCount;
    /**
     * Serialization succeeds only if the runtime list, such as an ArrayList, is Serializable; the
     * declared List type does not guarantee it.
     */
    public List<Delivery_PickTicket> delivery_pickTickets;
    public Integer position;
    public String shipmentNum;




    public List<Delivery_PickTicket> getDelivery_pickTickets() {
        return delivery_pickTickets;
    }

    public Integer getImagesCount() {
        return imagesCount;
    }

    public Integer getPosition() {
        return position;
    }

    public Integer getShipmentID() {
        return shipmentID;
    }

    public String getShipmentNum() {
        return shipmentNum;
    }

    public void setDelivery_pickTickets(List<Delivery_PickTicket> delivery_pickTickets) {
        this.delivery_pickTickets = delivery_pickTickets;
    }

    public void setImagesCount(Integer imagesCount) {
        this.imagesCount = imagesCount;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setShipmentID(Integer shipmentID) {
        this.shipmentID = shipmentID;
    }

    public void setShipmentNum(String shipmentNum) {
        this.shipmentNum = shipmentNum;
    }
}
