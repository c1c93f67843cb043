/*
 * Maps a rating summary response from JSON: the server's UTC time, a status code and message, an
 * overall average, and a count and a percent for each star level from one to five, plus
 * totalRating and totalProcessed. Counts are typed String while the average and percents are
 * Double, so the two kinds come back in different forms. Gson fills every field by its
 * @SerializedName key. The accessors only read and replace values, and nothing here computes or
 * cross-checks any total.
 */
package com.wd.delivers.model.feedbackModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RatingResponse {
    /**
     * Raw string; it is not parsed into a date here.
     */
    @Expose
    @SerializedName("serverUtcDateTime")
    private String serverUtcDateTime;
    /**
     * This is a boxed Integer, so it is null if the response lacks statusCode.
     */
    @Expose
    @SerializedName("statusCode")
    private Integer statusCode;
    @Expose
    @SerializedName("statusMessage")
    private String statusMessage;
    /**
     * This is a boxed Double, so it is null when absent, and unboxing it to a double without a
     * check throws NullPointerException.
     */
    @Expose
    @SerializedName("totalAvgRating")
    private Double totalAvgRating;
    /**
     * Star counts are Strings, so arithmetic needs parsing first. For example,
     * Integer.parseInt("12") gives 12, while a non-numeric or null value throws
     * NumberFormatException.
     */
    @Expose
    @SerializedName("totalFiveRating")
    private String totalFiveRating;
    /**
     * Percents arrive as Double exactly as given, with no rounding here, so display code must
     * format them. For example, String.format("%.1f", 33.333) gives 33.3 in an English locale.
     */
    @Expose
    @SerializedName("totalFiveRatingPercent")
    private Double totalFiveRatingPercent;
    @Expose
    @SerializedName("totalFourRating")
    private String totalFourRating;
    @Expose
    @SerializedName("totalFourRatingPercent")
    private Double totalFourRatingPercent;
    @Expose
    @SerializedName("totalOneRating")
    private String totalOneRating;
    @Expose
    @SerializedName("totalOneRatingPercent")
    private Double totalOneRatingPercent;
    /**
     * totalProcessed and totalRating are String counts like the per-star fields. This class
     * neither relates them to the star counts nor checks that the counts add up.
     */
    @Expose
    @SerializedName("totalProcessed")
    private String totalProcessed;
    @Expose
    @SerializedName("totalRating")
    private String totalRating;
    @Expose
    @SerializedName("totalThreeRating")
    private String totalThreeRating;
    @Expose
    @SerializedName("totalThreeRatingPercent")
    private Double totalThreeRatingPercent;
    @Expose
    @SerializedName("totalTwoRating")
    private String totalTwoRating;
    @Expose
    @SerializedName("totalTwoRatingPercent")
    private Double totalTwoRatingPercent;

    public String getServerUtcDateTime() {
        return serverUtcDateTime;
    }

    public void setServerUtcDateTime(String serverUtcDateTime) {
        this.serverUtcDateTime = serverUtcDateTime;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public Double getTotalAvgRating() {
        return totalAvgRating;
    }

    public void setTotalAvgRating(Double totalAvgRating) {
        this.totalAvgRating = totalAvgRating;
    }

    public String getTotalFiveRating() {
        return totalFiveRating;
    }

    public void setTotalFiveRating(String totalFiveRating) {
        this.totalFiveRating = totalFiveRating;
    }

    public Double getTotalFiveRatingPercent() {
        return totalFiveRatingPercent;
    }

    public void setTotalFiveRatingPercent(Double totalFiveRatingPercent) {
        this.totalFiveRatingPercent = totalFiveRatingPercent;
    }

    public String getTotalFourRating() {
        return totalFourRating;
    }

    public void setTotalFourRating(String totalFourRating) {
        this.totalFourRating = totalFourRating;
    }

    public Double getTotalFourRatingPercent() {
        return totalFourRatingPercent;
    }

    public void setTotalFourRatingPercent(Double totalFourRatingPercent) {
        this.totalFourRatingPercent = totalFourRatingPercent;
    }

    public String getTotalOneRating() {
        return totalOneRating;
    }

    public void setTotalOneRating(String totalOneRating) {
        this.totalOneRating = totalOneRating;
    }

    public Double getTotalOneRatingPercent() {
        return totalOneRatingPercent;
    }

    public void setTotalOneRatingPercent(Double totalOneRatingPercent) {
        this.totalOneRatingPercent = totalOneRatingPercent;
    }

    public String getTotalProcessed() {
        return totalProcessed;
    }

    public void setTotalProcessed(String totalProcessed) {
        this.totalProcessed = totalProcessed;
    }

    public String getTotalRating() {
        return totalRating;
    }

    public void setTotalRating(String totalRating) {
        this.totalRating = totalRating;
    }

    public String getTotalThreeRating() {
        return totalThreeRating;
    }

    public void setTotalThreeRating(String totalThreeRating) {
        this.totalThreeRating = totalThreeRating;
    }

    public Double getTotalThreeRatingPercent() {
        return totalThreeRatingPercent;
    }

    public void setTotalThreeRatingPercent(Double totalThreeRatingPercent) {
        this.totalThreeRatingPercent = totalThreeRatingPercent;
    }

    public String getTotalTwoRating() {
        return totalTwoRating;
    }

    public void setTotalTwoRating(String totalTwoRating) {
        this.totalTwoRating = totalTwoRating;
    }

    /**
     * Returns the stored reference, which is null when the response carried no
     * totalTwoRatingPercent.
     */
    public Double getTotalTwoRatingPercent() {
        return totalTwoRatingPercent;
    }

    public void setTotalTwoRatingPercent(Double totalTwoRatingPercent) {
        this.totalTwoRatingPercent = totalTwoRatingPercent;
    }
}
