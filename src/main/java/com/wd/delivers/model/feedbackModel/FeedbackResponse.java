/*
 * Maps a feedback options response from JSON: a list of FeedbackDetails, the server's UTC
 * timestamp as text, and a status code and message. Gson fills each field from its @SerializedName
 * key, and the accessors only read and replace the values.
 */
package com.wd.delivers.model.feedbackModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedbackResponse {

    /**
     * Null unless the response contains feedbackDetails. The list is kept in received order;
     * nothing here sorts it by sortOrder.
     */
    @SuppressWarnings("unused")
    @SerializedName("feedbackDetails")
    @Expose
    private List<FeedbackDetails> feedbackDetails = null;
    /**
     * Held as the raw string received; no parsing or time zone handling happens here.
     */
    @SuppressWarnings("unused")
    @SerializedName("serverUtcDateTime")
    @Expose
    private String serverUtcDateTime;
    @SuppressWarnings("unused")
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SuppressWarnings("unused")
    @SerializedName("statusMessage")
    @Expose
    private String statusMessage;

    @SuppressWarnings("unused")
    public List<FeedbackDetails> getFeedbackDetails() {
        return feedbackDetails;
    }

    public void setFeedbackDetails(List<FeedbackDetails> feedbackDetails) {
        this.feedbackDetails = feedbackDetails;
    }

    @SuppressWarnings("unused")
    public String getServerUtcDateTime() {
        return serverUtcDateTime;
    }

    public void setServerUtcDateTime(String serverUtcDateTime) {
        this.serverUtcDateTime = serverUtcDateTime;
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
