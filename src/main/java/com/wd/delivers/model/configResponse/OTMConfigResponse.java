/*
 * Top-level object that Gson builds from the config response. Each JSON section key ("login",
 * "terms", "home" and so on) becomes a nested model, reached through these getters. Parsing fills
 * every field in one pass by reflection. A section missing from the JSON stays null, so any getter
 * here may return null, and callers should reach into a section only after checking it.
 */
package com.wd.delivers.model.configResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OTMConfigResponse {

    @SerializedName("login")
    @Expose
    private Login login;
    @SerializedName("terms")
    @Expose
    private Terms terms;
    @SerializedName("home")
    @Expose
    private Home home;

    @SerializedName("internet")
    @Expose
    private Internet internet;
    @SerializedName("settings")
    @Expose
    private Settings settings;
    @SerializedName("appAlerts")
    @Expose
    private AppAlerts appAlerts;

    /**
     * Bound to the key "appDetails". Gson matches on the annotation and the field, not on accessor
     * names, so the getAppDetials and setAppDetials pair below can be renamed without affecting
     * parsing, though every caller would then need updating.
     */
    @SerializedName("appDetails")
    @Expose
    private AppDetails appDetails;

    @SerializedName("history")
    @Expose
    private History history;
    @SerializedName("location")
    @Expose
    private Location location;
    @SerializedName("picktickets")
    @Expose
    private Picktickets picktickets;
    /**
     * Feeds MoreInfo, which in turn nests the APM, EUR, MEA and NAM objects, making this the
     * deepest path in the response tree.
     */
    @SerializedName("moreInfo")
    @Expose
    private MoreInfo moreInfo;

    public AppAlerts getAppAlerts() {
        return appAlerts;
    }

    public AppDetails getAppDetials() {
        return appDetails;
    }

    public History getHistory() {
        return history;
    }

    public Home getHome() {
        return home;
    }

    public Internet getInternet() {
        return internet;
    }

    public Location getLocation() {
        return location;
    }

    public Login getLogin() {
        return login;
    }

    public MoreInfo getMoreInfo() {
        return moreInfo;
    }

    public Picktickets getPicktickets() {
        return picktickets;
    }

    public Settings getSettings() {
        return settings;
    }

    public Terms getTerms() {
        return terms;
    }

    public void setAppAlerts(AppAlerts appAlerts) {
        this.appAlerts = appAlerts;
    }

    public void setAppDetials(AppDetails appDetails) {
        this.appDetails = appDetails;
    }

    public void setHistory(History history) {
        this.history = history;
    }

    public void setHome(Home home) {
        this.home = home;
    }

    public void setInternet(Internet internet) {
        this.internet = internet;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setLogin(Login login) {
        this.login = login;
    }

    public void setMoreInfo(MoreInfo moreInfo) {
        this.moreInfo = moreInfo;
    }

    public void setPicktickets(Picktickets picktickets) {
        this.picktickets = picktickets;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    public void setTerms(Terms terms) {
        this.terms = terms;
    }
}
