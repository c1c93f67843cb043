/*
 * Gson data holder for a server reply with status fields, app version values and their messages,
 * and a list of Lsp entries. Gson fills the private fields by reflection, using the
 * @SerializedName keys, and callers read them back through the getters. Every field is a boxed or
 * reference type, so a key missing from the JSON leaves its field null rather than zero.
 */
package com.wd.delivers.model.lspModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LSPSResponse {

    @SerializedName("androidVersion")
    @Expose
    private String androidVersion;
    /**
     * Because the type is Object, Gson picks the Java type from the JSON value itself: a JSON
     * string becomes a String and a JSON number becomes a Double, so callers must check the type
     * before casting.
     */
    @SerializedName("iosVersion")
    @Expose
    private Object iosVersion;
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("statusMessage")
    @Expose
    private String statusMessage;
    @SerializedName("versionErrorMessage")
    @Expose
    private String versionErrorMessage;
    @SerializedName("versionSuccessMessage")
    @Expose
    private String versionSuccessMessage;
    /**
     * The explicit null is the same as the default, so a reply without "lsps" makes getLsps return
     * null rather than an empty list.
     */
    @SerializedName("lsps")
    @Expose
    private List<Lsp> lsps = null;

    public String getAndroidVersion() {
        return androidVersion;
    }

    public Object getIosVersion() {
        return iosVersion;
    }

    public List<Lsp> getLsps() {
        return lsps;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getVersionErrorMessage() {
        return versionErrorMessage;
    }

    public String getVersionSuccessMessage() {
        return versionSuccessMessage;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public void setIosVersion(Object iosVersion) {
        this.iosVersion = iosVersion;
    }

    public void setLsps(List<Lsp> lsps) {
        this.lsps = lsps;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setVersionErrorMessage(String versionErrorMessage) {
        this.versionErrorMessage = versionErrorMessage;
    }

    public void setVersionSuccessMessage(String versionSuccessMessage) {
        this.versionSuccessMessage = versionSuccessMessage;
    }
}
