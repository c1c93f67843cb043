/*
 * Holds the fields of a JSON response read or written by Gson: twelve values, eleven strings and
 * one integer status, each mapped to a JSON key of the same name. Instances carry no logic.
 * Callers either fill them through the setters or let Gson set the private fields directly, then
 * read them back through the getters.
 */
package com.wd.delivers.model.termsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HtmlPageResponse {

    @SerializedName("acceptButtonName")
    @Expose
    private String acceptButtonName;
    @SerializedName("acceptDescription")
    @Expose
    private String acceptDescription;
    @SerializedName("agreeButtonName")
    @Expose
    private String agreeButtonName;
    @SerializedName("agreeDescription")
    @Expose
    private String agreeDescription;
    /**
     * The page content stays an opaque String. Nothing in this class parses, trims or escapes it,
     * so any markup reaches the caller exactly as deserialized.
     */
    @SerializedName("htmlPage")
    @Expose
    private String htmlPage;
    @SerializedName("nextButtonName")
    @Expose
    private String nextButtonName;
    @SerializedName("previousButtonName")
    @Expose
    private String previousButtonName;
    @SerializedName("privacyName")
    @Expose
    private String privacyName;
    @SerializedName("privacyPolicy")
    @Expose
    private String privacyPolicy;
    /**
     * Boxed Integer rather than int, so a response without this key leaves it null instead of 0.
     * Callers comparing it must null-check before unboxing, or they get a NullPointerException.
     */
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("statusMessage")
    @Expose
    private String statusMessage;
    @SerializedName("termsName")
    @Expose
    private String termsName;

    public String getAcceptButtonName() {
        return acceptButtonName;
    }

    public String getAcceptDescription() {
        return acceptDescription;
    }

    public String getAgreeButtonName() {
        return agreeButtonName;
    }

    public String getAgreeDescription() {
        return agreeDescription;
    }

    public String getHtmlPage() {
        return htmlPage;
    }

    public String getNextButtonName() {
        return nextButtonName;
    }

    public String getPreviousButtonName() {
        return previousButtonName;
    }

    public String getPrivacyName() {
        return privacyName;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getTermsName() {
        return termsName;
    }

    public void setAcceptButtonName(String acceptButtonName) {
        this.acceptButtonName = acceptButtonName;
    }

    public void setAcceptDescription(String acceptDescription) {
        this.acceptDescription = acceptDescription;
    }

    public void setAgreeButtonName(String agreeButtonName) {
        this.agreeButtonName = agreeButtonName;
    }

    public void setAgreeDescription(String agreeDescription) {
        this.agreeDescription = agreeDescription;
    }

    public void setHtmlPage(String htmlPage) {
        this.htmlPage = htmlPage;
    }

    public void setNextButtonName(String nextButtonName) {
        this.nextButtonName = nextButtonName;
    }

    public void setPreviousButtonName(String previousButtonName) {
        this.previousButtonName = previousButtonName;
    }

    public void setPrivacyName(String privacyName) {
        this.privacyName = privacyName;
    }

    public void setPrivacyPolicy(String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setTermsName(String termsName) {
        this.termsName = termsName;
    }
}
