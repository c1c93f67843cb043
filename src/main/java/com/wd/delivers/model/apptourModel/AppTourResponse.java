package com.wd.delivers.model.apptourModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * App tour reply holding the list of tour slides.
 */
public class AppTourResponse {

    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("statusMessage")
    @Expose
    private String statusMessage;
    @SerializedName("tourGuideList")
    @Expose
    private List<TourGuide> tourGuideList = null;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public List<TourGuide> getTourGuideList() {
        return tourGuideList;
    }
}
