/*
 * One element of the "lsps" array in LSPSResponse; Gson fills it from the keys named in
 * @SerializedName, and callers use the plain getters and setters.
 */
package com.wd.delivers.model.lspModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable lets instances go through Java serialization, which works here because every field
 * is a String or an Integer, and both are serializable.
 */
public class Lsp implements Serializable {

    @SerializedName("lspId")
    @Expose
    private Integer lspId;
    @SerializedName("lspName")
    @Expose
    private String lspName;
    @SerializedName("lspCode")
    @Expose
    private String lspCode;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("iotStatus")
    @Expose
    private String iotStatus;
    @SerializedName("lspLogoName")
    @Expose
    private String lspLogoName;

    public String getIotStatus() {
        return iotStatus;
    }

    public String getLogo() {
        return logo;
    }

    public String getLspCode() {
        return lspCode;
    }

    /**
     * This is a boxed Integer, so a reply without "lspId" yields null, and unboxing that into an
     * int throws NullPointerException.
     */
    public Integer getLspId() {
        return lspId;
    }

    public String getLspLogoName() {
        return lspLogoName;
    }

    public String getLspName() {
        return lspName;
    }

    public void setIotStatus(String iotStatus) {
        this.iotStatus = iotStatus;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLspCode(String lspCode) {
        this.lspCode = lspCode;
    }

    public void setLspId(Integer lspId) {
        this.lspId = lspId;
    }

    public void setLspLogoName(String lspLogoName) {
        this.lspLogoName = lspLogoName;
    }

    public void setLspName(String lspName) {
        this.lspName = lspName;
    }
}
