/*
 * Carries the app version and OS string sent for a version check; Gson writes them under the keys
 * appVersion and OS.
 */
package com.wd.delivers.model.checkVersion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckVersionRequest {

    @SerializedName("appVersion")
    @Expose
    private String appVersion;
    /**
     * The JSON key is upper-case OS while the field and accessors use oS and getOS, so renaming
     * the field leaves the wire format unchanged.
     */
    @SerializedName("OS")
    @Expose
    private String oS;

    /**
     * @return The appVersion
     */
    public String getAppVersion() {
        return appVersion;
    }

    /**
     * @param appVersion The appVersion
     */
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * @return The oS
     */
    public String getOS() {
        return oS;
    }

    /**
     * @param oS The OS
     */
    public void setOS(String oS) {
        this.oS = oS;
    }

}
