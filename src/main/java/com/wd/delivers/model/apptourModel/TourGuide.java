package com.wd.delivers.model.apptourModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One app tour slide. It implements Serializable because the list is passed to AppIntro
 * inside a Bundle.
 */
public class TourGuide implements Serializable {

    @SerializedName("imageTitle")
    @Expose
    private String imageTitle;
    @SerializedName("imageDescription")
    @Expose
    private String imageDescription;
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;
    @SerializedName("colorCode")
    @Expose
    private String colorCode;

    public String getImageTitle() {
        return imageTitle;
    }

    public void setImageTitle(String imageTitle) {
        this.imageTitle = imageTitle;
    }

    public String getImageDescription() {
        return imageDescription;
    }

    public void setImageDescription(String imageDescription) {
        this.imageDescription = imageDescription;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }
}
