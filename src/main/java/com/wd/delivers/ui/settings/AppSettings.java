/*
 * Settings screen that shows login details from UserSession, a biometric re-login switch, and the
 * GI, GR and print cards filled from the server's ERP status. The GI switch follows the pickup
 * statuses and the GR switch the delivery statuses. onCreateView binds the views, attaches
 * listeners and, when online, calls loadErpStatus. The network calls share one recovery scheme. An
 * SSLException runs refreshSession, which repeats loadErpStatus after a successful SSL check. HTTP
 * 401 runs retryDsvLogin, which logs in again and repeats either loadErpStatus (action 1) or
 * updateErpStatus with the same arguments (any other action). Toggling GI or GR by hand posts YES
 * or NO with type id 1 or 2.
 */
package com.wd.delivers.ui.settings;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import app.binding.FragmentSettingsBinding;
import app.common.AppHelper;
import app.network.ApiService;
import app.network.RetrofitProvider;

import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.wd.delivers.MainActivity;
import com.wd.delivers.R;
import com.wd.delivers.model.configResponse.Settings;
import com.wd.delivers.model.erpModel.ErpStatusReq;
import com.wd.delivers.model.erpModel.ErpStatusRes;
import com.wd.delivers.model.erpModel.UpdateErpRes;
import com.wd.delivers.model.erpModel.UpdateErpStatus;
import com.wd.delivers.ui.configFile.BiometricAuthHelper;
import com.wd.delivers.ui.configFile.ConfigLoader;
import com.wd.delivers.ui.configFile.ConfigPreferences;
import com.wd.delivers.ui.utils.DialogUtils;
import com.wd.delivers.ui.utils.UserSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * This class describes settings screen operation
 */

public class AppSettings extends Fragment {
    /* local variable declaration */
    public FragmentSettingsBinding binding;
    /**
     * Session store for the login details, the biometric flag string, and the ERP status strings
     * saved from each response.
     */
    public UserSession appPreferences;
    /**
     * Config store that updateSettingsView reads for the label texts and the supported version.
     */
    public ConfigPreferences preferences;
    /* root view of the layout */
    public View rootView;
    /**
     * Set from getContext() in onCreateView; every callback below uses it, so none should run
     * before that point.
     */
    public Context context;

