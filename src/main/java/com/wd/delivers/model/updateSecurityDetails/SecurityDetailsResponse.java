/*
 * Holds one security detail record inside GetSignResponse: eight values mapped by Gson to JSON
 * keys of the same names. They are comments, a list of document detail strings, mobDateTime,
 * person first name, person id, person signature, pgIorTruckNo and securityCode. These fields
 * match the same-named fields of UpdateSignRequest one for one, so a record read here can be
 * copied field by field into an update request. The update request then adds app, event, shipment
 * and gmtOffset values.
 */
package com.wd.delivers.model.updateSecurityDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SecurityDetailsResponse {

    @SerializedName("comments")
    @Expose
    private String comments;
    @SerializedName("documentDetails")
    @Expose
    private List<String> documentDetails;
    /**
     * The date-time is kept as a String exactly as received, and no format is enforced or parsed
     * here.
     */
    @SerializedName("mobDateTime")
    @Expose
    private String mobDateTime;
    @SerializedName("personFirstName")
    @Expose
    private String personFirstName;
    @SerializedName("personId")
    @Expose
    private String personId;
    /**
     * The signature value is an opaque String. This class neither decodes nor validates it, so its
     * encoding is whatever the JSON carried.
     */
    @SerializedName("personSignature")
    @Expose
    private String personSignature;
    @SerializedName("pgIorTruckNo")
    @Expose
    private String pgIorTruckNo;
    @SerializedName("securityCode")
    @Expose
    private String securityCode;

    public String getComments() {
        return comments;
    }

    public List<String> getDocumentDetails() {
        return documentDetails;
    }

    public String getMobDateTime() {
        return mobDateTime;
    }

    public String getPersonFirstName() {
        return personFirstName;
    }

    public String getPersonId() {
        return personId;
    }

    public String getPersonSignature() {
        return personSignature;
    }

    public String getPgIorTruckNo() {
        return pgIorTruckNo;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setDocumentDetails(List<String> documentDetails) {
        this.documentDetails = documentDetails;
    }

    public void setMobDateTime(String mobDateTime) {
        this.mobDateTime = mobDateTime;
    }

    public void setPersonFirstName(String personFirstName) {
        this.personFirstName = personFirstName;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setPersonSignature(String personSignature) {
        this.personSignature = personSignature;
    }

    public void setPgIorTruckNo(String pgIorTruckNo) {
        this.pgIorTruckNo = pgIorTruckNo;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }
}
