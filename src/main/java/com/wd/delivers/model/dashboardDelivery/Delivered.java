package com.wd.delivers.model.dashboardDelivery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The type Delivered.
 */
public class Delivered {

    /**
     * Counts are boxed Integers, so a key absent from the JSON leaves the field null rather than
     * zero; unboxing it without a check throws.
     */
    @SerializedName("air")
    @Expose
    private Integer air;
    /**
     * Stays null when the payload has no "modes" key; callers must check before iterating.
     */
    @SerializedName("modes")
    @Expose
    private List<DeliveredMode> modes = null;
    @SerializedName("ocean")
    @Expose
    private Integer ocean;
    @SerializedName("rail")
    @Expose
    private Integer rail;
    @SerializedName("ltl")
    @Expose
    private Integer ltl;
    @SerializedName("tl")
    @Expose
    private Integer tl;
    /**
     * Taken as sent; nothing here checks that it equals the sum of the per-mode counts.
     */
    @SerializedName("totalCount")
    @Expose
    private Integer totalCount;

    /**
     * Gets air.
     *
     * @return the air
     */
    public Integer getAir() {
        return air;
    }

    /**
     * Gets modes.
     *
     * @return the modes
     */
    public List<DeliveredMode> getModes() {
        return modes;
    }

    /**
     * Gets ocean.
     *
     * @return the ocean
     */
    public Integer getOcean() {
        return ocean;
    }

    /**
     * Gets rail.
     *
     * @return the rail
     */
    public Integer getRail() {
        return rail;
    }

    /**
     * Gets road.
     *
     * @return the road
     */
    public Integer getRoad() {
        // The getter is named road but returns the field bound to the "ltl" key, not a sum of ltl
        // and tl.
        return ltl;
    }

    /**
     * Gets tl.
     *
     * @return the tl
     */
    public Integer getTl() {
        return tl;
    }

    /**
     * Gets total count.
     *
     * @return the total count
     */
    public Integer getTotalCount() {
        return totalCount;
    }

    /**
     * Sets air.
     *
     * @param air the air
     */
    public void setAir(Integer air) {
        this.air = air;
    }

    /**
     * Sets modes.
     *
     * @param modes the modes
     */
    public void setModes(List<DeliveredMode> modes) {
        this.modes = modes;
    }

    /**
     * Sets ocean.
     *
     * @param ocean the ocean
     */
    public void setOcean(Integer ocean) {
        this.ocean = ocean;
    }

    /**
     * Sets rail.
     *
     * @param rail the rail
     */
    public void setRail(Integer rail) {
        this.rail = rail;
    }

    /**
     * Sets road.
     *
     * @param ltl the ltl
     */
    public void setRoad(Integer ltl) {
        // Writes the "ltl" field, so a value set here is serialized under "ltl", not under any
        // "road" key.
        this.ltl = ltl;
    }

    /**
     * Sets tl.
     *
     * @param tl the tl
     */
    public void setTl(Integer tl) {
        this.tl = tl;
    }

    /**
     * Sets total count.
     *
     * @param totalCount the total count
     */
    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

}
