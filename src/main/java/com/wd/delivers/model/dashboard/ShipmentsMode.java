package com.wd.delivers.model.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One transport mode of a dashboard count: the mode's name and its number of shipments.
 */
public class ShipmentsMode {

    @Expose
    @SerializedName("key")
    private String key;
    @Expose
    @SerializedName("value")
    private Integer value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

}
