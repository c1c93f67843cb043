/*
 * Single-field holder for the server_maintanance text in the configuration reply.
 */
package com.wd.delivers.model.configResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MEA {

    /**
     * Only the annotation ties this field to JSON; if the key is absent from the reply, the getter
     * returns null.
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
