/*
 * Shows pickup and delivery shipment counts that the dashboard endpoint returns, and breaks each
 * count down by transport mode in lists whose rows open shipment screens. Tapping a card or a row
 * stores a mode key in the user session, then replaces the nav host with a HomeFragment that
 * carries flag arguments. A static handler, armed in onResume and cleared in onStart, onPause and
 * before each navigation, polls the auto-update endpoint; a "Yes" reply reloads the dashboard. An
 * HTTP 401 goes through relogin, which repeats the dashboard load or the LSP fetch, and SSL
 * failures go through handleSslError. Stored config supplies card colours and labels, with
 * built-in defaults when it is absent, and a draggable button opens either a menu sheet or the
 * feedback page.
 */
package com.wd.delivers.ui.dashboard;

import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.network.ApiService;
import app.network.AppConfig;
import app.network.RetrofitProvider;

import app.common.AppHelper;

import app.binding.DashboardFragmentBinding;

import app.feedback.RatingFeedbackFragment;

import com.google.android.material.button.MaterialButton;
import com.wd.delivers.R;
import com.wd.delivers.model.autoUpdate.AutoUpdateResponse;
import com.wd.delivers.model.autoUpdate.ShipmentAutoUpdate;
import com.wd.delivers.model.configResponse.AppDetails;
import com.wd.delivers.model.configResponse.Home;
import com.wd.delivers.model.configResponse.MoreInfo;
import com.wd.delivers.model.dashboard.Collected;
import com.wd.delivers.model.dashboard.CollectedMode;
import com.wd.delivers.model.dashboard.Collection;
import com.wd.delivers.model.dashboard.DashboardModel;
import com.wd.delivers.model.dashboard.DashboardRequest;
import com.wd.delivers.model.dashboard.NotCollected;
import com.wd.delivers.model.dashboard.NotCollectedMode;
import com.wd.delivers.model.dashboard.Shipments;
import com.wd.delivers.model.dashboard.ShipmentsDN;
import com.wd.delivers.model.dashboard.ShipmentsMode;
import com.wd.delivers.model.dashboard.ShipmentsModeDN;
import com.wd.delivers.model.dashboardDelivery.Delivered;
import com.wd.delivers.model.dashboardDelivery.DeliveredMode;
import com.wd.delivers.model.dashboardDelivery.Delivery;
import com.wd.delivers.model.dashboardDelivery.NotDelivered;
import com.wd.delivers.model.dashboardDelivery.NotDeliveredMode;
import com.wd.delivers.model.lspModel.LSPSResponse;
import com.wd.delivers.model.lspModel.Lsp;
import com.wd.delivers.ui.configFile.BiometricAuthHelper;
import com.wd.delivers.ui.configFile.ConfigLoader;
import com.wd.delivers.ui.configFile.ConfigPreferences;
import com.wd.delivers.ui.utils.DialogUtils;
import com.wd.delivers.ui.utils.LspSelectSheet;
import com.wd.delivers.ui.utils.ModeSelectSheet;
import com.wd.delivers.ui.utils.UserSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import org.apache.commons.lang3.StringUtils;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetSequence;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.CirclePromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.RectanglePromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;

