/*
 * Keeps the locally cached app configuration in step with the server. checkVersion asks for the
 * current config version and calls fetchConfig only when the stored version is empty or differs;
 * fetchConfig writes each config section as JSON into ConfigPreferences and then records the new
 * version in UserSession. A 401 goes through loginDsv for new tokens and back into checkVersion,
 * guarded by reLoginDone, and an SSL failure goes through handleSslError, which retries
 * checkVersion when the certificate check passes. The static load methods read the stored JSON
 * back into typed lists.
 */
package com.wd.delivers.ui.configFile;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.common.AppHelper;
import app.network.ApiService;
import app.network.RetrofitProvider;
import com.wd.delivers.R;
import com.wd.delivers.model.authModel.IDPResponse;
import com.wd.delivers.model.checkVersion.CheckVersionRequest;
import com.wd.delivers.model.checkVersion.CheckVersionResponse;
import com.wd.delivers.model.configResponse.AppAlerts;
import com.wd.delivers.model.configResponse.AppDetails;
import com.wd.delivers.model.configResponse.ConfigFileRequest;
import com.wd.delivers.model.configResponse.Home;
import com.wd.delivers.model.configResponse.Location;
import com.wd.delivers.model.configResponse.Login;
import com.wd.delivers.model.configResponse.MoreInfo;
import com.wd.delivers.model.configResponse.OTMConfigResponse;
import com.wd.delivers.model.configResponse.Picktickets;
import com.wd.delivers.model.configResponse.Settings;
import com.wd.delivers.ui.utils.DialogUtils;
import com.wd.delivers.ui.utils.UserSession;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfigLoader {
    /**
     * Version reported by the last successful check and compared with the stored one; fetchConfig
     * saves the AppDetails version rather than this value.
     */
    public String configVersion;
    /**
     * Assigned on each checkVersion call and reused by fetchConfig to save the new version, so
     * fetchConfig relies on checkVersion having run first on this instance.
     */
    public UserSession loader;
    public ConfigPreferences prefs;

    /**
     * Each list is cleared and refilled with one section before being written, so every stored
     * value is a one-element JSON array such as [{...}].
     */
    public ArrayList appDetailsList = new ArrayList();
    public ArrayList loginList = new ArrayList();
    public ArrayList locationList = new ArrayList();
    public ArrayList homeList = new ArrayList();
    public ArrayList pickticketList = new ArrayList();
    public ArrayList termsList = new ArrayList();
    public ArrayList settingsList = new ArrayList();
    public ArrayList historyList = new ArrayList();
    public ArrayList internetList = new ArrayList();
    public ArrayList alertList = new ArrayList();
    public ArrayList moreInfoList = new ArrayList();


    public Gson gson = new Gson();

    /**
     * Set by loginDsv just before it calls checkVersion again, and read then cleared at the start
     * of every checkVersion response, so it marks only the first response after a token refresh.
     */
    private boolean reLoginDone = false;

    /**
     * type 1 shows a progress dialog for the whole chain; other values skip it, though the same
     * dismiss calls still run. type is passed unchanged into retries through loginDsv and
     * handleSslError.
     */
    public void checkVersion(Context context, int type){


        try {
            if(type == 1) {
                DialogUtils.showProgress(context);
            }
            loader = new UserSession(context);

            // CheckVersionRequest
            CheckVersionRequest checkVersionRequest = new CheckVersionRequest();
            checkVersionRequest.setOS(context.getString(R.string.appOS));
            checkVersionRequest.setAppVersion(context.getString(R.string.appVersion));

            Call<CheckVersionResponse> call = RetrofitProvider.getRetrofitPinned(context)
                    .create(ApiService.class)
                    .checkVersion(AppHelper.getAuthHeader(context), AppHelper.getAndroidId(context), checkVersionRequest);
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    int statusCode = response.code();
                    // Captured before clearing, so this response still knows it follows a re-login
                    // while any later response starts fresh.
                    boolean afterReLogin = reLoginDone;
                    reLoginDone = false;
                    // ----------------------------------  success code 200 start  --------------------------//
                    if (statusCode == 200) {
                        try {
                            CheckVersionResponse checkVersionResponse = (CheckVersionResponse) response.body();
                            // Both the HTTP code and the body's own statusCode must be 200; a 200
                            // whose body says otherwise shows the body's message.
                            if (checkVersionResponse.getStatusCode() == 200) {
                                configVersion = checkVersionResponse.getConfigVersion();
                                // Stored "" means no config yet, so fetch; stored "7" with server
                                // "7" only closes the dialog; stored "6" with server "7" fetches.
                                // The comparison ignores case.
                                if (loader.getConfigVersion().equalsIgnoreCase("")) {

                                    // fetchConfig dismisses the progress dialog itself when its
                                    // response arrives.
                                    fetchConfig(context);

                                } else if (loader.getConfigVersion().equalsIgnoreCase(configVersion)) {

                                    DialogUtils.dismissProgressDialog();

                                } else {

                                    fetchConfig(context);

                                }
                            } else {
                                DialogUtils.dismissProgressDialog();

                                DialogUtils.showAlertDialog(context,checkVersionResponse.getStatusMessage());
                            }
                        } catch (Exception errException) {
                            errException.printStackTrace();
                        }
                    } else if (statusCode == 401) {

                        // A 401 gets new tokens through loginDsv, which calls checkVersion again.
                        // A second 401 right after a re-login shows an error instead of looping.
                        if (!afterReLogin) {
                            loginDsv(context, type);
                        } else {
                            DialogUtils.dismissProgressDialog();
                            DialogUtils.showAlertDialog(context, "Something went wrong with the Check version API!");
                        }

                    } else if (statusCode == 429) {
                        DialogUtils.dismissProgressDialog();

                        // For 429 the raw response is handed to AppHelper.showApiError to build
                        // the message.
                        AppHelper.showApiError(context, response);

                    } else {
                        DialogUtils.dismissProgressDialog();
                        DialogUtils.showAlertDialog(context, "Something went wrong with the Check version API!");
                    }
                }

                @Override
                public void onFailure(Call call, Throwable throwable) {

                    DialogUtils.dismissProgressDialog();

                    // Only an SSLException goes to the certificate check; every other failure
                    // shows the generic unable alert.
                    if (throwable instanceof SSLException) {
                        handleSslError(context, throwable.toString(), type);
                    } else {
                        DialogUtils.showUnableAlertDialog(context);
                    }

                }
            });
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    /**
     * Downloads the full config and replaces every cached section. The new config version is saved
     * after the sections are written.
     */
    public void fetchConfig( Context context) {
        try {

            // ConfigFileRequest
            ConfigFileRequest configFileRequest = new ConfigFileRequest();
            configFileRequest.setOS(context.getString(R.string.appOS));
            configFileRequest.setLangCode(context.getString(R.string.app_language));
            configFileRequest.setSystem(context.getString(R.string.app_sys));
            configFileRequest.setAppName(context.getString(R.string.config_app_name));
            configFileRequest.setAppVersion(context.getString(R.string.appVersion));

            // Uses the same pinned Retrofit client, auth header and device id as checkVersion.
            Call<OTMConfigResponse> call = RetrofitProvider.getRetrofitPinned(context)
                    .create(ApiService.class)
                    .getConfig(AppHelper.getAuthHeader(context), AppHelper.getAndroidId(context), configFileRequest);
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {

                    int statusCode = response.code();

                    // Dismissed before the status is checked, so the dialog closes on every HTTP
                    // outcome.
                    DialogUtils.dismissProgressDialog();

                    // ----------------------------------  success code 200 start  --------------------------//
                    if (statusCode == 200) {

                        OTMConfigResponse configRes = (OTMConfigResponse)response.body();

                        // The lists are instance fields, so without clearing, a second fetch on
                        // the same ConfigLoader would store two-element arrays holding old and new
                        // sections.
                        appDetailsList.clear();
                        loginList.clear();
                        locationList.clear();
                        homeList.clear();
                        pickticketList.clear();
                        termsList.clear();
                        settingsList.clear();
                        historyList.clear();
                        internetList.clear();
                        alertList.clear();
                        moreInfoList.clear();

                        // Each setter commits synchronously, so every section is on disk before
                        // the next one is written.
                        prefs = new ConfigPreferences(context);

                        AppDetails getVersionName = configRes.getAppDetials();
                        // The version is saved only after every section below is written.

                        appDetailsList.add(configRes.getAppDetials());
                        // After one add the size is always 1, even when the section getter
                        // returned null, in which case the stored JSON is [null].
                        if (appDetailsList.size() > 0) {
                            prefs.setAppDetails(gson.toJson(appDetailsList));
                        }

                        loginList.add(configRes.getLogin());
                        if (loginList.size() > 0) {
                            prefs.setLoginDetails(gson.toJson(loginList));
                        }

                        locationList.add(configRes.getLocation());
                        if (locationList.size() > 0) {
                            prefs.setLocationDetails(gson.toJson(locationList));
                        }

                        homeList.add(configRes.getHome());
                        if (homeList.size() > 0) {
                            prefs.setHomeDetails(gson.toJson(homeList));
                        }

                        pickticketList.add(configRes.getPicktickets());
                        if (pickticketList.size() > 0) {
                            prefs.setPtDetails(gson.toJson(pickticketList));
                        }

                        termsList.add(configRes.getTerms());
                        if (termsList.size() > 0) {
                            prefs.setTermDetails(gson.toJson(termsList));
                        }

                        settingsList.add(configRes.getSettings());
                        if (settingsList.size() > 0) {
                            prefs.setSettingsDetails(gson.toJson(settingsList));
                            // Image count and size are also kept as plain ints, read back through
                            // getImagesCount and getImagesSize; a null value fails on unboxing
                            // inside ConfigPreferences.
                            Integer imagesCount = configRes.getSettings().getImagesCount();
                            Integer imagesSize = configRes.getSettings().getImagesSize();
                            prefs.setImagesCount(imagesCount);
                            prefs.setImagesSize(imagesSize);
                        }

                        historyList.add(configRes.getHistory());
                        if (historyList.size() > 0) {
                            prefs.setHistoryDetails(gson.toJson(historyList));
                        }

                        internetList.add(configRes.getInternet());
                        if (internetList.size() > 0) {
                            prefs.setInternetDetails(gson.toJson(internetList));
                        }

                        alertList.add(configRes.getAppAlerts());
                        if (alertList.size() > 0) {
                            prefs.setAlertDetails(gson.toJson(alertList));
                        }

                        moreInfoList.add(configRes.getMoreInfo());
                        if (moreInfoList.size() > 0) {
                            prefs.setInfoDetails(gson.toJson(moreInfoList));
                        }

                        // Saving the version last means an exception while writing a section
                        // leaves the old version in place, so the next checkVersion still sees a
                        // mismatch and fetches again.
                        loader.setConfigVersion(getVersionName.getVersion());

                        // ---------------------------------- success code 200 end --------------------------//
                    } else if (statusCode == 429) {

                        // Same 429 handling as in checkVersion.
                        AppHelper.showApiError(context, response);

                    } else {
                        DialogUtils.showAlertDialog(context, "Something went wrong with the WD Config API!");
                    }
                }

                @Override
                public void onFailure(Call call, Throwable e) {
                    DialogUtils.dismissProgressDialog();

                    DialogUtils.showUnableAlertDialog(context);
                }
            });
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    /**
     * Shows progress, sends the SSL error text through BiometricAuthHelper.sslCheckCall, and
     * reruns checkVersion with the original type only when handleCertificateResponse reports a
     * licensed device; otherwise nothing further happens here.
     */
    public void handleSslError(Context context, String errMessage, int type) {
        try {
            DialogUtils.showProgress(context);
            Call<Object> call =  BiometricAuthHelper.sslCheckCall(context, errMessage);
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call call, Response response) {
                    boolean isLicensedDevice = BiometricAuthHelper.handleCertificateResponse(response, context);
                    if (isLicensedDevice) {

                        checkVersion(context,type);

                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    BiometricAuthHelper.showAlertDialog(context, t.toString());
                }
            });
        } catch (Exception errException) {
            errException.printStackTrace();
        }
    }

    /**
     * Logs in again with the device id and the request built by BiometricAuthHelper, without an
     * auth header. On 200 it replaces both stored tokens and reruns checkVersion with reLoginDone
     * set, so a second 401 ends in an error instead of another login.
     */
    public void loginDsv(Context context, int type) {

        try {
            Call<IDPResponse> responseCall = RetrofitProvider.getRetrofitPinned(context).create(ApiService.class).getDSVLogin(AppHelper.getAndroidId(context), BiometricAuthHelper.buildLoginRequest(context));
            responseCall.enqueue(new Callback<IDPResponse>() {
                @Override
                public void onResponse(Call<IDPResponse> call, Response<IDPResponse> response) {
                    try {
                        DialogUtils.dismissProgressDialog();
                        if (response.code() == 200) {
                            IDPResponse idpResponse = response.body();
                            // Old tokens are cleared before the new pair is written, so no old
                            // token survives beside the new ones.
                            AppHelper.clearTokens(context);
                            AppHelper.setAccessToken(context, idpResponse.getAccessToken());
                            AppHelper.setRefreshToken(context, idpResponse.getRefreshToken());

                            // Must be set before checkVersion, whose response reads it.
                            reLoginDone = true;
                            checkVersion(context,type);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<IDPResponse> call, Throwable t) {
                    DialogUtils.dismissProgressDialog();
                    if (t instanceof SSLException) {
                        handleSslError(context, t.toString(), type);
                    } else {
                        DialogUtils.showUnableAlertDialog(context);
                    }
                }
            });
        } catch (Exception errException) {
            errException.printStackTrace();
        }
    }


    /**
     * Each load method reads one stored section and lets Gson rebuild it as a list of that
     * section's type; Gson's default List is an ArrayList, matching the return type. Before
     * fetchConfig has stored the section Gson returns null, so callers should check for null;
     * after a fetch the list has one element at index 0.
     */
    public static ArrayList loadAppDetails(Context context) {
        Gson gson = new Gson();
        ConfigPreferences prefs = new ConfigPreferences(context);
        String json = prefs.getAppDetails();

        Type type = new TypeToken<List<AppDetails>>() {
        }.getType();

        return gson.fromJson(json, type);
    }

    /**
     * Reads the alert section that fetchConfig stored from getAppAlerts.
     */
    public static ArrayList loadAppAlerts(Context context) {
        Gson gson = new Gson();
        ConfigPreferences prefs = new ConfigPreferences(context);
        String json = prefs.getAlertDetails();

        Type type = new TypeToken<List<AppAlerts>>() {
        }.getType();

        return gson.fromJson(json, type);
    }

    /**
     * Reads the home section that fetchConfig stored from getHome.
     */
    public static ArrayList loadHome(Context context) {
        Gson gson = new Gson();
        ConfigPreferences prefs = new ConfigPreferences(context);
        String json = prefs.getHomeDetails();

        Type type = new TypeToken<List<Home>>() {
        }.getType();

        return gson.fromJson(json, type);
    }

    /**
     * Reads the more-info section that fetchConfig stored from getMoreInfo.
     */
    public static ArrayList loadMoreInfo(Context context) {
        Gson gson = new Gson();
        ConfigPreferences prefs = new ConfigPreferences(context);
        String json = prefs.getInfoDetails();

        Type type = new TypeToken<List<MoreInfo>>() {
        }.getType();

        return gson.fromJson(json, type);
    }

    /**
     * Reads the location section that fetchConfig stored from getLocation.
     */
    public static ArrayList loadLocations(Context context) {
        Gson gson = new Gson();
        ConfigPreferences prefs = new ConfigPreferences(context);
        String json = prefs.getLocationDetails();

        Type type = new TypeToken<List<Location>>() {
        }.getType();

        return gson.fromJson(json, type);
    }

    /**
     * Reads the login section that fetchConfig stored from getLogin.
     */
    public static ArrayList loadLogins(Context context) {
        Gson gson = new Gson();
        ConfigPreferences prefs = new ConfigPreferences(context);
        String json = prefs.getLoginDetails();

        Type type = new TypeToken<List<Login>>() {
        }.getType();

        return gson.fromJson(json, type);
    }

    /**
     * Reads the pick-ticket section that fetchConfig stored from getPicktickets.
     */
    public static ArrayList loadPicktickets(Context context) {
        Gson gson = new Gson();
        ConfigPreferences prefs = new ConfigPreferences(context);
        String json = prefs.getPtDetails();

        Type type = new TypeToken<List<Picktickets>>() {
        }.getType();

        return gson.fromJson(json, type);
    }

    /**
     * Reads the full settings section; image count and size are also available as ints from
     * ConfigPreferences.
     */
    public static ArrayList loadSettings(Context context) {
        Gson gson = new Gson();
        ConfigPreferences prefs = new ConfigPreferences(context);
        String json = prefs.getSettingsDetails();

        Type type = new TypeToken<List<Settings>>() {
        }.getType();

        return gson.fromJson(json, type);
    }
}
