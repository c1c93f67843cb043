/*
 * Wraps a JSON response with two arrays, inProcess and securityDetails, which Gson maps into lists
 * of Collected_InProcess and SecurityDetail_Collected. Either list stays null when its key is
 * absent, so callers must check before iterating.
 */
package com.wd.delivers.model.allShipments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PickupShipments {


    @SerializedName("inProcess")
    @Expose
    private List<Collected_InProcess> inProcess;
    @SerializedName("securityDetails")
    @Expose
    private List<SecurityDetail_Collected> securityDetails;

    public List<Collected_InProcess> getInProcess() {
        return inProcess;
    }

    public List<SecurityDetail_Collected> getSecurityDetails() {
        return securityDetails;
    }

    public void setInProcess(List<Collected_InProcess> inProcess) {
        this.inProcess = inProcess;
    }

    public void setSecurityDetails(List<SecurityDetail_Collected> securityDetails) {
        this.securityDetails = securityDetails;
    }
}
