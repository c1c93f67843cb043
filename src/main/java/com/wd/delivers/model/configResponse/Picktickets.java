/*
 * Receives the "picktickets" section of the config response. Every key is a flat string that Gson
 * reads into the field whose @SerializedName matches it, and each value is exposed unchanged
 * through a plain getter and setter. Nothing here validates or defaults values, so an absent key
 * yields null from its getter, and callers must supply any fallback text. Gson sets the fields
 * directly by reflection rather than through the setters, so logic placed in a setter would not
 * run during parsing.
 */
package com.wd.delivers.model.configResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson creates instances through the implicit no-argument constructor. Adding a constructor that
 * takes arguments removes that constructor, after which Gson allocates the object without running
 * constructors or field initialisers, so any default assigned in a field declaration would be
 * lost.
 */
public class Picktickets {
    /**
     * The keys "pt" and "pts" differ by one letter and bind to separate fields. A mismatched
     * annotation raises no error and just leaves its field null, because Gson skips JSON keys it
     * has no field for.
     */
    @SerializedName("pt")
    @Expose
    private String pt;
    @SerializedName("pts")
    @Expose
    private String pts;
    @SerializedName("pt_select_all")
    @Expose
    private String ptSelectAll;
    @SerializedName("clear")
    @Expose
    private String clear;
    @SerializedName("pt_search")
    @Expose
    private String ptSearch;
    @SerializedName("pt_total")
    @Expose
    private String ptTotal ;
    @SerializedName("mode")
    @Expose
    private String mode ;
    @SerializedName("preview")
    @Expose
    private String preview ;
    /**
     * Key matching is case-sensitive, so "pt_sID" must keep its capital letters. It is also
     * distinct from "pt_sIDs" further down, which binds to ptSIDs.
     */
    @SerializedName("pt_sID")
    @Expose
    private String ptSID ;
    @SerializedName("lbl_view")
    @Expose
    private String lblView ;
    @SerializedName("cancel")
    @Expose
    private String cancel ;
    /**
     * "pt_collected_date" and the later "collected_pts" are unrelated keys despite the shared
     * word, and the same holds for "pt_delivered_date" and "deliver_pts".
     */
    @SerializedName("pt_collected_date")
    @Expose
    private String ptCollectedDate ;
    @SerializedName("pt_delivered_date")
    @Expose
    private String ptDeliveredDate ;
    @SerializedName("customer_sign")
    @Expose
    private String customerSign ;
    @SerializedName("back")
    @Expose
    private String back ;
    @SerializedName("lbl_received_by")
    @Expose
    private String lblReceivedBy ;
    @SerializedName("lbl_received_name")
    @Expose
    private String lblReceivedName ;
    /**
     * The key mixes snake and camel case ("lbl_dateTime") and must be kept verbatim for Gson to
     * find the value.
     */
    @SerializedName("lbl_dateTime")
    @Expose
    private String lblDateTime ;
    /**
     * "lbl_comments" and "lbl_comments_sign" are separate keys, as are "lbl_completed" and
     * "lbl_completed_date"; each pair fills two different fields.
     */
    @SerializedName("lbl_comments")
    @Expose
    private String lblComments ;
    @SerializedName("lbl_sign")
    @Expose
    private String lblSign ;
    @SerializedName("lbl_remarks")
    @Expose
    private String lblRemarks ;
    @SerializedName("lbl_completed_date")
    @Expose
    private String lblCompletedDate ;
    @SerializedName("lbl_completed")
    @Expose
    private String lblCompleted ;
    @SerializedName("lbl_submit")
    @Expose
    private String lblSubmit ;
    @SerializedName("lbl_sign_by")
    @Expose
    private String lblSignBy ;
    @SerializedName("lbl_comments_sign")
    @Expose
    private String lblCommentsSign ;
    @SerializedName("place_sign")
    @Expose
    private String placeSign ;
    @SerializedName("pickup")
    @Expose
    private String pickup ;
    @SerializedName("deliver_pts")
    @Expose
    private String deliverPts ;
    @SerializedName("pt_sIDs")
    @Expose
    private String ptSIDs ;
    @SerializedName("collected_pts")
    @Expose
    private String collectedPts ;
    /**
     * Gson does not depend on declaration order. JSON keys may arrive in any order and are bound
     * by name, so a new field can be added anywhere as long as it has its own annotation.
     */
    @SerializedName("picked")
    @Expose
    private String picked ;

    /**
     * The accessors are sorted alphabetically rather than following the field order above. Each
     * one returns the stored reference with no copying or defaulting.
     */
    public String getBack() {
        return back;
    }

    public String getCancel() {
        return cancel;
    }

    public String getClear() {
        return clear;
    }

    public String getCollectedPts() {
        return collectedPts;
    }

