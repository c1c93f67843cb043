/*
 * Forms the JSON body that Gson serializes to submit security details for a shipment event. It
 * carries the eight record fields also found in SecurityDetailsResponse, plus app type and
 * version, an event type id, a shipment id and a gmtOffset string. It only stores values, and
 * nothing here requires any of the thirteen fields. Any field left null is omitted from Gson's
 * default output.
 */
package com.wd.delivers.model.updateSecurityDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateSignRequest {

    @SerializedName("appType")
    @Expose
    private String appType;
    @SerializedName("appVersion")
    @Expose
    private String appVersion;
    @SerializedName("comments")
    @Expose
    private String comments;
    /**
     * The setter stores the caller's list itself, so edits made to that list before serialization
     * are sent too.
     */
    @SerializedName("documentDetails")
    @Expose
    private List<String> documentDetails;
    /**
     * Together with shipmentId, this matches the id pair that GetSignRequest sends. It is boxed,
     * so an unset value stays null rather than 0.
     */
    @SerializedName("eventTypeId")
    @Expose
    private Integer eventTypeId;
    /**
     * The offset is a free-form String sent beside mobDateTime. Nothing here checks its format or
     * that it agrees with that date-time.
     */
    @SerializedName("gmtOffset")
    @Expose
    private String gmtOffset;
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
     * Passed through unchanged as a String, and this class applies no size or encoding limits to
     * it.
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
    @SerializedName("shipmentId")
    @Expose
    private Integer shipmentId;

    public String getAppType() {
        return appType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getComments() {
        return comments;
    }

    public List<String> getDocumentDetails() {
        return documentDetails;
    }

    public Integer getEventTypeId() {
        return eventTypeId;
    }

    public String getGmtOffset() {
        return gmtOffset;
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

    public Integer getShipmentId() {
        return shipmentId;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setDocumentDetails(List<String> documentDetails) {
        this.documentDetails = documentDetails;
    }

    public void setEventTypeId(Integer eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public void setGmtOffset(String gmtOffset) {
        this.gmtOffset = gmtOffset;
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

    public void setShipmentId(Integer shipmentId) {
        this.shipmentId = shipmentId;
    }
}
