package com.wd.delivers.model.authModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Login/token reply shared by the password login, token refresh, SSO login and mobile token
 * calls; user details are read from the accessToken claims, not from this body.
 */
public class IDPResponse {

    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("statusMessage")
    @Expose
    private String statusMessage;
    @SerializedName("accessToken")
    @Expose
    private String accessToken;
    @SerializedName("refreshToken")
    @Expose
    private String refreshToken;
    @SerializedName("tokenId")
    @Expose
    private String tokenId;
    @SerializedName("webUrl")
    @Expose
    private String webUrl;
    @SerializedName("logibotUrl")
    @Expose
    private String logibotUrl;
    @SerializedName("logibotChannelId")
    @Expose
    private String logibotChannelId;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getLogibotUrl() {
        return logibotUrl;
    }

    public String getLogibotChannelId() {
        return logibotChannelId;
    }
}
