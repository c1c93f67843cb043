/*
 * Carries a request body about certificates: app type and version, device and OS details, a user
 * id, an error message, and root, intermediate and leaf certificates, each as a String under its
 * own JSON key. The class only stores values. It does not parse, encode or check the certificate
 * strings, so any format they must follow is set by the code that fills them. Every field can be
 * null, and under Gson's default settings an unset field is left out of the output.
 */
package com.wd.delivers.model.sslPinning;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CertificateRequest {
    @SerializedName("appType")
    @Expose
    private String appType;

    @SerializedName("appVersion")
    @Expose
    private String appVersion;

    @SerializedName("deviceId")
    @Expose
    private String deviceId;

    /**
     * Plain text stored next to the certificate fields; nothing here requires it to be set or
     * empty when certificates are present.
     */
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    @SerializedName("intermediateCertificate")
    @Expose
    private String intermediateCertificate;

    @SerializedName("leafCertificate")
    @Expose
    private String leafCertificate;

    @SerializedName("osModel")
    @Expose
    private String osModel;

    @SerializedName("osVersion")
    @Expose
    private String osVersion;

    /**
     * The three certificate strings are independent, and nothing here requires all of them to be
     * filled together.
     */
    @SerializedName("rootCertificate")
    @Expose
    private String rootCertificate;

    @SerializedName("userId")
    @Expose
    private String userId;

    public String getAppType() {
        return appType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getIntermediateCertificate() {
        return intermediateCertificate;
    }

    public String getLeafCertificate() {
        return leafCertificate;
    }

    public String getOsModel() {
        return osModel;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getRootCertificate() {
        return rootCertificate;
    }

    public String getUserId() {
        return userId;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Stores the string unchanged, with no trimming or format check, so it is written to the JSON
     * exactly as passed.
     */
    public void setIntermediateCertificate(String intermediateCertificate) {
        this.intermediateCertificate = intermediateCertificate;
    }

    public void setLeafCertificate(String leafCertificate) {
        this.leafCertificate = leafCertificate;
    }

    public void setOsModel(String osModel) {
        this.osModel = osModel;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setRootCertificate(String rootCertificate) {
        this.rootCertificate = rootCertificate;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
