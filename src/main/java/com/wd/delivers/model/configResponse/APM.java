/*
 * Holds one server_maintanance string that Gson reads from the configuration reply.
 */
package com.wd.delivers.model.configResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class APM {

    /**
     * The annotation string must match the server's key letter for letter; the Java field name can
     * change freely.
     */
    @SerializedName("server_maintanance")
    @Expose
    private String serverMaintanance;

    /**
     * 
     * @return
     *     The serverMaintanance
     */
    public String getServerMaintanance() {
        return serverMaintanance;
    }

    /**
     * 
     * @param serverMaintanance
     *     The server_maintanance
     */
    public void setServerMaintanance(String serverMaintanance) {
        this.serverMaintanance = serverMaintanance;
    }

}
