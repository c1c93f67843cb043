/*
 * One release entry inside AndroidVersion's list, pairing a version string and its date text with
 * the VersionHistoryDetail items that describe it; Gson binds each field by its @SerializedName
 * key.
 */
package com.wd.delivers.model.versionHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VersionHistory {
        @SerializedName("version")
        @Expose
        private String version;
        @SerializedName("versionDate")
        @Expose
        private String versionDate;
        @SerializedName("versionHistoryDetails")
        @Expose
        private List<VersionHistoryDetail> versionHistoryDetails = null;
        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getVersionDate() {
            return versionDate;
        }

        public void setVersionDate(String versionDate) {
            this.versionDate = versionDate;
        }

        public List<VersionHistoryDetail> getVersionHistoryDetails() {
            return versionHistoryDetails;
        }

        public void setVersionHistoryDetails(List<VersionHistoryDetail> versionHistoryDetails) {
            this.versionHistoryDetails = versionHistoryDetails;
        }

    }
