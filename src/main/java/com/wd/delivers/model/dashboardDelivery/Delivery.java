package com.wd.delivers.model.dashboardDelivery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.wd.delivers.model.dashboard.ShipmentsDN;

/**
 * The type Delivery.
 */
public class Delivery {

    /**
     * Null when the payload omits "delivered", so callers must check before reading counts.
     */
    @SerializedName("delivered")
    @Expose
    private Delivered delivered;
    /**
     * Null when the payload omits "notDelivered"; same null rule as delivered.
     */
    @SerializedName("notDelivered")
    @Expose
    private NotDelivered notDelivered;
    /**
     * Counts arrive as Strings here, unlike the Integer counts in Delivered, so callers must parse
     * them and handle non-numeric text.
     */
    @SerializedName("pendingShipments")
    @Expose
    private String pendingShipments;
    /**
     * The type comes from the dashboard package, so changes to its shape affect both dashboards.
     */
    @SerializedName("shipments")
    @Expose
    private ShipmentsDN shipments;
    @SerializedName("todayShipments")
    @Expose
    private String todayShipments;

    /**
     * Gets delivered.
     *
     * @return the delivered
     */
    public Delivered getDelivered() {
        return delivered;
    }

    /**
     * Gets not delivered.
     *
     * @return the not delivered
     */
    public NotDelivered getNotDelivered() {
        return notDelivered;
    }

    /**
     * Gets pending shipments.
     *
     * @return the pending shipments
     */
    public String getPendingShipments() {
        return pendingShipments;
    }

    /**
     * Gets shipments.
     *
     * @return the shipments
     */
    public com.wd.delivers.model.dashboard.ShipmentsDN getShipments() {
        // Written fully qualified but refers to the same imported ShipmentsDN type as the field.
        return shipments;
    }

    /**
     * Gets today shipments.
     *
     * @return the today shipments
     */
    public String getTodayShipments() {
        return todayShipments;
    }

    /**
     * Sets delivered.
     *
     * @param delivered the delivered
     */
    public void setDelivered(Delivered delivered) {
        this.delivered = delivered;
    }

    /**
     * Sets not delivered.
     *
     * @param notDelivered the not delivered
     */
    public void setNotDelivered(NotDelivered notDelivered) {
        this.notDelivered = notDelivered;
    }

    /**
     * Sets pending shipments.
     *
     * @param pendingShipments the pending shipments
     */
    public void setPendingShipments(String pendingShipments) {
        this.pendingShipments = pendingShipments;
    }

    /**
     * Sets shipments.
     *
     * @param shipments the shipments
     */
    public void setShipments(ShipmentsDN shipments) {
        this.shipments = shipments;
    }

    /**
     * Sets today shipments.
     *
     * @param todayShipments the today shipments
     */
    public void setTodayShipments(String todayShipments) {
        this.todayShipments = todayShipments;
    }

}
