/*
 * Receives the reply to a security details fetch: a list of SecurityDetailsResponse entries, the
 * server UTC date-time as an unparsed String, and an Integer status code with its message. Gson
 * fills each field from the key of the same name.
 */
package com.wd.delivers.model.updateSecurityDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetSignResponse {

    /**
     * When the key is missing, the list stays null rather than empty, so callers that loop over
     * getSecurityDetails() must check for null first. A JSON empty array yields an empty list.
     */
    @SerializedName("securityDetails")
    @Expose
    private List<SecurityDetailsResponse> securityDetails;
    @SerializedName("serverUtcDateTime")
    @Expose
    private String serverUtcDateTime;
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("statusMessage")
    @Expose
    private String statusMessage;

    public List<SecurityDetailsResponse> getSecurityDetails() {
        return securityDetails;
    }

    public String getServerUtcDateTime() {
        return serverUtcDateTime;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setSecurityDetails(List<SecurityDetailsResponse> securityDetails) {
        this.securityDetails = securityDetails;
    }

    public void setServerUtcDateTime(String serverUtcDateTime) {
        this.serverUtcDateTime = serverUtcDateTime;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }
}