import javax.net.ssl.SSLException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Dashboard extends Fragment {
    /**
     * Static, so every instance and the static stopAutoUpdate share one message queue; clearing it
     * from anywhere cancels every pending poll.
     */
    public static Handler refreshHandler = new Handler();
    /**
     * Replaced with a new lambda on each onResume; runAutoUpdate reposts this same object, which
     * keeps the polling chain going until the queue is cleared.
     */
    public static Runnable refreshRunnable = null;
    /**
     * Gates the network check inside runAutoUpdate. Only a successful dashboard load sets it to
     * true, and nothing in this class sets it back to false.
     */
    public static boolean autoUpdateEnabled = false;
    /**
     * Delay in milliseconds between polls, because postDelayed takes milliseconds. onResume sets
     * it from stored app details or from the integer resource.
     */
    public static int autoUpdateInterval = 0;
    /**
     * Offset between the button's position and the finger's raw position, captured on ACTION_DOWN.
     * Adding it back during ACTION_MOVE keeps the button under the same point of the finger.
     * Example: view x 300, raw x 320 gives an offset of -20; when the finger moves to raw x 400,
     * the view goes to x 380.
     */
    public float touchOffsetX;
    public float touchOffsetY;
    public DashboardFragmentBinding binding;
    public BiometricPrompt biometricPrompt;
    public BiometricPrompt.PromptInfo biometricPromptInfo;
    public Context context;
    public View rootView;
    public ShipmentsAdapter shipmentsAdapter;
    public CollectedAdapter collectedAdapter;
    public NotCollectedAdapter notCollectedAdapter;
    public DeliveryShipmentsAdapter deliveryShipmentsAdapter;
    public DeliveredAdapter deliveredAdapter;
    public NotDeliveredAdapter notDeliveredAdapter;
    public UserSession userPreferences;
    public ConfigPreferences configPreferences;
    public ModeSelectSheet menuBottomSheet = new ModeSelectSheet();
    public LspSelectSheet lspBottomSheet = new LspSelectSheet();
    /**
     * These four lists mirror the items behind the mode list views, in the same order, so a click
     * position indexes the entry that was tapped. loadDashboard clears them and refills them on
     * success.
     */
    public List notCollectedModes = new ArrayList<>();
    public List collectedModes = new ArrayList<>();
    public List deliveredModes = new ArrayList<>();
    public List notDeliveredModes = new ArrayList<>();
    /**
     * Server timestamp from the last dashboard or auto-update reply. It is sent back on the next
     * poll, and while it is empty runAutoUpdate skips the check.
     */
    public String updateTime = "";
    /**
     * Both flags start true, and updateMenuOptions can only clear them. They decide the menu
     * button icon in applyConfig and the target of openMenu.
     */
    public boolean showBotOption = true;
    public boolean showLspOption = true;
    /**
     * Refilled by fetchLspList and handed to the LSP bottom sheet as a serializable argument.
     */
    public ArrayList lspList = new ArrayList<>();

    // Stops the periodic auto-update polling.
    public static void stopAutoUpdate() {
        refreshHandler.removeCallbacks(null);
        // Passing null removes every callback and message queued on the handler, so any poll
        // scheduled by runAutoUpdate or onResume is dropped.
        refreshHandler.removeCallbacksAndMessages(null);
        refreshHandler.removeCallbacks(refreshRunnable);
    }

    private void onPickupTodayClick(View view) {
        // Opens the pickup list filtered to today; openPickupFilter clears the session mode first.
        openPickupFilter("today");
    }

    private void onPickupPendingClick(View view) {
        openPickupFilter("pending");
    }

    private void onCollectedClick(View view) {
        // An empty mode before opening the list means the card shows every mode, not one that an
        // earlier row click left behind.
        userPreferences.setMode("");
        openPickupList("1");
    }

    private void onCollectedItemClick(AdapterView parent, View view, int position, long rowId) {
        // The position matches collectedModes because loadDashboard added the same list to both
        // this field and the adapter, in the same order.
        CollectedMode mode = (CollectedMode) collectedModes.get(position);
        userPreferences.setMode("");
        // The chosen mode key is left in the session for the list screen that openPickupList
        // opens.
        userPreferences.setMode(mode.getKey());
        openPickupList("1");
    }

    private void onDeliveredClick(View view) {
        // Delivered card: clears the mode and opens the delivery list with flag "2".
        userPreferences.setMode("");
        openDeliveryList("2");
    }

    private void onDeliveredItemClick(AdapterView parent, View view, int position, long rowId) {
        // Same position-to-entry mapping as the collected rows, here using deliveredModes.
        DeliveredMode mode = (DeliveredMode) deliveredModes.get(position);
        userPreferences.setMode("");
        userPreferences.setMode(mode.getKey());
        openDeliveryList("2");
    }

    private void onNotDeliveredClick(View view) {
        // Not-delivered card: clears the mode and opens the delivery list with flag "1".
        userPreferences.setMode("");
        openDeliveryList("1");
    }

    private void onNotDeliveredItemClick(AdapterView parent, View view, int position, long rowId) {
        NotDeliveredMode mode = (NotDeliveredMode) notDeliveredModes.get(position);
        userPreferences.setMode("");
        userPreferences.setMode(mode.getKey());
        openDeliveryList("1");
    }

    private void onDeliveryTodayClick(View view) {
        // Delivery counterpart of the pickup today filter; openDeliveryFilter passes flagButtons
        // "1".
        openDeliveryFilter("today");
    }

    private void onDeliveryPendingClick(View view) {
        openDeliveryFilter("pending");
    }

    private void onLspPickupClick(View view) {
        // Only the warehouse role can change LSP from the card; taps from any other role do
        // nothing.
        if (userPreferences.getIdpRole().equalsIgnoreCase(getString(R.string.role_warehouse))) {
            // The network is checked before the progress dialog and request, so an offline tap
            // shows only the network alert.
            if (AppHelper.isNetworkConnected(context)) {
                fetchLspList();
            } else {
                DialogUtils.showNetworkAlert(context);
            }
        }
    }

    private void onLspDeliveryClick(View view) {
        // Same behaviour as onLspPickupClick, bound to the delivery-side card.
        if (userPreferences.getIdpRole().equalsIgnoreCase(getString(R.string.role_warehouse))) {
            if (AppHelper.isNetworkConnected(context)) {
                fetchLspList();
            } else {
                DialogUtils.showNetworkAlert(context);
            }
        }
    }

    private void onDeliveryTabClick(View view) {
        // Saving "2" makes onCreateView reopen on the delivery side the next time it runs, because
        // anything other than "1" selects delivery there.
        userPreferences.setSelectedTab("2");
        animateCounts();
        // The pickup views are hidden and the delivery views shown; onCreateView repeats this set
        // when it restores the tab.
        rootView.findViewById(R.id.view_pickup).setVisibility(View.GONE);
        rootView.findViewById(R.id.view_delivery).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.view_delivered).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.view_picked).setVisibility(View.GONE);
        rootView.findViewById(R.id.rl_delivery).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.rl_pickup).setVisibility(View.GONE);
    }

    private void onPickupTabClick(View view) {
        // Saving "1" makes onCreateView restore the pickup side.
        userPreferences.setSelectedTab("1");
        animateCounts();
        rootView.findViewById(R.id.view_pickup).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.view_delivery).setVisibility(View.GONE);
        rootView.findViewById(R.id.view_delivered).setVisibility(View.GONE);
        rootView.findViewById(R.id.view_picked).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.rl_delivery).setVisibility(View.GONE);
        rootView.findViewById(R.id.rl_pickup).setVisibility(View.VISIBLE);
    }

    private void onNotCollectedClick(View view) {
        // Not-collected card: clears the mode and opens the pickup list with flag "0".
        userPreferences.setMode("");
        openPickupList("0");
    }

    private void onNotCollectedItemClick(AdapterView parent, View view, int position, long rowId) {
        // Position indexes notCollectedModes, which loadDashboard filled in the adapter's order.
        NotCollectedMode mode = (NotCollectedMode) notCollectedModes.get(position);
        userPreferences.setMode("");
        userPreferences.setMode(mode.getKey());
        openPickupList("0");
    }

    // Polls for shipment updates and reschedules itself.
    private void runAutoUpdate() {
        // Each tick reposts itself whether or not the check runs. The chain only ends when
        // stopAutoUpdate clears the handler. Until the first successful load, or while updateTime
        // is empty, the ticks just reschedule. Example: with an interval of 30000, a check runs
        // every 30 seconds.
        if (autoUpdateEnabled && !TextUtils.isEmpty(updateTime)) {
            checkAutoUpdate();
        }
        refreshHandler.postDelayed(refreshRunnable, autoUpdateInterval);
    }

    private void onAuthDialogOk(AlertDialog dialog, View view) {
        // The dialog cannot be cancelled, so OK is its only way out. It reopens the prompt, and
        // this loop repeats until authentication succeeds.
        dialog.dismiss();
        showBiometricPrompt();
    }

    public void fetchLspList() {
        try {
            // Cleared before each request so that repeated taps, or the retry after relogin, do
            // not append a second copy of the LSPs.
            DialogUtils.showProgress(context);
            lspList.clear();
            // URL pieces: base shipment URL, "lsps/", the OS and app version strings, then the
            // facility id from the session, joined by slashes.
            String url = AppConfig.shipmentApiUrl + "lsps/" + getString(R.string.appOS) + "/" + getString(R.string.appVersion) + "/"
                    + userPreferences.getFacilityId();
            RetrofitProvider.getRetrofitPinned(context).create(ApiService.class).lspList(AppHelper.getAuthHeader(context), AppHelper.getAndroidId(requireContext()), url).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, Throwable t) {
                    DialogUtils.dismissProgressDialog();
                    // SSL failures go to the certificate check, which reloads the dashboard rather
                    // than repeating this fetch; any other failure gets the generic alert.
                    if (t instanceof SSLException) {
                        Dashboard.this.handleSslError(t.toString());
                    } else {
                        DialogUtils.showUnableAlertDialog(Dashboard.this.context);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    int code = response.code();
                    DialogUtils.dismissProgressDialog();
                    try {
                        if (code == 200) {
                            LSPSResponse lspResponse = (LSPSResponse) response.body();
                            // Both the HTTP code and the body's own status code must be 200 before
                            // the list is read. If the body is null, the call throws, and the
                            // catch below only prints it.
                            if (lspResponse.getStatusCode().intValue() == 200) {
                                List<Lsp> lsps = lspResponse.getLsps();
                                for (int index = 0; index < lsps.size(); index++) {
                                    // Copies only name, code, logo and IoT status into new Lsp
                                    // objects; these copies are what the bottom sheet receives.
                                    Lsp lsp = new Lsp();
                                    lsp.setLspName(lsps.get(index).getLspName());
                                    lsp.setLspCode(lsps.get(index).getLspCode());
                                    lsp.setLogo(lsps.get(index).getLogo());
                                    lsp.setIotStatus(lsps.get(index).getIotStatus());
                                    Dashboard.this.lspList.add(lsp);
                                }
                                // The sheet opens only when at least one LSP arrived. An empty
                                // list, or a body status other than 200, falls through to the
                                // alert with the server's status message.
                                if (Dashboard.this.lspList.size() > 0) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("lspList", Dashboard.this.lspList);
                                    Dashboard.this.lspBottomSheet.setArguments(bundle);
                                    Dashboard.this.lspBottomSheet.show(Dashboard.this.requireFragmentManager(), "ModalBottomSheet");
                                    return;
                                }
                            }
                            DialogUtils.showAlertDialog(Dashboard.this.context, lspResponse.getStatusMessage());
                        } else if (code == 429) {
                            AppHelper.showApiError(Dashboard.this.context, response);
                        } else if (code == 401) {
                            // Request type 1 tells relogin to call fetchLspList again after a
                            // successful login.
                            Dashboard.this.relogin(1);
                        } else {
                            DialogUtils.showUnableAlertDialog(Dashboard.this.context);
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

    public final void animateCounts() {
        try {
            // Each of the four totals gets its own blink animation from AppHelper. Tab switches
            // and onCreateView call this to draw the eye to the counts.
            binding.totalCollected.setAnimation(AppHelper.createBlinkAnimation());
            binding.totalNotCollected.setAnimation(AppHelper.createBlinkAnimation());
            binding.totalDelivered.setAnimation(AppHelper.createBlinkAnimation());
            binding.totalNotDelivered.setAnimation(AppHelper.createBlinkAnimation());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void applyConfig() {
        try {
            // Colours come from the first MoreInfo entry. A missing stored string or an empty list
            // uses the built-in colours. loadMoreInfo is called again for every view. A colour
            // string that Color.parseColor rejects throws, and the outer catch then skips labels,
            // menu flags and the tour.
            if (TextUtils.isEmpty(configPreferences.getInfoDetails()) || ConfigLoader.loadMoreInfo(context).size() <= 0) {
                applyDefaultConfig(0);
            } else {
                // Colour pairing: the first pickup and delivery cards use the primary colour,
                // shipments use theme colour 1, collected and delivered use 2, and not collected
                // and not delivered use 3.
                binding.llFirstPickup.setBackgroundColor(Color.parseColor(((MoreInfo) ConfigLoader.loadMoreInfo(context).get(0))
                        .getColor_primary()));
                binding.llFirstDelivery.setBackgroundColor(Color.parseColor(((MoreInfo) ConfigLoader.loadMoreInfo(context).get(0))
                        .getColor_primary()));
                binding.llPikcupShipments.setBackgroundColor(Color.parseColor(((MoreInfo) ConfigLoader.loadMoreInfo(context).get(0))
                        .getThemeColor1()));
                binding.llDeliveryShipments.setBackgroundColor(Color.parseColor(((MoreInfo) ConfigLoader.loadMoreInfo(context).get(0))
                        .getThemeColor1()));
                binding.llCollected.setBackgroundColor(Color.parseColor(((MoreInfo) ConfigLoader.loadMoreInfo(context).get(0))
                        .getThemeColor2()));
                binding.llDelivered.setBackgroundColor(Color.parseColor(((MoreInfo) ConfigLoader.loadMoreInfo(context).get(0))
                        .getThemeColor2()));
                binding.llNotCollected.setBackgroundColor(Color.parseColor(((MoreInfo) ConfigLoader.loadMoreInfo(context).get(0))
                        .getThemeColor3()));
                binding.llNotDelivered.setBackgroundColor(Color.parseColor(((MoreInfo) ConfigLoader.loadMoreInfo(context).get(0))
                        .getThemeColor3()));
            }
            // Labels come from the first Home entry. Both shipment headers share one label. A
            // missing string or an empty list falls back to the string resources.
            if (TextUtils.isEmpty(configPreferences.getHomeDetails()) || ConfigLoader.loadHome(context).size() <= 0) {
                applyDefaultConfig(1);
            } else {
                binding.textPikcupShipments.setText(((Home) ConfigLoader.loadHome(context).get(0)).getShipments());
                binding.textDnShipments.setText(((Home) ConfigLoader.loadHome(context).get(0)).getShipments());
                binding.textCollected.setText(((Home) ConfigLoader.loadHome(context).get(0)).getLblPicked());
                binding.textNotCollected.setText(((Home) ConfigLoader.loadHome(context).get(0)).getLblNotPicked());
                binding.textDelivered.setText(((Home) ConfigLoader.loadHome(context).get(0)).getLbl_delivered());
                binding.textNotDelivered.setText(((Home) ConfigLoader.loadHome(context).get(0)).getLbl_not_delivered());
            }
            // The flags are brought up to date before choosing the icon. With both options off,
            // the button shows the feedback icon, because openMenu then goes straight to the
            // feedback page.
            updateMenuOptions();
            if (!showBotOption && !showLspOption) {
                binding.fabOptions.setImageResource(R.drawable.ic_rate_review_menu);
            } else {
                binding.fabOptions.setImageResource(R.drawable.ic_base_menu);
                // The tour targets the LSP card, so it runs only when the LSP option is shown and
                // the session says it has not been shown yet.
                if (showLspOption && !userPreferences.isTourShown()) {
                    showTour();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void checkAutoUpdate() {
        try {
            // A progress dialog appears on every poll, not only on user-started loads.
            DialogUtils.showProgress(context);
            ShipmentAutoUpdate update = new ShipmentAutoUpdate();
            // The last known updateTime lets the server decide whether anything changed since
            // then.
            update.setUpdateTime(updateTime);
            update.setAppType(context.getString(R.string.appOS));
            update.setAppVersion(context.getString(R.string.appVersion));
            RetrofitProvider.getRetrofitPinned(context).create(ApiService.class).shipmentAutoUpdate(AppHelper.getAuthHeader(context), AppHelper.getAndroidId(context), update).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, Throwable t) {
                    DialogUtils.dismissProgressDialog();
                    if (t instanceof SSLException) {
                        Dashboard.this.handleSslError(t.toString());
                    } else {
                        DialogUtils.showUnableAlertDialog(Dashboard.this.context);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    int code = response.code();
                    DialogUtils.dismissProgressDialog();
                    try {
                        if (code == 200) {
                            AutoUpdateResponse updateResponse = (AutoUpdateResponse) response.body();
                            if (updateResponse.getStatusCode().intValue() == 200) {
                                // The new timestamp is stored before the reload, so the next poll
                                // compares against this reply.
                                Dashboard.this.updateTime = "";
                                Dashboard.this.updateTime = updateResponse.getUpdateTime();
                                // Only a case-insensitive "Yes" triggers the reload.
                                // loadDashboard(true) dismisses its own progress dialog and skips
                                // the version check.
                                if (updateResponse.getUpdateStatus().equalsIgnoreCase("Yes")) {
                                    Dashboard.this.loadDashboard(true);
                                }
                            } else {
                                DialogUtils.showAlertDialog(Dashboard.this.context, updateResponse.getStatusMessage());
                            }
                        } else if (code == 401) {
                            // Type 0 makes relogin run a full loadDashboard(false) rather than
                            // repeating this poll.
                            Dashboard.this.relogin(0);
                        } else if (code == 429) {
                            AppHelper.showApiError(Dashboard.this.context, response);
                        } else {
                            DialogUtils.showUnableAlertDialog(Dashboard.this.context);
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

    // Opens the feedback page when no menu option applies, else the menu sheet.
    public final void openMenu() {
        updateMenuOptions();
        if (!showBotOption && !showLspOption) {
            // The feedback fragment gets sID 0, eventType 0 and page "dashboard", and replaces the
            // nav host directly.
            Fragment fragment = new RatingFeedbackFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("sID", 0);
            bundle.putInt("eventType", 0);
            bundle.putString("page", "dashboard");
            fragment.setArguments(bundle);
            FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.nav_host_fragment, fragment);
            transaction.commit();
        } else {
            // Otherwise the mode sheet opens as a bottom sheet on the fragment manager.
            menuBottomSheet.show(requireFragmentManager(), "ModalBottomSheet");
        }
    }

    /**
     * Section 0 sets the built-in card colours; any other value sets the built-in labels.
     * applyConfig calls it with 0 or 1 on its own, depending on which stored config is missing.
     */
    public final void applyDefaultConfig(int section) {
        if (section == 0) {
            // Colours are paired as in applyConfig, so pickup and delivery cards in the same role
            // always match.
            binding.llFirstPickup.setBackgroundColor(Color.parseColor("#e72323"));
            binding.llFirstDelivery.setBackgroundColor(Color.parseColor("#e72323"));
            binding.llPikcupShipments.setBackgroundColor(Color.parseColor("#00856F"));
            binding.llDeliveryShipments.setBackgroundColor(Color.parseColor("#00856F"));
            binding.llCollected.setBackgroundColor(Color.parseColor("#00819E"));
            binding.llDelivered.setBackgroundColor(Color.parseColor("#00819E"));
            binding.llNotCollected.setBackgroundColor(Color.parseColor("#9E6F00"));
            binding.llNotDelivered.setBackgroundColor(Color.parseColor("#9E6F00"));
        } else {
            binding.textPikcupShipments.setText(R.string.label_shipments);
            binding.textDnShipments.setText(R.string.label_shipments);
            binding.textCollected.setText(R.string.label_collected);
            binding.textNotCollected.setText(R.string.label_not_collected);
            binding.textDelivered.setText(R.string.label_delivered);
            binding.textNotDelivered.setText(R.string.label_not_delivered);
        }
    }

    public void loadDashboard(boolean isAutoUpdate) {
        try {
            DialogUtils.showProgress(context);
            // countryCodes and facilityCodes hold raw values; the other two lists hold what goes
            // into the request.
            List countryCodes = new ArrayList<>();
            List<String> countryCodeList = new ArrayList<>();
            List facilityCodes = new ArrayList<>();
            List facilityCodeList = new ArrayList<>();
            DashboardRequest request = new DashboardRequest();
            // A fixed profile id is sent for every role.
            request.setUserProfileId(3);
            request.setAppType(getString(R.string.appOS));
            request.setAppVersion(getString(R.string.appVersion));
            request.setMobDate(AppHelper.getCurrentDate());
            // Cleared before the request so that click positions cannot reach entries from an
            // earlier load. They are refilled only inside the status 200 branch.
            notCollectedModes.clear();
            collectedModes.clear();
            deliveredModes.clear();
            notDeliveredModes.clear();
            if (userPreferences.getIdpRole().equalsIgnoreCase(getString(R.string.role_trucker))) {
                countryCodes.add(userPreferences.getIotCountryCode());
                // Arrays.toString on a one-element list, with the brackets stripped, gives just
                // that element's text. Example: ["AB"] becomes "[AB]", then "AB".
                countryCodeList.add(Arrays.toString(countryCodes.toArray()).replace("[", "").replace("]", ""));
                request.setCountryCodes(countryCodeList);
            } else if (userPreferences.getIdpRole().equalsIgnoreCase(getString(R.string.role_warehouse))) {
                facilityCodes.add(userPreferences.getFacilityCodes());
                // The whole facility string becomes a single entry. Example: a stored "[F1, F2]"
                // goes through Arrays.toString to "[[F1, F2]]", and after removing every bracket
                // the one entry is "F1, F2".
                facilityCodeList.add(Arrays.toString(facilityCodes.toArray()).replace("[", "").replace("]", ""));
                // The warehouse role also sends the session's LSP id along with its facility
                // codes.
                request.setLspCode(userPreferences.getLspId());
                request.setFacilityCodes(facilityCodeList);
            } else if (TextUtils.isEmpty(userPreferences.getFacilityCodes())) {
                // Any other role with no stored facility codes sends null facility codes.
                request.setFacilityCodes(null);
            } else {
                // Otherwise the stored string is stripped of brackets, split on commas and each
                // piece trimmed. Example: "[F1, F2]" becomes the entries "F1" and "F2".
                facilityCodeList.addAll(Arrays.asList(StringUtils.stripAll(userPreferences.getFacilityCodes().replace("[", "").replace("]", "").split(","))));
                request.setFacilityCodes(facilityCodeList);
            }
            RetrofitProvider.getRetrofitPinned(context).create(ApiService.class).dashboard(AppHelper.getAuthHeader(requireContext()), AppHelper.getAndroidId(requireContext()), request)
                    .enqueue(new Callback() {
                @Override
                public void onFailure(Call call, Throwable t) {
                    DialogUtils.dismissProgressDialog();
                    if (t instanceof SSLException) {
                        Dashboard.this.handleSslError(t.toString());
                    } else {
                        DialogUtils.showUnableAlertDialog(Dashboard.this.context);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    int code = response.code();
                    try {
                        // The progress dialog stays up through the success path. On a full load it
                        // is left for ConfigLoader.checkVersion; on an auto-update it is dismissed
                        // at the end.
                        if (code == 200) {
                            DashboardModel model = (DashboardModel) response.body();
                            // The biometric prompt appears only when both session flags are "true"
                            // and the device has a secure lock screen, because the prompt allows
                            // the device credential as a fallback.
                            if (Dashboard.this.userPreferences.getBiometricInitial().equalsIgnoreCase("true")) {
                                KeyguardManager keyguardManager = (KeyguardManager) Dashboard.this.context.getSystemService(Context.KEYGUARD_SERVICE);
                                if (Dashboard.this.userPreferences.getBiometricRelogin().equalsIgnoreCase("true")
                                        && keyguardManager.isKeyguardSecure()) {
                                    Dashboard.this.showBiometricPrompt();
                                }
                            }
                            // Missing config or supported versions are stored as the dash label,
                            // so the stored values are never left empty by this step.
                            Dashboard.this.configPreferences.setCopyright(TextUtils.isEmpty(model.getConfigVersion())
                                    ? Dashboard.this.getString(R.string.label_dash)
                                    : model.getConfigVersion());
                            Dashboard.this.configPreferences.setAppVer(TextUtils.isEmpty(model.getSupportedVersion())
                                    ? Dashboard.this.getString(R.string.label_dash)
                                    : model.getSupportedVersion());
                            Dashboard.this.binding.textCopyright.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(Dashboard.this.configPreferences.getCopyright())) {
                                Dashboard.this.binding.textCopyright.setText(Dashboard.this.configPreferences.getCopyright());
                            }
                            TextView welcomeView = Dashboard.this.binding.tvPoweredDsv;
                            welcomeView.setText(BiometricAuthHelper.getPoweredDsvLabel(Dashboard.this.context, Dashboard.this.requireActivity()));
                            FragmentActivity activity;
                            // A false version status opens the update dialog with 1. A true status
                            // whose latest version differs from this app's version string opens it
                            // with 0. Matching versions open nothing.
                            if (!model.isVersionStatus()) {
                                activity = Dashboard.this.getActivity();
                                DialogUtils.showUpdateDialog(activity, Dashboard.this.requireContext(), 1, Boolean.TRUE);
                            } else if (model.isVersionStatus() && !Dashboard.this.getString(R.string.appVersion)
                                    .equalsIgnoreCase(model.getLatestVersion())) {
                                activity = Dashboard.this.getActivity();
                                DialogUtils.showUpdateDialog(activity, Dashboard.this.requireContext(), 0, Boolean.TRUE);
                            }
                            if (model.getStatusCode().intValue() == 200) {
                                // Saving the timestamp and setting autoUpdateEnabled together is
                                // what lets runAutoUpdate start sending checks.
                                Dashboard.this.updateTime = "";
                                Dashboard.this.updateTime = model.getUpdateTime();
                                Dashboard.autoUpdateEnabled = true;
                                Collection collection = model.getCollection();
                                Delivery delivery = model.getDelivery();
                                Shipments shipments = collection.getShipments();
                                List<ShipmentsMode> shipmentModes = shipments.getModes();
                                // Each count label is the string resource followed by the count in
                                // parentheses. Example: a today count of 4 gives "<label> (4)".
                                String pickupToday = Dashboard.this.getString(R.string.pickup_today) + " ("
                                        + collection.getTodayShipments() + ")";
                                Dashboard.this.binding.pickupToday.setText(pickupToday);
                                String pickupPending = Dashboard.this.getString(R.string.pending) + " ("
                                        + collection.getPendingShipments() + ")";
                                Dashboard.this.binding.pickupPending.setText(pickupPending);
                                String deliveryToday = Dashboard.this.getString(R.string.delivery_today) + " ("
                                        + delivery.getTodayShipments() + ")";
                                Dashboard.this.binding.deliveryToday.setText(deliveryToday);
                                String deliveryPending = Dashboard.this.getString(R.string.pending) + " ("
                                        + delivery.getPendingShipments() + ")";
                                Dashboard.this.binding.deliveryPending.setText(deliveryPending);
                                Dashboard.this.binding.pickupTotalShipments.setText(String.valueOf(shipments.getTotalCount()));
                                // R.id.lv_shipments is passed as the resource for every adapter,
                                // but each adapter's getView inflates its own row layout, so rows
                                // do not come from that id.
                                Dashboard.this.shipmentsAdapter = new ShipmentsAdapter(Dashboard.this.getContext(),
                                        R.id.lv_shipments, shipmentModes);
                                Dashboard.this.binding.lvShipments.setAdapter(Dashboard.this.shipmentsAdapter);
                                Collected collected = collection.getCollected();
                                Dashboard.this.binding.totalCollected.setText(String.valueOf(collected.getTotalCount()));
                                List<CollectedMode> collectedModeList = collected.getModes();
                                // The collected entries are added to the click list before the
                                // adapter is chosen, so positions line up with the rows shown.
                                Dashboard.this.collectedModes.addAll(collectedModeList);
                                // When the collected list is empty, the list view is cleared so it
                                // matches the empty collectedModes. The delivered
                                // lists below always get a new adapter.
                                if (collectedModeList.size() > 0) {
                                    Dashboard.this.collectedAdapter = new CollectedAdapter(Dashboard.this.getContext(),
                                            R.id.lv_shipments, collectedModeList);
                                    Dashboard.this.binding.lvCollected.setAdapter(Dashboard.this.collectedAdapter);
                                } else {
                                    Dashboard.this.binding.lvCollected.setAdapter(null);
                                }
                                NotCollected notCollected = collection.getNotCollected();
                                Dashboard.this.binding.totalNotCollected.setText(String.valueOf(notCollected.getTotalCount()));
                                List<NotCollectedMode> notCollectedModeList = notCollected.getModes();
                                // The not-collected entries are added for click positions; an
                                // empty list clears the list view, the same way as the collected
                                // list above.
                                Dashboard.this.notCollectedModes.addAll(notCollectedModeList);
                                if (notCollectedModeList.size() > 0) {
                                    Dashboard.this.notCollectedAdapter = new NotCollectedAdapter(Dashboard.this.getContext(),
                                            R.id.lv_shipments, notCollectedModeList);
                                    Dashboard.this.binding.lvNotCollected.setAdapter(Dashboard.this.notCollectedAdapter);
                                } else {
                                    Dashboard.this.binding.lvNotCollected.setAdapter(null);
                                }
                                ShipmentsDN deliveryShipments = delivery.getShipments();
                                Dashboard.this.binding.valDnShipment.setText(String.valueOf(deliveryShipments.getTotalCount()));
                                List<ShipmentsModeDN> deliveryShipmentModes = deliveryShipments.getModes();
                                Dashboard.this.deliveryShipmentsAdapter = new DeliveryShipmentsAdapter(Dashboard.this.getContext(),
                                        R.id.lv_shipments, deliveryShipmentModes);
                                Dashboard.this.binding.lvShipmentsDn.setAdapter(Dashboard.this.deliveryShipmentsAdapter);
                                Delivered delivered = delivery.getDelivered();
                                Dashboard.this.binding.totalDelivered.setText(String.valueOf(delivered.getTotalCount()));
                                List<DeliveredMode> deliveredModeList = delivered.getModes();
                                // Added to deliveredModes for the row click handler, in adapter
                                // order.
                                Dashboard.this.deliveredModes.addAll(deliveredModeList);
                                Dashboard.this.deliveredAdapter = new DeliveredAdapter(Dashboard.this.getContext(),
                                        R.id.lv_shipments, deliveredModeList);
                                Dashboard.this.binding.lvDelivered.setAdapter(Dashboard.this.deliveredAdapter);
                                NotDelivered notDelivered = delivery.getNotDelivered();
                                Dashboard.this.binding.totalNotDelivered.setText(String.valueOf(notDelivered.getTotalCount()));
                                List<NotDeliveredMode> notDeliveredModeList = notDelivered.getModes();
                                // Added to notDeliveredModes for the row click handler, in adapter
                                // order.
                                Dashboard.this.notDeliveredModes.addAll(notDeliveredModeList);
                                Dashboard.this.notDeliveredAdapter = new NotDeliveredAdapter(Dashboard.this.getContext(),
                                        R.id.lv_shipments, notDeliveredModeList);
                                Dashboard.this.binding.lvNotDelivered.setAdapter(Dashboard.this.notDeliveredAdapter);
                                // Without a name from the server, both name views show the WD role
                                // label for that role and the dash label for every other role.
                                if (TextUtils.isEmpty(model.getLspName())) {
                                    TextView lspNameView;
                                    String lspName;
                                    if (Dashboard.this.userPreferences.getIdpRole()
                                            .equalsIgnoreCase(Dashboard.this.getString(R.string.role_wd))) {
                                        Dashboard.this.binding.pickupLspName
                                                .setText(Dashboard.this.getString(R.string.role_wd));
                                        lspNameView = Dashboard.this.binding.dnLspName;
                                        lspName = Dashboard.this.getString(R.string.role_wd);
                                    } else {
                                        Dashboard.this.binding.pickupLspName
                                                .setText(Dashboard.this.getString(R.string.label_dash));
                                        lspNameView = Dashboard.this.binding.dnLspName;
                                        lspName = Dashboard.this.getString(R.string.label_dash);
                                    }
                                    lspNameView.setText(lspName);
                                } else {
                                    Dashboard.this.binding.pickupLspName.setText(model.getLspName());
                                    Dashboard.this.binding.dnLspName.setText(model.getLspName());
                                    // Only the trucker role stores the returned LSP name in the
                                    // session.
                                    if (Dashboard.this.userPreferences.getIdpRole()
                                            .equalsIgnoreCase(Dashboard.this.getString(R.string.role_trucker))) {
                                        Dashboard.this.userPreferences.setLspName(model.getLspName());
                                    }
                                }
                                // Without a logo, both image views get the customer LSP drawable
                                // as background.
                                if (TextUtils.isEmpty(model.getLspLogoName())) {
                                    Dashboard.this.binding.imgPickupLsp
                                            .setBackground(ContextCompat.getDrawable(Dashboard.this.context, R.drawable.ic_customer_lsp));
                                    Dashboard.this.binding.imgDnLsp
                                            .setBackground(ContextCompat.getDrawable(Dashboard.this.context, R.drawable.ic_customer_lsp));
                                } else {
                                    // The logo arrives as Base64 text. Bytes that BitmapFactory
                                    // cannot decode give a null bitmap, which leaves both images
                                    // empty. Text that is not valid Base64 throws, and the outer
                                    // catch prints it.
                                    byte[] logoBytes = Base64.decode(model.getLspLogoName(), Base64.DEFAULT);
                                    Bitmap bitmap = BitmapFactory.decodeByteArray(logoBytes, 0, logoBytes.length);
                                    Dashboard.this.binding.imgPickupLsp.setImageBitmap(bitmap);
                                    Dashboard.this.binding.imgDnLsp.setImageBitmap(bitmap);
                                }
                                // A full load hands over to ConfigLoader.checkVersion with 0. An
                                // auto-update reload ends here, so the dialog is dismissed
                                // directly.
                                if (!isAutoUpdate) {
                                    new ConfigLoader().checkVersion(Dashboard.this.context, 0);
                                } else {
                                    DialogUtils.dismissProgressDialog();
                                }
                            } else {
                                DialogUtils.dismissProgressDialog();
                                DialogUtils.showAlertDialog(Dashboard.this.context, model.getStatusMessage());
                            }
                        } else if (code == 429) {
                            DialogUtils.dismissProgressDialog();
                            AppHelper.showApiError(Dashboard.this.context, response);
                        } else if (code == 401) {
                            DialogUtils.dismissProgressDialog();
                            // Request type 0 makes relogin repeat loadDashboard(false).
                            Dashboard.this.relogin(0);
                        } else {
                            DialogUtils.dismissProgressDialog();
                            DialogUtils.showUnableAlertDialog(Dashboard.this.context);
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

    // Shows the icon for the transport mode of a list row.
    public final void setModeIcon(View view, String mode) {
        // Matching ignores case. TL, LTL, AIR, Ocean and Rail each pick an icon, and any other key
        // also gets the LTL icon. A null key throws, which the calling adapters catch.
        // requireContext throws if the fragment is detached.
        View modeIcon = (ImageButton) view.findViewById(R.id.img_mode);
        Drawable drawable;
        if (!mode.equalsIgnoreCase("TL")) {
            if (!mode.equalsIgnoreCase("LTL")) {
                if (mode.equalsIgnoreCase("AIR")) {
                    drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_dash_air);
                } else if (mode.equalsIgnoreCase("Ocean")) {
                    drawable = ContextCompat.getDrawable(requireContext(), R.drawable.icon_ocean);
                } else if (mode.equalsIgnoreCase("Rail")) {
                    drawable = ContextCompat.getDrawable(requireContext(), R.drawable.icon_train);
                } else {
                    drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_dash_ltl);
                }
            } else {
                drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_dash_ltl);
            }
        } else {
            drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_dash_tl);
        }
        modeIcon.setBackground(drawable);
    }

    public final void openDeliveryFilter(String filterType) {
        try {
            // On a rooted device or an emulator, navigation is refused with an alert and nothing
            // else changes.
            if (!AppHelper.isRooted() && !AppHelper.isEmulator()) {
                // Polling is stopped before the fragment is replaced, so the static handler does
                // not keep firing checks for this dashboard.
                stopAutoUpdate();
                // Filter navigation always clears the mode; the list variants leave it to their
                // callers.
                userPreferences.setMode("");
                // The selections held in the two static adapter sets are cleared so the next
                // screen starts with nothing selected.
                ShipmentProcessAdapter.selectedShipments.clear();
                InProcessAdapter.selectedModels.clear();
                Fragment fragment = new HomeFragment();
                Bundle bundle = new Bundle();
                bundle.putString("filterType", filterType);
                // Filter screens get flag "filter" plus filterType; flagButtons "1" marks the
                // delivery side, while openPickupFilter sends "0".
                bundle.putString("flag", "filter");
                bundle.putString("flagButtons", "1");
                fragment.setArguments(bundle);
                FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.nav_host_fragment, fragment);
                transaction.commit();
            } else {
                DialogUtils.showAlertDialog(requireContext(), getString(R.string.dialog_rooted));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The flag passes the list kind on to ShipmentListFragment. The callers use "1" and "2" for
     * the delivered card and item, and "1" for the not-delivered card and item.
     */
    public final void openDeliveryList(String flag) {
        try {
            // Same rooted and emulator gate as the filter variants.
            if (!AppHelper.isRooted() && !AppHelper.isEmulator()) {
                // This method does not touch the session mode. The card and row handlers set it
                // just before calling here.
                stopAutoUpdate();
                ShipmentProcessAdapter.selectedShipments.clear();
                InProcessAdapter.selectedModels.clear();
                Fragment fragment = new HomeFragment();
                Bundle bundle = new Bundle();
                bundle.putString("flag", flag);
                fragment.setArguments(bundle);
                FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.nav_host_fragment, fragment);
                transaction.commit();
            } else {
                DialogUtils.showAlertDialog(requireContext(), getString(R.string.dialog_rooted));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleSslError(String error) {
        try {
            DialogUtils.showProgress(context);
            // The SSL error text is sent to a check call. When BiometricAuthHelper accepts the
            // certificate response, the dashboard reloads, whether the failed call was a dashboard
            // load, a poll, an LSP fetch or a login.
            BiometricAuthHelper.sslCheckCall(context, error).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, Throwable t) {
                    // A failure of the check call itself only shows its error text.
                    BiometricAuthHelper.showAlertDialog(Dashboard.this.context, t.toString());
                }

                @Override
                public void onResponse(Call call, Response response) {
                    if (BiometricAuthHelper.handleCertificateResponse(response, Dashboard.this.context)) {
                        Dashboard.this.loadDashboard(false);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity is secured before any view is inflated.
        BiometricAuthHelper.secureActivity(requireActivity());
        binding = DashboardFragmentBinding.inflate(getLayoutInflater());
        rootView = binding.getRoot();
        try {
            if (container != null) {
                // Removing the container's existing views before the new root is returned keeps
                // only this view in the container.
                container.removeAllViews();
            }
            // The context and both preference objects must be set here, before applyConfig and
            // loadDashboard, which read them.
            context = getContext();
            configPreferences = new ConfigPreferences(getContext());
            userPreferences = new UserSession(getContext());
            // Clearing the key listeners stops keyboard input into these name and header fields.
            binding.pickupLspName.setKeyListener(null);
            binding.textPikcupShipments.setKeyListener(null);
            binding.textDnShipments.setKeyListener(null);
            binding.dnLspName.setKeyListener(null);
            TextView pickupToday = binding.pickupToday;
            // The today and pending counts are underlined because they act as links to filtered
            // lists.
            pickupToday.setPaintFlags(pickupToday.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            TextView pickupPending = binding.pickupPending;
            pickupPending.setPaintFlags(pickupPending.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            TextView deliveryToday = binding.deliveryToday;
            deliveryToday.setPaintFlags(deliveryToday.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            TextView deliveryPending = binding.deliveryPending;
            deliveryPending.setPaintFlags(deliveryPending.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            binding.textCopyright.setVisibility(View.GONE);
            binding.pickupLspDate.setText(AppHelper.getFormattedDate());
            binding.textDnDate.setText(AppHelper.getFormattedDate());
            applyConfig();
            // Selections are cleared again so coming back to the dashboard starts with no selected
            // shipments.
            ShipmentProcessAdapter.selectedShipments.clear();
            InProcessAdapter.selectedModels.clear();
            // Offline, only the network alert is shown; the counts keep their layout values until
            // a later load.
            if (AppHelper.isNetworkConnected(context)) {
                loadDashboard(false);
            } else {
                DialogUtils.showNetworkAlert(context);
            }
            binding.pickupToday.setOnClickListener(v -> onPickupTodayClick(v));
            binding.pickupPending.setOnClickListener(v -> onPickupPendingClick(v));
            binding.deliveryToday.setOnClickListener(v -> onDeliveryTodayClick(v));
            binding.deliveryPending.setOnClickListener(v -> onDeliveryPendingClick(v));
            binding.llFirstPickup.setOnClickListener(v -> onLspPickupClick(v));
            binding.llFirstDelivery.setOnClickListener(v -> onLspDeliveryClick(v));
            // A saved tab of "1" restores the pickup side; any other value, including an empty
            // one, restores delivery.
            if (userPreferences.getSelectedTab().equalsIgnoreCase("1")) {
                animateCounts();
                rootView.findViewById(R.id.view_pickup).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.view_delivery).setVisibility(View.GONE);
                rootView.findViewById(R.id.view_delivered).setVisibility(View.GONE);
                rootView.findViewById(R.id.view_picked).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.rl_delivery).setVisibility(View.GONE);
                rootView.findViewById(R.id.rl_pickup).setVisibility(View.VISIBLE);
            } else {
                animateCounts();
                rootView.findViewById(R.id.view_pickup).setVisibility(View.GONE);
                rootView.findViewById(R.id.view_delivery).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.view_delivered).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.view_picked).setVisibility(View.GONE);
                rootView.findViewById(R.id.rl_delivery).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.rl_pickup).setVisibility(View.GONE);
            }
            binding.llDelivery.setOnClickListener(v -> onDeliveryTabClick(v));
            binding.llPickup.setOnClickListener(v -> onPickupTabClick(v));
            binding.llNotCollected.setOnClickListener(v -> onNotCollectedClick(v));
            binding.lvNotCollected.setOnItemClickListener((parent, v, position, rowId) -> onNotCollectedItemClick(parent, v, position, rowId));
            binding.llCollected.setOnClickListener(v -> onCollectedClick(v));
            binding.lvCollected.setOnItemClickListener((parent, v, position, rowId) -> onCollectedItemClick(parent, v, position, rowId));
            binding.llDelivered.setOnClickListener(v -> onDeliveredClick(v));
            // The menu button has no click listener; DragTouchListener opens the menu when the
            // touch is released.
            binding.fabOptions.setOnTouchListener(new DragTouchListener());
            binding.lvDelivered.setOnItemClickListener((parent, v, position, rowId) -> onDeliveredItemClick(parent, v, position, rowId));
            binding.llNotDelivered.setOnClickListener(v -> onNotDeliveredClick(v));
            binding.lvNotDelivered.setOnItemClickListener((parent, v, position, rowId) -> onNotDeliveredItemClick(parent, v, position, rowId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The session flag is "true" only between this call and the next onPause or onStop, which
        // both write "false".
        userPreferences.setDashboardDestroyed("true");
    }

    @Override
    public void onPause() {
        // Polling stops whenever the fragment leaves the foreground, and onResume arms it again.
        stopAutoUpdate();
        userPreferences.setDashboardDestroyed("false");
        super.onPause();
    }

    @Override
    public void onResume() {
        // Configured timer, or the default when none is set.
        int configuredTimer = TextUtils.isEmpty(configPreferences.getAppDetails()) ? 0 : configuredUpdateTimer();
        autoUpdateInterval = configuredTimer <= 0
                ? getResources().getInteger(R.integer.auto_update_timer)
                : configuredTimer;
        // The runnable is rebuilt so it calls this instance's runAutoUpdate. The first tick runs
        // one interval after resume.
        refreshRunnable = () -> runAutoUpdate();
        refreshHandler.postDelayed(refreshRunnable, autoUpdateInterval);
        super.onResume();
    }

    // Timer from the stored app details, or 0 when none is set.
    private int configuredUpdateTimer() {
        // A null list, an empty list or a null timer all give 0, which onResume replaces with the
        // default.
        List details = ConfigLoader.loadAppDetails(context);
        if (details == null || details.isEmpty() || ((AppDetails) details.get(0)).getAuto_update_timer() == null) {
            return 0;
        }
        return ((AppDetails) details.get(0)).getAuto_update_timer().intValue();
    }

    @Override
    public void onStart() {
        // Clearing the handler in onStart means that the onResume which follows leaves exactly one
        // pending tick.
        stopAutoUpdate();
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        userPreferences.setDashboardDestroyed("false");
    }

    public final void showTour() {
        try {
            Typeface typeface = ResourcesCompat.getFont(requireContext(), R.font.grotesk_regular);
            // Two prompts in order: first the menu button, then the first pickup card, where the
            // LSP can be changed.
            new MaterialTapTargetSequence()
                    .addPrompt(new MaterialTapTargetPrompt.Builder(requireActivity())
                            .setPrimaryTextTypeface(typeface)
                            .setTarget(binding.fabOptions)
                            .setBackgroundColour(Color.parseColor("#BF000000"))
                            .setPromptBackground(new CirclePromptBackground())
                            .setPromptFocal(new RectanglePromptFocal())
                            .setPrimaryText("LAB (Logistics Assistant Bot) to track status by Shipment ID/HAWB/DN (or) PT/Tracking Number")
                            .create())
                    .addPrompt(new MaterialTapTargetPrompt.Builder(requireActivity())
                            .setTarget(binding.llFirstPickup)
                            .setBackgroundColour(Color.parseColor("#BF000000"))
                            .setPrimaryTextTypeface(typeface)
                            .setPrimaryText("Tap here to update/change LSP")
                            .setPromptBackground(new RectanglePromptBackground())
                            .setPromptFocal(new RectanglePromptFocal()))
                    .show();
            // The flag is set right after show() rather than when the sequence ends, so the tour
            // does not repeat even if it is left early.
            userPreferences.setTourShown(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void openPickupFilter(String filterType) {
        try {
            // Pickup version of openDeliveryFilter, with the same gate, cleanup and arguments
            // except that flagButtons is "0".
            if (!AppHelper.isRooted() && !AppHelper.isEmulator()) {
                stopAutoUpdate();
                userPreferences.setMode("");
                ShipmentProcessAdapter.selectedShipments.clear();
                InProcessAdapter.selectedModels.clear();
                Fragment fragment = new HomeFragment();
                Bundle bundle = new Bundle();
                bundle.putString("filterType", filterType);
                bundle.putString("flag", "filter");
                bundle.putString("flagButtons", "0");
                fragment.setArguments(bundle);
                FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.nav_host_fragment, fragment);
                transaction.commit();
            } else {
                DialogUtils.showAlertDialog(requireContext(), getString(R.string.dialog_rooted));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void openPickupList(String flag) {
        try {
            // The pickup list is opened with flag "0" for not collected or "1" for collected. Like
            // openDeliveryList, it leaves the session mode as its caller set it.
            if (!AppHelper.isRooted() && !AppHelper.isEmulator()) {
                stopAutoUpdate();
                ShipmentProcessAdapter.selectedShipments.clear();
                InProcessAdapter.selectedModels.clear();
                Fragment fragment = new HomeFragment();
                Bundle bundle = new Bundle();
                bundle.putString("flag", flag);
                fragment.setArguments(bundle);
                FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.nav_host_fragment, fragment);
                transaction.commit();
            } else {
                DialogUtils.showAlertDialog(requireContext(), getString(R.string.dialog_rooted));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Logs in again after a 401 and repeats the request that failed.
    public void relogin(int requestType) {
        try {
            // The login request is built from stored session data by BiometricAuthHelper, and the
            // device id goes with it.
            DialogUtils.showProgress(context);
            RetrofitProvider.getRetrofitPinned(context).create(ApiService.class).getDSVLogin(AppHelper.getAndroidId(context), BiometricAuthHelper.buildLoginRequest(context))
                    .enqueue(new Callback() {
                @Override
                public void onFailure(Call call, Throwable t) {
                    DialogUtils.dismissProgressDialog();
                    // As in the other calls, an SSL failure goes to the certificate check and any
                    // other failure shows the generic alert.
                    if (t instanceof SSLException) {
                        Dashboard.this.handleSslError(t.toString());
                    } else {
                        DialogUtils.showUnableAlertDialog(Dashboard.this.context);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        DialogUtils.dismissProgressDialog();
                        // If handleIdpResponse accepts the login, type 0 repeats the dashboard
                        // load and any other type repeats the LSP fetch. A rejected login sends
                        // the user to the login screen.
                        if (BiometricAuthHelper.handleIdpResponse(response, Dashboard.this.requireActivity(),
                                Dashboard.this.context)) {
                            if (requestType == 0) {
                                Dashboard.this.loadDashboard(false);
                            } else {
                                Dashboard.this.fetchLspList();
                            }
                        } else {
                            AppHelper.navigateToLogin(Dashboard.this.requireActivity(), Dashboard.this.context);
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

    public final void showBiometricPrompt() {
        // Offline, no prompt is built and only the network alert appears.
        if (AppHelper.isNetworkConnected(context)) {
            try {
                Executor executor = ContextCompat.getMainExecutor(context);
                biometricPrompt = new BiometricPrompt(this, executor, new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        super.onAuthenticationError(errorCode, errString);
                        Dashboard.this.showAuthRequiredDialog();
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        super.onAuthenticationFailed();
                    }

                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);
                        // Success marks the relogin flag "true", which loadDashboard checks before
                        // prompting again.
                        Dashboard.this.userPreferences.setBiometricRelogin("true");
                    }
                });
                // A weak biometric or the device credential is accepted, and no confirmation tap
                // is needed after a passive match. The subtitle adds the user name in parentheses.
                biometricPromptInfo = new BiometricPrompt.PromptInfo.Builder().setTitle(getString(R.string.auth_title))
                        .setSubtitle(getString(R.string.auth_sub_title) + "  (" + AppHelper.getUserName(context) + ")").setDescription(getString(R.string.auth_desc))
                        .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK | BiometricManager.Authenticators.DEVICE_CREDENTIAL).setConfirmationRequired(false).build();
                biometricPrompt.authenticate(biometricPromptInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            DialogUtils.showNetworkAlert(context);
        }
    }

    public void showAuthRequiredDialog() {
        try {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_alerts, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // The dialog has only the OK button and cannot be cancelled.
            builder.setCancelable(false);
            builder.setView(view);
            AlertDialog dialog = builder.create();
            ((TextView) view.findViewById(R.id.alert_msg)).setText(context.getString(R.string.auth_desc));
            ((MaterialButton) view.findViewById(R.id.button_ok))
                    .setOnClickListener(v -> onAuthDialogOk(dialog, v));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void updateMenuOptions() {
        // Operator precedence makes this (not warehouse and not trucker) or (bot access not
        // "Yes"). The bot option survives only for a warehouse or trucker role that has bot access
        // "Yes".
        if (!userPreferences.getIdpRole().equalsIgnoreCase(getString(R.string.role_warehouse))
                && !userPreferences.getIdpRole().equalsIgnoreCase(getString(R.string.role_trucker)) || !userPreferences.getBotAccess().equalsIgnoreCase("Yes")) {
            showBotOption = false;
        }
        // Truckers never get the LSP option. Neither flag is turned back on here, so a cleared
        // flag stays cleared for this instance.
        if (userPreferences.getIdpRole().equalsIgnoreCase(getString(R.string.role_trucker))) {
            showLspOption = false;
        }
    }

    // Drags the menu button around; releasing it opens the menu.
    public class DragTouchListener implements View.OnTouchListener {
        public DragTouchListener() {}

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();
            // ACTION_DOWN records the offsets, ACTION_MOVE moves the view, and ACTION_UP opens the
            // menu. Any other action returns false and is not consumed.
            if (action != MotionEvent.ACTION_DOWN) {
                if (action != MotionEvent.ACTION_UP) {
                    if (action != MotionEvent.ACTION_MOVE) {
                        return false;
                    }
                    view.setY(event.getRawY() + Dashboard.this.touchOffsetY);
                    view.setX(event.getRawX() + Dashboard.this.touchOffsetX);
                } else {
                    // Releasing opens the menu even after a drag, so the button keeps the spot it
                    // was dragged to and still acts on release.
                    Dashboard.this.openMenu();
                }
            } else {
                Dashboard.this.touchOffsetX = view.getX() - event.getRawX();
                Dashboard.this.touchOffsetY = view.getY() - event.getRawY();
            }
            return true;
        }
    }

    /**
     * Each mode adapter below inflates the shared row layout when no recycled view is passed in,
     * shows the key and value, and sets the mode icon from the key. The four count adapters also
     * blink the value. A null entry leaves the row as inflated or recycled, and any exception is
     * printed with the row still returned.
     */
    public class NotDeliveredAdapter extends ArrayAdapter {
        /**
         * The same list that was given to ArrayAdapter, read directly in getView.
         */
        public final List items;

        public NotDeliveredAdapter(Context context, int resource, List items) {
            super(context, resource, items);
            this.items = items;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            try {
                if (view == null) {
                    view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                            .inflate(R.layout.dashboard_shipments_list, null);
                }
                // Cast to the not-delivered entry type; the list comes from loadDashboard's
                // notDelivered modes.
                NotDeliveredMode mode = (NotDeliveredMode) items.get(position);
                if (mode != null) {
                    ((TextView) view.findViewById(R.id.tv_key)).setText(mode.getKey());
                    TextView valueView = (TextView) view.findViewById(R.id.tv_value);
                    valueView.setText(String.valueOf(mode.getValue()));
                    valueView.setAnimation(AppHelper.createBlinkAnimation());
                    Dashboard.this.setModeIcon(view, mode.getKey());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return view;
        }
    }

    public class DeliveredAdapter extends ArrayAdapter {
        public final List items;

        public DeliveredAdapter(Context context, int resource, List items) {
            super(context, resource, items);
            this.items = items;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            try {
                if (view == null) {
                    view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                            .inflate(R.layout.dashboard_shipments_list, null);
                }
                // Same row filling as NotDeliveredAdapter, for delivered entries.
                DeliveredMode mode = (DeliveredMode) items.get(position);
                if (mode != null) {
                    ((TextView) view.findViewById(R.id.tv_key)).setText(mode.getKey());
                    TextView valueView = (TextView) view.findViewById(R.id.tv_value);
                    valueView.setText(String.valueOf(mode.getValue()));
                    valueView.setAnimation(AppHelper.createBlinkAnimation());
                    Dashboard.this.setModeIcon(view, mode.getKey());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return view;
        }
    }

    public class DeliveryShipmentsAdapter extends ArrayAdapter {
        public final List items;

        public DeliveryShipmentsAdapter(Context context, int resource, List items) {
            super(context, resource, items);
            this.items = items;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            try {
                if (view == null) {
                    view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                            .inflate(R.layout.dashboard_shipments_list, null);
                }
                // Delivery shipment rows show key and value but have no blink animation, unlike
                // the four count lists.
                ShipmentsModeDN mode = (ShipmentsModeDN) items.get(position);
                if (mode != null) {
                    ((TextView) view.findViewById(R.id.tv_value)).setText(String.valueOf(mode.getValue()));
                    ((TextView) view.findViewById(R.id.tv_key)).setText(String.valueOf(mode.getKey()));
                    Dashboard.this.setModeIcon(view, mode.getKey());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return view;
        }
    }

    public class NotCollectedAdapter extends ArrayAdapter {
        public final List items;

        public NotCollectedAdapter(Context context, int resource, List items) {
            super(context, resource, items);
            this.items = items;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            try {
                if (view == null) {
                    view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                            .inflate(R.layout.dashboard_shipments_list, null);
                }
                // Same row filling as NotDeliveredAdapter, for not-collected entries.
                NotCollectedMode mode = (NotCollectedMode) items.get(position);
                if (mode != null) {
                    ((TextView) view.findViewById(R.id.tv_key)).setText(mode.getKey());
                    TextView valueView = (TextView) view.findViewById(R.id.tv_value);
                    valueView.setText(String.valueOf(mode.getValue()));
                    valueView.setAnimation(AppHelper.createBlinkAnimation());
                    Dashboard.this.setModeIcon(view, mode.getKey());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return view;
        }
    }

    public class CollectedAdapter extends ArrayAdapter {
        public final List items;

        public CollectedAdapter(Context context, int resource, List items) {
            super(context, resource, items);
            this.items = items;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            try {
                if (view == null) {
                    view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                            .inflate(R.layout.dashboard_shipments_list, null);
                }
                // Same row filling, for collected entries; these positions line up with
                // collectedModes.
                CollectedMode mode = (CollectedMode) items.get(position);
                if (mode != null) {
                    ((TextView) view.findViewById(R.id.tv_key)).setText(mode.getKey());
                    TextView valueView = (TextView) view.findViewById(R.id.tv_value);
                    valueView.setText(String.valueOf(mode.getValue()));
                    valueView.setAnimation(AppHelper.createBlinkAnimation());
                    Dashboard.this.setModeIcon(view, mode.getKey());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return view;
        }
    }

    public class ShipmentsAdapter extends ArrayAdapter {
        public final List items;

        public ShipmentsAdapter(Context context, int resource, List items) {
            super(context, resource, items);
            this.items = items;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            try {
                if (view == null) {
                    view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                            .inflate(R.layout.dashboard_shipments_list, null);
                }
                // Pickup shipment rows, like delivery shipment rows, get no blink animation.
                ShipmentsMode mode = (ShipmentsMode) items.get(position);
                if (mode != null) {
                    ((TextView) view.findViewById(R.id.tv_value)).setText(String.valueOf(mode.getValue()));
                    ((TextView) view.findViewById(R.id.tv_key)).setText(String.valueOf(mode.getKey()));
                    Dashboard.this.setModeIcon(view, mode.getKey());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return view;
        }
    }
}
