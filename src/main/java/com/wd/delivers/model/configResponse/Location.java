/*
 * Holds three location labels from the configuration reply, for country, facility and lsp. Gson
 * fills them, and callers read them through the getters.
 */
package com.wd.delivers.model.configResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Location {

    @SerializedName("label_country")
    @Expose
    private String label_country;
    @SerializedName("label_facility")
    @Expose
    private String label_facility;
    @SerializedName("label_lsp")
    @Expose
    private String label_lsp;

    /**
     *
     * @return
     *     The label_country
     */
    public String getLabel_country() {
        return label_country;
    }

    /**
     *
     * @param label_country
     *     The label_country
     */
    public void setLabel_country(String label_country) {
        this.label_country = label_country;
    }

    /**
     *
     * @return
     *     The label_facility
     */
    public String getLabel_facility() {
        return label_facility;
    }

    /**
     *
     * @param label_facility
     *     The label_facility
     */
    public void setLabel_facility(String label_facility) {
        this.label_facility = label_facility;
    }

    /**
     *
     * @return
     *     The label_lsp
     */
    public String getLabel_lsp() {
        // Returns null if the reply had no label_lsp key.
        return label_lsp;
    }

    /**
     *
     * @param label_lsp
     *     The label_lsp
     */
    public void setLabel_lsp(String label_lsp) {
        this.label_lsp = label_lsp;
    }

}
