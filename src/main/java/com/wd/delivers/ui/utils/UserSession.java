/*
 * Stores the user's session, onboarding, role, facility, LSP and feature settings in the private
 * SharedPreferences file "c", with one getter and setter pair per key. Each setter puts a value
 * through the one shared editor and commits it at once, so the value is written before the call
 * returns. Each getter returns a fixed default when its key has never been set. Defaults differ
 * per key, among them "", "NA", "--", "1", 0, false and true, so a check for "not set" must use
 * that key's own default.
 */
package com.wd.delivers.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class UserSession {
    /**
     * The file name; changing it would start from an empty file and lose every stored value.
     */
    public static final String PREF_NAME = "c";

    public final SharedPreferences preferences;
    /**
     * Created once and reused by every setter; each commit writes only the puts made since the
     * previous commit.
     */
    public final SharedPreferences.Editor editor;

    /*
     * Constructor to initialize SharedPreferences
     */
    public UserSession(Context context) {
        // MODE_PRIVATE limits the file to this app.
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public boolean isAppIntroShown() {
        // False until setAppIntroShown(true) has been committed.
        return preferences.getBoolean("KEY_PREFS_APP_INTRO", false);
    }

    public void setAppIntroShown(boolean status) {
        editor.putBoolean("KEY_PREFS_APP_INTRO", status);
        // commit runs the disk write on the calling thread and returns a success flag, which every
        // setter here ignores.
        editor.commit();
    }

    public String getLanguageCode() {
        // An empty string means no language has been stored.
        return preferences.getString("LANGUAGE_CODE", "");
    }

    public void setLanguageCode(String lang) {
        editor.putString("LANGUAGE_CODE", lang);
        editor.commit();
    }

    public boolean isAgreementAccepted() {
        return preferences.getBoolean("AGREEMENT", false);
    }

    public void setAgreementAccepted(Boolean agreement) {
        // putBoolean unboxes the Boolean parameter, so passing null throws NullPointerException;
        // the same holds for the other Boolean and Integer setters.
        editor.putBoolean("AGREEMENT", agreement);
        editor.commit();
    }

    public String getAgreeButton() {
        return preferences.getString("AGREE_BUTTON", "");
    }

    public void setAgreeButton(String button) {
        editor.putString("AGREE_BUTTON", button);
        editor.commit();
    }

    public boolean isTermsPage() {
        // TERMS_PAGE and LANGUAGE_PAGE below both default to false.
        return preferences.getBoolean("TERMS_PAGE", false);
    }

//    method to create terms page

    public void setTermsPage(Boolean page) {
        editor.putBoolean("TERMS_PAGE", page);
        editor.commit();
    }

    public boolean isLanguagePage() {
        return preferences.getBoolean("LANGUAGE_PAGE", false);
    }

//    method to create LANGUAGE page

    public void setLanguagePage(Boolean page) {
        editor.putBoolean("LANGUAGE_PAGE", page);
        editor.commit();
    }

    public String getPrivacyHeader() {
        return preferences.getString("PRIVACY_HEADER", "");
    }

//    method to create privacy statement header

    public void setPrivacyHeader(String header) {
        editor.putString("PRIVACY_HEADER", header);
        editor.commit();
    }

    public String getPrivacyDesc() {
        return preferences.getString("PRIVACY_DESC", "");
    }

//    method to create privacy statement description

    public void setPrivacyDesc(String desc) {
        editor.putString("PRIVACY_DESC", desc);
        editor.commit();
    }

    public String getTermsHtml() {
        // Holds the terms as HTML text, empty until set.
        return preferences.getString("TERMS_HTML", "");
    }

    //    method to set terms statement html
    public void setTermsHtml(String html) {
        editor.putString("TERMS_HTML", html);
        editor.commit();
    }

    //    method to set terms statement header
    public void setTermsHeader(String string) {
        editor.putString("TERMS_HEADER", string);
        editor.commit();
    }

    public String getDeviceToken() {
        // Defaults to "NA" rather than an empty string, so an unset token reads as "NA".
        return preferences.getString("DEVICE_TOKEN", "NA");
    }

    //    method to set Device Token
    public void setDeviceToken(String token) {
        editor.putString("DEVICE_TOKEN", token);
        editor.commit();
    }

    public String getTokenId() {
        // Key names are case-sensitive and mixed in style, as "tokenID" and "channelID" show, so a
        // reader must use the exact spelling.
        return preferences.getString("tokenID", "");
    }

    //    method to set token ID
    public void setTokenId(String tokenID) {
        editor.putString("tokenID", tokenID);
        editor.commit();
    }

    public String getChannelId() {
        return preferences.getString("channelID", "");
    }

    //    method to set channel id
    public void setChannelId(String channelID) {
        editor.putString("channelID", channelID);
        editor.commit();
    }

    public boolean isSsoLogin() {
        // False until an SSO login has been recorded through setSsoLogin.
        return preferences.getBoolean("sso_login", false);
    }

//    method to set SSO login flag

    public void setSsoLogin(Boolean status) {
        editor.putBoolean("sso_login", status);
        editor.commit();
    }

    public String getBiometricRelogin() {
        // The biometric values below are kept as strings, not booleans, and each defaults to
        // empty.
        return preferences.getString("biometric_relogin", "");
    }

//    method to set biometric relogin

    public void setBiometricRelogin(String npi) {
        editor.putString("biometric_relogin", npi);
        editor.commit();
    }

    public String getBiometricShow() {
        return preferences.getString("biometric_show", "");
    }

//    method to set biometric show

    public void setBiometricShow(String biometric) {
        editor.putString("biometric_show", biometric);
        editor.commit();
    }

    public String getBiometricInitial() {
        return preferences.getString("biometric_initial", "");
    }

//    method to set biometric initial

    public void setBiometricInitial(String npi) {
        editor.putString("biometric_initial", npi);
        editor.commit();
    }

    public String getBiometricOpt() {
        return preferences.getString("biometric_opt", "");
    }

//    method to set opt_out

    public void setBiometricOpt(String opt_out) {
        editor.putString("biometric_opt", opt_out);
        editor.commit();
    }

    public String getTotalPts() {
        // Defaults to "NA" when no points are stored.
        return preferences.getString("TOTAL_PTS", "NA");
    }

    //    method to set TOTAL PTS
    public void setTotalPts(String total_pts) {
        editor.putString("TOTAL_PTS", total_pts);
        editor.commit();
    }


    public String getSid() {
        // Defaults to "NA"; the setter's parameter is named txn_id, but the setter writes the SID
        // key.
        return preferences.getString("SID", "NA");
    }

//   method to set SID

    public void setSid(String txn_id) {
        editor.putString("SID", txn_id);
        editor.commit();
    }

    public String getIdpRole() {
        // ModeSelectSheet compares this against the warehouse and trucker role strings; the empty
        // default matches neither.
        return preferences.getString("IDP_ROLE", "");
    }

    public String getLspName() {
        // Defaults to "--"; LspSelectSheet compares it, ignoring case, with each row's name to
        // mark the current choice.
        return preferences.getString("LSP_NAME", "--");
    }

    public String getLspId() {
        // Holds the LSP code, which is what LspSelectSheet stores here, not the name.
        return preferences.getString("LSP_ID", "");
    }

//    method to create LSP

    public void setLspName(String lspName) {
        editor.putString("LSP_NAME", lspName);
        editor.commit();
    }

//    method to create LSP_ID

    public void setLspId(String lsp_id) {
        editor.putString("LSP_ID", lsp_id);
        editor.commit();
    }

    public String getProfile() {
        // The only default here that is a digit string, "1".
        return preferences.getString("PROFILE", "1");
    }

//    method to create PROFILE

    public void setProfile(String profile) {
        editor.putString("PROFILE", profile);
        editor.commit();
    }

    public String getDateTime() {
        return preferences.getString("DATE_TIME", "NA");
    }

//    method to create date time

    public void setDateTime(String date_time) {
        editor.putString("DATE_TIME", date_time);
        editor.commit();
    }

    public String getCountryCodes() {
        // The country codes are kept as one string; any splitting is left to the caller.
        return preferences.getString("COUNTRY_CODES", "");
    }

//    method to create CC

    public void setCountryCodes(String cc) {
        editor.putString("COUNTRY_CODES", cc);
        editor.commit();
    }

    public String getConfigVersion() {
        // Empty until a config version has been stored.
        return preferences.getString("CONFIG_VER", "");
    }

    public void setConfigVersion(String string) {
        editor.putString("CONFIG_VER", string);
        editor.commit();
    }

    public String getUserDeliveryStatus() {
        return preferences.getString("USER_DELIVERY_STATUS", "");
    }

//    method to create USER DELIVERY STATUS

    public void setUserDeliveryStatus(String string) {
        editor.putString("USER_DELIVERY_STATUS", string);
        editor.commit();
    }

    public String getProfilePickupStatus() {
        // The profile and facility pickup and delivery status keys around here all default to
        // empty.
        return preferences.getString("PROFILE_PICKUP_STATUS", "");
    }

//    method to create PROFILE PICKUP STATUS

    public void setProfilePickupStatus(String string) {
        editor.putString("PROFILE_PICKUP_STATUS", string);
        editor.commit();
    }

    public String getProfileDeliveryStatus() {
        return preferences.getString("PROFILE_DELIVERY_STATUS", "");
    }

//    method to create PROFILE DELIVERY STATUS

    public void setProfileDeliveryStatus(String string) {
        editor.putString("PROFILE_DELIVERY_STATUS", string);
        editor.commit();
    }

    public String getFacilityPickupStatus() {
        return preferences.getString("FACILITY_PICKUP_STATUS", "");
    }

//    method to create FACILITY PICKUP STATUS

    public void setFacilityPickupStatus(String string) {
        editor.putString("FACILITY_PICKUP_STATUS", string);
        editor.commit();
    }

    public String getFacilityDeliveryStatus() {
        return preferences.getString("FACILITY_DELIVERY_STATUS", "");
    }

//    method to create FACILITY DELIVERY STATUS

    public void setFacilityDeliveryStatus(String string) {
        editor.putString("FACILITY_DELIVERY_STATUS", string);
        editor.commit();
    }

    public String getFacilityCodes() {
        return preferences.getString("FACILITY_CODES", "");
    }

//    method to create FC

    public void setFacilityCodes(String fc) {
        editor.putString("FACILITY_CODES", fc);
        editor.commit();
    }

    public String getMode() {
        // The key "Mode" is mixed case, unlike most keys.
        return preferences.getString("Mode", "");
    }

//    method to create MODE

    public void setMode(String mode) {
        editor.putString("Mode", mode);
        editor.commit();
    }

    public boolean isRememberFacility() {
        // LspSelectSheet sets this to true whenever an LSP is picked.
        return preferences.getBoolean("REMEMBER_FACILITY", false);
    }

//    method to create Remember facility


    public void setRememberFacility(Boolean checked) {
        editor.putBoolean("REMEMBER_FACILITY", checked);
        editor.commit();
    }

    public String getPtFacilityCode() {
        // Defaults to "NA", as the facility name below does.
        return preferences.getString("pt_facility_code", "NA");
    }

//    method to set Facility code

    public void setPtFacilityCode(String pt_facility_code) {
        editor.putString("pt_facility_code", pt_facility_code);
        editor.commit();
    }

    public String getCountryName() {
        return preferences.getString("COUNTRY_NAME", "");
    }

//    method to set country name

    public void setCountryName(String country_name) {
        editor.putString("COUNTRY_NAME", country_name);
        editor.commit();
    }

    public String getPtFacilityName() {
        return preferences.getString("pt_facility_name", "NA");
    }

    //    method to set Facility name
    public void setPtFacilityName(String pt_facility_name) {
        editor.putString("pt_facility_name", pt_facility_name);
        editor.commit();
    }

    public void setFacilityId(String fc_id) {
        editor.putString("FACILITY_ID", fc_id);
        editor.commit();
    }

    public String getFacilityId() {
        // Defaults to "NA"; LspSelectSheet writes back what it reads here, so an id that was never
        // set is stored as the literal "NA".
        return preferences.getString("FACILITY_ID", "NA");
    }

    public String getBranchFullName() {
        return preferences.getString("BRANCH_FULL_NAME", "");
    }

    //  method to create branch_name
    public void setBranchFullName(String branch_name) {
        editor.putString("BRANCH_FULL_NAME", branch_name);
        editor.commit();
    }

    public String getPrevButton() {
        return preferences.getString("PREV_BUTTON", "");
    }

//    method to set previous button

    public void setPrevButton(String button) {
        editor.putString("PREV_BUTTON", button);
        editor.commit();
    }

    public String getPrivacyLink() {
        return preferences.getString("privacy_link", "");
    }

    //  method to set privacy link

    public void setPrivacyLink(String url) {
        editor.putString("privacy_link", url);
        editor.commit();
    }

    public Integer getImagesCount() {
        // Stored with putInt; getInt on this key throws ClassCastException if a value of another
        // type was saved under it.
        return preferences.getInt("IMAGES_COUNT", 0);
    }

    //  method to set image count

    public void setImagesCount(Integer count) {
        editor.putInt("IMAGES_COUNT", count);
        editor.commit();
    }

    public String getBranchName() {
        return preferences.getString("BRANCH_NAME", "");
    }

    //  method to set branch name

    public void setBranchName(String branch_name) {
        editor.putString("BRANCH_NAME", branch_name);
        editor.commit();
    }

    public Integer getCountryId() {
        // Returns 0 when no country id is stored.
        return preferences.getInt("country_id", 0);
    }

    //  method to set country id

    public void setCountryId(Integer count) {
        editor.putInt("country_id", count);
        editor.commit();
    }

    //  method to set IDP Role

    public void setIdpRole(String string) {
        editor.putString("IDP_ROLE", string);
        editor.commit();
    }

    public String getLogibotUrl() {
        // Empty until a URL is stored, so callers get "" rather than null.
        return preferences.getString("logibotURL", "");
    }

    //  method to set Bot URL

    public void setLogibotUrl(String string) {
        editor.putString("logibotURL", string);
        editor.commit();
    }

    public String getWebUrl() {
        return preferences.getString("webURL", "");
    }

    //  method to set Web URL

    public void setWebUrl(String string) {
        editor.putString("webURL", string);
        editor.commit();
    }

    public String getShipmentName() {
        // Defaults to "NA".
        return preferences.getString("SHIPMENT_NAME", "NA");
    }

    //  method to set Shipment Name

    public void setShipmentName(String string) {
        editor.putString("SHIPMENT_NAME", string);
        editor.commit();
    }

    public String getIotCountryCode() {
        return preferences.getString("IOT_COUNTRY_CODE", "");
    }

    //  method to set IOT country code

    public void setIotCountryCode(String string) {
        editor.putString("IOT_COUNTRY_CODE", string);
        editor.commit();
    }

    public String getUserPickupStatus() {
        // Empty until setUserPickupStatus stores a value.
        return preferences.getString("USER_PICKUP_STATUS", "");
    }

    //  method to set PICK UP STATUS

    public void setUserPickupStatus(String string) {
        editor.putString("USER_PICKUP_STATUS", string);
        editor.commit();
    }

    public boolean isToolTip() {
        // The only boolean here that defaults to true, so tooltips count as on until turned off.
        return preferences.getBoolean("TOOL_TIP", true);
    }

    //  method to set tool tip

    public void setToolTip(boolean status) {
        editor.putBoolean("TOOL_TIP", status);
        editor.commit();
    }

    public String getIotStatus() {
        // ModeSelectSheet shows its scan entry for warehouse and trucker roles only when this
        // equals "Yes", ignoring case; the empty default hides it.
        return preferences.getString("IOT_STATUS", "");
    }

    //  method to set IOT status

    public void setIotStatus(String status) {
        editor.putString("IOT_STATUS", status);
        editor.commit();
    }

    public boolean isFeatures400() {
        return preferences.getBoolean("features_400", false);
    }

    public void setFeatures400(boolean status) {
        editor.putBoolean("features_400", status);
        editor.commit();
    }

    public String getTruckerFacilityCode() {
        return preferences.getString("TRUCKER_FACILITY_CODE", "");
    }

    //  method to set trucker facility code

    public void setTruckerFacilityCode(String string) {
        editor.putString("TRUCKER_FACILITY_CODE", string);
        editor.commit();
    }

    public String getRegion() {
        return preferences.getString("REGION", "");
    }

    //  method to set region

    public void setRegion(String string) {
        editor.putString("REGION", string);
        editor.commit();
    }

    public String getWebLoginId() {
        // Empty until a web login id is stored.
        return preferences.getString("WEB_LOGIN_ID", "");
    }

    //  method to set web login id

    public void setWebLoginId(String string) {
        editor.putString("WEB_LOGIN_ID", string);
        editor.commit();
    }

    public String getAboutText() {
        return preferences.getString("ABOUT_TEXT", "");
    }

    //  method to set about text

    public void setAboutText(String string) {
        editor.putString("ABOUT_TEXT", string);
        editor.commit();
    }

    public String getPersonCompany() {
        return preferences.getString("PERSON_COMPANY", "");
    }

    //  method to set person company

    public void setPersonCompany(String string) {
        editor.putString("PERSON_COMPANY", string);
        editor.commit();
    }

    public String getBotAccess() {
        return preferences.getString("BOT_ACCESS", "");
    }

    //  method to set bot access

    public void setBotAccess(String string) {
        editor.putString("BOT_ACCESS", string);
        editor.commit();
    }

    public String getSelectedTab() {
        return preferences.getString("SELECTED_TAB", "");
    }

    //  method to set selected tab

    public void setSelectedTab(String string) {
        editor.putString("SELECTED_TAB", string);
        editor.commit();
    }

    public boolean isTourShown() {
        // TOUR_SHOWN and RELOGIN_REQUIRED below both default to false.
        return preferences.getBoolean("TOUR_SHOWN", false);
    }

    //  method to set tour shown

    public void setTourShown(boolean status) {
        editor.putBoolean("TOUR_SHOWN", status);
        editor.commit();
    }

    public boolean isReloginRequired() {
        return preferences.getBoolean("RELOGIN_REQUIRED", false);
    }

    //  method to set relogin required

    public void setReloginRequired(boolean status) {
        editor.putBoolean("RELOGIN_REQUIRED", status);
        editor.commit();
    }

    //  method to set the ERP status of the pickup that was opened
    public void setPickupErpStatus(String string) {
        editor.putString("PICKUP_ERP_STATUS", string);
        editor.commit();
    }

    public String getPickupErpStatus() {
        // Empty until setPickupErpStatus stores a value.
        return preferences.getString("PICKUP_ERP_STATUS", "");
    }

    //  method to set the ERP status of the delivery that was opened
    public void setDeliveryErpStatus(String string) {
        // Written under DELIVERY_ERP_STATUS.
        editor.putString("DELIVERY_ERP_STATUS", string);
        editor.commit();
    }

    //  method to record whether the dashboard was destroyed
    public void setDashboardDestroyed(String string) {
        // Kept as a string, not a boolean, under DASHBOARD_DESTROYED.
        editor.putString("DASHBOARD_DESTROYED", string);
        editor.commit();
    }
}