    /**
     * Each step below sits inside one try block. An exception part-way leaves the remaining views
     * unset and listeners unattached, but the root view is still returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        BiometricAuthHelper.secureActivity(requireActivity());
        binding = FragmentSettingsBinding.inflate(getLayoutInflater());
        rootView = binding.getRoot();
        try {
            /*remove unwanted views*/
            if (container != null) {
                // Clears any views already in the container before this layout is returned.
                container.removeAllViews();
            }
            /*retrieve context*/
            context = getContext();
            /* user session object */
            appPreferences = new UserSession(requireContext());
            /* config preferences */
            preferences = new ConfigPreferences(context);
            binding.valLoginName.setText(AppHelper.getIdpName(context));
            binding.valLastLogin.setText(appPreferences.getDateTime());
            binding.valUserRole.setText(appPreferences.getIdpRole());
            // The switch shows the stored flag only when the device has a secure lock screen.
            // Without one, the switch is made non-clickable and keeps its layout default.
            KeyguardManager keyguardManager = (KeyguardManager) requireContext().getSystemService(Context.KEYGUARD_SERVICE);
            if (keyguardManager.isKeyguardSecure()) {
                // The flag is stored as the string "true" or "false" and compared ignoring case.
                if (appPreferences.getBiometricRelogin().equalsIgnoreCase("true")) {
                    binding.biometricSwitch.setChecked(true);
                } else {
                    binding.biometricSwitch.setChecked(false);
                }
            } else {
                binding.biometricSwitch.setClickable(false);
            }
            // Returns false, so the touch still reaches the switch; the alert only explains why a
            // device without a secure lock screen cannot use it.
            binding.biometricSwitch.setOnTouchListener((view, motionEvent) -> checkKeyguardOnTouch(view, motionEvent));
            // This listener is attached after the setChecked calls above, so restoring the saved
            // state does not write it back.
            binding.biometricSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onLockToggled(buttonView, isChecked));
            // An empty LSP name shows the dash label instead.
            if (TextUtils.isEmpty(appPreferences.getLspName())) {
                binding.valLspName.setText(R.string.label_dash);
            } else {
                binding.valLspName.setText(appPreferences.getLspName());
            }
            // The Wi-Fi switch only displays the facility print status set by loadErpStatus; the
            // user cannot toggle it.
            binding.switchButtonWifi.setClickable(false);
            /* passing data to server */
            if (AppHelper.isNetworkConnected(context)) {
                // Starts the async status request; its response arrives after the GI and GR
                // listeners below are attached, so its setChecked calls trigger them.
                loadErpStatus();
            } else {
                DialogUtils.showNetworkAlert(context);
            }
            binding.buttonInfo.setOnClickListener(view -> showInfoBalloon(view));
            binding.tableRefresh.setOnClickListener(view -> onSyncClicked(view));
            binding.btnCancel.setOnClickListener(view -> openMainActivity(view));
            binding.switchButtonGi.setOnCheckedChangeListener((buttonView, isChecked) -> onErpGiToggled(buttonView, isChecked));
            binding.switchButtonGr.setOnCheckedChangeListener((buttonView, isChecked) -> onErpGrToggled(buttonView, isChecked));
            // Fills the label texts from stored settings, independent of the network result.
            updateSettingsView();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    /**
     * Checks the keyguard again on each touch, because the lock screen can be removed after the
     * fragment was created.
     */
    private boolean checkKeyguardOnTouch(View view, MotionEvent motionEvent) {
        KeyguardManager keyguardManager = (KeyguardManager) requireContext().getSystemService(Context.KEYGUARD_SERVICE);
        // Check if secure keyguard is enabled
        if (!keyguardManager.isKeyguardSecure()) {
            DialogUtils.showAlertDialog(requireContext(), getString(R.string.auth_disabled));

        }
        return false;
    }

    /**
     * Writes the string form of the new state that onCreateView reads back on the next visit.
     */
    private void onLockToggled(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            appPreferences.setBiometricRelogin("true");
        } else {
            appPreferences.setBiometricRelogin("false");
        }
    }

    /**
     * Builds a new Balloon tooltip with the GI/GR info text on each click, and anchors it below
     * buttonInfo through the binding rather than the view argument.
     */
    private void showInfoBalloon(View view) {
        Balloon balloon3 = new Balloon.Builder(context).setArrowSize(12).setArrowOrientation(ArrowOrientation.BOTTOM).setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR).setArrowPosition(0.7f).setWidth(Integer.MIN_VALUE).setHeight(Integer.MIN_VALUE).setPadding(10).setTextSize(14.0F).setTextTypeface(ResourcesCompat.getFont(context, R.font.grotesk_regular)).setCornerRadius(8.0F).setText(getString(R.string.info_gi_gir)).setBackgroundColor(ContextCompat.getColor(context, R.color.colorBlack)).setTextColor(ContextCompat.getColor(context, R.color.colorWhite)).setBalloonAnimation(BalloonAnimation.CIRCULAR).build();
        balloon3.showAlignBottom(binding.buttonInfo);
    }

    /**
     * When online, calls ConfigLoader.checkVersion with argument 1, then reads the stored settings
     * into the labels again; offline, only the network alert shows.
     */
    private void onSyncClicked(View view) {
        if (AppHelper.isNetworkConnected(context)) {
            new ConfigLoader().checkVersion(context, 1);
            updateSettingsView();
        } else {
            DialogUtils.showNetworkAlert(context);
        }
    }

    /**
     * Starts MainActivity with a right push transition; the hosting activity is not finished.
     */
    private void openMainActivity(View view) {
        startActivity(new Intent(getContext(), MainActivity.class));
        requireActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * isPressed screens out setChecked calls from loadErpStatus, so only a user tap sends an
     * update. Checked sends YES and unchecked sends NO, both with type id 1; offline shows the
     * network alert, and the switch keeps its new state.
     */
    private void onErpGiToggled(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.isPressed()) {
            // Handle the switch toggle
            if (isChecked) {
                // Perform action when the switch is turned on
                if (AppHelper.isNetworkConnected(context)) {
                    updateErpStatus("YES", 1);
                } else {
                    DialogUtils.showNetworkAlert(context);
                }
            } else {
                // Perform action when the switch is turned off
                if (AppHelper.isNetworkConnected(context)) {
                    updateErpStatus("NO", 1);
                } else {
                    DialogUtils.showNetworkAlert(context);
                }
            }
        }
    }

    /**
     * Same filtering as the GI handler, but for GR with type id 2. For example, switching GR off
     * while online calls updateErpStatus("NO", 2).
     */
    private void onErpGrToggled(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.isPressed()) {
            // Handle the switch toggle
            if (isChecked) {
                // Perform action when the switch is turned on
                if (AppHelper.isNetworkConnected(context)) {
                    updateErpStatus("YES", 2);
                } else {
                    DialogUtils.showNetworkAlert(context);
                }
            } else {
                // Perform action when the switch is turned off
                if (AppHelper.isNetworkConnected(context)) {
                    updateErpStatus("NO", 2);
                } else {
                    DialogUtils.showNetworkAlert(context);
                }
            }
        }
    }

    /**
     * Requests the ERP and print statuses for the user's facilities, then applies them to the GI,
     * GR and print cards and to their switches.
     */
    public void loadErpStatus() {
        try {
            DialogUtils.showProgress(context);
            /* apply warehouse code */
            List<String> Records = new ArrayList<>();
            List<String> whCodeLists = new ArrayList<>();
            // The facility list depends on the role. A trucker sends one entry, the trucker
            // facility code. A warehouse user sends the stored facility codes string with every
            // square bracket removed. For example, a stored "W1, W2" becomes "[W1, W2]" through
            // Arrays.toString, then "W1, W2" again as one entry.
            if (appPreferences.getIdpRole().equalsIgnoreCase(getString(R.string.role_trucker))) {
                whCodeLists.add(appPreferences.getTruckerFacilityCode());
            } else if (appPreferences.getIdpRole().equalsIgnoreCase(getString(R.string.role_warehouse))) {
                Records.add(appPreferences.getFacilityCodes());
                String replacedString = Arrays.toString(Records.toArray());
                whCodeLists.add(replacedString.replace("[", "").replace("]", ""));
            } else {
                // Any other role sends a list holding a single null entry rather than an empty
                // list.
                whCodeLists.add(null);
            }
            ErpStatusReq erpStatusReq = new ErpStatusReq();
            erpStatusReq.setAppType(getString(R.string.appOS));
            erpStatusReq.setAppVersion(getString(R.string.appVersion));
            erpStatusReq.setFacilityCodes(whCodeLists);
            ApiService service = RetrofitProvider.getRetrofitPinned(context).create(ApiService.class);
            // Sends the auth header and Android ID alongside the body; a 401 reply is handled by
            // logging in again below.
            Call<ErpStatusRes> call = service.erpStatus(AppHelper.getAuthHeader(requireContext()), AppHelper.getAndroidId(requireContext()), erpStatusReq);
            call.enqueue(new Callback<ErpStatusRes>() {
                @Override
                public void onFailure(Call<ErpStatusRes> call, Throwable t) {
                    DialogUtils.dismissProgressDialog();
                    // SSL errors go to refreshSession, which reloads this status on success; any
                    // other failure shows the unable alert.
                    if (t instanceof SSLException)
                        refreshSession(t.toString());
                    else
                        DialogUtils.showUnableAlertDialog(context);
                }

                @Override
                public void onResponse(Call<ErpStatusRes> call, Response<ErpStatusRes> response) {
                    int statusCode = response.code();
                    DialogUtils.dismissProgressDialog();
                    // Both the HTTP code and the body's statusCode must be 200 before any card
                    // changes.
                    if (statusCode == 200) {
                        ErpStatusRes erpStatusResponse = response.body();
                        if (erpStatusResponse.getStatusCode() == 200) {

                            /* Clear Previous Values */
                            appPreferences.setProfilePickupStatus("");
                            appPreferences.setFacilityPickupStatus("");
                            appPreferences.setUserPickupStatus("");
                            // Each status is blanked and then replaced with the new value, so the
                            // checks below read the values from this response.
                            appPreferences.setProfilePickupStatus(erpStatusResponse.getProfilePickupErpStatus());
                            appPreferences.setFacilityPickupStatus(erpStatusResponse.getFacilityPickupErpStatus());
                            appPreferences.setUserPickupStatus(erpStatusResponse.getUserPickupErpStatus());
                            // The GI card and the shared header show only when both the profile
                            // and facility pickup statuses are YES, ignoring case. The switch then
                            // mirrors the user pickup status. Otherwise only the GI card is
                            // hidden, and the header keeps whatever the GR check or the layout
                            // sets.
                            if (appPreferences.getProfilePickupStatus().equalsIgnoreCase("YES") && appPreferences.getFacilityPickupStatus().equalsIgnoreCase("YES")) {
                                rootView.findViewById(R.id.card_erp_gi).setVisibility(View.VISIBLE);
                                rootView.findViewById(R.id.header_gi_gr).setVisibility(View.VISIBLE);
                                if (appPreferences.getUserPickupStatus().equalsIgnoreCase("YES"))
                                    binding.switchButtonGi.setChecked(true);
                                else
                                    binding.switchButtonGi.setChecked(false);
                            } else {
                                rootView.findViewById(R.id.card_erp_gi).setVisibility(View.GONE);
                            }
                            /* Clear Previous Values */
                            appPreferences.setProfileDeliveryStatus("");
                            appPreferences.setFacilityDeliveryStatus("");
                            appPreferences.setUserDeliveryStatus("");
                            appPreferences.setProfileDeliveryStatus(erpStatusResponse.getProfileDeliveryErpStatus());
                            appPreferences.setFacilityDeliveryStatus(erpStatusResponse.getFacilityDeliveryErpStatus());
                            appPreferences.setUserDeliveryStatus(erpStatusResponse.getUserDeliveryErpStatus());
                            // GR follows the same rule with the delivery statuses. The header
                            // becomes visible if either GI or GR qualifies.
                            if (appPreferences.getProfileDeliveryStatus().equalsIgnoreCase("YES") && appPreferences.getFacilityDeliveryStatus().equalsIgnoreCase("YES")) {
                                rootView.findViewById(R.id.card_erp_gr).setVisibility(View.VISIBLE);
                                rootView.findViewById(R.id.header_gi_gr).setVisibility(View.VISIBLE);
                                if (appPreferences.getUserDeliveryStatus().equalsIgnoreCase("YES"))
                                    binding.switchButtonGr.setChecked(true);
                                else
                                    binding.switchButtonGr.setChecked(false);
                            } else {
                                rootView.findViewById(R.id.card_erp_gr).setVisibility(View.GONE);
                            }
                            // On every successful response, the print card is made visible, its
                            // switch mirrors the facility print status, and its text shows the
                            // facility print message.
                            if (erpStatusResponse.getFacilityPrintStatus().equalsIgnoreCase("YES"))
                                binding.switchButtonWifi.setChecked(true);
                            else
                                binding.switchButtonWifi.setChecked(false);
                            ((TextView) rootView.findViewById(R.id.tv_wifi_enabled)).setText(erpStatusResponse.getFacilityPrintMessage());
                            rootView.findViewById(R.id.card_print_doc).setVisibility(View.VISIBLE);
                        } else {
                            // A body statusCode other than 200 shows the server's message and
                            // leaves the cards unchanged.
                            DialogUtils.showAlertDialog(context, erpStatusResponse.getStatusMessage());
                        }
                    } else if (statusCode == 429) {
                        AppHelper.showApiError(context, response);
                    } else if (statusCode == 401) {
                        // Action 1 logs in again and reloads the status; for this action the empty
                        // status and type id 0 are ignored.
                        retryDsvLogin(1, "", 0);
                    } else {
                        DialogUtils.showUnableAlertDialog(context);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Method to check certificate response when https certificate key is empty
     *
     * @param authKey authorization key to update certificate response when key is empty
     */
    public void refreshSession(String authKey) {
        // Success always continues with loadErpStatus, whichever call raised the SSL error.
        try {
            DialogUtils.showProgress(context);
            // authKey is the exception text passed by the failing callback.
            Call call = BiometricAuthHelper.sslCheckCall(context, authKey);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, Throwable t) {
                    /* Fetching Https Key Failed */
                    BiometricAuthHelper.showAlertDialog(context, t.toString());
                }

                @Override
                public void onResponse(Call call, Response response) {
                    /* Fetch Certificate and processing data*/
                    if (BiometricAuthHelper.handleCertificateResponse(response, context)) {
                        /* loading erp status */
                        loadErpStatus();
                    }

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Logs in again and retries the pending request:
     * action 1 reloads the ERP status, any other action updates it.
     */
    public void retryDsvLogin(int action, String erpStatus, int erpTypeId) {
        // The progress dialog is shown for the login; the repeated call then shows its own.
        try {
            DialogUtils.showProgress(context);
            ApiService service = RetrofitProvider.getRetrofitPinned(context).create(ApiService.class);
            // The login request body comes from BiometricAuthHelper.buildLoginRequest, and the
            // Android ID is sent with it.
            Call call = service.getDSVLogin(AppHelper.getAndroidId(requireContext()), BiometricAuthHelper.buildLoginRequest(context));
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, Throwable t) {
                    DialogUtils.dismissProgressDialog();
                    // An SSL error during the login takes the refreshSession path, which reloads
                    // the status rather than repeating the update.
                    if (t instanceof SSLException)
                        refreshSession(t.toString());
                    else
                        DialogUtils.showUnableAlertDialog(getContext());
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        DialogUtils.dismissProgressDialog();
                        // When handleIdpResponse returns true, the original request repeats with
                        // the saved arguments. For example, a 401 on updateErpStatus("YES", 1)
                        // comes back here with action 2 and resends "YES", 1. A false result sends
                        // the user to the login screen.
                        if (BiometricAuthHelper.handleIdpResponse(response, requireActivity(), context)) {
                            if (action == 1)
                                loadErpStatus();
                            else
                                updateErpStatus(erpStatus, erpTypeId);
                        } else {
                            AppHelper.navigateToLogin(requireActivity(), context);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs only when the settings details string is non-empty. Each label takes its text from the
     * first Settings entry of ConfigLoader.loadSettings, which is called once per label. An empty
     * list throws at get(0), and the exception is only printed.
     */
    public final void updateSettingsView() {
        try {
            if (!TextUtils.isEmpty(preferences.getSettingsDetails())) {
                binding.textLoginName.setText(((Settings) ConfigLoader.loadSettings(context).get(0)).getLoginName());
                binding.textUserRole.setText(((Settings) ConfigLoader.loadSettings(context).get(0)).getUser_role());
                binding.textLspName.setText(((Settings) ConfigLoader.loadSettings(context).get(0)).getLspName());
                binding.textLastLogin.setText(((Settings) ConfigLoader.loadSettings(context).get(0)).getLastLogin());
                binding.textAppVersion.setText(((Settings) ConfigLoader.loadSettings(context).get(0)).getAppVersion());
                binding.textRefresh.setText(((Settings) ConfigLoader.loadSettings(context).get(0)).getRefreshSettings());
            }
            // AppVer holds the supported version, or the dash label, saved by WDTermsLanguage from
            // the languages response.
            if (!TextUtils.isEmpty(preferences.getAppVer())) {
                binding.verValue.setText(preferences.getAppVer());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Posts one switch change. erpStatus is YES or NO, and erpTypeId is 1 for GI or 2 for GR.
     */
    public void updateErpStatus(String erpStatus, int erpTypeId) {
        try {
            DialogUtils.showProgress(context);
            /* json object */
            UpdateErpStatus updateErpStatus = new UpdateErpStatus();
            updateErpStatus.setAppType(getString(R.string.appOS));
            updateErpStatus.setAppVersion(getString(R.string.appVersion));
            updateErpStatus.setErpStatus(erpStatus);
            updateErpStatus.setErpTypeId(erpTypeId);
            ApiService service = RetrofitProvider.getRetrofitPinned(context).create(ApiService.class);
            Call<UpdateErpRes> call = service.erpUpdate(AppHelper.getAuthHeader(context), AppHelper.getAndroidId(context), updateErpStatus);
            call.enqueue(new Callback<UpdateErpRes>() {

                @Override
                public void onFailure(Call<UpdateErpRes> call, Throwable t) {
                    DialogUtils.dismissProgressDialog();
                    if (t instanceof SSLException)
                        refreshSession(t.toString());
                    else
                        DialogUtils.showUnableAlertDialog(context);
                }

                @Override
                public void onResponse(Call<UpdateErpRes> call, Response<UpdateErpRes> response) {
                    DialogUtils.dismissProgressDialog();
                    int statusCode = response.code();
                    try {
                        if (statusCode == 200) {
                            UpdateErpRes updateErpRes = response.body();
                            // A 200 body status shows nothing. Any other body status shows the
                            // server's message. The switch keeps the state the user set either
                            // way.
                            if (updateErpRes.getStatusCode() != 200) {
                                DialogUtils.showAlertDialog(context, updateErpRes.getStatusMessage());
                            }
                        } else if (statusCode == 429) {
                            AppHelper.showApiError(context, response);
                        } else if (statusCode == 401) {
                            // A 401 logs in again and resends the same status and type id.
                            retryDsvLogin(2, erpStatus, erpTypeId);
                        } else {
                            DialogUtils.showUnableAlertDialog(context);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
