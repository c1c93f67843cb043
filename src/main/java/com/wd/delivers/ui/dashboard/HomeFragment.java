/*
 * Shows the user's shipments in three tabs: pickups in process, deliveries in process, and
 * completed deliveries, all fetched by loadShipments. One search box filters all three tabs, rows
 * can be checked for single or bulk processing, and a tapped row opens the matching next fragment.
 * The server lists live in pickupInProcess, deliveryInProcess and deliveryCompleted. The search
 * fills myListCollected, myListDelivery and myListCompleted through the chain
 * filterPickupShipments, filterDeliveryShipments, filterCompletedShipments, and each refresh
 * method uses whichever set matches the box's state. After a load, stored offline pickup and
 * delivery events and images are uploaded one record at a time, and each queue ends by calling
 * loadShipments again. A static Handler runs a repeating tick from onResume that asks the server
 * whether anything changed since updateTime; onStart and onPause cancel it.
 */
package com.wd.delivers.ui.dashboard;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import app.common.AppHelper;
import app.binding.NotPickedFilterBinding;
import app.network.ApiService;
import app.network.AppConfig;
import app.network.RetrofitProvider;

import org.apache.commons.lang3.StringUtils;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.wd.delivers.MainActivity;
import com.wd.delivers.R;
import com.wd.delivers.model.allShipments.AllShipments;
import com.wd.delivers.model.allShipments.Collected_InProcess;
import com.wd.delivers.model.allShipments.Collected_PickTicket;
import com.wd.delivers.model.allShipments.DeliveryCompleted;
import com.wd.delivers.model.allShipments.Delivery_InProcess;
import com.wd.delivers.model.allShipments.Delivery_PickTicket;
import com.wd.delivers.model.allShipments.PickupBodyRequest;
import com.wd.delivers.model.allShipments.SaveDataDeliveryModel;
import com.wd.delivers.model.allShipments.SaveDataModel;
import com.wd.delivers.model.autoUpdate.AutoUpdateResponse;
import com.wd.delivers.model.autoUpdate.ShipmentAutoUpdate;
import com.wd.delivers.model.configResponse.AppDetails;
import com.wd.delivers.model.configResponse.Home;
import com.wd.delivers.model.configResponse.Picktickets;
import com.wd.delivers.model.dashboard.TruckDriver;
import com.wd.delivers.model.offlineModel.OfflineDoc;
import com.wd.delivers.model.offlineModel.OfflineOTM;
import com.wd.delivers.model.offlineModel.OfflinePickupOTM;
import com.wd.delivers.model.shipment.ImageSuccess;
import com.wd.delivers.model.shipment.ShipmentSuccessMultiple;
import com.wd.delivers.ui.configFile.BiometricAuthHelper;
import com.wd.delivers.ui.configFile.ConfigLoader;
import com.wd.delivers.ui.configFile.ConfigPreferences;
import com.wd.delivers.ui.utils.DeliveryDocuments;
import com.wd.delivers.ui.utils.DialogUtils;
import com.wd.delivers.ui.utils.DatabaseHelper;
import com.wd.delivers.ui.utils.OfflineDataUtils;
import com.wd.delivers.ui.utils.OfflinePickupHelper;
import com.wd.delivers.ui.utils.PickupDocuments;
import com.wd.delivers.ui.utils.UserSession;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ProcessCallback so the list adapters, which receive this fragment as their callback,
 * can report row taps through onItemClick and onItemSelected and checkbox changes through
 * onCollectedSelectionChanged and onDeliverySelectionChanged.
 */
public class HomeFragment extends Fragment implements ProcessCallback {
    /**
     * Host context captured in onCreateView; the network callbacks below keep using it after their
     * requests return.
     */
    public Context context;
    /**
     * Row positions of the single checked shipment, copied in openBulkAction from the one
     * SaveDataModel or SaveDataDeliveryModel and then used as an index into the full
     * pickupInProcess or deliveryInProcess list.
     */
    public int selectedPickupPosition = 0, selectedDeliveryPosition = 0;
    public AlertDialog.Builder dialogBuilder;
    /**
     * The confirmation dialog currently shown, if any; showRemoveConfirmation dismisses it before
     * building a new one so repeated taps do not stack dialogs.
     */
    public AlertDialog confirmDialog = null;
    /**
     * Full server lists from the last successful loadShipments; each load replaces these
     * references with the lists from the response body.
     */
    public List<Collected_InProcess> pickupInProcess = new ArrayList<>();
    public List<Delivery_InProcess> deliveryInProcess = new ArrayList<>();
    public List<DeliveryCompleted> deliveryCompleted = new ArrayList<>();
    /**
     * Adapters are rebuilt on every refresh from either the search matches or the full lists, so
     * these fields always point at the most recently built one.
     */
    public ShipmentProcessAdapter pickupAdapter;
    public InProcessAdapter inProcessAdapter;
    public DeliveredAdapter completedAdapter;
    /**
     * appConfig holds stored server config such as labels, timers and versions; userPrefs holds
     * the signed-in user's role and codes plus the values of the shipment being opened.
     */
    public ConfigPreferences appConfig;
    public UserSession userPrefs;
    /**
     * Comma-separated search terms, rebuilt for every shipment inside each filter loop; it stays
     * empty when the box has no comma, which selects the single-text branch of the match.
     */
    public List<String> searchTerms = new ArrayList<>();

    /**
     * Positions passed to the upload builders. They are only ever set to 0: each success deletes
     * the stored record and the queue is reloaded, so position 0 names the next pending record,
     * and the advance methods compare the index with the remaining count to detect the end.
     */
    public int offlineOtmIndex = 0, offlineDocIndex = 0;
    public DatabaseHelper userSession;
    public ArrayList<OfflineOTM> offlineOtmList = new ArrayList<>();
    public ArrayList<OfflineDoc> offlineDocList = new ArrayList<>();
    /**
     * Security details from the pickup response, passed under "securityList" when a shipment of
     * the factory category opens PickTicketsFragment.
     */
    public List<?> securityDetails = new ArrayList<>();

    /**
     * flag picks the tab opened after loading: "0" pickups, "1" deliveries, "2" completed; any
     * other value, including "" or null when no argument arrived, opens none. updateTime is the
     * server timestamp that the tick sends back; while it is empty the tick skips the server
     * check.
     */
    public String documentUrl = "", flag = "", flagButtons = "", filterType = "", updateTime = "";
    public String statusText = "", statusDetail = "";
    public Integer pendingStatus;

    // Offline Pickup Data config
    public ArrayList<OfflinePickupOTM> offlinePickupList = new ArrayList<>();
    /**
     * Offline pickup queues, reloaded from storage before every single upload call.
     */
    public ArrayList<OfflineDoc> offlinePickupDocList = new ArrayList<>();
    public int offlinePickupIndex = 0, offlinePickupDocIndex = 0;

    /**
     * Static, so one Handler and one posted Runnable are shared by every instance of this
     * fragment; cancelRefresh must run before a new chain is posted, or two chains would tick at
     * once.
     */
    public static Handler refreshHandler = new Handler();
    /**
     * Set true only after a load finds no offline records waiting, and false while uploads run, so
     * the tick does not reload the lists in the middle of an upload run.
     */
    public static boolean allowAutoRefresh = false;
    /**
     * Delay in milliseconds between refresh ticks, recomputed in each onResume.
     */
    public static int offset = 0;
    public static Runnable refreshRunnable;

    /**
     * Tab to restore when the search box is emptied: 1 pickups, 2 deliveries, any other value the
     * completed tab. This scale runs 1 to 3, unlike flag's "0" to "2".
     */
    public int searchState = 0;

    /**
     * Each tab method sets exactly one of these true; openBulkAction and the expand buttons read
     * tabCollected to choose between the pickup and the delivery list.
     */
    public boolean tabCollected = false, tabDelivery = false, tabCompleted = false;
    /**
     * Expanded mode of each list, passed as isChecked to its adapter; the expand and close buttons
     * toggle the flag for the current tab.
     */
    public boolean isExpandedCollected = false;
    public boolean isExpandedDelivery = false;

    /**
     * Rows checked in this fragment, as reported by the adapters. The adapters also keep static
     * selections, ShipmentProcessAdapter.selectedShipments and InProcessAdapter.selectedModels,
     * which outlive this fragment and are read whenever these lists are empty.
     */
    public ArrayList<SaveDataModel> selectedCollectedItems = new ArrayList<>();
    public ArrayList<SaveDataDeliveryModel> selectedDeliveryItems = new ArrayList<>();

    public View rootView;
    /**
     * Search matches from the last filter run; while the box has text, the adapters and counters
     * use these instead of the full lists.
     */
    public List<DeliveryCompleted> myListCompleted = new ArrayList<>();
    public List<Collected_InProcess> myListCollected = new ArrayList<>();
    public List<Delivery_InProcess> myListDelivery = new ArrayList<>();

    public NotPickedFilterBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BiometricAuthHelper.secureActivity(requireActivity());

        binding = NotPickedFilterBinding.inflate(getLayoutInflater());
        rootView = binding.getRoot();

