package com.wd.delivers.model.authModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Forgot password request body.
 */
public class ForgotPassword {

    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("appType")
    @Expose
    private String appType;
    @SerializedName("appVersion")
    @Expose
    private String appVersion;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
