/*
 * Holds the collected-shipment counts of the dashboard response: a total, one count for each mode
 * key (air, ocean, rail, ltl, tl), and a modes list that Gson builds from the JSON array as
 * CollectedMode elements. No method sums or checks the counts. totalCount is taken as sent, and
 * each Integer field stays null when the server leaves its key out.
 */
package com.wd.delivers.model.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Collected {

    @Expose
    @SerializedName("air")
    private Integer air;
    @Expose
    @SerializedName("modes")
    private List<CollectedMode> modes = null;
    @Expose
    @SerializedName("ocean")
    private Integer ocean;
    @Expose
    @SerializedName("rail")
    private Integer rail;
    @Expose
    @SerializedName("ltl")
    private Integer ltl;
    @Expose
    @SerializedName("tl")
    private Integer tl;
    @Expose
    @SerializedName("totalCount")
    private Integer totalCount;

    public Integer getAir() {
        return air;
    }

    public void setAir(Integer air) {
        this.air = air;
    }

    public List<CollectedMode> getModes() {
        return modes;
    }

    public void setModes(List<CollectedMode> modes) {
        this.modes = modes;
    }

    public Integer getOcean() {
        return ocean;
    }

    public void setOcean(Integer ocean) {
        this.ocean = ocean;
    }

    public Integer getRail() {
        return rail;
    }

    public void setRail(Integer rail) {
        this.rail = rail;
    }

    public Integer getRoad() {
        return ltl;
    }

    public void setRoad(Integer ltl) {
        this.ltl = ltl;
    }

    public Integer getTl() {
        return tl;
    }

    public void setTl(Integer tl) {
        this.tl = tl;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

}
