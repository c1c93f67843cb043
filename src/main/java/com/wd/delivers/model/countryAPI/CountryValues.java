/*
 * Holds one country entry from the countryModel array of a CountryPojo response: its code, numeric
 * id, display name and iotStatus. Each is bound by @SerializedName to the JSON key of the same
 * name.
 */
package com.wd.delivers.model.countryAPI;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountryValues {

    @Expose
    @SerializedName("countryCode")
    private String countryCode;
    @Expose
    @SerializedName("countryId")
    private Integer countryId;
    @Expose
    @SerializedName("countryName")
    private String countryName;
    /**
     * iotStatus is kept as the String the server sends; nothing here parses it into a flag.
     */
    @Expose
    @SerializedName("iotStatus")
    private String iotStatus;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getIotStatus() {
        return iotStatus;
    }

    public void setIotStatus(String iotStatus) {
        this.iotStatus = iotStatus;
    }


}
