/*
 * Gson-mapped container for the delivery side of AllShipments, grouping three lists under the keys
 * completed, inProcess and securityDetails. Each list is null, not empty, when its key is absent,
 * so code that iterates one must check for null first. Getters hand back the held list itself,
 * without copying.
 */
package com.wd.delivers.model.allShipments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeliveryShipments {

    @SerializedName("completed")
    @Expose
    private List<DeliveryCompleted> completed = null;
    @SerializedName("inProcess")
    @Expose
    private List<Delivery_InProcess> inProcess = null;
    @SerializedName("securityDetails")
    @Expose
    private List<SecurityDetail_Delivery> securityDetails = null;

    public List<DeliveryCompleted> getCompleted() {
        return completed;
    }

    public List<Delivery_InProcess> getInProcess() {
        return inProcess;
    }

    public List<SecurityDetail_Delivery> getSecurityDetails() {
        return securityDetails;
    }

    public void setCompleted(List<DeliveryCompleted> completed) {
        this.completed = completed;
    }

    public void setInProcess(List<Delivery_InProcess> inProcess) {
        this.inProcess = inProcess;
    }

    public void setSecurityDetails(List<SecurityDetail_Delivery> securityDetails) {
        this.securityDetails = securityDetails;
    }
}
