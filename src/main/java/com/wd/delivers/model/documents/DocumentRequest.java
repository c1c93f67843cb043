package com.wd.delivers.model.documents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The type Document request.
 */
public class DocumentRequest {

    /**
     * Sent with every request together with appVersion.
     */
    @SerializedName("appType")
    @Expose
    private String appType;
    @SerializedName("appVersion")
    @Expose
    private String appVersion;
    /**
     * Boxed so it can be left null, and with a null Integer no value is written for it under
     * Gson's default null handling.
     */
    @SerializedName("documentType")
    @Expose
    private Integer documentType;
    /**
     * No default value; if it is never set, Gson writes no key rather than an empty array, since
     * the list stays null.
     */
    @SerializedName("facilityCodes")
    @Expose
    private List<String> facilityCodes;
    @SerializedName("lspCode")
    @Expose
    private String lspCode;
    /**
     * Sent as a String, so leading zeros or letters in the number are kept as they are.
     */
    @SerializedName("shipmentNumber")
    @Expose
    private String shipmentNumber;

    /**
     * Gets app type.
     *
     * @return the app type
     */
    public String getAppType() {
        return appType;
    }

    /**
     * Gets app version.
     *
     * @return the app version
     */
    public String getAppVersion() {
        return appVersion;
    }

    /**
     * Gets document type.
     *
     * @return the document type
     */
    public Integer getDocumentType() {
        return documentType;
    }

    /**
     * Gets facility codes.
     *
     * @return the facility codes
     */
    public List<String> getFacilityCodes() {
        return facilityCodes;
    }

    /**
     * Gets lsp code.
     *
     * @return the lsp code
     */
    public String getLspCode() {
        return lspCode;
    }

    /**
     * Gets shipment number.
     *
     * @return the shipment number
     */
    public String getShipmentNumber() {
        return shipmentNumber;
    }

    /**
     * Sets app type.
     *
     * @param appType the app type
     */
    public void setAppType(String appType) {
        this.appType = appType;
    }

    /**
     * Sets app version.
     *
     * @param appVersion the app version
     */
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * Sets document type.
     *
     * @param documentType the document type
     */
    public void setDocumentType(Integer documentType) {
        this.documentType = documentType;
    }

    /**
     * Sets facility codes.
     *
     * @param facilityCodes the facility codes
     */
    public void setFacilityCodes(List<String> facilityCodes) {
        this.facilityCodes = facilityCodes;
    }

    /**
     * Sets lsp code.
     *
     * @param lspCode the lsp code
     */
    public void setLspCode(String lspCode) {
        this.lspCode = lspCode;
    }

    /**
     * Sets shipment number.
     *
     * @param shipmentNumber the shipment number
     */
    public void setShipmentNumber(String shipmentNumber) {
        this.shipmentNumber = shipmentNumber;
    }

}
