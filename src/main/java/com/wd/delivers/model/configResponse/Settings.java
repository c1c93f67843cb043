/*
 * Models the "settings" section of the config response: mostly strings, plus two Integer values,
 * imagesCount and imagesSize. Gson binds each key named in @SerializedName to its field and leaves
 * absent keys null. The getters and setters only read and write those fields, with no conversion
 * or checking.
 */
package com.wd.delivers.model.configResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Settings {

    @SerializedName("lbl_settings")
    @Expose
    private String lblSettings;
    /**
     * "app_version" and the later "version" are separate keys, each filling its own string.
     * Nothing here relates them, so reading one never falls back to the other.
     */
    @SerializedName("app_version")
    @Expose
    private String appVersion;
    @SerializedName("last_login")
    @Expose
    private String lastLogin;
    @SerializedName("choose_lang")
    @Expose
    private String chooseLang;
    @SerializedName("lsp_name")
    @Expose
    private String lspName;
    @SerializedName("login_name")
    @Expose
    private String loginName;
    @SerializedName("user_role")
    @Expose
    private String user_role;
    @SerializedName("refresh_settings")
    @Expose
    private String refreshSettings;
    /**
     * Declared as Integer, so a missing key gives null, and unboxing that null into an int throws
     * NullPointerException. A JSON value that is not an integer within int range makes Gson fail
     * the whole parse with a JsonSyntaxException.
     */
    @SerializedName("imagesCount")
    @Expose
    private Integer imagesCount;
    /**
     * Follows the same Integer rules as imagesCount: it is null when absent, and a value above
     * 2147483647 or with a fractional part cannot be parsed into it.
     */
    @SerializedName("imagesSize")
    @Expose
    private Integer imagesSize;
    /**
     * Holds its own string, independent of appVersion; a payload that sends only one of the two
     * keys leaves the other field null.
     */
    @SerializedName("version")
    @Expose
    private String version;

    public String getAppVersion() {
        return appVersion;
    }

    public String getChooseLang() {
        return chooseLang;
    }

    public Integer getImagesCount() {
        return imagesCount;
    }

    public Integer getImagesSize() {
        return imagesSize;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public String getLblSettings() {
        return lblSettings;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getLspName() {
        return lspName;
    }

    public String getRefreshSettings() {
        return refreshSettings;
    }

    public String getUser_role() {
        return user_role;
    }

    public String getVersion() {
        return version;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setChooseLang(String chooseLang) {
        this.chooseLang = chooseLang;
    }

    public void setImagesCount(Integer imagesCount) {
        this.imagesCount = imagesCount;
    }

    public void setImagesSize(Integer imagesSize) {
        this.imagesSize = imagesSize;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    public void setLblSettings(String lblSettings) {
        this.lblSettings = lblSettings;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setLspName(String lspName) {
        this.lspName = lspName;
    }

    public void setRefreshSettings(String refreshSettings) {
        this.refreshSettings = refreshSettings;
    }

    public void setUser_role(String user_role) {
        this.user_role = user_role;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
