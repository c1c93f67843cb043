package com.wd.delivers.model.configResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * App and region settings from the config reply, used with the localized label blocks.
 */
public class AppDetails {

    @SerializedName("app")
    @Expose
    private String app;
    /**
     * The field keeps the snake_case name, so the accessors are getAuto_update_timer and
     * setAuto_update_timer. It is a boxed Integer and is null when the key is absent. No unit is
     * fixed here.
     */
    @SerializedName("auto_update_timer")
    @Expose
    private Integer auto_update_timer;
    /**
     * Spelled "langcode" in lower case here, but "langCode" in ConfigFileRequest; the two keys
     * must not be unified.
     */
    @SerializedName("langcode")
    @Expose
    private String langcode;
    @SerializedName("region")
    @Expose
    private String region;
    @SerializedName("system")
    @Expose
    private String system;
    /**
     * Held as a String, so any version comparison is textual unless the caller parses it.
     */
    @SerializedName("version")
    @Expose
    private String version;

    /**
     * 
     * @return
     *     The app
     */
    public String getApp() {
        return app;
    }

    /**
     * 
     * @param app
     *     The app
     */
    public void setApp(String app) {
        this.app = app;
    }

    /**
     * 
     * @return
     *     The auto_update_timer
     */
    public Integer getAuto_update_timer() {
        return auto_update_timer;
    }

    /**
     * 
     * @param auto_update_timer
     *     The auto_update_timer
     */
    public void setAuto_update_timer(Integer auto_update_timer) {
        this.auto_update_timer = auto_update_timer;
    }

    /**
     * 
     * @return
     *     The langcode
     */
    public String getLangcode() {
        return langcode;
    }

    /**
     * 
     * @param langcode
     *     The langcode
     */
    public void setLangcode(String langcode) {
        this.langcode = langcode;
    }

    /**
     * 
     * @return
     *     The region
     */
    public String getRegion() {
        return region;
    }

    /**
     * 
     * @param region
     *     The region
     */
    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * 
     * @return
     *     The system
     */
    public String getSystem() {
        return system;
    }

    /**
     * 
     * @param system
     *     The system
     */
    public void setSystem(String system) {
        this.system = system;
    }

    /**
     * 
     * @return
     *     The version
     */
    public String getVersion() {
        return version;
    }

    /**
     * 
     * @param version
     *     The version
     */
    public void setVersion(String version) {
        this.version = version;
    }

}
