/*
 * Holds the "moreInfo" section of the config JSON as Gson binds it: a few string settings plus
 * four nested objects under the keys "APM", "EUR", "MEA" and "NAM". Gson fills the fields by
 * reflection through @SerializedName, so a Java field name can change freely, but each annotation
 * string must match its JSON key exactly, including case. Any key absent from the payload leaves
 * its field null.
 */
package com.wd.delivers.model.configResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoreInfo {
    /**
     * Kept as a String, so code that reads it as an interval has to parse it and handle null or
     * non-numeric text itself. A JSON number under this key is read into the String rather than
     * rejected.
     */
    @SerializedName("app_refresh_interval")
    @Expose
    private String appRefreshInterval;
    @SerializedName("theme_color1")
    @Expose
    private String themeColor1 ;
    @SerializedName("theme_color2")
    @Expose
    private String themeColor2 ;

    @SerializedName("theme_color3")
    @Expose
    private String themeColor3 ;
    @SerializedName("color_primary")
    @Expose
    private String color_primary;

    /**
     * Each of the four keys binds to its own nested type. When a key is missing, the matching
     * getter returns null, so callers must check it before reading anything inside.
     */
    @SerializedName("APM")
    @Expose
    private APM aPM;
    @SerializedName("EUR")
    @Expose
    private EUR eUR;
    @SerializedName("MEA")
    @Expose
    private MEA mEA;
    @SerializedName("NAM")
    @Expose
    private NAM nAM;

    public APM getAPM() {
        return aPM;
    }

    public String getAppRefreshInterval() {
        return appRefreshInterval;
    }

    public String getColor_primary() {
        return color_primary;
    }

    public EUR getEUR() {
        return eUR;
    }

    public MEA getMEA() {
        return mEA;
    }

    public NAM getNAM() {
        return nAM;
    }

    public String getThemeColor1() {
        return themeColor1;
    }

    public String getThemeColor2() {
        return themeColor2;
    }

    public String getThemeColor3() {
        return themeColor3;
    }

    public void setAPM(APM aPM) {
        this.aPM = aPM;
    }

    public void setAppRefreshInterval(String appRefreshInterval) {
        this.appRefreshInterval = appRefreshInterval;
    }

    public void setColor_primary(String color_primary) {
        this.color_primary = color_primary;
    }

    public void setEUR(EUR eUR) {
        this.eUR = eUR;
    }

    public void setMEA(MEA mEA) {
        this.mEA = mEA;
    }

    public void setNAM(NAM nAM) {
        this.nAM = nAM;
    }

    public void setThemeColor1(String themeColor1) {
        this.themeColor1 = themeColor1;
    }

    public void setThemeColor2(String themeColor2) {
        this.themeColor2 = themeColor2;
    }

    public void setThemeColor3(String themeColor3) {
        this.themeColor3 = themeColor3;
    }
}