        try {
            if (container != null) {
                // Removes any view still attached to the host container before this fragment's
                // view is returned.
                container.removeAllViews();
            }

            context = getContext();
            userPrefs = new UserSession(context);
            appConfig = new ConfigPreferences(requireContext());
            userSession = DatabaseHelper.getInstance(context);

            // Stops the Dashboard auto update, because this screen posts its own refresh tick from
            // onResume.
            Dashboard.stopAutoUpdate();

            // Restores the "Selected : N" banner and submit button from the adapters' static
            // selections, which outlive the fragment instance; a pickup selection takes precedence
            // over a delivery one.
            if (ShipmentProcessAdapter.selectedShipments.size() > 0) {
                binding.tvCheckedCount.setVisibility(View.VISIBLE);
                String checkedId = "Selected : " + ShipmentProcessAdapter.selectedShipments.size();
                binding.tvCheckedCount.setText(checkedId);
                binding.buttonSubmit.setVisibility(View.VISIBLE);
            } else if (InProcessAdapter.selectedModels.size() > 0) {
                binding.tvCheckedCount.setVisibility(View.VISIBLE);
                String checkedId = "Selected : " + InProcessAdapter.selectedModels.size();
                binding.tvCheckedCount.setText(checkedId);
                binding.buttonSubmit.setVisibility(View.VISIBLE);
            }

            // Gives the soft keyboard a Done key and plain-text input for the search box.
            binding.inputSearchSid.setImeOptions(EditorInfo.IME_ACTION_DONE);
            binding.inputSearchSid.setRawInputType(InputType.TYPE_CLASS_TEXT);

            // A flag of "filter" is replaced by the flagButtons value and carries a filterType
            // that the next load sends. For example, flag "filter" with flagButtons "1" opens the
            // filtered delivery tab. Missing arguments throw and are caught, leaving flag at "" or
            // null, so no tab opens after loading.
            try {
                flag = getArguments().getString("flag");
                if (flag.equalsIgnoreCase("filter")) {
                    flagButtons = getArguments().getString("flagButtons");
                    flag = flagButtons;
                    filterType = getArguments().getString("filterType");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A documentUrl argument is opened at once as a PDF in an app the user picks from a
            // chooser, with NEW_TASK so the viewer starts in its own task; a null or empty value
            // opens nothing.
            try {
                documentUrl = getArguments().getString("documentUrl");
                if (!TextUtils.isEmpty(documentUrl)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(documentUrl), "application/pdf");
                    Intent intent2 = Intent.createChooser(intent, "Delivers");
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            bindHeaderLabels();

            // Shipments load only when a network is present; offline, only an alert is shown and
            // the lists stay empty, because the tick never runs without an updateTime.
            if (AppHelper.isNetworkConnected(context)) {
                loadShipments();
            } else {
                DialogUtils.showNetworkAlert(context);
            }

            // The expand button switches the current tab's rows to expanded mode, and the close
            // button switches them back.
            binding.btnExpandable.setOnClickListener(this::enableCollectedFilter);
            binding.btnExpClose.setOnClickListener(this::disableCollectedFilter);

            binding.buttonSubmit.setOnClickListener(this::openBulkAction);

            binding.buttonClose.setOnClickListener(this::openMainActivity);

            binding.btnIotScan.setOnClickListener(this::openCameraScanner);

            binding.llNotCollected.setOnClickListener(this::chooseCollectedTab);

            binding.llCollected.setOnClickListener(this::chooseDeliveryTab);

            binding.llDelivered.setOnClickListener(this::chooseCompletedTab);

            // Every keystroke reruns the whole search chain, which refills all three match lists
            // and then decides which tab to show.
            binding.inputSearchSid.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    myListCollected.clear();
                    myListCompleted.clear();
                    myListDelivery.clear();
                    filterPickupShipments();
                }

                // When the box is emptied, the tab saved in searchState is shown again with its
                // full list and its current expanded mode.
                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        if (s.length() == 0) {
                            switch (searchState) {
                                case 1:
                                    openCollectedTab();
                                    if (isExpandedCollected) {
                                        refreshCollectedAdapter(true);
                                    } else {
                                        refreshCollectedAdapter(false);
                                    }
                                    break;
                                case 2:
                                    showDeliveryInProcessTab();
                                    if (isExpandedDelivery) {
                                        refreshDeliveryAdapter(true);
                                    } else {
                                        refreshDeliveryAdapter(false);
                                    }
                                    break;
                                default:
                                    showCompletedTab();
                                    break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    /**
     * Sets the toolbar title, the search hint, the button text and the tab labels from stored
     * config where it exists, else from string resources. It casts context to MainActivity, so the
     * host must be MainActivity; any failure is caught and leaves the labels after that point
     * unset.
     */
    public final void bindHeaderLabels() {
        try {
            // The IoT scan button is shown or hidden only for the warehouse and trucker roles,
            // depending on the stored IoT status "Yes"; other roles keep the layout's visibility.
            if (userPrefs.getIdpRole().equalsIgnoreCase(getString(R.string.role_warehouse)) || userPrefs.getIdpRole().equalsIgnoreCase(getString(R.string.role_trucker))) {
                if (userPrefs.getIotStatus().equalsIgnoreCase("Yes")) {
                    binding.btnIotScan.setVisibility(View.VISIBLE);
                } else {
                    binding.btnIotScan.setVisibility(View.GONE);
                }
            }


            BiometricAuthHelper.hideLtlIcon((MainActivity) context);


            // An empty stored pick ticket config means the resource strings are used; otherwise
            // the first Picktickets entry supplies the title, hint and back button text.
            if (TextUtils.isEmpty(appConfig.getPtDetails())) {
                BiometricAuthHelper.setToolbarTitle((MainActivity) context, getString(R.string.label_shipment_ids));
                binding.inputSearchSid.setHint(R.string.hint_search);
                binding.buttonClose.setText(R.string.label_back);
            } else {
                BiometricAuthHelper.setToolbarTitle((MainActivity) context, ((Picktickets) ConfigLoader.loadPicktickets(context).get(0)).getPtSIDs());
                binding.inputSearchSid.setHint(((Picktickets) ConfigLoader.loadPicktickets(context).get(0)).getPtSearch());
                binding.buttonClose.setText(((Picktickets) ConfigLoader.loadPicktickets(context).get(0)).getBack());
            }

            // The three tab captions come from the first stored Home entry when that config
            // exists, else from resources.
            if (TextUtils.isEmpty(appConfig.getHomeDetails())) {
                binding.tvInprocess.setText(R.string.label_in_process);
                binding.textNotDelivered.setText(R.string.label_not_delivered);
                binding.textDelivered.setText(getString(R.string.label_delivered));
            } else {
                binding.tvInprocess.setText(((Home) ConfigLoader.loadHome(context).get(0)).getLblNotPicked());
                binding.textNotDelivered.setText(((Home) ConfigLoader.loadHome(context).get(0)).getLbl_not_delivered());
                binding.textDelivered.setText(((Home) ConfigLoader.loadHome(context).get(0)).getLbl_delivered());

            }

            binding.tvPoweredDsv.setText(BiometricAuthHelper.getPoweredDsvLabel(requireContext(), requireActivity()));
            binding.tvVerValue.setText(BiometricAuthHelper.getVersionLabel(requireContext(), requireActivity()));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With exactly one checked pickup or delivery row, the single-shipment screen opens at that
     * row's stored position, and the loop runs once just to copy it; pickups are checked first.
     * Otherwise the whole selection goes to MultipleShipmentsFragment, under "multiList" for
     * pickups or "multiListDN" for deliveries as chosen by tabCollected. When this fragment's own
     * list is empty, the adapter's static selection is sent instead.
     */
    private void openBulkAction(View v) {
        try {
            if (selectedCollectedItems.size() == 1) {
                for (int i = 0; i < selectedCollectedItems.size(); i++) {
                    selectedPickupPosition = selectedCollectedItems.get(i).getPosition();
                }

                openCollectedShipment(pickupInProcess, selectedPickupPosition);
            } else if (selectedDeliveryItems.size() == 1) {
                for (int i = 0; i < selectedDeliveryItems.size(); i++) {
                    selectedDeliveryPosition = selectedDeliveryItems.get(i).getPosition();
                }

                openDeliveryShipment(deliveryInProcess, selectedDeliveryPosition);
            } else {
                if (tabCollected == true) {

                    Bundle bundle = new Bundle();
                    MultipleShipmentsFragment fragment = new MultipleShipmentsFragment();
                    bundle.putSerializable("multiList", selectedCollectedItems.size() == 0 ? ShipmentProcessAdapter.selectedShipments : selectedCollectedItems);
                    fragment.setArguments(bundle);
                    FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.nav_host_fragment, fragment);
                    fragmentTransaction.commit();
                } else {
                    Bundle bundle = new Bundle();
                    MultipleShipmentsFragment fragment = new MultipleShipmentsFragment();
                    bundle.putSerializable("multiListDN", selectedDeliveryItems.size() == 0 ? InProcessAdapter.selectedModels : selectedDeliveryItems);
                    fragment.setArguments(bundle);
                    FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.nav_host_fragment, fragment);
                    fragmentTransaction.commit();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts MainActivity again with a slide-right transition; the current activity is not
     * finished here.
     */
    private void openMainActivity(View v) {
        startActivity(new Intent(getContext(), MainActivity.class));
        requireActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * Refuses to open the scanner on a device that AppHelper reports as rooted or as an emulator.
     * Without camera permission it requests the permission with request code 9 and returns, and
     * onRequestPermissionsResult opens the scanner once the grant arrives.
     */
    private void openCameraScanner(View v) {
        try {
            if (AppHelper.isRooted() || AppHelper.isEmulator()) {
                DialogUtils.showAlertDialog(context, getString(R.string.dialog_rooted));
                return;
            }
            try {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 9);
                    return;
                }
                IotScanFragment iotScanFragment = new IotScanFragment();
                FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.nav_host_fragment, iotScanFragment);
                fragmentTransaction.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switching to pickups while delivery rows are checked asks for confirmation first, because
     * confirming restarts the fragment with all selections cleared. When pickupInProcess is empty,
     * the tab opens without asking and the delivery selection is kept.
     */
    private void chooseCollectedTab(View v) {
        try {
            if (selectedDeliveryItems.size() > 0 || InProcessAdapter.selectedModels.size() > 0) {
                if (pickupInProcess.size() != 0) {
                    // Passes flag "0", so the restarted fragment opens the pickup tab after
                    // loading.
                    showRemoveConfirmation("0");
                } else {
                    searchState = 1;
                    openCollectedTab();
                }
            } else {
                searchState = 1;
                openCollectedTab();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Highlights the collected tab and greys the other two. While search results exist it rebuilds
     * the adapter from them; otherwise it rebuilds the adapter from the full list.
     */
    public final void openCollectedTab() {
        try {
            tabDelivery = false;
            tabCompleted = false;
            tabCollected = true;

            // Highlights the pickup box and sets the other two boxes to the default background
            // with black text.
            binding.llNotCollected.setBackground(ContextCompat.getDrawable(context,R.drawable.rounded_view_tapped));
            binding.textValProcess.setTextColor(getResources().getColor(R.color.colorWhite));
            binding.tvInprocess.setTextColor(getResources().getColor(R.color.colorWhite));

            binding.llCollected.setBackground(ContextCompat.getDrawable(context,R.drawable.rounded_view_default));
            binding.textNotDelivered.setTextColor(getResources().getColor(R.color.colorBlack));
            binding.textValCompleted.setTextColor(getResources().getColor(R.color.colorBlack));
            binding.textCollected.setTextColor(getResources().getColor(R.color.colorBlack));

            binding.llDelivered.setBackground(ContextCompat.getDrawable(context,R.drawable.rounded_view_default));
            binding.textDelivered.setTextColor(getResources().getColor(R.color.colorBlack));
            binding.textValDelivered.setTextColor(getResources().getColor(R.color.colorBlack));

            // With search matches, the pickup recycler is shown and given the adapter rebuilt from
            // them, and its counter shows the match count. Otherwise
            // refreshCollectedAdapter(false) chooses between the full list, when the box is empty,
            // and the empty state, in collapsed mode.
            if (myListCollected.size() > 0) {
                binding.noData.setVisibility(View.GONE);
                GridLayoutManager manager = new GridLayoutManager(context, 1);
                binding.lvCollected.setVisibility(View.GONE);
                binding.lvDelivered.setVisibility(View.GONE);
                binding.lvInprocessRecycler.setVisibility(View.VISIBLE);
                binding.lvInprocessRecycler.setLayoutManager(manager);
                refreshCollectedAdapter(isExpandedCollected);
                binding.lvInprocessRecycler.setAdapter(pickupAdapter);
                binding.textValProcess.setText(String.valueOf(myListCollected.size()));
            } else {
                refreshCollectedAdapter(false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Mirror of chooseCollectedTab: checked pickup rows trigger the confirmation when deliveries
     * exist, and confirming restarts the fragment with flag "1".
     */
    private void chooseDeliveryTab(View v) {
        try {
            if (selectedCollectedItems.size() > 0 || ShipmentProcessAdapter.selectedShipments.size() > 0) {
                if (deliveryInProcess.size() != 0) {
                    showRemoveConfirmation("1");
                } else {
                    searchState = 2;
                    showDeliveryInProcessTab();
                }
            } else {
                searchState = 2;
                showDeliveryInProcessTab();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * searchState 3 falls into the default branch of afterTextChanged, so emptying the box returns
     * to this tab.
     */
    private void chooseCompletedTab(View v) {
        searchState = 3;
        showCompletedTab();
    }

    /**
     * The parameter holds the flag for the restarted fragment, "0" or "1", and shadows the
     * searchState field. The dialog cannot be cancelled by back or outside taps, so the user must
     * choose No or Yes.
     */
    public final void showRemoveConfirmation(String searchState) {
        try {
            if (confirmDialog != null) {
                confirmDialog.dismiss();
            }
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_confirmation, null);
            dialogBuilder = new AlertDialog.Builder(context);
            dialogBuilder.setCancelable(false);
            dialogBuilder.setView(dialogView);
            confirmDialog = dialogBuilder.create();
            Button buttonDismiss = dialogView.findViewById(R.id.button_no);
            Button buttonYes = dialogView.findViewById(R.id.button_yes);
            TextView tvHeading = dialogView.findViewById(R.id.alert_msg);

            tvHeading.setText(getString(R.string.remove_shipments));

            buttonDismiss.setOnClickListener((View v) -> {
                dismissConfirmDialog(v);
            });
            buttonYes.setOnClickListener((View v) -> restartWithFlag(searchState, v));
            confirmDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissConfirmDialog(View v) {
        confirmDialog.dismiss();
    }

    /**
     * Clears both static adapter selections before replacing this fragment with a new
     * HomeFragment. The new instance's onCreateView therefore finds no selection to restore, and
     * it loads again and opens the chosen tab.
     */
    private void restartWithFlag(String searchState, View v) {
        confirmDialog.dismiss();
        ShipmentProcessAdapter.selectedShipments.clear();
        InProcessAdapter.selectedModels.clear();
        Fragment newFragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("flag", searchState);
        newFragment.setArguments(bundle);
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.nav_host_fragment, newFragment);
        transaction.commit();
    }


    /**
     * Expands the pickup list when tabCollected is true; otherwise it expands the delivery list,
     * which includes the case where the completed tab is showing.
     */
    private void enableCollectedFilter(View v) {
        try {
            binding.btnExpClose.setVisibility(View.VISIBLE);
            binding.btnExpandable.setVisibility(View.GONE);

            if (tabCollected) {
                isExpandedCollected = true;
                refreshCollectedAdapter(true);
            } else {
                isExpandedDelivery = true;
                refreshDeliveryAdapter(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Collapses the list chosen the same way as in enableCollectedFilter and swaps the buttons
     * back.
     */
    private void disableCollectedFilter(View v) {
        try {
            binding.btnExpClose.setVisibility(View.GONE);
            binding.btnExpandable.setVisibility(View.VISIBLE);

            if (tabCollected) {
                isExpandedCollected = false;
                refreshCollectedAdapter(false);
            } else {
                isExpandedDelivery = false;
                refreshDeliveryAdapter(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the tick delay from the stored app details. For example, a configured 60000 posts the
     * first tick one minute after resuming.
     */
    @Override
    public void onResume() {
        // fall back to the bundled timer when no configured positive value exists
        offset = TextUtils.isEmpty(appConfig.getAppDetails()) || ((AppDetails) ConfigLoader.loadAppDetails(context).get(0)).getAuto_update_timer() <= 0
                ? getResources().getInteger(R.integer.auto_update_timer)
                : ((AppDetails) ConfigLoader.loadAppDetails(context).get(0)).getAuto_update_timer();
        // Stores the method reference in the static refreshRunnable so the tick can re-post itself
        // and cancelRefresh can remove it.
        refreshHandler.postDelayed(refreshRunnable = this::autoRefreshTick, offset);
        super.onResume();
    }

    /**
     * Runs on each tick. The server check runs only after a load has set updateTime and found no
     * offline records. The tick always re-posts itself, so the chain keeps going until
     * cancelRefresh removes it.
     */
    private void autoRefreshTick() {
        if (allowAutoRefresh && !TextUtils.isEmpty(updateTime)) {
            autoUpdateShipments();
        }
        refreshHandler.postDelayed(refreshRunnable, offset);
    }

    @Override
    public void onPause() {
        cancelRefresh();
        super.onPause();
    }

    @Override
    public void onStart() {
        // Removes any tick left by an earlier instance or resume before onResume posts a new one,
        // so a single chain runs on the shared Handler.
        cancelRefresh();
        super.onStart();
    }

    /**
     * removeCallbacksAndMessages(null) drops everything queued on the shared Handler, including
     * ticks posted by other instances of this fragment.
     */
    public final void cancelRefresh() {
        refreshHandler.removeCallbacks(null);
        refreshHandler.removeCallbacksAndMessages(null);
        refreshHandler.removeCallbacks(refreshRunnable);
    }

    /**
     * Builds the shipment request from the user's role and posts it. On success it replaces the
     * three lists, updates the counters, opens the tab chosen by flag and starts the offline
     * uploads when any stored record waits. The progress dialog shown here is dismissed in both
     * callbacks.
     */
    @SuppressLint("SetTextI18n")
    public void loadShipments() {
        try {
            DialogUtils.showProgress(context);

            List<String> countryCodes = new ArrayList<>();
            List<String> countryLIst = new ArrayList<>();
            List<String> facilityCodes = new ArrayList<>();
            List<String> facilityList = new ArrayList<>();
            PickupBodyRequest request = new PickupBodyRequest();

            // Clears status values left from an earlier load before this request.
            statusText = "";
            statusDetail = "";
            pendingStatus = null;

            request.setAppType(getString(R.string.appOS));
            request.setAppVersion(getString(R.string.appVersion));
            request.setMode(userPrefs.getMode());

            // A null or empty filterType is sent as "".
            if (TextUtils.isEmpty(filterType)) {
                request.setFilterType("");
            } else {
                request.setFilterType(filterType);
            }

            request.setMobDate(AppHelper.getCurrentDate());

            // Truckers send one country code. Wrapping it in a list, printing it with
            // Arrays.toString and stripping the brackets gives back the same text, so "XX" becomes
            // "[XX]" and then "XX".
            if (userPrefs.getIdpRole().equalsIgnoreCase(getString(R.string.role_trucker))) {
                countryCodes.add(userPrefs.getIotCountryCode());
                countryLIst.add(Arrays.toString(countryCodes.toArray()).replace("[", "").replace("]", ""));
                request.setCountryCodes(countryLIst);
            } else if (userPrefs.getIdpRole().equalsIgnoreCase(getString(R.string.role_warehouse))) {
                facilityCodes.add(userPrefs.getFacilityCodes());
                facilityList.add(Arrays.toString(facilityCodes.toArray()).replace("[", "").replace("]", ""));
                request.setLspCode(userPrefs.getLspId());
                request.setFacilityCodes(facilityList);
            } else {
                // Other roles strip the brackets from the stored facility text, split it on commas
                // and trim each part, so "[F1, F2]" gives "F1" and "F2"; an empty value sends null
                // facility codes.
                if (TextUtils.isEmpty(userPrefs.getFacilityCodes())) {
                    request.setFacilityCodes(null);
                } else {
                    String facilities = userPrefs.getFacilityCodes().replace("[", "").replace("]", "");
                    String[] facilityArray = facilities.split(",");
                    facilityList.addAll(Arrays.asList(StringUtils.stripAll(facilityArray)));
                    request.setFacilityCodes(facilityList);
                }
            }

            // A certificate problem on this client reaches onFailure as an SSLException, which is
            // routed to handleSslError.
            final ApiService apiService = RetrofitProvider.getRetrofitPinned(context).create(ApiService.class);

            apiService.filterShipments(
                    AppHelper.getAuthHeader(requireContext()),
                    AppHelper.getAndroidId(context),
                    request
            ).enqueue(new Callback<AllShipments>() {
                @Override
                public void onResponse(@NonNull Call<AllShipments> call, @NonNull Response<AllShipments> response) {
                    // The HTTP code decides between reading the body and the error branches; the
                    // body then carries its own statusCode, which is checked separately.
                    int responseCode = response.code();
                    DialogUtils.dismissProgressDialog();
                    try {
                        if (responseCode == 200) {
                            AllShipments allShipments = response.body();

                            // Stores the server's config version and supported version, or the
                            // dash label when either is empty.
                            if (TextUtils.isEmpty(allShipments.getConfigVersion())) {
                                appConfig.setCopyright(getString(R.string.label_dash));
                            } else {
                                appConfig.setCopyright(allShipments.getConfigVersion());
                            }

                            if (TextUtils.isEmpty(allShipments.getSupportedVersion())) {
                                appConfig.setAppVer(getString(R.string.label_dash));
                            } else {
                                appConfig.setAppVer(allShipments.getSupportedVersion());
                            }

                            // A false version status shows the update dialog with type 1. A true
                            // status whose latest version differs from this build's appVersion
                            // shows it with type 0.
                            if (!allShipments.getVersionStatus()) {
                                DialogUtils.showUpdateDialog(getActivity(), requireContext(), 1, true);
                            } else if (allShipments.getVersionStatus() && !getString(R.string.appVersion).equalsIgnoreCase(allShipments.getLatestVersion())) {
                                DialogUtils.showUpdateDialog(getActivity(), requireContext(), 0, true);
                            }
                            // A body statusCode of 200 means the shipment lists are present.
                            if (allShipments.getStatusCode() == 200) {
                                pickupInProcess.clear();
                                deliveryInProcess.clear();
                                deliveryCompleted.clear();
                                securityDetails.clear();
                                pickupInProcess = allShipments.getPickupShipments().getInProcess();
                                deliveryInProcess = allShipments.getDeliveryShipments().getInProcess();
                                deliveryCompleted = allShipments.getDeliveryShipments().getCompleted();
                                securityDetails = allShipments.getPickupShipments().getSecurityDetails();

                                // The counters show the full list sizes: pickups in
                                // textValProcess, deliveries in process in textValCompleted and
                                // completed deliveries in textValDelivered.
                                binding.textValProcess.setText(String.valueOf(pickupInProcess.size()));
                                binding.textValCompleted.setText(String.valueOf(deliveryInProcess.size()));
                                binding.textValDelivered.setText(String.valueOf(deliveryCompleted.size()));

                                // Keeps the server's update time; the tick sends it back to ask
                                // whether anything changed since then.
                                updateTime = "";
                                updateTime = allShipments.getUpdateTime();
                                // When all three lists are empty, the empty state shows with zero
                                // counters and no tab is opened.
                                if (pickupInProcess.size() == 0 && deliveryInProcess.size() == 0 && deliveryCompleted.size() == 0) {
                                    rootView.findViewById(R.id.no_data).setVisibility(View.VISIBLE);

                                    binding.textValProcess.setText("0");
                                    binding.textValCompleted.setText("0");
                                    binding.textValDelivered.setText("0");
                                } else {
                                    // Flags "0" and "1" open the pickup or delivery tab only when
                                    // that list has rows, else the empty state; "2" always opens
                                    // the completed tab, which handles an empty list itself.
                                    if ("0".equalsIgnoreCase(flag)) {
                                        if (pickupInProcess.size() > 0) {
                                            openCollectedTab();
                                        } else {
                                            rootView.findViewById(R.id.no_data).setVisibility(View.VISIBLE);
                                        }
                                    } else if ("1".equalsIgnoreCase(flag)) {
                                        if (deliveryInProcess.size() > 0) {
                                            showDeliveryInProcessTab();
                                        } else {
                                            rootView.findViewById(R.id.no_data).setVisibility(View.VISIBLE);
                                        }

                                    } else if ("2".equalsIgnoreCase(flag)) {
                                        showCompletedTab();
                                    }
                                }
                                try {
                                    // For warehouse users, a non-empty truck driver list is saved
                                    // as JSON through AppHelper.setTruckDrivers. A null list
                                    // throws and is caught here without stopping the rest of the
                                    // load.
                                    if (userPrefs.getIdpRole().equalsIgnoreCase(getString(R.string.role_warehouse))) {
                                        List<TruckDriver> truckDriver = allShipments.getTruckDrivers();
                                        if (truckDriver.size() > 0) {
                                            Gson gson = new Gson();
                                            AppHelper.setTruckDrivers(context, gson.toJson(truckDriver));
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Hides the expand button when there is exactly one pickup or when
                                // the completed tab was requested; otherwise it is shown.
                                if (pickupInProcess.size() == 1) {
                                    rootView.findViewById(R.id.btn_expandable).setVisibility(View.GONE);
                                } else if ("2".equalsIgnoreCase(flag)) {
                                    rootView.findViewById(R.id.btn_expandable).setVisibility(View.GONE);
                                } else {
                                    rootView.findViewById(R.id.btn_expandable).setVisibility(View.VISIBLE);
                                }


                                // Any stored pickup or delivery event or image blocks the tick and
                                // starts the upload chain, which ends by calling loadShipments
                                // again; only a load with nothing stored lets the tick run.
                                if (OfflineDataUtils.countDeliveryEvents(context) > 0
                                        || OfflineDataUtils.countDeliveryImages(context) > 0
                                        || OfflinePickupHelper.countPickupEvents(context) > 0
                                        || OfflinePickupHelper.countPickupImages(context) > 0) {
                                    allowAutoRefresh = false;
                                    submitOfflinePending();
                                } else {
                                    allowAutoRefresh = true;
                                }
                            } else {
                                // When the body reports a failure but records are stored, the
                                // uploads still start and the server's message is not shown.
                                if (OfflineDataUtils.countDeliveryEvents(context) > 0
                                        || OfflineDataUtils.countDeliveryImages(context) > 0
                                        || OfflinePickupHelper.countPickupEvents(context) > 0
                                        || OfflinePickupHelper.countPickupImages(context) > 0) {
                                    allowAutoRefresh = false;
                                    submitOfflinePending();
                                } else {
                                    DialogUtils.showAlertDialog(context, allShipments.getStatusMessage());
                                }
                            }
                            // Reapplies the header labels after the version values above have been
                            // stored.
                            bindHeaderLabels();
                        } else {
                            // 429 shows the API error through AppHelper, 401 signs in again and
                            // reloads through reauthenticate, and any other code shows a generic
                            // alert.
                            if (responseCode == 429) {
                                AppHelper.showApiError(context, response);
                            } else if (responseCode == 401) { // Check Sign Out status
                                reauthenticate();
                            } else { // 400,500,503,etc.,
                                DialogUtils.showUnableAlertDialog(getContext());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<AllShipments> call, @NonNull Throwable t) {
                    DialogUtils.dismissProgressDialog();
                    // A certificate failure goes to handleSslError, which reloads when the check
                    // call accepts it; any other failure shows the generic alert.
                    if (t instanceof SSLException) {
                        handleSslError(t.toString());
                    } else {
                        DialogUtils.showUnableAlertDialog(getContext());
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server whether shipments changed since updateTime. On success it stores the new
     * update time and calls loadShipments only when updateStatus is "Yes", so unchanged data costs
     * one small request per tick.
     */
    public final void autoUpdateShipments() {
        try {
            DialogUtils.showProgress(context);

            ShipmentAutoUpdate request = new ShipmentAutoUpdate();
            request.setUpdateTime(updateTime);
            request.setAppType(context.getString(R.string.appOS));
            request.setAppVersion(context.getString(R.string.appVersion));

            final ApiService apiService = RetrofitProvider.getRetrofitPinned(context).create(ApiService.class);
            apiService.shipmentAutoUpdate(
                    AppHelper.getAuthHeader(context),
                    AppHelper.getAndroidId(context),
                    request
            ).enqueue(new Callback<AutoUpdateResponse>() {
                @Override
                public void onResponse(@NonNull Call<AutoUpdateResponse> call, @NonNull Response<AutoUpdateResponse> response) {
                    int responseCode = response.code();
                    DialogUtils.dismissProgressDialog();
                    try {
                        if (responseCode == 200) {
                            AutoUpdateResponse autoUpdateResponse = response.body();
                            if (autoUpdateResponse.getStatusCode() == 200) {
                                updateTime = "";
                                updateTime = autoUpdateResponse.getUpdateTime();

                                if (autoUpdateResponse.getUpdateStatus().equalsIgnoreCase("Yes")) {
                                    loadShipments();
                                }

                            } else {
                                DialogUtils.showAlertDialog(context, autoUpdateResponse.getStatusMessage());
                            }
                        } else {
                            if (responseCode == 401) {
                                reauthenticate();
                            } else if (responseCode == 429) {
                                AppHelper.showApiError(context, response);
                            } else {
                                DialogUtils.showUnableAlertDialog(context);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<AutoUpdateResponse> call, @NonNull Throwable t) {
                    DialogUtils.dismissProgressDialog();
                    if (t instanceof SSLException) {
                        handleSslError(t.toString());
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
     * Opens the pick ticket screen for the delivery at position in the given list: myListDelivery
     * while searching, deliveryInProcess otherwise or when called from openBulkAction. When
     * getNotDelivered is 0 or less, only an alert shows.
     */
    public final void openDeliveryShipment(List<Delivery_InProcess> list, int position) {
        try {
            if (list.get(position).getNotDelivered() > 0) {
                // Users with the role_wd role go to PickTicketsFragment2 without an access check;
                // other roles need accessStatus "Yes".
                if (userPrefs.getIdpRole().equalsIgnoreCase(getString(R.string.role_wd))) {
                    PickTicketsFragment2 fragment = new PickTicketsFragment2();
                    Bundle bundle = new Bundle();

                    // Each session value is blanked before it is set, so an exception partway
                    // through leaves blanks rather than values from the previously opened
                    // shipment.
                    userPrefs.setSid("");
                    userPrefs.setTotalPts("");
                    userPrefs.setShipmentName("");
                    userPrefs.setPtFacilityCode("");
                    userPrefs.setPtFacilityName("");
                    userPrefs.setTotalPts(String.valueOf(list.get(position).getTotalPickTickets()));
                    userPrefs.setShipmentName(list.get(position).getShipmentNumber());
                    userPrefs.setSid(String.valueOf(list.get(position).getShipmentId()));
                    // Deliveries use the destination (to) location as the facility for this step.
                    userPrefs.setPtFacilityCode(list.get(position).getToLocation());
                    userPrefs.setPtFacilityName(list.get(position).getToLocationName());

                    bundle.putSerializable("ptList", (Serializable) list.get(position).getPickTickets());
                    fragment.setArguments(bundle);
                    FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.nav_host_fragment, fragment);
                    fragmentTransaction.commit();
                } else {
                    if (list.get(position).getAccessStatus().equalsIgnoreCase("Yes")) {
                        PickTicketFragment fragment = new PickTicketFragment();
                        Bundle bundle = new Bundle();

                        userPrefs.setSid("");
                        userPrefs.setTotalPts("");
                        userPrefs.setShipmentName("");
                        userPrefs.setImagesCount(0);
                        userPrefs.setPtFacilityCode("");
                        userPrefs.setPtFacilityName("");
                        userPrefs.setDeliveryErpStatus("");
                        userPrefs.setTotalPts(String.valueOf(list.get(position).getTotalPickTickets()));
                        userPrefs.setShipmentName(list.get(position).getShipmentNumber());
                        userPrefs.setSid(String.valueOf(list.get(position).getShipmentId()));
                        userPrefs.setPtFacilityCode(list.get(position).getToLocation());
                        userPrefs.setPtFacilityName(list.get(position).getToLocationName());
                        userPrefs.setDeliveryErpStatus(list.get(position).getErpStatus());
                        // A null or zero images count is stored as 0.
                        userPrefs.setImagesCount(list.get(position).getImagesCount() != null && list.get(position).getImagesCount() != 0 ? list.get(position).getImagesCount() : 0);


                        bundle.putSerializable("ptList", (Serializable) list.get(position).getPickTickets());
                        fragment.setArguments(bundle);
                        FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.nav_host_fragment, fragment);
                        fragmentTransaction.commit();
                    } else {
                        // The alert names the shipment's to-location code as the facility the user
                        // must switch to.
                        DialogUtils.showAlertDialog(context, "Access is disabled. Please switch to facility " + "'" + list.get(position).getToLocation() + "' for submitting the events.");

                    }
                }
            } else {
                DialogUtils.showAlertDialog(context, "All pt's delivered");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Row tap from the pickup adapter. It opens a shipment only while no pickup row is checked, so
     * taps during multi-select do not navigate. The position refers to myListCollected while the
     * box has text and to pickupInProcess otherwise, matching the list the adapter was built from.
     */
    @Override
    public void onItemClick(View v, int position) {
        try {
            if (selectedCollectedItems.size() == 0 && ShipmentProcessAdapter.selectedShipments.size() == 0) {
                // Hides the keyboard before leaving the screen.
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                if (binding.inputSearchSid.getText().toString().length() > 0) {
                    openCollectedShipment(myListCollected, position);
                } else {
                    openCollectedShipment(pickupInProcess, position);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Row tap from the delivery adapter, with the same rules as onItemClick applied to the
     * delivery selection and lists.
     */
    @Override
    public void onItemSelected(View v, int position) {
        try {
            if (selectedDeliveryItems.size() == 0 && InProcessAdapter.selectedModels.size() == 0) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                if (binding.inputSearchSid.getText().toString().length() > 0) {
                    openDeliveryShipment(myListDelivery, position);
                } else {
                    openDeliveryShipment(deliveryInProcess, position);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the adapter's whole current selection, not a change, so the list is replaced. The
     * banner and submit button show while at least one row is checked, and the passed location
     * becomes the session's facility code and name.
     */
    @Override
    public void onCollectedSelectionChanged(ArrayList list, String locationCode, String locationName) {
        try {
            selectedCollectedItems.clear();
            selectedCollectedItems.addAll(list);
            if (selectedCollectedItems.size() > 0) {
                binding.tvCheckedCount.setVisibility(View.VISIBLE);
                String checkedId = "Selected : " + selectedCollectedItems.size();
                binding.tvCheckedCount.setText(checkedId);
                binding.buttonSubmit.setVisibility(View.VISIBLE);
            } else {
                binding.tvCheckedCount.setVisibility(View.GONE);
                binding.buttonSubmit.setVisibility(View.GONE);
            }
            userPrefs.setPtFacilityCode(locationCode);
            userPrefs.setPtFacilityName(locationName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivery counterpart of onCollectedSelectionChanged.
     */
    @Override
    public void onDeliverySelectionChanged(ArrayList list, String locationCode, String locationName) {
        try {
            selectedDeliveryItems.clear();
            selectedDeliveryItems.addAll(list);
            if (selectedDeliveryItems.size() > 0) {
                binding.tvCheckedCount.setVisibility(View.VISIBLE);
                String checkedId = "Selected : " + selectedDeliveryItems.size();
                binding.tvCheckedCount.setText(checkedId);
                binding.buttonSubmit.setVisibility(View.VISIBLE);
            } else {
                binding.tvCheckedCount.setVisibility(View.GONE);
                binding.buttonSubmit.setVisibility(View.GONE);
            }
            userPrefs.setPtFacilityCode(locationCode);
            userPrefs.setPtFacilityName(locationName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pickup version of openDeliveryShipment. It uses the from location as the facility and
     * chooses the next screen by the shipment's facility category name.
     */
    public final void openCollectedShipment(List<Collected_InProcess> list, int position) {
        try {
            // When getNotPicked is 0 or less, every pick ticket was collected, so only an alert
            // shows.
            if (list.get(position).getNotPicked() > 0) {
                if (userPrefs.getIdpRole().equalsIgnoreCase(getString(R.string.role_wd))) {
                    DashboardFragment fragment = new DashboardFragment();
                    Bundle bundle = new Bundle();

                    userPrefs.setSid("");
                    userPrefs.setTotalPts("");
                    userPrefs.setShipmentName("");
                    userPrefs.setPtFacilityCode("");
                    userPrefs.setPtFacilityName("");
                    userPrefs.setTotalPts(String.valueOf(list.get(position).getTotalPickTickets()));
                    userPrefs.setShipmentName(list.get(position).getShipmentNumber());
                    userPrefs.setSid(String.valueOf(list.get(position).getShipmentId()));
                    userPrefs.setPtFacilityCode(list.get(position).getFromLocation());
                    userPrefs.setPtFacilityName(list.get(position).getFromLocationName());

                    bundle.putSerializable("ptList", (Serializable) list.get(position).getPickTickets());
                    fragment.setArguments(bundle);
                    FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.nav_host_fragment, fragment);
                    fragmentTransaction.commit();
                } else {
                    // Without accessStatus "Yes", nothing opens and no alert is shown, unlike the
                    // delivery path.
                    if (list.get(position).getAccessStatus().equalsIgnoreCase("Yes")) {
                        Bundle bundle = new Bundle();
                        Fragment fragment;
                        // An empty category, or any category other than the lbl_factory string,
                        // opens PickTicketCollectFragment; the factory category opens
                        // PickTicketsFragment and also passes securityDetails under
                        // "securityList".
                        if (TextUtils.isEmpty(list.get(position).getFacilityCategoryName())) {
                            fragment = new PickTicketCollectFragment();
                        } else if (list.get(position).getFacilityCategoryName().equalsIgnoreCase(getString(R.string.lbl_factory))) {
                            fragment = new PickTicketsFragment();
                            bundle.putSerializable("securityList", (Serializable) securityDetails);
                        } else {
                            fragment = new PickTicketCollectFragment();
                        }

                        userPrefs.setSid("");
                        userPrefs.setTotalPts("");
                        userPrefs.setShipmentName("");
                        userPrefs.setPtFacilityCode("");
                        userPrefs.setPtFacilityName("");
                        userPrefs.setPickupErpStatus("");
                        // A null or zero images count is stored as 0.
                        userPrefs.setImagesCount(list.get(position).getImagesCount() != null && list.get(position).getImagesCount() != 0 ? list.get(position).getImagesCount() : 0);
                        userPrefs.setTotalPts(String.valueOf(list.get(position).getTotalPickTickets()));
                        userPrefs.setShipmentName(list.get(position).getShipmentNumber());
                        userPrefs.setSid(String.valueOf(list.get(position).getShipmentId()));
                        userPrefs.setPtFacilityCode(list.get(position).getFromLocation());
                        userPrefs.setPtFacilityName(list.get(position).getFromLocationName());
                        userPrefs.setPickupErpStatus(list.get(position).getErpStatus());

                        bundle.putSerializable("ptList", (Serializable) list.get(position).getPickTickets());
                        fragment.setArguments(bundle);
                        FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.nav_host_fragment, fragment);
                        fragmentTransaction.commit();
                    }

                }
            } else {
                DialogUtils.showAlertDialog(context, "All pt's collected");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches the current completedAdapter to the completed recycler, hides both expand buttons,
     * clears both expanded flags and shows the full list counts.
     */
    public final void showDeliveryCompletedList() {
        try {
            binding.noData.setVisibility(View.GONE);
            binding.lvInprocessRecycler.setVisibility(View.GONE);
            binding.lvCollected.setVisibility(View.GONE);
            GridLayoutManager manager = new GridLayoutManager(context, 1);
            binding.lvDelivered.setVisibility(View.VISIBLE);
            binding.lvDelivered.setLayoutManager(manager);
            binding.lvDelivered.setAdapter(completedAdapter);

            resetCollectedFilterAll();

            binding.textValProcess.setText(String.valueOf(pickupInProcess.size()));
            binding.textValCompleted.setText(String.valueOf(deliveryInProcess.size()));
            binding.textValDelivered.setText(String.valueOf(deliveryCompleted.size()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second step of the search chain. It fills myListDelivery from deliveryInProcess and then
     * calls filterCompletedShipments, which decides what is shown; that last step reads all three
     * match lists, so filterPickupShipments must have run first.
     */
    @SuppressLint("SetTextI18n")
    public final void filterDeliveryShipments() {
        try {
            if (binding.inputSearchSid.getText().length() == 0) {
                View view = requireActivity().getCurrentFocus();
                if (view != null) {
                    InputMethodManager in = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }

            // Starts the matches from empty on every run.
            myListDelivery.clear();

            // Reset for each shipment, they hold that shipment's number when one of its pick
            // ticket numbers or commercial invoices matched the text.
            String shipmentId = "";
            String shipNumData = "";
            int posCounter = 0;
            List<Delivery_PickTicket> list;

            // For each shipment, the fields are lowercased once. Pick ticket numbers and
            // commercial invoices are then checked against the whole box text, and a hit stores
            // the shipment number in shipNumData or shipmentId so the checks below can match it.
            for (int i = 0; i < deliveryInProcess.size(); i++) {
                shipmentId = "";
                shipNumData = "";

                list = deliveryInProcess.get(i).getPickTickets();

                List<Delivery_PickTicket> searchTicket = deliveryInProcess.get(i).getPickTickets();
                String agentName = deliveryInProcess.get(i).getAgent().toLowerCase();
                String mode = deliveryInProcess.get(i).getServiceMode().toLowerCase();
                String toLocName = deliveryInProcess.get(i).getToLocation().toLowerCase();
                String fromLocName = deliveryInProcess.get(i).getFromLocation().toLowerCase();
                String hawb = deliveryInProcess.get(i).getHawb().toLowerCase();

                String securityCount = deliveryInProcess.get(i).getSecurityCount().toLowerCase();

                for (int j = 0; j < list.size(); j++) {
                    String ptNum = list.get(j).getPtNumber();
                    if (!TextUtils.isEmpty(ptNum) && ptNum.toLowerCase().contains(binding.inputSearchSid.getText().toString().toLowerCase())) {
                        shipNumData = deliveryInProcess.get(i).getShipmentNumber().toLowerCase();
                    }
                }

                for (int j = 0; j < searchTicket.size(); j++) {
                    String ptInvoice = searchTicket.get(j).getPtCommInvoiceNumber();
                    if (!TextUtils.isEmpty(ptInvoice) && ptInvoice.toLowerCase().contains(binding.inputSearchSid.getText().toString().toLowerCase())) {
                        shipmentId = deliveryInProcess.get(i).getShipmentNumber().toLowerCase();
                    }
                }

                searchTerms.clear();
                // Text containing a comma is split into separate terms, trimmed and lowercased.
                // For example, "AB, cd" gives "ab" and "cd".
                if (binding.inputSearchSid.getText().toString().contains(",")) {
                    String[] inputArray = binding.inputSearchSid.getText().toString().toLowerCase().split(",");
                    searchTerms.addAll(Arrays.asList(StringUtils.stripAll(inputArray)));
                }

                // With terms, the shipment is added for each term that matches any field,
                // including a number stored from a ticket or invoice hit. For example, the terms
                // "ab" and "cd" match an agent "abc co" through "ab".
                if (searchTerms.size() > 0) {

                    for (int k = 0; k < searchTerms.size(); k++) {
                        if (deliveryInProcess.get(i).getShipmentNumber().toLowerCase().contains(searchTerms.get(k))
                                || mode.contains(searchTerms.get(k))
                                || agentName.contains(searchTerms.get(k))
                                || shipmentId.contains(searchTerms.get(k))
                                || shipNumData.contains(searchTerms.get(k))
                                || toLocName.contains(searchTerms.get(k))
                                || hawb.contains(searchTerms.get(k))
                                || securityCount.contains(searchTerms.get(k))
                                || fromLocName.contains(searchTerms.get(k))) {
                            // posCounter equals the current list size, so add(posCounter, ...)
                            // appends the shipment in server order.
                            myListDelivery.add(posCounter, deliveryInProcess.get(i));
                            posCounter++;
                        }
                    }
                } else {
                    if (deliveryInProcess.get(i).getShipmentNumber().contains(binding.inputSearchSid.getText().toString()) ||
                            mode.contains(binding.inputSearchSid.getText().toString().toLowerCase()) ||
                            agentName.contains(binding.inputSearchSid.getText().toString().toLowerCase()) ||
                            shipmentId.contains(deliveryInProcess.get(i).getShipmentNumber().toLowerCase()) ||
                            shipNumData.contains(deliveryInProcess.get(i).getShipmentNumber().toLowerCase()) ||
                            toLocName.contains(binding.inputSearchSid.getText().toString().toLowerCase()) ||
                            hawb.contains(binding.inputSearchSid.getText().toString().toLowerCase()) ||
                            securityCount.contains(binding.inputSearchSid.getText().toString().toLowerCase()) ||
                            fromLocName.contains(binding.inputSearchSid.getText().toString().toLowerCase())) {
                        myListDelivery.add(posCounter, deliveryInProcess.get(i));
                        posCounter++;
                    }
                }
            }

            filterCompletedShipments();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Last step of the chain. It fills myListCompleted from deliveryCompleted, then refreshes each
     * list that has matches and chooses which tab to show.
     */
    @SuppressLint("SetTextI18n")
    public final void filterCompletedShipments() {
        try {
            if (binding.inputSearchSid.getText().length() == 0) {
                View view = requireActivity().getCurrentFocus();
                if (view != null) {
                    InputMethodManager in = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }

            // Hides the expand button on every keystroke; showCollectedList or showDeliveryList
            // show it again when the full list returns.
            binding.btnExpandable.setVisibility(View.GONE);
            myListCompleted.clear();

            int posCounter = 0;

            for (int i = 0; i < deliveryCompleted.size(); i++) {

                // These locals hold other values than their names suggest: shipNumData holds the
                // service mode, shipmentId the from location and inputArray the to location.
                String shipNumData = deliveryCompleted.get(i).getServiceMode().toLowerCase();
                String shipmentId = deliveryCompleted.get(i).getFromLocation().toLowerCase();
                String inputArray = deliveryCompleted.get(i).getToLocation().toLowerCase();
                // Collected and delivered local dates are lowercased and passed through
                // AppHelper.formatTimeZone, so a search matches the date text as formatted there.
                String collectedAt = AppHelper.formatTimeZone(deliveryCompleted.get(i).getCollectedDateLocal().toLowerCase());
                String deliveredAt = AppHelper.formatTimeZone(deliveryCompleted.get(i).getDeliveredDateLocal().toLowerCase());
                String agent = deliveryCompleted.get(i).getAgent().toLowerCase();

                searchTerms.clear();
                if (binding.inputSearchSid.getText().toString().contains(",")) {
                    String[] inputList = binding.inputSearchSid.getText().toString().toLowerCase().split(",");
                    searchTerms.addAll(Arrays.asList(StringUtils.stripAll(inputList)));
                }

                if (searchTerms.size() > 0) {
                    for (int k = 0; k < searchTerms.size(); k++) {
                        if (deliveryCompleted.get(i).getShipmentNumber().toLowerCase().contains(searchTerms.get(k)) ||
                                shipNumData.contains(searchTerms.get(k)) ||
                                inputArray.contains(searchTerms.get(k)) ||
                                collectedAt.contains(searchTerms.get(k)) ||
                                deliveredAt.contains(searchTerms.get(k)) ||
                                agent.contains(searchTerms.get(k)) ||
                                shipmentId.contains(searchTerms.get(k))) {
                            myListCompleted.add(posCounter, deliveryCompleted.get(i));
                            posCounter++;
                        }
                    }
                } else {
                    if (deliveryCompleted.get(i).getShipmentNumber().contains(binding.inputSearchSid.getText().toString()) ||
                            shipNumData.contains(binding.inputSearchSid.getText().toString().toLowerCase()) ||
                            inputArray.contains(binding.inputSearchSid.getText().toString().toLowerCase()) ||
                            collectedAt.contains(binding.inputSearchSid.getText().toString().toLowerCase()) ||
                            deliveredAt.contains(binding.inputSearchSid.getText().toString().toLowerCase()) ||
                            agent.contains(binding.inputSearchSid.getText().toString().toLowerCase()) ||
                            shipmentId.contains(binding.inputSearchSid.getText().toString().toLowerCase())) {
                        myListCompleted.add(posCounter, deliveryCompleted.get(i));
                        posCounter++;
                    }
                }
            }

            if (myListCollected.size() == 0 && myListDelivery.size() == 0 && myListCompleted.size() == 0) {           // when search result is empty
                showEmptyState();
                binding.textValProcess.setText("0");
                binding.textValCompleted.setText("0");
                binding.textValDelivered.setText("0");
            } else {
                // The tab shown is the first of pickups, deliveries and completed that has any
                // match, and each list without a match gets a 0 counter.
                if (myListCollected.size() > 0) {
                    openCollectedTab();
                    if (isExpandedCollected) {
                        refreshCollectedAdapter(true);
                    } else {
                        refreshCollectedAdapter(false);
                    }
                } else {
                    binding.textValProcess.setText("0");
                }

                if (myListDelivery.size() > 0) {
                    if (myListCollected.size() == 0) {
                        showDeliveryInProcessTab();
                    }
                    if (isExpandedDelivery) {
                        refreshDeliveryAdapter(true);
                    } else {
                        refreshDeliveryAdapter(false);
                    }
                } else {
                    binding.textValCompleted.setText("0");

                }
                if (myListCompleted.size() > 0) {

                    if (myListCollected.size() == 0 && myListDelivery.size() == 0) {
                        showCompletedTab();
                    }
                    refreshCompletedAdapter();
                } else {
                    binding.textValDelivered.setText("0");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Highlights the delivery tab and greys the other two. It rebuilds the adapter from existing
     * search results, or otherwise from the full list.
     */
    public final void showDeliveryInProcessTab() {
        try {
            tabDelivery = true;
            tabCollected = false;
            tabCompleted = false;

            binding.llCollected.setBackground(ContextCompat.getDrawable(context,R.drawable.rounded_view_highlight));
            binding.textNotDelivered.setTextColor(getResources().getColor(R.color.colorWhite));
            binding.textValCompleted.setTextColor(getResources().getColor(R.color.colorWhite));
            binding.textCollected.setTextColor(getResources().getColor(R.color.colorWhite));

            binding.llNotCollected.setBackground(ContextCompat.getDrawable(context,R.drawable.rounded_view_default));
            binding.textValProcess.setTextColor(getResources().getColor(R.color.colorBlack));
            binding.tvInprocess.setTextColor(getResources().getColor(R.color.colorBlack));

            binding.llDelivered.setBackground(ContextCompat.getDrawable(context,R.drawable.rounded_view_default));
            binding.textDelivered.setTextColor(getResources().getColor(R.color.colorBlack));
            binding.textValDelivered.setTextColor(getResources().getColor(R.color.colorBlack));

            // Deliveries in process use the lvCollected recycler and the textValCompleted counter.
            if (myListDelivery.size() > 0) {
                binding.noData.setVisibility(View.GONE);
                GridLayoutManager manager = new GridLayoutManager(context, 1);
                binding.lvInprocessRecycler.setVisibility(View.GONE);
                binding.lvDelivered.setVisibility(View.GONE);
                binding.lvCollected.setVisibility(View.VISIBLE);
                binding.lvCollected.setLayoutManager(manager);
                refreshDeliveryAdapter(isExpandedDelivery);
                binding.lvCollected.setAdapter(inProcessAdapter);
                binding.textValCompleted.setText(String.valueOf(myListDelivery.size()));
            } else {
                refreshDeliveryAdapter(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First step of the search chain, run on every text change. It fills myListCollected from
     * pickupInProcess by the same rules as the delivery filter, using the from-location name and
     * code in place of the to and from locations, then calls filterDeliveryShipments.
     */
    @SuppressLint("SetTextI18n")
    public final void filterPickupShipments() {
        try {
            if (binding.inputSearchSid.getText().length() == 0) {
                View view = requireActivity().getCurrentFocus();
                if (view != null) {
                    InputMethodManager in = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }

            myListCollected.clear();
            List<Collected_PickTicket> list;
            // Reset for each shipment in the same way as the delivery filter's matching values.
            String shipmentId = "";
            String shipNumData = "";

            int posCounter = 0;

            for (int i = 0; i < pickupInProcess.size(); i++) {
                shipmentId = "";
                shipNumData = "";

                List<Collected_PickTicket> searchTicket = pickupInProcess.get(i).getPickTickets();
                list = pickupInProcess.get(i).getPickTickets();
                String agentName = pickupInProcess.get(i).getAgent().toLowerCase();
                String mode = pickupInProcess.get(i).getServiceMode().toLowerCase();
                String fromLocName = pickupInProcess.get(i).getFromLocationName().toLowerCase();
                String fromLocationName = pickupInProcess.get(i).getFromLocation().toLowerCase();
                String hawb = pickupInProcess.get(i).getHawb().toLowerCase();

                String securityCount = pickupInProcess.get(i).getSecurityCount().toLowerCase();


                for (int j = 0; j < list.size(); j++) {

                    String ptNum = list.get(j).getPtNumber();
                    if (!TextUtils.isEmpty(ptNum) && ptNum.toLowerCase().contains(binding.inputSearchSid.getText().toString().toLowerCase())) {
                        shipNumData = pickupInProcess.get(i).getShipmentNumber().toLowerCase();
                    }
                }

                for (int j = 0; j < searchTicket.size(); j++) {
                    String ptInvoice = searchTicket.get(j).getPtCommInvoiceNumber();
                    if (!TextUtils.isEmpty(ptInvoice) && ptInvoice.toLowerCase().contains(binding.inputSearchSid.getText().toString().toLowerCase())) {
                        shipmentId = pickupInProcess.get(i).getShipmentNumber().toLowerCase();
                    }
                }

                searchTerms.clear();
                if (binding.inputSearchSid.getText().toString().contains(",")) {
                    String[] inputArray = binding.inputSearchSid.getText().toString().toLowerCase().split(",");
                    searchTerms.addAll(Arrays.asList(StringUtils.stripAll(inputArray)));
                }

                if (searchTerms.size() > 0) {

                    for (int k = 0; k < searchTerms.size(); k++) {
                        if (pickupInProcess.get(i).getShipmentNumber().toLowerCase().contains(searchTerms.get(k))
                                || mode.contains(searchTerms.get(k))
                                || agentName.contains(searchTerms.get(k))
                                || shipmentId.contains(searchTerms.get(k))
                                || shipNumData.contains(searchTerms.get(k))
                                || fromLocName.contains(searchTerms.get(k))
                                || hawb.contains(searchTerms.get(k))
                                || securityCount.contains(searchTerms.get(k))
                                || fromLocationName.contains(searchTerms.get(k))) {
                            myListCollected.add(posCounter, pickupInProcess.get(i));
                            posCounter++;
                        }
                    }
                } else {
                    if (pickupInProcess.get(i).getShipmentNumber().contains(binding.inputSearchSid.getText().toString()) ||
                            mode.contains(binding.inputSearchSid.getText().toString().toLowerCase()) ||
                            agentName.contains(binding.inputSearchSid.getText().toString().toLowerCase()) ||
                            shipmentId.contains(pickupInProcess.get(i).getShipmentNumber().toLowerCase()) ||
                            shipNumData.contains(pickupInProcess.get(i).getShipmentNumber().toLowerCase()) ||
                            fromLocName.contains(binding.inputSearchSid.getText().toString().toLowerCase()) ||
                            hawb.contains(binding.inputSearchSid.getText().toString().toLowerCase()) ||
                            securityCount.contains(binding.inputSearchSid.getText().toString().toLowerCase()) ||
                            fromLocationName.contains(binding.inputSearchSid.getText().toString().toLowerCase())) {
                        myListCollected.add(posCounter, pickupInProcess.get(i));
                        posCounter++;
                    }
                }
            }
            filterDeliveryShipments();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Highlights the completed tab and hides the expand button. With search matches it attaches
     * the current completedAdapter and shows the match count; otherwise refreshCompletedAdapter
     * chooses between the full list and the empty state.
     */
    public final void showCompletedTab() {
        try {
            tabCompleted = true;
            tabCollected = false;
            tabDelivery = false;

            binding.btnExpandable.setVisibility(View.GONE);
            binding.llDelivered.setBackground(ContextCompat.getDrawable(context,R.drawable.delivered_tapped));
            binding.textDelivered.setTextColor(getResources().getColor(R.color.colorWhite));
            binding.textValDelivered.setTextColor(getResources().getColor(R.color.colorWhite));

            binding.llCollected.setBackground(ContextCompat.getDrawable(context,R.drawable.rounded_view_default));
            binding.textValProcess.setTextColor(getResources().getColor(R.color.colorBlack));
            binding.tvInprocess.setTextColor(getResources().getColor(R.color.colorBlack));

            binding.llNotCollected.setBackground(ContextCompat.getDrawable(context,R.drawable.rounded_view_default));
            binding.textNotDelivered.setTextColor(getResources().getColor(R.color.colorBlack));
            binding.textValCompleted.setTextColor(getResources().getColor(R.color.colorBlack));
            binding.textCollected.setTextColor(getResources().getColor(R.color.colorBlack));

            if (myListCompleted.size() > 0) {
                binding.noData.setVisibility(View.GONE);
                GridLayoutManager manager = new GridLayoutManager(context, 1);
                binding.lvInprocessRecycler.setVisibility(View.GONE);
                binding.lvCollected.setVisibility(View.GONE);
                binding.lvDelivered.setVisibility(View.VISIBLE);
                binding.lvDelivered.setLayoutManager(manager);
                binding.lvDelivered.setAdapter(completedAdapter);
                binding.textValDelivered.setText(String.valueOf(myListCompleted.size()));
            } else {
                refreshCompletedAdapter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds completedAdapter from the matches when the box has text, else from the full list.
     * Non-empty matches only update the counters and leave attaching the adapter to the caller, a
     * non-empty full list is attached by showDeliveryCompletedList, and an empty list ends in the
     * empty state.
     */
    public final void refreshCompletedAdapter() {
        try {
            if (binding.inputSearchSid.getText().toString().length() > 0) {
                completedAdapter = new DeliveredAdapter(context, myListCompleted, this);
                if (myListCompleted.size() > 0) {
                    updateSearchCounts();
                    return;
                }
            } else {
                completedAdapter = new DeliveredAdapter(context, deliveryCompleted, this);
                if (deliveryCompleted.size() > 0) {
                    showDeliveryCompletedList();
                    return;
                }
            }
            showEmptyState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isChecked is the expanded mode handed to the adapter, which also receives pickupInProcess as
     * its second list in both cases. With search text only the counters update and the caller
     * attaches the adapter; with an empty box showCollectedList attaches it.
     */
    public final void refreshCollectedAdapter(boolean isChecked) {
        try {
            if (binding.inputSearchSid.getText().toString().length() > 0) {
                pickupAdapter = new ShipmentProcessAdapter(context, myListCollected, pickupInProcess, this, isChecked);
                if (myListCollected.size() > 0) {
                    updateSearchCounts();
                } else {
                    showEmptyState();
                }
            } else {
                pickupAdapter = new ShipmentProcessAdapter(context, pickupInProcess, pickupInProcess, this, isChecked);
                if (pickupInProcess.size() > 0) {
                    showCollectedList();
                } else {
                    showEmptyState();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivery counterpart of refreshCollectedAdapter, using showDeliveryList for the full list.
     */
    public final void refreshDeliveryAdapter(boolean isChecked) {
        try {
            if (binding.inputSearchSid.getText().toString().length() > 0) {
                inProcessAdapter = new InProcessAdapter(context, myListDelivery, deliveryInProcess, this, isChecked);
                if (myListDelivery.size() > 0) {
                    updateSearchCounts();
                } else {
                    showEmptyState();
                }
            } else {
                inProcessAdapter = new InProcessAdapter(context, deliveryInProcess, deliveryInProcess, this, isChecked);
                if (deliveryInProcess.size() > 0) {
                    showDeliveryList();
                } else {
                    showEmptyState();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Code 9 matches the camera request in openCameraScanner. A grant opens the scanner. A denial
     * where Android reports no rationale to show, as after a permanent denial, shows an alert;
     * otherwise the permission is requested again at once.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 9:
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        IotScanFragment iotScanFragment = new IotScanFragment();
                        FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.nav_host_fragment, iotScanFragment);
                        fragmentTransaction.commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA)) {
                    DialogUtils.showAlertDialog(context, "You denied Camera permission permanently, please go to app permissions and enable it.");
                } else {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 9);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Shows match counts only for lists that have matches; a list with none keeps its current
     * counter, which filterCompletedShipments sets to 0.
     */
    public final void updateSearchCounts() {
        try {
            binding.noData.setVisibility(View.GONE);
            if(myListCollected.size()>0) {
                binding.textValProcess.setText(String.valueOf(myListCollected.size()));
            }
            if(myListDelivery.size()>0) {
                binding.textValCompleted.setText(String.valueOf(myListDelivery.size()));

            }
            if(myListCompleted.size()>0) {
                binding.textValDelivered.setText(String.valueOf(myListCompleted.size()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches pickupAdapter to the pickup recycler, shows the full list counts in all three
     * counters and sets the expand buttons from isExpandedCollected.
     */
    public final void showCollectedList() {
        try {
            binding.noData.setVisibility(View.GONE);
            binding.lvCollected.setVisibility(View.GONE);
            binding.lvDelivered.setVisibility(View.GONE);
            GridLayoutManager manager = new GridLayoutManager(context, 1);
            binding.lvInprocessRecycler.setVisibility(View.VISIBLE);
            binding.lvInprocessRecycler.setLayoutManager(manager);
            binding.lvInprocessRecycler.setAdapter(pickupAdapter);

            binding.textValProcess.setText(String.valueOf(pickupInProcess.size()));
            binding.textValCompleted.setText(String.valueOf(deliveryInProcess.size()));
            binding.textValDelivered.setText(String.valueOf(deliveryCompleted.size()));

            resetCollectedFilterButtons();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the delivery expanded flag, so at most one list stays expanded, and shows the close
     * or expand button to match the pickup flag.
     */
    public final void resetCollectedFilterButtons() {
        try {
            isExpandedDelivery = false;
            if (isExpandedCollected) {
                binding.btnExpClose.setVisibility(View.VISIBLE);
                binding.btnExpandable.setVisibility(View.GONE);
            } else {
                binding.btnExpClose.setVisibility(View.GONE);
                binding.btnExpandable.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used for the completed list: clears both expanded flags and hides both buttons.
     */
    public final void resetCollectedFilterAll() {
        try {
            isExpandedDelivery = false;
            isExpandedCollected = false;
            binding.btnExpClose.setVisibility(View.GONE);
            binding.btnExpandable.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivery counterpart of showCollectedList, using the lvCollected recycler and
     * isExpandedDelivery.
     */
    public final void showDeliveryList() {
        try {
            binding.noData.setVisibility(View.GONE);
            binding.lvInprocessRecycler.setVisibility(View.GONE);
            binding.lvDelivered.setVisibility(View.GONE);
            GridLayoutManager manager = new GridLayoutManager(context, 1);
            binding.lvCollected.setVisibility(View.VISIBLE);
            binding.lvCollected.setLayoutManager(manager);
            binding.lvCollected.setAdapter(inProcessAdapter);

            resetDeliveryFilterButtons();

            binding.textValProcess.setText(String.valueOf(pickupInProcess.size()));
            binding.textValCompleted.setText(String.valueOf(deliveryInProcess.size()));
            binding.textValDelivered.setText(String.valueOf(deliveryCompleted.size()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the pickup expanded flag and shows the close or expand button to match the delivery
     * flag.
     */
    public final void resetDeliveryFilterButtons() {
        try {
            isExpandedCollected = false;
            if (isExpandedDelivery) {
                binding.btnExpClose.setVisibility(View.VISIBLE);
                binding.btnExpandable.setVisibility(View.GONE);
            } else {
                binding.btnExpClose.setVisibility(View.GONE);
                binding.btnExpandable.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides all three recyclers and shows the no-data view; the counters are left as they are.
     */
    public final void showEmptyState() {
        try {
            binding.lvCollected.setVisibility(View.GONE);
            binding.lvDelivered.setVisibility(View.GONE);
            binding.lvInprocessRecycler.setVisibility(View.GONE);
            binding.noData.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Signs in again after a 401 using the login request from BiometricAuthHelper. When
     * handleIdpResponse accepts the reply, shipments reload, otherwise the user goes to the login
     * screen. Uploads stopped by the 401 resume on that reload, because loadShipments finds the
     * stored records again.
     */
    public void reauthenticate() {
        try {
            DialogUtils.showProgress(context);
            final ApiService apiService = RetrofitProvider.getRetrofitPinned(context).create(ApiService.class);
            apiService.getDSVLogin(AppHelper.getAndroidId(context), BiometricAuthHelper.buildLoginRequest(context)).enqueue(new Callback() {
                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) {
                    try {
                        DialogUtils.dismissProgressDialog();
                        if (BiometricAuthHelper.handleIdpResponse(response, getActivity(), context)) {
                            loadShipments();
                        } else {
                            AppHelper.navigateToLogin(getActivity(), context);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(@NonNull Call call, @NonNull Throwable t) {
                    DialogUtils.dismissProgressDialog();
                    if (t instanceof SSLException) {
                        handleSslError(t.toString());
                    } else {
                        DialogUtils.showUnableAlertDialog(getContext());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Offline Data Upload


    public final void submitOfflinePending() {
        // Starts one upload queue, the first non-empty in the order pickup events, pickup images,
        // delivery events, delivery images. Each queue ends in the next queue of the same kind or
        // in loadShipments, and that load starts the next non-empty queue, so all four drain in
        // turn.
        try {
            if (OfflinePickupHelper.countPickupEvents(context) > 0) {
                DialogUtils.showProgress(context);
                submitOfflinePickups();
            } else if (OfflinePickupHelper.countPickupImages(context) > 0) {
                DialogUtils.showProgress(context);
                submitOfflinePickupDocs();
            } else if (OfflineDataUtils.countDeliveryEvents(context) > 0) {
                DialogUtils.showProgress(context);
                submitOfflineOtm();
            } else if (OfflineDataUtils.countDeliveryImages(context) > 0) {
                DialogUtils.showProgress(context);
                submitOfflineDocs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Pickup Data Upload
    public final void submitOfflinePickups() {
        try {
            offlinePickupList = OfflinePickupHelper.loadPickupEvents(context);
            final ApiService apiService = RetrofitProvider.getRetrofitPinned(context).create(ApiService.class);
            Call<ShipmentSuccessMultiple> call = apiService.pickupSubmission(AppHelper.getAuthHeader(context), AppHelper.getAndroidId(context), AppConfig.shipmentSubmissionUrl,
                    OfflinePickupHelper.buildShipmentSubmit(context, offlinePickupIndex, offlinePickupList));

            call.enqueue(new Callback<ShipmentSuccessMultiple>() {
                @Override
                public void onResponse(@NonNull Call<ShipmentSuccessMultiple> call, @NonNull Response<ShipmentSuccessMultiple> response) {
                    int responseCode = response.code();
                    try {
                        if (responseCode == 200) {
                            // The event is deleted on any HTTP 200 reply, before the body status
                            // is read.
                            PickupDocuments.deletePickupEvent(context, offlinePickupList.get(offlinePickupIndex).getShipmentId());
                            ShipmentSuccessMultiple multipleShipmentSuccess = response.body();
                            if (multipleShipmentSuccess.getStatusCode() == 200) {
                                try {
                                    // On full success, each returned shipment's batch id is
                                    // written to its stored images by shipment id before the queue
                                    // advances.
                                    if (OfflinePickupHelper.countPickupImages(context) > 0) {
                                        for (int i = 0; i < multipleShipmentSuccess.getShipmentsResponse().size(); i++) {
                                            PickupDocuments.updatePickupImagesBatch(context,
                                                    multipleShipmentSuccess.getShipmentsResponse().get(i).getBatchId(),
                                                    multipleShipmentSuccess.getShipmentsResponse().get(i).getShipmentId());
                                        }
                                    }
                                    advancePickupIndex();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (multipleShipmentSuccess.getStatusCode() == 500) {
                                for (int i = 0; i < multipleShipmentSuccess.getShipmentsResponse().size(); i++) {
                                    if (multipleShipmentSuccess.getShipmentsResponse().get(i).getStatusCode() == 200) {
                                        if (OfflinePickupHelper.countPickupImages(context) > 0) {
                                            PickupDocuments.updatePickupImagesBatch(context,
                                                    multipleShipmentSuccess.getShipmentsResponse().get(i).getBatchId(),
                                                    multipleShipmentSuccess.getShipmentsResponse().get(i).getShipmentId());
                                        }
                                    } else if (multipleShipmentSuccess.getShipmentsResponse().get(i).getStatusCode() == 209) {
                                        if (OfflinePickupHelper.countPickupImages(context) > 0) {
                                            PickupDocuments.deletePickupImages(context, String.valueOf(multipleShipmentSuccess.getShipmentsResponse().get(i).getShipmentId()));
                                        }
                                    }
                                }
                                advancePickupIndex();
                            } else {
                                DialogUtils.dismissProgressDialog();
                                DialogUtils.showUnableAlertDialog(context);
                            }
                        } else {
                            // 429, 401 and other HTTP codes stop the chain. After a 401,
                            // reauthenticate reloads shipments, which restarts the uploads from
                            // the stored records.
                            if (responseCode == 429) {
                                DialogUtils.dismissProgressDialog();
                                AppHelper.showApiError(context, response);
                            } else if (responseCode == 401) { // Check Sign Out status
                                DialogUtils.dismissProgressDialog();
                                reauthenticate();
                            } else {
                                DialogUtils.dismissProgressDialog();
                                DialogUtils.showUnableAlertDialog(context);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ShipmentSuccessMultiple> call, @NonNull Throwable t) {
                    DialogUtils.dismissProgressDialog();
                    if (t instanceof SSLException) {
                        handleSslError(t.toString());
                    } else {
                        DialogUtils.showUnableAlertDialog(context);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Pickup Image Upload
    public final void submitOfflinePickupDocs() {
        try {
            offlinePickupDocList = OfflinePickupHelper.loadImageSignals(context);
            final ApiService apiService = RetrofitProvider.getRetrofitPinned(context).create(ApiService.class);
            Call<ImageSuccess> call = apiService.imageSignal(AppHelper.getAuthHeader(context), AppHelper.getAndroidId(context),
                    OfflinePickupHelper.buildImageSignal(context, offlinePickupDocIndex, offlinePickupDocList));

            call.enqueue(new Callback<ImageSuccess>() {
                @Override
                public void onResponse(@NonNull Call<ImageSuccess> call, @NonNull Response<ImageSuccess> response) {
                    int responseCode = response.code();
                    try {
                        if (responseCode == 200) {
                            ImageSuccess imageSuccess = response.body();
                            if (imageSuccess.getStatusCode() == 206) {
                                OfflinePickupHelper.deleteImageRecord(context, offlinePickupDocList.get(offlinePickupDocIndex).getAutoID(),
                                        offlinePickupDocList.get(offlinePickupDocIndex).getShipmentId());
                                if (OfflinePickupHelper.countPickupImages(context) > 0) {
                                    // index is kept; the queue is reloaded without the uploaded record
                                    submitOfflinePickupDocs();
                                } else {
                                    offlinePickupDocIndex = 0;
                                    DialogUtils.dismissProgressDialog();
                                    loadShipments();
                                }
                            } else if (imageSuccess.getStatusCode() == 200 || imageSuccess.getStatusCode() == 209) {
                                OfflinePickupHelper.deleteImageRecord(context, offlinePickupDocList.get(offlinePickupDocIndex).getAutoID(),
                                        offlinePickupDocList.get(offlinePickupDocIndex).getShipmentId());
                                if (OfflinePickupHelper.countPickupImages(context) > 0) {
                                    submitOfflinePickupDocs();
                                } else {
                                    offlinePickupDocIndex = 0;
                                    DialogUtils.dismissProgressDialog();
                                    loadShipments();
                                }
                            } else if (imageSuccess.getStatusCode() == 404) {
                                DialogUtils.dismissProgressDialog();
                                DialogUtils.showAlertDialog(context, imageSuccess.getStatusMessage());
                            } else {
                                DialogUtils.dismissProgressDialog();
                                DialogUtils.showAlertDialog(context, imageSuccess.getStatusMessage());
                            }
                        } else {
                            if (responseCode == 429) {
                                DialogUtils.dismissProgressDialog();
                                AppHelper.showApiError(context, response);
                            } else if (responseCode == 401) { // Check Sign Out status
                                DialogUtils.dismissProgressDialog();
                                reauthenticate();
                            } else {
                                DialogUtils.dismissProgressDialog();
                                DialogUtils.showUnableAlertDialog(context);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ImageSuccess> call, @NonNull Throwable t) {
                    DialogUtils.dismissProgressDialog();
                    if (t instanceof SSLException) {
                        handleSslError(t.toString());
                    } else {
                        DialogUtils.showUnableAlertDialog(context);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


// Delivery Data Upload


    public final void submitOfflineOtm() {
        try {
            offlineOtmList = OfflineDataUtils.loadDeliveryEventSignals(context);
            final ApiService apiService = RetrofitProvider.getRetrofitPinned(context).create(ApiService.class);
            Call<ShipmentSuccessMultiple> call = apiService.deliverySubmission(AppHelper.getAuthHeader(context), AppHelper.getAndroidId(context), AppConfig.shipmentSubmissionUrl,
                    OfflineDataUtils.buildShipmentSubmit(context, offlineOtmIndex, offlineOtmList));

            call.enqueue(new Callback<ShipmentSuccessMultiple>() {
                @Override
                public void onResponse(@NonNull Call<ShipmentSuccessMultiple> call, @NonNull Response<ShipmentSuccessMultiple> response) {
                    int responseCode = response.code();
                    try {
                        if (responseCode == 200) {
                            DeliveryDocuments.deleteDeliveryEvent(context, offlineOtmList.get(offlineOtmIndex).getShipmentId());
                            ShipmentSuccessMultiple multipleShipmentSuccess = response.body();

                            if (multipleShipmentSuccess.getStatusCode() == 200) {
                                try {
                                    if (OfflineDataUtils.countDeliveryImages(context) > 0) {
                                        for (int i = 0; i < multipleShipmentSuccess.getShipmentsResponse().size(); i++) {
                                            DeliveryDocuments.updateDeliveryImagesBatch(context,
                                                    multipleShipmentSuccess.getShipmentsResponse().get(i).getBatchId(),
                                                    multipleShipmentSuccess.getShipmentsResponse().get(i).getShipmentId());
                                        }
                                    }
                                    advanceOtmIndex();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else if (multipleShipmentSuccess.getStatusCode() == 500) {

                                for (int i = 0; i < multipleShipmentSuccess.getShipmentsResponse().size(); i++) {
                                    if (multipleShipmentSuccess.getShipmentsResponse().get(i).getStatusCode() == 200) {
                                        if (OfflineDataUtils.countDeliveryImages(context) > 0) {
                                            DeliveryDocuments.updateDeliveryImagesBatch(context,
                                                    multipleShipmentSuccess.getShipmentsResponse().get(i).getBatchId(),
                                                    multipleShipmentSuccess.getShipmentsResponse().get(i).getShipmentId());
                                        }
                                    } else if (multipleShipmentSuccess.getShipmentsResponse().get(i).getStatusCode() == 209) {
                                        if (OfflineDataUtils.countDeliveryImages(context) > 0) {
                                            DeliveryDocuments.deleteDeliveryImages(context, String.valueOf(multipleShipmentSuccess.getShipmentsResponse().get(i).getShipmentId()));
                                        }
                                    }
                                }
                                advanceOtmIndex();
                            } else {
                                DialogUtils.dismissProgressDialog();
                                DialogUtils.showUnableAlertDialog(context);
                            }
                        } else {
                            if (responseCode == 429) {
                                DialogUtils.dismissProgressDialog();
                                AppHelper.showApiError(context, response);
                            } else if (responseCode == 401) { // Check Sign Out status
                                DialogUtils.dismissProgressDialog();
                                reauthenticate();
                            } else {
                                DialogUtils.dismissProgressDialog();
                                DialogUtils.showUnableAlertDialog(context);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ShipmentSuccessMultiple> call, @NonNull Throwable t) {
                    DialogUtils.dismissProgressDialog();
                    if (t instanceof SSLException) {
                        handleSslError(t.toString());
                    } else {
                        DialogUtils.showUnableAlertDialog(context);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Delivery Image Upload
    public final void submitOfflineDocs() {
        try {
            offlineDocList = OfflineDataUtils.loadImageSignals(context);
            final ApiService apiService = RetrofitProvider.getRetrofitPinned(context).create(ApiService.class);
            Call<ImageSuccess> call = apiService.imageSignal(AppHelper.getAuthHeader(context), AppHelper.getAndroidId(context),
                    OfflineDataUtils.buildImageSignal(context, offlineDocIndex, offlineDocList));

            call.enqueue(new Callback<ImageSuccess>() {
                @Override
                public void onResponse(@NonNull Call<ImageSuccess> call, @NonNull Response<ImageSuccess> response) {
                    int responseCode = response.code();
                    try {
                        if (responseCode == 200) {
                            ImageSuccess imageSuccess = response.body();
                            if (imageSuccess.getStatusCode() == 206) {
                                OfflineDataUtils.deleteImageRecord(context, offlineDocList.get(offlineDocIndex).getAutoID(),
                                        offlineDocList.get(offlineDocIndex).getShipmentId());
                                if (OfflineDataUtils.countDeliveryImages(context) > 0) {
                                    // index is kept; the queue is reloaded without the uploaded record
                                    submitOfflineDocs();
                                } else {
                                    offlineDocIndex = 0;
                                    DialogUtils.dismissProgressDialog();
                                    loadShipments();
                                }
                            } else if (imageSuccess.getStatusCode() == 200 || imageSuccess.getStatusCode() == 209) {
                                OfflineDataUtils.deleteImageRecord(context, offlineDocList.get(offlineDocIndex).getAutoID(),
                                        offlineDocList.get(offlineDocIndex).getShipmentId());
                                if (OfflineDataUtils.countDeliveryImages(context) > 0) {
                                    submitOfflineDocs();
                                } else {
                                    offlineDocIndex = 0;
                                    DialogUtils.dismissProgressDialog();
                                    loadShipments();
                                }

                            } else if (imageSuccess.getStatusCode() == 404) {
                                DialogUtils.dismissProgressDialog();
                                DialogUtils.showAlertDialog(context, imageSuccess.getStatusMessage());

                            } else {
                                DialogUtils.dismissProgressDialog();
                                DialogUtils.showAlertDialog(context, imageSuccess.getStatusMessage());
                            }
                        } else {
                            if (responseCode == 429) {
                                DialogUtils.dismissProgressDialog();
                                AppHelper.showApiError(context, response);
                            } else if (responseCode == 401) { // Check Sign Out status
                                DialogUtils.dismissProgressDialog();
                                reauthenticate();
                            } else {
                                DialogUtils.dismissProgressDialog();
                                DialogUtils.showUnableAlertDialog(context);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ImageSuccess> call, @NonNull Throwable t) {
                    DialogUtils.dismissProgressDialog();
                    if (t instanceof SSLException) {
                        handleSslError(t.toString());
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
     * Sends the SSL failure text through BiometricAuthHelper.sslCheckCall and reloads shipments
     * when handleCertificateResponse returns true; a failure of that call shows its text in an
     * alert.
     */
    public void handleSslError(String errorMessage) {
        try {
            DialogUtils.showProgress(context);
            Call call = BiometricAuthHelper.sslCheckCall(context, errorMessage);
            call.enqueue(new Callback() {
                @Override
                public void onResponse(@NonNull Call sslCall, @NonNull Response response) {
                    if (BiometricAuthHelper.handleCertificateResponse(response, context)) {
                        loadShipments();
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    BiometricAuthHelper.showAlertDialog(context, t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decides whether the delivery event queue is done by comparing offlineOtmIndex, which stays
     * 0, with the stored event count. For example, with 3 stored events each success deletes one;
     * after the third the count is 0, equal to the index, so delivery images upload next or, with
     * none stored, shipments reload.
     */
    public final void advanceOtmIndex() {
        try {
            if (offlineOtmIndex == OfflineDataUtils.countDeliveryEvents(context)) {
                offlineOtmIndex = 0;
                if (OfflineDataUtils.countDeliveryImages(context) > 0) {
                    submitOfflineDocs();
                } else {
                    DialogUtils.dismissProgressDialog();
                    loadShipments();
                }
            } else {
                // index is kept; the queue is reloaded without the submitted record
                submitOfflineOtm();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same test for pickup events. If a delete did not remove its event, the count stays above 0
     * and the same record is sent again.
     */
    public final void advancePickupIndex() {
        try {
            if (offlinePickupIndex == OfflinePickupHelper.countPickupEvents(context)) {
                offlinePickupIndex = 0;
                if (OfflinePickupHelper.countPickupImages(context) > 0) {
                    submitOfflinePickupDocs();
                } else {
                    DialogUtils.dismissProgressDialog();
                    loadShipments();
                }
            } else {
                submitOfflinePickups();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
