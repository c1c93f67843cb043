/*
 * Static helpers shared by the app's screens cover several jobs. They set toolbar titles and the
 * single toolbar icon button, taking labels from the server config loaded by ConfigLoader when
 * ConfigPreferences holds it and from string resources otherwise. They also flag windows secure,
 * create photo files, open the chat conversation, and build and check certificate and
 * token-refresh requests. The post-login flow runs showBiometricConfirmation, then
 * startBiometricPrompt, then navigateAfterLogin, which either goes straight to a role-based
 * landing screen or calls fetchAppTour first. Static fields carry state between these calls:
 * confirmDialog and the prompt objects, plus tourGuides, which fetchAppTour fills and hands to
 * AppIntro.
 */
package com.wd.delivers.ui.configFile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButton;
import com.wd.delivers.R;
import com.wd.delivers.model.apptourModel.AppTourRequest;
import com.wd.delivers.model.apptourModel.AppTourResponse;
import com.wd.delivers.model.apptourModel.TourGuide;
import com.wd.delivers.model.authModel.DSVLoginReq;
import com.wd.delivers.model.authModel.IDPResponse;
import com.wd.delivers.model.configResponse.Home;
import com.wd.delivers.model.configResponse.Login;
import com.wd.delivers.model.sslPinning.CertificateRequest;
import com.wd.delivers.model.sslPinning.CertificateResPonse;
import com.wd.delivers.ui.signup.ControlTowerLocation;
import com.wd.delivers.ui.signup.WarehouseActivity;
import com.wd.delivers.ui.utils.AppIntro;
import com.wd.delivers.ui.utils.DialogUtils;
import com.wd.delivers.ui.utils.PreferenceStore;
import com.wd.delivers.ui.utils.UserSession;

import app.common.AppHelper;
import app.network.ApiService;
import app.network.AppConfig;
import app.network.RetrofitProvider;

import bots.BotsConfiguration;
import bots.BotsSdk;
import bots.ChatUserConfig;
import bots.ConfigurationException;
import bots.StatusListener;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.Credentials;

import oracle.cloud.bots.mobile.ui.ConversationActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Abstract with only static members, so it is used purely as a namespace and never instantiated
 * directly.
 */
public abstract class BiometricAuthHelper {

    /**
     * Kept static so that showBiometricConfirmation can dismiss a dialog left from an earlier
     * call; onBiometricDeclined and onBiometricAccepted dismiss confirmDialog directly, so they
     * rely on showBiometricConfirmation having created it first.
     */
    public static AlertDialog.Builder confirmDialogBuilder;
    public static BiometricPrompt biometricPrompt;
    public static BiometricPrompt.PromptInfo promptInfo;
    public static AlertDialog confirmDialog;
    /**
     * Raw list holding TourGuide objects; it is cleared on every app-tour response and passed as a
     * Serializable extra to AppIntro.
     */
    public static List tourGuides = new ArrayList<>();

    /**
     * Shows the button with the dashboard icon, then titles the toolbar from the first Home entry
     * of the server config when home details are stored, else from the string resource.
     */
    public static void showDashboardMenu(Context context, Activity currentActivity) {
        ConfigPreferences configPreferences = new ConfigPreferences(context);
        getDashboardButton(currentActivity).setVisibility(View.VISIBLE);
        getDashboardButton(currentActivity).setBackground(ContextCompat.getDrawable(currentActivity, R.drawable.icon_dashboard));

        if (TextUtils.isEmpty(configPreferences.getHomeDetails())) {
            getToolbarTextView(currentActivity).setText(currentActivity.getString(R.string.menu_Dashboard));
        } else {

            // When home details are non-empty, loadHome must return at least one entry, because
            // get(0) on an empty list throws IndexOutOfBoundsException.
            ArrayList arrayList = ConfigLoader.loadHome(context);

            String menu = ((Home) arrayList.get(0)).getMenuHome();
            getToolbarTextView(currentActivity).setText(menu);
        }
    }

