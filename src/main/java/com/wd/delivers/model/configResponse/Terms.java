/*
 * Binds the "terms" section of the config response: two strings that Gson reads from "label_terms"
 * and "terms_validate", each left null when its key is missing from the payload.
 */
package com.wd.delivers.model.configResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Terms {

    @SerializedName("label_terms")
    @Expose
    private String label_terms;
    @SerializedName("terms_validate")
    @Expose
    private String terms_validate;

    public String getLabel_terms() {
        return label_terms;
    }

    public String getTerms_validate() {
        return terms_validate;
    }

    public void setLabel_terms(String label_terms) {
        this.label_terms = label_terms;
    }

    public void setTerms_validate(String terms_validate) {
        this.terms_validate = terms_validate;
    }


}
