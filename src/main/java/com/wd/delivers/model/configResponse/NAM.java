/*
 * Binds the JSON object found under "NAM" in moreInfo: one string read from the key
 * "server_maintanance", which must stay spelled exactly as the payload sends it.
 */
package com.wd.delivers.model.configResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NAM {

    @SerializedName("server_maintanance")
    @Expose
    private String serverMaintanance;

    public String getServerMaintanance() {
        return serverMaintanance;
    }

    public void setServerMaintanance(String serverMaintanance) {
        this.serverMaintanance = serverMaintanance;
    }

}