    /**
     * Same title choice as showDashboardMenu, but it leaves the toolbar button untouched and looks
     * the TextView up directly.
     */
    public static void updateToolbarDashboard(Activity currentActivity, Context context) {
        ConfigPreferences configPreferences = new ConfigPreferences(context);
        boolean ismyFlag = TextUtils.isEmpty(configPreferences.getHomeDetails());

        TextView textView = currentActivity.findViewById(R.id.toolbarTextView);
        if (ismyFlag) {
            textView.setText(R.string.menu_Dashboard);
        } else {

            ArrayList arrayList = ConfigLoader.loadHome(context);

            String menu = ((Home) arrayList.get(0)).getMenuHome();
            textView.setText(menu);
        }
    }

    /**
     * The button is hidden but still gets the history icon, so a later setVisibility(VISIBLE)
     * without a new background would show that icon.
     */
    public static void showHistoryMenu(Context context, Activity currentActivity) {
        ConfigPreferences configPreferences = new ConfigPreferences(context);
        getDashboardButton(currentActivity).setVisibility(View.GONE);
        getDashboardButton(currentActivity).setBackground(ContextCompat.getDrawable(currentActivity, R.drawable.ic_history));

        if (TextUtils.isEmpty(configPreferences.getHomeDetails())) {
            getToolbarTextView(currentActivity).setText(currentActivity.getString(R.string.menu_history));
        } else {

            ArrayList arrayList = ConfigLoader.loadHome(context);

            String menu = ((Home) arrayList.get(0)).getMenuHistory();
            getToolbarTextView(currentActivity).setText(menu);
        }
    }

    /**
     * Only hides the button; its background stays whatever an earlier call set.
     */
    public static void showRateMenu(Context context, Activity currentActivity) {
        ConfigPreferences configPreferences = new ConfigPreferences(context);
        getDashboardButton(currentActivity).setVisibility(View.GONE);

        if (TextUtils.isEmpty(configPreferences.getHomeDetails())) {
            getToolbarTextView(currentActivity).setText(currentActivity.getString(R.string.menu_rate));
        } else {

            ArrayList arrayList = ConfigLoader.loadHome(context);

            String menu = ((Home) arrayList.get(0)).getMenuRateApp();
            getToolbarTextView(currentActivity).setText(menu);
        }
    }

    /**
     * Like showRateMenu: hides the button and takes the title from getMenuAppUpdate when config is
     * stored.
     */
    public static void showUpdateMenu(Context context, Activity currentActivity) {
        ConfigPreferences configPreferences = new ConfigPreferences(context);
        getDashboardButton(currentActivity).setVisibility(View.GONE);

        if (TextUtils.isEmpty(configPreferences.getHomeDetails())) {
            getToolbarTextView(currentActivity).setText(currentActivity.getString(R.string.menu_update));
        } else {

            ArrayList arrayList = ConfigLoader.loadHome(context);

            String menu = ((Home) arrayList.get(0)).getMenuAppUpdate();
            getToolbarTextView(currentActivity).setText(menu);
        }
    }

    /**
     * Like showRateMenu: hides the button and takes the title from getMenuSettings when config is
     * stored.
     */
    public static void showSettingsMenu(Context context, Activity currentActivity) {
        ConfigPreferences configPreferences = new ConfigPreferences(context);
        getDashboardButton(currentActivity).setVisibility(View.GONE);

        if (TextUtils.isEmpty(configPreferences.getHomeDetails())) {
            getToolbarTextView(currentActivity).setText(currentActivity.getString(R.string.menu_settings));
        } else {

            ArrayList arrayList = ConfigLoader.loadHome(context);

            String menu = ((Home) arrayList.get(0)).getMenuSettings();
            getToolbarTextView(currentActivity).setText(menu);
        }
    }

