/*
 * Wraps one private SharedPreferences file in which ConfigLoader stores the downloaded config:
 * each section is a JSON string under its own key, with the image count and size kept as ints.
 * Getters return "" or 0 when nothing is stored, and every setter writes through one shared editor
 * and commits at once.
 */
package com.wd.delivers.ui.configFile;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigPreferences {
    /**
     * Name of the preferences file; changing it starts from an empty store and leaves the old file
     * unread.
     */
    public static final String PREFS_NAME = "b";
    public final SharedPreferences prefs;

    /**
     * Created once in the constructor and reused by every setter; an editor holds pending edits
     * until commit, so each setter commits right after its put.
     */
    public final SharedPreferences.Editor editor;

    /**
     * Every instance opens the same named file, and Android hands out one shared SharedPreferences
     * object per file name within a process, so separate instances see each other's commits.
     */
    public ConfigPreferences(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.editor = this.prefs.edit();
    }

    public String getAlertDetails() {
        // Returns the empty default when the key is absent, as before the first fetchConfig.
        return this.prefs.getString("alert_details", "");
    }
    public String getAppDetails() {
        return this.prefs.getString("app_details", "");
    }

    public String getAppVer() {
        return this.prefs.getString("app_ver", "");
    }

    public String getCopyright() {
        return this.prefs.getString("copyright", "");
    }

    public String getHomeDetails() {
        return this.prefs.getString("home_details", "");
    }

    public String getInfoDetails() {
        return this.prefs.getString("info_details", "");
    }

    public String getLocationDetails() {
        return this.prefs.getString("location_details", "");
    }

    public String getLoginDetails() {
        return this.prefs.getString("login_details", "");
    }

    public String getPtDetails() {
        return this.prefs.getString("pt_details", "");
    }

    public String getSettingsDetails() {
        return this.prefs.getString("settings_details", "");
    }

    public void setAlertDetails(String details) {
        this.editor.putString("alert_details", details);
        // commit writes synchronously and blocks the calling thread until the disk write finishes.
        this.editor.commit();
    }
    public void setAppDetails(String details) {
        this.editor.putString("app_details", details);
        this.editor.commit();
    }

    public void setAppVer(String ver) {
        this.editor.putString("app_ver", ver);
        this.editor.commit();
    }

    public void setCopyright(String copyright) {
        this.editor.putString("copyright", copyright);
        this.editor.commit();
    }

    public void setHistoryDetails(String details) {
        this.editor.putString("history_details", details);
        this.editor.commit();
    }

    public void setHomeDetails(String details) {
        this.editor.putString("home_details", details);
        this.editor.commit();
    }

    public void setInfoDetails(String details) {
        this.editor.putString("info_details", details);
        this.editor.commit();
    }

    public void setInternetDetails(String details) {
        this.editor.putString("internet_details", details);
        this.editor.commit();
    }

    public void setLocationDetails(String details) {
        this.editor.putString("location_details", details);
        this.editor.commit();
    }

    public void setLoginDetails(String details) {
        this.editor.putString("login_details", details);
        this.editor.commit();
    }

    public void setPtDetails(String details) {
        this.editor.putString("pt_details", details);
        this.editor.commit();
    }

    public void setSettingsDetails(String details) {
        this.editor.putString("settings_details", details);
        this.editor.commit();
    }

    public void setTermDetails(String details) {
        this.editor.putString("term_details", details);
        this.editor.commit();
    }

    public Integer getImagesCount() {
        // Returns 0 when no config has been fetched yet.
        return this.prefs.getInt("IMAGES_COUNT", 0);
    }

    public Integer getImagesSize() {
        return this.prefs.getInt("IMAGES_SIZE", 0);
    }

    /**
     * The Integer is unboxed for putInt, so a null count throws NullPointerException.
     */
    public void setImagesCount(Integer count) {
        this.editor.putInt("IMAGES_COUNT", count);
        this.editor.commit();
    }

    public void setImagesSize(Integer size) {
        this.editor.putInt("IMAGES_SIZE", size);
        this.editor.commit();
    }
}
