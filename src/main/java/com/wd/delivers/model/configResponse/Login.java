package com.wd.delivers.model.configResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Login screen texts from the config reply.
 */
public class Login {

    @SerializedName("app_name")
    @Expose
    private String appName;
    @SerializedName("copyright")
    @Expose
    private String copyright;
    @SerializedName("enter_password")
    @Expose
    private String enterPassword;
    @SerializedName("enter_username")
    @Expose
    private String enterUsername;
    @SerializedName("forgot_password")
    @Expose
    private String forgotPassword;
    @SerializedName("login")
    @Expose
    private String login;
    /**
     * The JSON key "powered_agility" differs from the field name powered_dsv. The annotation alone
     * ties them, so renaming either side separately breaks the mapping.
     */
    @SerializedName("powered_agility")
    @Expose
    private String powered_dsv;
    /**
     * These hold label text for the password and user name fields, not credentials.
     */
    @SerializedName("pwd")
    @Expose
    private String pwd;
    @SerializedName("uname")
    @Expose
    private String uname;

    /**
     * 
     * @return
     *     The appName
     */
    public String getAppName() {
        return appName;
    }

    /**
     * 
     * @param appName
     *     The app_name
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * 
     * @return
     *     The copyright
     */
    public String getCopyright() {
        return copyright;
    }

    /**
     * 
     * @param copyright
     *     The copyright
     */
    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    /**
     * 
     * @return
     *     The enterPassword
     */
    public String getEnterPassword() {
        return enterPassword;
    }

    /**
     * 
     * @param enterPassword
     *     The enter_password
     */
    public void setEnterPassword(String enterPassword) {
        this.enterPassword = enterPassword;
    }

    /**
     * 
     * @return
     *     The enterUsername
     */
    public String getEnterUsername() {
        return enterUsername;
    }

    /**
     * 
     * @param enterUsername
     *     The enter_username
     */
    public void setEnterUsername(String enterUsername) {
        this.enterUsername = enterUsername;
    }

    /**
     * 
     * @return
     *     The forgotPassword
     */
    public String getForgotPassword() {
        return forgotPassword;
    }

    /**
     * 
     * @param forgotPassword
     *     The forgot_password
     */
    public void setForgotPassword(String forgotPassword) {
        this.forgotPassword = forgotPassword;
    }

    /**
     * 
     * @return
     *     The login
     */
    public String getLogin() {
        return login;
    }

    /**
     * 
     * @param login
     *     The login
     */
    public void setLogin(String login) {
        this.login = login;
    }

    /**
     *
     * @return
     *     The powered-by label
     */
    public String getPowered_dsv() {
        return powered_dsv;
    }

    /**
     *
     * @param poweredLabel
     *     The powered-by label
     */
    public void setPowered_dsv(String poweredLabel) {
        this.powered_dsv = poweredLabel;
    }

    /**
     * 
     * @return
     *     The pwd
     */
    public String getPwd() {
        return pwd;
    }

    /**
     * 
     * @param pwd
     *     The pwd
     */
    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    /**
     * 
     * @return
     *     The uname
     */
    public String getUname() {
        return uname;
    }

    /**
     * 
     * @param uname
     *     The uname
     */
    public void setUname(String uname) {
        this.uname = uname;
    }

}
