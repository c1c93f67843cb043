/*
 * Describes one feedback option read from JSON, with a description, a number, a sort order and a
 * title. It also has an isSelected flag that carries no JSON annotations.
 */
package com.wd.delivers.model.feedbackModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedbackDetails {

    @SuppressWarnings("unused")
    @SerializedName("description")
    @Expose
    private String description;
    @SuppressWarnings("unused")
    @SerializedName("number")
    @Expose
    private Integer number;

    @SuppressWarnings("unused")
    public Boolean getSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    Boolean isSelected = Boolean.FALSE;

    @SuppressWarnings("unused")
    @SerializedName("sortOrder")
    @Expose
    private Integer sortOrder;
    @SuppressWarnings("unused")
    @SerializedName("title")
    @Expose
    private String title;

    @SuppressWarnings("unused")
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