    /**
     * Always uses the string resource, with no config lookup, so this title is never
     * server-driven.
     */
    public static void showVHistoryMenu(Activity currentActivity) {
        getDashboardButton(currentActivity).setVisibility(View.GONE);
        getToolbarTextView(currentActivity).setText(currentActivity.getString(R.string.menu_v_history));
    }

    // Show icons

    public static void showCommentsIcon(Activity currentActivity) {
        // Changes only the icon and visibility; the toolbar title keeps its previous text.
        getDashboardButton(currentActivity).setVisibility(View.VISIBLE);
        getDashboardButton(currentActivity).setBackground(ContextCompat.getDrawable(currentActivity, R.drawable.icon_comment));
        getDashboardButton(currentActivity);
    }

    public static void showSignIcon(Activity currentActivity) {
        getDashboardButton(currentActivity).setVisibility(View.VISIBLE);
        getDashboardButton(currentActivity).setBackground(ContextCompat.getDrawable(currentActivity, R.drawable.icon_sign));
        getDashboardButton(currentActivity);
    }

    /**
     * Hides the button while setting the LTL icon, so the icon appears only once some other call
     * makes it visible.
     */
    public static void hideLtlIcon(Activity currentActivity) {
        getDashboardButton(currentActivity).setVisibility(View.GONE);
        getDashboardButton(currentActivity).setBackground(ContextCompat.getDrawable(currentActivity, R.drawable.icon_ltl));
        getDashboardButton(currentActivity);
    }

    /**
     * Looks the view up on every call; it returns null when the activity's layout has no
     * ic_dashboard view, and every caller here would then throw a NullPointerException.
     */
    public static ImageButton getDashboardButton(Activity currentActivity) {
        return currentActivity.findViewById(R.id.ic_dashboard);
    }

    /**
     * The same as showCommentsIcon, plus the comments title set through setToolbarTitle.
     */
    public static void showCommentsMenu(Activity currentActivity) {
        getDashboardButton(currentActivity).setVisibility(View.VISIBLE);
        getDashboardButton(currentActivity).setBackground(ContextCompat.getDrawable(currentActivity, R.drawable.icon_comment));
        setToolbarTitle(currentActivity, currentActivity.getString(R.string.label_comments));
    }

    public static void showTermsMenu(Activity currentActivity) {
        getDashboardButton(currentActivity).setVisibility(View.GONE);
        getDashboardButton(currentActivity).setBackground(ContextCompat.getDrawable(currentActivity, R.drawable.ic_terms));
        getToolbarTextView(currentActivity).setText(currentActivity.getString(R.string.label_condition));
    }

    public static TextView getToolbarTextView(Activity currentActivity) {
        return currentActivity.findViewById(R.id.toolbarTextView);
    }

    /**
     * Returns the title it was given, so a caller can set the toolbar and keep the string in one
     * expression.
     */
    public static String setToolbarTitle(Activity currentActivity, String title) {
        getToolbarTextView(currentActivity).setText(title);
        return title;
    }

    // Prevents screenshots and screen recording of the window
    public static void secureWindow(Window window) {
        // The flag value is also passed as the mask, so only FLAG_SECURE is changed and the
        // window's other flags are kept.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    public static void secureActivity(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Builds a name from a yyyyMMdd_HHmmss timestamp; createTempFile appends random digits before
     * ".jpeg", so two calls in the same second still get distinct files.
     */
    public static File createImageFile(FragmentActivity fragment) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp;

        // This is the app-specific external pictures directory; if getExternalFilesDir returns
        // null, createTempFile falls back to the system temp directory.
        File storageDir = fragment.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpeg", storageDir);
    }

