/*
 * Carries a shipment's id, number, image count, list position and Collected_PickTicket list in one
 * Serializable object, laid out like SaveDataDeliveryModel but with a different element type.
 * Fields are public, and the matching getters and setters read and write the same storage without
 * checks.
 */
package com.wd.delivers.model.allShipments;

import java.io.Serializable;
import java.util.List;

public class SaveDataModel implements Serializable {

    public Integer shipmentID;
    public Integer imagesCount;
    /**
     * Java serialization of this object succeeds only if the runtime list and every
     * Collected_PickTicket in it are Serializable.
     */
    public List<Collected_PickTicket> collected_pickTickets;
    public Integer position;
    public String shipmentNum;


    public List<Collected_PickTicket> getCollected_pickTickets() {
        return collected_pickTickets;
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

    public void setCollected_pickTickets(List<Collected_PickTicket> collected_pickTickets) {
        this.collected_pickTickets = collected_pickTickets;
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
