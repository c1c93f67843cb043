/*
 * Holds one feedback entry for RatingRequest's feedBack list: a feedbackType string and a
 * description. Gson writes each under its @SerializedName key, and the setters store values
 * unchanged.
 */
package com.wd.delivers.model.feedbackModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedbackValues {

    @SuppressWarnings("unused")
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * No set of allowed feedbackType values is enforced here; any string is accepted.
     */
    @SuppressWarnings("unused")
    @SerializedName("feedbackType")
    @Expose
    private String feedbackType;

    @SuppressWarnings("unused")
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @SuppressWarnings("unused")
    public String getFeedbackType() {
        return feedbackType;
    }

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
    }

}
