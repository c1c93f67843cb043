/*
 * Holds the label strings for a history screen, read from the configuration reply. Gson copies
 * each lbl_* key into the matching field, and callers read them through the getters. The class
 * only stores text; it does no formatting, defaulting or lookup of its own.
 */
package com.wd.delivers.model.configResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class History {

    @SerializedName("lbl_collected_date")
    @Expose
    private String lblCollectedDate;
    @SerializedName("lbl_delivered_date")
    @Expose
    private String lblDeliveredDate;
    @SerializedName("lbl_search")
    @Expose
    private String lblSearch;
    /**
     * The key lbl_sid is kept under the Java name lblSid; the accessors getLblSid and setLblSid
     * follow the field, not the key.
     */
    @SerializedName("lbl_sid")
    @Expose
    private String lblSid;
    @SerializedName("lbl_status")
    @Expose
    private String lblStatus;
    /**
     * Stored as a String like the other five fields, so nothing here parses a number from it.
     */
    @SerializedName("lbl_tickets_picked")
    @Expose
    private String lblTicketsPicked;

    /**
     * 
     * @return
     *     The lblCollectedDate
     */
    public String getLblCollectedDate() {
        return lblCollectedDate;
    }

    /**
     * 
     * @param lblCollectedDate
     *     The lbl_collected_date
     */
    public void setLblCollectedDate(String lblCollectedDate) {
        this.lblCollectedDate = lblCollectedDate;
    }

    /**
     * 
     * @return
     *     The lblDeliveredDate
     */
    public String getLblDeliveredDate() {
        return lblDeliveredDate;
    }

    /**
     * 
     * @param lblDeliveredDate
     *     The lbl_delivered_date
     */
    public void setLblDeliveredDate(String lblDeliveredDate) {
        this.lblDeliveredDate = lblDeliveredDate;
    }

    /**
     * 
     * @return
     *     The lblSearch
     */
    public String getLblSearch() {
        return lblSearch;
    }

    /**
     * 
     * @param lblSearch
     *     The lbl_search
     */
    public void setLblSearch(String lblSearch) {
        this.lblSearch = lblSearch;
    }

    /**
     * 
     * @return
     *     The lblSid
     */
    public String getLblSid() {
        return lblSid;
    }

    /**
     * 
     * @param lblSid
     *     The lbl_sid
     */
    public void setLblSid(String lblSid) {
        this.lblSid = lblSid;
    }

    /**
     * 
     * @return
     *     The lblStatus
     */
    public String getLblStatus() {
        return lblStatus;
    }

    /**
     * 
     * @param lblStatus
     *     The lbl_status
     */
    public void setLblStatus(String lblStatus) {
        this.lblStatus = lblStatus;
    }

    /**
     * 
     * @return
     *     The lblTicketsPicked
     */
    public String getLblTicketsPicked() {
        return lblTicketsPicked;
    }

    /**
     * 
     * @param lblTicketsPicked
     *     The lbl_tickets_picked
     */
    public void setLblTicketsPicked(String lblTicketsPicked) {
        this.lblTicketsPicked = lblTicketsPicked;
    }

}
