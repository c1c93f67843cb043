/*
 * Has the same fields and JSON keys as Shipments, but builds its modes list from ShipmentsModeDN
 * elements. The same JSON object can therefore be read into either type, depending on which mode
 * class the caller needs. Unlike Shipments, it declares setters for every field, including tl.
 * Counts are kept as sent, and absent keys leave them null.
 */
package com.wd.delivers.model.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShipmentsDN {
    @Expose
    @SerializedName("air")
    private Integer air;
    @Expose
    @SerializedName("modes")
    private List<ShipmentsModeDN> modes = null;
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

    public List<ShipmentsModeDN> getModes() {
        return modes;
    }

    public void setModes(List<ShipmentsModeDN> modes) {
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
     * getRoad and setRoad read and write the field bound to the JSON key ltl, so the road value is
     * the ltl count from the payload.
     */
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
