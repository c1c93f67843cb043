package com.wd.delivers.model.eventStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One event status of the references reply: its id, the event type it belongs to (1 pickup, 2
 * delivery) and the name shown as the event's remarks.
 */
public class Eventstatus {

    @SerializedName("eventStatusId")
    @Expose
    private Integer eventStatusId;
    @SerializedName("eventTypeId")
    @Expose
    private Integer eventTypeId;
    @SerializedName("eventStatusName")
    @Expose
    private String eventStatusName;

    public Integer getEventStatusId() {
        return eventStatusId;
    }

    public Integer getEventTypeId() {
        return eventTypeId;
    }

    public String getEventStatusName() {
        return eventStatusName;
    }
}
