/*
 * Holds a Gson-mapped response that carries a list of Eventstatus entries together with a numeric
 * status code and a status message. Each field is read from the JSON key named in its
 * @SerializedName, and the setters only replace the stored references.
 */
package com.wd.delivers.model.eventStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReferencesModel {
    /**
     * Starts as null and stays null when the JSON has no eventStatus key, so callers must check
     * for null before iterating.
     */
    @SuppressWarnings("unused")
    @SerializedName("eventStatus")
    @Expose
    private List<Eventstatus> eventStatus = null;
    @SuppressWarnings("unused")
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SuppressWarnings("unused")
    @SerializedName("statusMessage")
    @Expose
    private String statusMessage;

    @SuppressWarnings("unused")
    public List<Eventstatus> getEventStatus() {
        return eventStatus;
    }

    public void setEventStatus(List<Eventstatus> eventStatus) {
        this.eventStatus = eventStatus;
    }

    @SuppressWarnings("unused")
    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    @SuppressWarnings("unused")
    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }
}
