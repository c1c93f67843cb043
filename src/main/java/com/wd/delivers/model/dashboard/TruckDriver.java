package com.wd.delivers.model.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TruckDriver {

    @Expose
    @SerializedName("driverName")
    private String driverName;
    @Expose
    @SerializedName("driverFirstName")
    private String driverFirstName;
    @Expose
    @SerializedName("driverLastName")
    private String driverLastName;

    public String getDriverName() {
        return driverName;
    }

    public String getDriverFirstName() {
        return driverFirstName;
    }

    public String getDriverLastName() {
        return driverLastName;
    }

}
