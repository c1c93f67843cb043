/*
 * Gson model for the certificate reply: root, intermediate and leaf certificates as strings, plus
 * the statusCode, statusMessage and serverUtcDateTime keys that ShipmentSuccessMultiple also
 * reads. Values come only from the JSON keys. Nothing here links statusCode to the certificate
 * getters, so a reply without the certificate keys yields null from them.
 */
package com.wd.delivers.model.sslPinning;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CertificateResPonse {

    @SerializedName("intermediateCertificate")
    @Expose
    private String intermediateCertificate;

    @SerializedName("leafCertificate")
    @Expose
    private String leafCertificate;

    @SerializedName("rootCertificate")
    @Expose
    private String rootCertificate;

    /**
     * Kept as the raw string from the reply; this class does not parse it into a date or time.
     */
    @SerializedName("serverUtcDateTime")
    @Expose
    private String serverUtcDateTime;

    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;

    @SerializedName("statusMessage")
    @Expose
    private String statusMessage;

    public String getIntermediateCertificate() {
        return intermediateCertificate;
    }

    public String getLeafCertificate() {
        return leafCertificate;
    }

    public String getRootCertificate() {
        return rootCertificate;
    }

    public String getServerUtcDateTime() {
        return serverUtcDateTime;
    }

    /**
     * Null when the reply had no statusCode, so unboxing it into an int without a check throws
     * NullPointerException.
     */
    public Integer getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setIntermediateCertificate(String intermediateCertificate) {
        this.intermediateCertificate = intermediateCertificate;
    }

    public void setLeafCertificate(String leafCertificate) {
        this.leafCertificate = leafCertificate;
    }

    public void setRootCertificate(String rootCertificate) {
        this.rootCertificate = rootCertificate;
    }

    public void setServerUtcDateTime(String serverUtcDateTime) {
        this.serverUtcDateTime = serverUtcDateTime;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }
}
