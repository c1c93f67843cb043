package com.wd.delivers.model.configResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Alert and button texts taken from the config reply. Keys mix upper case, snake case and
 * "Unauthorized", and each must match the server exactly.
 */
public class AppAlerts {

    @SerializedName("battery_alert")
    @Expose
    private String batteryAlert;
    /**
     * Field names lower the first letter of the upper-case key, for example "CANCEL" becomes
     * cANCEL, so the getters read getCANCEL and so on.
     */
    @SerializedName("CANCEL")
    @Expose
    private String cANCEL;
    @SerializedName("CONFIRMATION")
    @Expose
    private String cONFIRMATION;
    @SerializedName("internet_offline")
    @Expose
    private String internetOffline;
    @SerializedName("LOADING")
    @Expose
    private String lOADING;
    /**
     * The key "LOG_OUT" has an underscore, but the field and accessors drop it (lOGOUT,
     * getLOGOUT).
     */
    @SerializedName("LOG_OUT")
    @Expose
    private String lOGOUT;
    @SerializedName("NO")
    @Expose
    private String nO;
    /**
     * NO_INTERNET and NONET are separate keys, each with its own text. The same goes for
     * internet_offline above.
     */
    @SerializedName("NO_INTERNET")
    @Expose
    private String nOINTERNET;
    @SerializedName("NONET")
    @Expose
    private String nONET;
    @SerializedName("OK")
    @Expose
    private String oK;
    @SerializedName("rate_app")
    @Expose
    private String rateApp;
    /**
     * The key is "SOME_THING" with an underscore; the Java name drops it.
     */
    @SerializedName("SOME_THING")
    @Expose
    private String sOMETHING;
    @SerializedName("select_pt")
    @Expose
    private String selectPt;
    @SerializedName("ssl_alert")
    @Expose
    private String sslAlert;
    @SerializedName("unable_alert")
    @Expose
    private String unableAlert;
    /**
     * This is the only key here that starts with a capital followed by lower case. Writing it in
     * lower case would fail to match.
     */
    @SerializedName("Unauthorized")
    @Expose
    private String unauthorized;
    @SerializedName("YES")
    @Expose
    private String yES;

    /**
     * 
     * @return
     *     The batteryAlert
     */
    public String getBatteryAlert() {
        return batteryAlert;
    }

    /**
     * 
     * @param batteryAlert
     *     The battery_alert
     */
    public void setBatteryAlert(String batteryAlert) {
        this.batteryAlert = batteryAlert;
    }

    /**
     * 
     * @return
     *     The cANCEL
     */
    public String getCANCEL() {
        return cANCEL;
    }

    /**
     * 
     * @param cANCEL
     *     The CANCEL
     */
    public void setCANCEL(String cANCEL) {
        this.cANCEL = cANCEL;
    }

    /**
     * 
     * @return
     *     The cONFIRMATION
     */
    public String getCONFIRMATION() {
        return cONFIRMATION;
    }

    /**
     * 
     * @param cONFIRMATION
     *     The CONFIRMATION
     */
    public void setCONFIRMATION(String cONFIRMATION) {
        this.cONFIRMATION = cONFIRMATION;
    }

    /**
     * 
     * @return
     *     The internetOffline
     */
    public String getInternetOffline() {
        return internetOffline;
    }

    /**
     * 
     * @param internetOffline
     *     The internet_offline
     */
    public void setInternetOffline(String internetOffline) {
        this.internetOffline = internetOffline;
    }

    /**
     * 
     * @return
     *     The lOADING
     */
    public String getLOADING() {
        return lOADING;
    }

    /**
     * 
     * @param lOADING
     *     The LOADING
     */
    public void setLOADING(String lOADING) {
        this.lOADING = lOADING;
    }

    /**
     * 
     * @return
     *     The lOGOUT
     */
    public String getLOGOUT() {
        return lOGOUT;
    }

    /**
     * 
     * @param lOGOUT
     *     The LOG_OUT
     */
    public void setLOGOUT(String lOGOUT) {
        this.lOGOUT = lOGOUT;
    }

    /**
     * 
     * @return
     *     The nO
     */
    public String getNO() {
        return nO;
    }

    /**
     * 
     * @param nO
     *     The NO
     */
    public void setNO(String nO) {
        this.nO = nO;
    }

    /**
     * 
     * @return
     *     The nOINTERNET
     */
    public String getNOINTERNET() {
        return nOINTERNET;
    }

    /**
     * 
     * @param nOINTERNET
     *     The NO_INTERNET
     */
    public void setNOINTERNET(String nOINTERNET) {
        this.nOINTERNET = nOINTERNET;
    }

    /**
     * 
     * @return
     *     The nONET
     */
    public String getNONET() {
        return nONET;
    }

    /**
     * 
     * @param nONET
     *     The NONET
     */
    public void setNONET(String nONET) {
        this.nONET = nONET;
    }

    /**
     * 
     * @return
     *     The oK
     */
    public String getOK() {
        return oK;
    }

    /**
     * 
     * @param oK
     *     The OK
     */
    public void setOK(String oK) {
        this.oK = oK;
    }

    /**
     * 
     * @return
     *     The rateApp
     */
    public String getRateApp() {
        return rateApp;
    }

    /**
     * 
     * @param rateApp
     *     The rate_app
     */
    public void setRateApp(String rateApp) {
        this.rateApp = rateApp;
    }

    /**
     * 
     * @return
     *     The sOMETHING
     */
    public String getSOMETHING() {
        return sOMETHING;
    }

    /**
     * 
     * @param sOMETHING
     *     The SOME_THING
     */
    public void setSOMETHING(String sOMETHING) {
        this.sOMETHING = sOMETHING;
    }

    /**
     * 
     * @return
     *     The selectPt
     */
    public String getSelectPt() {
        return selectPt;
    }

    /**
     * 
     * @param selectPt
     *     The select_pt
     */
    public void setSelectPt(String selectPt) {
        this.selectPt = selectPt;
    }

    /**
     * 
     * @return
     *     The sslAlert
     */
    public String getSslAlert() {
        return sslAlert;
    }

    /**
     * 
     * @param sslAlert
     *     The ssl_alert
     */
    public void setSslAlert(String sslAlert) {
        this.sslAlert = sslAlert;
    }

    /**
     * 
     * @return
     *     The unableAlert
     */
    public String getUnableAlert() {
        return unableAlert;
    }

    /**
     * 
     * @param unableAlert
     *     The unable_alert
     */
    public void setUnableAlert(String unableAlert) {
        this.unableAlert = unableAlert;
    }

    /**
     * 
     * @return
     *     The unauthorized
     */
    public String getUnauthorized() {
        return unauthorized;
    }

    /**
     * 
     * @param unauthorized
     *     The Unauthorized
     */
    public void setUnauthorized(String unauthorized) {
        this.unauthorized = unauthorized;
    }

    /**
     * 
     * @return
     *     The yES
     */
    public String getYES() {
        return yES;
    }

    /**
     * 
     * @param yES
     *     The YES
     */
    public void setYES(String yES) {
        this.yES = yES;
    }

}
