/*
 * Holds one language entry mapped by Gson: a numeric id, a language code and a display name, each
 * bound to the JSON key in its @SerializedName.
 */
package com.wd.delivers.model.lang;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppLanguage {

    /**
     * Boxed, so it reads null when the id key is missing, and unboxing that null throws.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("languageCode")
    @Expose
    private String languageCode;
    @SerializedName("languageName")
    @Expose
    private String languageName;

    public Integer getId() {
        return id;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }
}
