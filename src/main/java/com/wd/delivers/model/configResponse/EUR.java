/*
 * Gson maps the config reply's server_maintanance key onto the single field here, which is read
 * back through the getter.
 */
package com.wd.delivers.model.configResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EUR {

    /**
     * The key in the annotation must stay spelled as the server sends it, or the field is left
     * null.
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