    /**
     * Builds the chat user profile from the session and AppHelper, initializes BotsSdk with the
     * application and then launches the conversation screen. The Context parameter feeds the
     * session and the SDK, while the Activity supplies only the Application.
     */
    public static void startConversation(Context currentActivity, Activity activity) {
        try {

            UserSession userSession = new UserSession(currentActivity);
            ChatUserConfig userConfig = new ChatUserConfig();
            userConfig.setIdpName(AppHelper.getIdpName(currentActivity));
            // A session role matching role_wd, ignoring case, is sent as "WDViewer"; any other
            // role is sent as it stands.
            String role = (userSession.getIdpRole().equalsIgnoreCase(currentActivity.getString(R.string.role_wd)) ? "WDViewer" : userSession.getIdpRole());

            // Append the regional role when a region is set
            if (!TextUtils.isEmpty(userSession.getRegion())) {
                // For example, role "WDViewer" with region "EU" becomes "WDViewer,GLOBAL_EU".
                String region = "GLOBAL_" + userSession.getRegion();
                role = role + "," + region;
            }
            userConfig.setRoles(role);
            userConfig.setEmail(AppHelper.getUserEmail(currentActivity));
            // The boolean argument is passed as false here; the endpoint and channel both come
            // from the stored session.
            BotsConfiguration.BotsConfigurationBuilder builder = new BotsConfiguration.BotsConfigurationBuilder
                    (userSession.getLogibotUrl(), false, currentActivity)
                    .setChannelId(userSession.getChannelId())
                    .setUserProfile(userConfig)
                    .setUserId(AppHelper.getIdpName(currentActivity) + AppHelper.getAndroidId(currentActivity));
            BotsConfiguration myFaqConfig = builder.build();

            // Both callbacks are empty, and launch runs right after initialize without waiting for
            // a status, so initialization errors are not reported here.
            BotsSdk.initialize(activity.getApplication(), myFaqConfig, new StatusListener() {
                @Override
                public void onResult(final Status status) {
                }

                @Override
                public void onError(final Status status) {
                }
            });

            ConversationActivity.setPermissionRequested(true);
            ConversationActivity.launch(currentActivity);

        } catch (ConfigurationException ce) {
            if (Log.isLoggable("ContentValues", Log.ERROR)) {
                Log.e("ContentValues", ce.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects device and app details, the three certificates currently stored under key1 to key3,
     * and the TLS error text. A null certificateMsg throws a NullPointerException at the replace
     * call.
     */
    public static CertificateRequest buildCertificateRequest(Context context, String certificateMsg) {
        CertificateRequest request = new CertificateRequest();
        request.setDeviceId(AppHelper.getAndroidId(context));
        request.setOsVersion(AppHelper.getOsVersion());
        request.setOsModel(Build.MODEL);
        request.setAppType(context.getString(R.string.appOS));
        request.setAppVersion(context.getString(R.string.appVersion));
        request.setLeafCertificate(AppHelper.getKey1(context));
        request.setIntermediateCertificate(AppHelper.getKey2(context));
        request.setRootCertificate(AppHelper.getKey3(context));
        request.setUserId(AppHelper.getUserId(context));
        // Every "javax.net." occurrence is removed, so "javax.net.ssl.SSLHandshakeException: ..."
        // is sent as "ssl.SSLHandshakeException: ...".
        request.setErrorMessage(certificateMsg.replace("javax.net.", ""));
        return request;
    }

    /**
     * Writes AppConfig.storedValueTwo into encrypted preferences under "key_pwd", then reads it
     * back. apply updates the in-memory copy at once, so the read sees the new value; a null value
     * removes the key and yields "".
     */
    public static String getPassword(Context context) {
        PreferenceStore.getEncryptedPreferences(context).edit().putString("key_pwd", AppConfig.storedValueTwo).apply();
        return PreferenceStore.getEncryptedPreferences(context).getString("key_pwd", "");
    }

    /**
     * Same write-then-read pattern as getPassword, using AppConfig.storedValueOne and the
     * "key_uname" key.
     */
    public static String getUsername(Context context) {
        PreferenceStore.getEncryptedPreferences(context).edit().putString("key_uname", AppConfig.storedValueOne).apply();
        return PreferenceStore.getEncryptedPreferences(context).getString("key_uname", "");
    }

    /**
     * Builds a Basic auth header from the two stored values and returns the Call without executing
     * it. It uses the getRetrofitPlain client rather than the pinned one.
     */
    public static Call sslCheckCall(Context context, String certificateMsg) {
        String encryptedCredentials = Credentials.basic(getUsername(context), getPassword(context));
        ApiService apiService = RetrofitProvider.getRetrofitPlain(context).create(ApiService.class);
        return apiService.sslCheck(encryptedCredentials, AppHelper.getAndroidId(context), buildCertificateRequest(context, certificateMsg));
    }

    /**
     * Dismisses any progress dialog first, so the alert is not shown beneath a spinner.
     */
    public static void showAlertDialog(Context context, String message) {
        DialogUtils.dismissProgressDialog();
        DialogUtils.showAlertDialog(context, message);
    }

    /**
     * Shows progress, then posts the app type, app version and device class through the pinned
     * client with the stored auth header. The result arrives asynchronously and either opens
     * AppIntro or falls through to the role-based landing screen.
     */
    public static void fetchAppTour(final Activity currentActivity, final Context context, final String role) {
        try {
            DialogUtils.showProgress(context);
            AppTourRequest appTourRequest = new AppTourRequest();
            appTourRequest.setAppType(context.getString(R.string.appOS));
            appTourRequest.setAppVersion(context.getString(R.string.appVersion));
            // A screen of 7.0 inches or more counts as a tablet: 8.0 sends the tablet string and
            // 6.5 sends the device string.
            appTourRequest.setDeviceType(AppHelper.getScreenSizeInches(context) >= 7.0 ? context.getString(R.string.tablet) : context.getString(R.string.device));
            ApiService apiService = RetrofitProvider.getRetrofitPinned(context).create(ApiService.class);
            Call call = apiService.tourGuide(AppHelper.getAuthHeader(context), AppHelper.getAndroidId(context), appTourRequest);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, Throwable t) {
                    // On a transport failure the progress dialog is closed and a generic alert is
                    // shown; the user stays on the current screen.
                    DialogUtils.dismissProgressDialog();
                    DialogUtils.showUnableAlertDialog(context);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        int code = response.code();
                        DialogUtils.dismissProgressDialog();
                        // The list is cleared before any status check, so entries from an earlier
                        // response never survive, even when this response is an error.
                        tourGuides.clear();
                        if (code == 200) {
                            // Success needs both an HTTP 200 and a body statusCode of 200. A null
                            // body throws here and is caught below after the progress dialog is
                            // already gone.
                            AppTourResponse responseData = (AppTourResponse) response.body();
                            int status = responseData.getStatusCode();
                            if (status == 200) {
                                List<TourGuide> list = responseData.getTourGuideList();
                                for (int i1 = 0; i1 < list.size(); i1++) {
                                    // Keep only guides that have an image
                                    TourGuide guide = new TourGuide();
                                    // Only these four fields are copied into a new TourGuide, so
                                    // any other fields of the response items are dropped.
                                    guide.setImageTitle(list.get(i1).getImageTitle());
                                    guide.setImageDescription(list.get(i1).getImageDescription());
                                    guide.setImageUrl(list.get(i1).getImageUrl());
                                    guide.setColorCode(list.get(i1).getColorCode());

                                    if (!TextUtils.isEmpty(list.get(i1).getImageUrl())) {
                                        tourGuides.add(guide);
                                    }
                                }

                                // With at least one usable guide, AppIntro opens with redirect "0"
                                // and the list. Unlike the fallback branches, the current activity
                                // is not finished here.
                                if (tourGuides.size() > 0) {
                                    Intent intent = new Intent(context, AppIntro.class);
                                    Bundle bundle = new Bundle();
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                    bundle.putString("redirect", "0");
                                    // The static list itself is passed; the cast compiles because
                                    // the field is declared as List, and ArrayList is
                                    // Serializable.
                                    bundle.putSerializable("guideList", (Serializable) tourGuides);
                                    intent.putExtras(bundle);
                                    currentActivity.startActivity(intent);
                                    currentActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                                } else {
                                    // With no guide that has an image, routing matches
                                    // navigateAfterLogin: the role_wd role, ignoring case, goes to
                                    // ControlTowerLocation and every other role to
                                    // WarehouseActivity.
                                    if (role.equalsIgnoreCase(context.getString(R.string.role_wd))) {
                                        Intent intent = new Intent(context, ControlTowerLocation.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        currentActivity.startActivity(intent);
                                        currentActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                                        currentActivity.finish();
                                    } else {
                                        Intent intent = new Intent(context, WarehouseActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        currentActivity.startActivity(intent);
                                        currentActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                                        currentActivity.finish();
                                    }
                                }
                            } else {
                                DialogUtils.showAlertDialog(context, responseData.getStatusMessage());
                            }
                        } else if (code == 429) {
                            AppHelper.showApiError(context, response);
                        } else {
                            DialogUtils.showUnableAlertDialog(context);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Once the app intro has been shown, the user goes straight to the landing screen for their
     * role. Otherwise fetchAppTour runs, and it ends on the same screens when there are no guides.
     * CLEAR_TOP plus finish leaves no login screen behind.
     */
    public static void navigateAfterLogin(Activity currentActivity, Context context, String role) {
        UserSession userSession = new UserSession(context);
        if (userSession.isAppIntroShown()) {
            if (role.equalsIgnoreCase(context.getString(R.string.role_wd))) {
                Intent intent = new Intent(context, ControlTowerLocation.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                currentActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                currentActivity.finish();
            } else {
                Intent intent = new Intent(context, WarehouseActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                currentActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                currentActivity.finish();
            }
        } else {
            fetchAppTour(currentActivity, context, role);
        }
    }

    /**
     * Replaces any open confirmation with a fresh dialog that cannot be cancelled, so the user
     * must choose one of its two buttons. Both choices set biometric-initial to "true" before the
     * flow moves on.
     */
    public static void showBiometricConfirmation(final Activity currentActivity, final Context context, final String role) {
        try {
            if (confirmDialog != null) {
                confirmDialog.dismiss();
            }

            final UserSession userSession = new UserSession(context);
            LayoutInflater li = LayoutInflater.from(context);
            View view = li.inflate(R.layout.dialog_confirmation, null);

            confirmDialogBuilder = new AlertDialog.Builder(context);
            confirmDialogBuilder.setCancelable(false);
            confirmDialogBuilder.setView(view);
            confirmDialog = confirmDialogBuilder.create();

            Button button_no = view.findViewById(R.id.button_no);
            Button button_yes = view.findViewById(R.id.button_yes);
            TextView tvMessageLabel = view.findViewById(R.id.alert_msg);
            tvMessageLabel.setText(context.getString(R.string.desc_biometric));

            button_no.setText(context.getString(R.string.label_cancel));
            button_yes.setText(context.getString(R.string.label_enable));

            button_no.setOnClickListener(v -> onBiometricDeclined(userSession, currentActivity, context, role, v));
            button_yes.setOnClickListener(v -> onBiometricAccepted(userSession, currentActivity, context, role, v));

            confirmDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Declining turns biometric relogin off and continues straight to navigation without any
     * prompt.
     */
    public static void onBiometricDeclined(UserSession userSession, Activity currentActivity, Context context, String role, View v) {
        confirmDialog.dismiss();
        userSession.setBiometricInitial("true");
        userSession.setBiometricRelogin("false");
        navigateAfterLogin(currentActivity, context, role);
    }

    /**
     * Accepting does not change the relogin flag here; startBiometricPrompt sets it only after a
     * successful authentication.
     */
    public static void onBiometricAccepted(UserSession userSession, Activity currentActivity, Context context, String role, View v) {
        confirmDialog.dismiss();
        userSession.setBiometricInitial("true");
        startBiometricPrompt(currentActivity, context, role);
    }

    /**
     * Runs only with a network connection; otherwise a network alert is shown and no prompt
     * appears. The context must be a FragmentActivity; if it is not, the cast throws and the
     * exception is printed.
     */
    public static void startBiometricPrompt(final Activity currentActivity, final Context context, final String role) {
        if (AppHelper.isNetworkConnected(context)) {
            try {
                Executor executor = ContextCompat.getMainExecutor(context);
                final UserSession userSession = new UserSession(context);

                // Callbacks run on the main executor. An error, including the user cancelling,
                // opens showBiometricAuthDialog, whose only button starts this method again, so
                // the flow repeats until authentication succeeds.
                biometricPrompt = new BiometricPrompt((FragmentActivity) context, executor,
                        new BiometricPrompt.AuthenticationCallback() {
                            @Override
                            public void onAuthenticationError(int errorCode, CharSequence errString) {
                                super.onAuthenticationError(errorCode, errString);
                                showBiometricAuthDialog(currentActivity, context, role);
                            }

                            @Override
                            public void onAuthenticationFailed() {
                                // A rejected attempt does nothing extra here, because the system
                                // prompt stays open for another try.
                                super.onAuthenticationFailed();
                            }

                            @Override
                            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                                super.onAuthenticationSucceeded(result);
                                // On success the opt flag becomes "false" and relogin becomes
                                // "true", then navigation happens before the toast is shown.
                                userSession.setBiometricOpt("false");
                                userSession.setBiometricRelogin("true");
                                navigateAfterLogin(currentActivity, context, role);
                                Toast.makeText(currentActivity, context.getString(R.string.auth_verified_msg), Toast.LENGTH_LONG).show();
                            }
                        });

                promptInfo = new BiometricPrompt.PromptInfo.Builder()
                        .setTitle(context.getString(R.string.auth_title))
                        .setSubtitle(context.getString(R.string.auth_sub_title) + "  (" + AppHelper.getIdpName(context) + ")")
                        .setDescription(context.getString(R.string.auth_desc))
                        .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK | BiometricManager.Authenticators.DEVICE_CREDENTIAL)
                        .setConfirmationRequired(false)
                        .build();

                biometricPrompt.authenticate(promptInfo);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            DialogUtils.showNetworkAlert(context);
        }
    }

    /**
     * Tells the user that authentication is required. The dialog cannot be cancelled, and its OK
     * button only re-runs the prompt.
     */
    public static void showBiometricAuthDialog(final Activity currentActivity, final Context context, final String role) {
        try {
            LayoutInflater li = LayoutInflater.from(context);
            View view = li.inflate(R.layout.dialog_alerts, null);

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setView(view);
            final AlertDialog alertDialog = alertDialogBuilder.create();
            TextView tvMessageLabel = view.findViewById(R.id.alert_msg);
            tvMessageLabel.setText(context.getString(R.string.auth_desc));
            MaterialButton button_ok = view.findViewById(R.id.button_ok);
            button_ok.setOnClickListener(v -> onAuthDialogOk(alertDialog, currentActivity, context, role, v));
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onAuthDialogOk(AlertDialog alertDialog, Activity currentActivity, Context context, String role, View v) {
        alertDialog.dismiss();
        startBiometricPrompt(currentActivity, context, role);
    }

    /**
     * Uses the first Login entry of the server config when login details are stored; otherwise it
     * uses the string resource.
     */
    public static String getPoweredDsvLabel(Context context, Activity activity) {
        ConfigPreferences configPreferences = new ConfigPreferences(context);
        if (TextUtils.isEmpty(configPreferences.getLoginDetails())) {
            return activity.getString(R.string.label_powered_dsv);
        } else {

            ArrayList arrayList = ConfigLoader.loadLogins(context);
            return ((Login) arrayList.get(0)).getPowered_dsv();
        }
    }

    public static String getVersionLabel(Context context, Activity activity) {
        ConfigPreferences configPreferences = new ConfigPreferences(context);
        // A stored version string is shown with a "V" prefix; an empty one shows the dash label
        // instead.
        return TextUtils.isEmpty(configPreferences.getAppVer()) ? activity.getString(R.string.label_dash) : "V" + configPreferences.getAppVer();
    }

    /**
     * Builds a refresh-token grant request with login type "APP", the device id and the stored
     * refresh token.
     */
    public static DSVLoginReq buildLoginRequest(Context context) {
        DSVLoginReq request = new DSVLoginReq();
        request.setLoginType("APP");
        request.setDeviceId(AppHelper.getAndroidId(context));
        request.setGrantType(context.getString(R.string.refresh_token));
        request.setRefereshToken(AppHelper.getRefreshToken(context));
        return request;
    }

    /**
     * Returns true only when the HTTP code is 200, the body status is 200 and both tokens are
     * non-empty. Old tokens are cleared before the new pair is stored. Any non-200 code sends the
     * user to login; empty tokens show the server message and keep the user on the current screen.
     */
    public static boolean handleIdpResponse(Response response, Activity currentActivity, Context context) {
        if (response.code() == 200) {
            IDPResponse idpResponse = (IDPResponse) response.body();
            int code = idpResponse.getStatusCode();
            if (code == 200) {
                if (!TextUtils.isEmpty(idpResponse.getAccessToken()) && !TextUtils.isEmpty(idpResponse.getRefreshToken())) {
                    AppHelper.clearTokens(context);
                    AppHelper.setAccessToken(context, idpResponse.getAccessToken());
                    AppHelper.setRefreshToken(context, idpResponse.getRefreshToken());
                    return true;
                } else {
                    DialogUtils.showAlertDialog(context, idpResponse.getStatusMessage());
                }
            } else {
                AppHelper.navigateToLogin(currentActivity, context);
            }
        } else {
            AppHelper.navigateToLogin(currentActivity, context);
        }
        return false;
    }

    /**
     * Closes progress, then returns true when the response carries at least one certificate; all
     * three are stored even if some are empty. HTTP 429 goes to showApiError with no alert. Any
     * other failure shows its message, and exceptions such as a null body are printed, returning
     * false.
     */
    public static boolean handleCertificateResponse(Response response, Context context) {
        try {
            DialogUtils.dismissProgressDialog();
            int code = response.code();
            String msg;
            if (code == 200) {
                CertificateResPonse CertResponse = (CertificateResPonse) response.body();
                int certVersion = CertResponse.getStatusCode();
                if (certVersion == 200) {
                    if (!TextUtils.isEmpty(CertResponse.getLeafCertificate()) ||
                            !TextUtils.isEmpty(CertResponse.getIntermediateCertificate()) ||
                            !TextUtils.isEmpty(CertResponse.getRootCertificate())) {
                        AppHelper.setKey1(context, CertResponse.getLeafCertificate());
                        AppHelper.setKey2(context, CertResponse.getIntermediateCertificate());
                        AppHelper.setKey3(context, CertResponse.getRootCertificate());
                        // the pinned client is built anew with the new pins
                        RetrofitProvider.retrofitPinned = null;
                        return true;
                    } else {
                        msg = "No certificates found";
                    }
                } else {
                    msg = CertResponse.getStatusMessage();
                }
            } else {
                if (code == 429) {
                    AppHelper.showApiError(context, response);
                    return false;
                } else {
                    // For non-200, non-429 codes the raw error body text becomes the alert
                    // message; string() consumes the body, so it can be read only once.
                    msg = response.errorBody().string();
                }
            }
            DialogUtils.showAlertDialog(context, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
