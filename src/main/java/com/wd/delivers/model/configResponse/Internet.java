/*
 * Holds four network-status messages from the configuration reply. Gson fills them from the keys
 * internet_connected, no_network, online and turn_internet, and callers read them through the
 * getters.
 */
package com.wd.delivers.model.configResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Internet {

    /**
     * Each snake_case key is bound to its camelCase field by the annotation, so the JSON key stays
     * fixed if a field is renamed.
     */
    @SerializedName("internet_connected")
    @Expose
    private String internetConnected;
    @SerializedName("no_network")
    @Expose
    private String noNetwork;
    @SerializedName("online")
    @Expose
    private String online;
    /**
     * turn_internet is stored as text like the others; the class holds only strings and no
     * connectivity state.
     */
    @SerializedName("turn_internet")
    @Expose
    private String turnInternet;

    /**
     * 
     * @return
     *     The internetConnected
     */
    public String getInternetConnected() {
        return internetConnected;
    }

    /**
     * 
     * @param internetConnected
     *     The internet_connected
     */
    public void setInternetConnected(String internetConnected) {
        this.internetConnected = internetConnected;
    }

    /**
     * 
     * @return
     *     The noNetwork
     */
    public String getNoNetwork() {
        return noNetwork;
    }

    /**
     * 
     * @param noNetwork
     *     The no_network
     */
    public void setNoNetwork(String noNetwork) {
        this.noNetwork = noNetwork;
    }

    /**
     * 
     * @return
     *     The online
     */
    public String getOnline() {
        // Returns null when the reply lacked the online key; this class supplies no default
        // message.
        return online;
    }

    /**
     * 
     * @param online
     *     The online
     */
    public void setOnline(String online) {
        this.online = online;
    }

    /**
     * 
     * @return
     *     The turnInternet
     */
    public String getTurnInternet() {
        return turnInternet;
    }

    /**
     * 
     * @param turnInternet
     *     The turn_internet
     */
    public void setTurnInternet(String turnInternet) {
        this.turnInternet = turnInternet;
    }

}
