/*
 * Holds the shipment counts inside the dashboard collection section: a total, a count for each
 * mode key (air, ocean, rail, ltl, tl), and a list of ShipmentsMode entries that Gson builds from
 * the modes array. Values are stored as sent, and any key the server omits leaves its field null.
 */
package com.wd.delivers.model.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Shipments {
    @Expose
    @SerializedName("air")
    private Integer air;
    @Expose
    @SerializedName("modes")
    private List<ShipmentsMode> modes = null;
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

    public List<ShipmentsMode> getModes() {
        return modes;
    }

    public void setModes(List<ShipmentsMode> modes) {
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

    /**
     * The road accessors map to the field bound to the JSON key ltl, so setRoad changes what is
     * written under ltl.
     */
    public Integer getRoad() {
        return ltl;
    }

    public void setRoad(Integer ltl) {
        this.ltl = ltl;
    }

    /**
     * tl has only a getter here, so its value comes from Gson reading the JSON key tl.
     */
    public Integer getTl() {
        return tl;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

}