    public String getCustomerSign() {
        return customerSign;
    }

    public String getDeliverPts() {
        return deliverPts;
    }

    public String getLblComments() {
        return lblComments;
    }

    public String getLblCommentsSign() {
        return lblCommentsSign;
    }

    public String getLblCompleted() {
        return lblCompleted;
    }

    public String getLblCompletedDate() {
        return lblCompletedDate;
    }

    public String getLblDateTime() {
        return lblDateTime;
    }

    public String getLblReceivedBy() {
        return lblReceivedBy;
    }

    public String getLblReceivedName() {
        return lblReceivedName;
    }

    public String getLblRemarks() {
        return lblRemarks;
    }

    public String getLblSign() {
        return lblSign;
    }

    public String getLblSignBy() {
        return lblSignBy;
    }

    public String getLblSubmit() {
        return lblSubmit;
    }

    public String getLblView() {
        return lblView;
    }

    public String getMode() {
        return mode;
    }

    public String getPicked() {
        return picked;
    }

    public String getPickup() {
        return pickup;
    }

    public String getPlaceSign() {
        return placeSign;
    }

    public String getPreview() {
        return preview;
    }

    public String getPt() {
        return pt;
    }

    public String getPtCollectedDate() {
        return ptCollectedDate;
    }

    public String getPtDeliveredDate() {
        return ptDeliveredDate;
    }

    public String getPtSID() {
        return ptSID;
    }

    public String getPtSIDs() {
        return ptSIDs;
    }

    public String getPtSearch() {
        return ptSearch;
    }

    public String getPtSelectAll() {
        return ptSelectAll;
    }

    public String getPtTotal() {
        return ptTotal;
    }

    public String getPts() {
        return pts;
    }

    /**
     * Setters simply overwrite the field. Passing null is accepted and makes the matching getter
     * return null, and under Gson's default settings a null field is left out when the object is
     * serialized.
     */
    public void setBack(String back) {
        this.back = back;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public void setClear(String clear) {
        this.clear = clear;
    }

    public void setCollectedPts(String collectedPts) {
        this.collectedPts = collectedPts;
    }

    public void setCustomerSign(String customerSign) {
        this.customerSign = customerSign;
    }

    public void setDeliverPts(String deliverPts) {
        this.deliverPts = deliverPts;
    }

    public void setLblComments(String lblComments) {
        this.lblComments = lblComments;
    }

    public void setLblCommentsSign(String lblCommentsSign) {
        this.lblCommentsSign = lblCommentsSign;
    }

    public void setLblCompleted(String lblCompleted) {
        this.lblCompleted = lblCompleted;
    }

    public void setLblCompletedDate(String lblCompletedDate) {
        this.lblCompletedDate = lblCompletedDate;
    }

    public void setLblDateTime(String lblDateTime) {
        this.lblDateTime = lblDateTime;
    }

    public void setLblReceivedBy(String lblReceivedBy) {
        this.lblReceivedBy = lblReceivedBy;
    }

    public void setLblReceivedName(String lblReceivedName) {
        this.lblReceivedName = lblReceivedName;
    }

    public void setLblRemarks(String lblRemarks) {
        this.lblRemarks = lblRemarks;
    }

    public void setLblSign(String lblSign) {
        this.lblSign = lblSign;
    }

    public void setLblSignBy(String lblSignBy) {
        this.lblSignBy = lblSignBy;
    }

    public void setLblSubmit(String lblSubmit) {
        this.lblSubmit = lblSubmit;
    }

    public void setLblView(String lblView) {
        this.lblView = lblView;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setPicked(String picked) {
        this.picked = picked;
    }

    public void setPickup(String pickup) {
        this.pickup = pickup;
    }

    public void setPlaceSign(String placeSign) {
        this.placeSign = placeSign;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setPt(String pt) {
        this.pt = pt;
    }

    public void setPtCollectedDate(String ptCollectedDate) {
        this.ptCollectedDate = ptCollectedDate;
    }

    public void setPtDeliveredDate(String ptDeliveredDate) {
        this.ptDeliveredDate = ptDeliveredDate;
    }

    public void setPtSID(String ptSID) {
        this.ptSID = ptSID;
    }

    public void setPtSIDs(String ptSIDs) {
        this.ptSIDs = ptSIDs;
    }

    public void setPtSearch(String ptSearch) {
        this.ptSearch = ptSearch;
    }

    public void setPtSelectAll(String ptSelectAll) {
        this.ptSelectAll = ptSelectAll;
    }

    public void setPtTotal(String ptTotal) {
        this.ptTotal = ptTotal;
    }

    /**
     * Writes the value for the key "pts". The similarly named setPt writes the separate "pt"
     * field, so mixing the two up swaps their values.
     */
    public void setPts(String pts) {
        this.pts = pts;
    }
}
