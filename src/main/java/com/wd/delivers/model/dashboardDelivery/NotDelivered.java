package com.wd.delivers.model.dashboardDelivery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The type Not delivered.
 */
public class NotDelivered {

    /**
     * Boxed Integer: a missing key gives null, and unboxing it throws.
     */
    @SerializedName("air")
    @Expose
    private Integer air;
    /**
     * Stays null when "modes" is absent, not an empty list.
     */
    @SerializedName("modes")
    @Expose
    private List<NotDeliveredMode> modes = null;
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
     * Stored as received and never recomputed from the per-mode fields.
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
    public List<NotDeliveredMode> getModes() {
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
        // Named road but returns the "ltl" field only; tl is read separately through getTl.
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
    public void setModes(List<NotDeliveredMode> modes) {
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
        // Stores into the "ltl" field, so the value goes out under the "ltl" key.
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
