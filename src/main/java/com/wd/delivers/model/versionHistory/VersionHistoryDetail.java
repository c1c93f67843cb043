/*
 * Innermost level of the version-history tree: the title, summary and description texts for one
 * entry of a VersionHistory, filled by Gson from the matching JSON keys.
 */
package com.wd.delivers.model.versionHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionHistoryDetail {
    @SerializedName("versionDescription")
    @Expose
    private String versionDescription;
    @SerializedName("versionSummary")
    @Expose
    private String versionSummary;
    @SerializedName("versionTitle")
    @Expose
    private String versionTitle;

    public String getVersionDescription() {
        return versionDescription;
    }

    public void setVersionDescription(String versionDescription) {
        this.versionDescription = versionDescription;
    }

    public String getVersionSummary() {
        return versionSummary;
    }

    public void setVersionSummary(String versionSummary) {
        this.versionSummary = versionSummary;
    }

    public String getVersionTitle() {
        return versionTitle;
    }

    public void setVersionTitle(String versionTitle) {
        this.versionTitle = versionTitle;
    }
}
