/*
 * Holds the text for a home screen and its menu, taken from the configuration reply. Gson copies
 * each JSON key named in a field's @SerializedName into that field, and screen code reads the
 * values back through the getters. The setters let code fill or override a value by hand. Nothing
 * is validated or defaulted, so any key absent from the reply leaves its getter returning null.
 */
package com.wd.delivers.model.configResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Home {

    /**
     * The keys lbl_air and lbl_ltl become the camelCase fields lblAir and lblLtl. The mapping
     * comes only from the annotation, so renaming a field keeps the JSON key the same.
     */
    @SerializedName("lbl_air")
    @Expose
    private String lblAir;
    @SerializedName("lbl_ltl")
    @Expose
    private String lblLtl;
    /**
     * The picked and not-picked labels are two independent keys, and nothing keeps them consistent
     * with each other.
     */
    @SerializedName("lbl_not_picked")
    @Expose
    private String lblNotPicked;
    @SerializedName("lbl_picked")
    @Expose
    private String lblPicked;
    /**
     * Unlike the fields above, this one and lbl_not_delivered keep the JSON key as the Java name,
     * which is why their accessors are getLbl_delivered and setLbl_delivered; callers use those
     * exact method names.
     */
    @SerializedName("lbl_delivered")
    @Expose
    private String lbl_delivered;
    @SerializedName("lbl_not_delivered")
    @Expose
    private String lbl_not_delivered;
    /**
     * The seven menu_* keys, from here through menu_settings, each map one string to a menuXxx
     * field.
     */
    @SerializedName("menu_app_update")
    @Expose
    private String menuAppUpdate;
    @SerializedName("menu_history")
    @Expose
    private String menuHistory;
    @SerializedName("menu_home")
    @Expose
    private String menuHome;
    @SerializedName("menu_logout")
    @Expose
    private String menuLogout;
    @SerializedName("menu_profile")
    @Expose
    private String menuProfile;
    @SerializedName("menu_rate_app")
    @Expose
    private String menuRateApp;
    @SerializedName("menu_settings")
    @Expose
    private String menuSettings;
    /**
     * shipments is the only key here without a lbl_ or menu_ prefix; it maps to a field of the
     * same name.
     */
    @SerializedName("shipments")
    @Expose
    private String shipments;

    /**
     * 
     * @return
     *     The lblAir
     */
    public String getLblAir() {
        return lblAir;
    }

    /**
     * 
     * @param lblAir
     *     The lbl_air
     */
    public void setLblAir(String lblAir) {
        this.lblAir = lblAir;
    }

    /**
     * 
     * @return
     *     The lblLtl
     */
    public String getLblLtl() {
        return lblLtl;
    }

    /**
     * 
     * @param lblLtl
     *     The lbl_ltl
     */
    public void setLblLtl(String lblLtl) {
        this.lblLtl = lblLtl;
    }

    /**
     * 
     * @return
     *     The lblNotPicked
     */
    public String getLblNotPicked() {
        return lblNotPicked;
    }

    /**
     * 
     * @param lblNotPicked
     *     The lbl_not_picked
     */
    public void setLblNotPicked(String lblNotPicked) {
        this.lblNotPicked = lblNotPicked;
    }

    /**
     * 
     * @return
     *     The lblPicked
     */
    public String getLblPicked() {
        return lblPicked;
    }

    /**
     * 
     * @param lblPicked
     *     The lbl_picked
     */
    public void setLblPicked(String lblPicked) {
        this.lblPicked = lblPicked;
    }

    /**
     * 
     * @return
     *     The lbl_delivered
     */
    public String getLbl_delivered() {
        // Returns the raw value Gson stored, or null if the reply had no lbl_delivered key.
        return lbl_delivered;
    }

    /**
     * 
     * @param lbl_delivered
     *     The lbl_delivered
     */
    public void setLbl_delivered(String lbl_delivered) {
        this.lbl_delivered = lbl_delivered;
    }

    /**
     * 
     * @return
     *     The lbl_not_delivered
     */
    public String getLbl_not_delivered() {
        // Works like getLbl_delivered: there is no fallback text, so a missing key yields null.
        return lbl_not_delivered;
    }

    /**
     * 
     * @param lbl_not_delivered
     *     The lbl_not_delivered
     */
    public void setLbl_not_delivered(String lbl_not_delivered) {
        this.lbl_not_delivered = lbl_not_delivered;
    }

    /**
     * 
     * @return
     *     The menuAppUpdate
     */
    public String getMenuAppUpdate() {
        return menuAppUpdate;
    }

    /**
     * 
     * @param menuAppUpdate
     *     The menu_app_update
     */
    public void setMenuAppUpdate(String menuAppUpdate) {
        this.menuAppUpdate = menuAppUpdate;
    }

    /**
     * 
     * @return
     *     The menuHistory
     */
    public String getMenuHistory() {
        return menuHistory;
    }

    /**
     * 
     * @param menuHistory
     *     The menu_history
     */
    public void setMenuHistory(String menuHistory) {
        this.menuHistory = menuHistory;
    }

    /**
     * 
     * @return
     *     The menuHome
     */
    public String getMenuHome() {
        return menuHome;
    }

    /**
     * 
     * @param menuHome
     *     The menu_home
     */
    public void setMenuHome(String menuHome) {
        this.menuHome = menuHome;
    }

    /**
     * 
     * @return
     *     The menuLogout
     */
    public String getMenuLogout() {
        return menuLogout;
    }

    /**
     * 
     * @param menuLogout
     *     The menu_logout
     */
    public void setMenuLogout(String menuLogout) {
        this.menuLogout = menuLogout;
    }

    /**
     * 
     * @return
     *     The menuProfile
     */
    public String getMenuProfile() {
        return menuProfile;
    }

    /**
     * 
     * @param menuProfile
     *     The menu_profile
     */
    public void setMenuProfile(String menuProfile) {
        this.menuProfile = menuProfile;
    }

    /**
     * 
     * @return
     *     The menuRateApp
     */
    public String getMenuRateApp() {
        return menuRateApp;
    }

    /**
     * 
     * @param menuRateApp
     *     The menu_rate_app
     */
    public void setMenuRateApp(String menuRateApp) {
        this.menuRateApp = menuRateApp;
    }

    /**
     * 
     * @return
     *     The menuSettings
     */
    public String getMenuSettings() {
        return menuSettings;
    }

    /**
     * 
     * @param menuSettings
     *     The menu_settings
     */
    public void setMenuSettings(String menuSettings) {
        this.menuSettings = menuSettings;
    }

    /**
     * 
     * @return
     *     The shipments
     */
    public String getShipments() {
        return shipments;
    }

    /**
     * 
     * @param shipments
     *     The shipments
     */
    public void setShipments(String shipments) {
        // Setting a value only replaces the stored string, so anything that already read the old
        // value keeps it.
        this.shipments = shipments;
    }

}
