/*
 * Shows one shipment's pick tickets on two tabs, not collected and collected, and hands the
 * not-collected ones on for signing. onCreateView reads the "ptList" and "securityList" arguments
 * and calls bindLabels, which calls refreshLists to split the tickets and attach
 * NotPickedTicketAdapter. Each row that adapter draws rebuilds collectedPID and selectedPID from
 * itemsUnpicked, so the not-collected list must draw at least one row before submit finds a
 * selection. onSubmitClick bundles these lists for a signature or summary fragment, and back
 * returns to HomeFragment after a confirmation dialog.
 */
package com.wd.delivers.ui.dashboard;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.binding.PickTicketsBinding;
import app.common.AppHelper;

import com.wd.delivers.MainActivity;
import com.wd.delivers.R;
import com.wd.delivers.model.configResponse.Picktickets;
import com.wd.delivers.model.configResponse.Home;
import com.wd.delivers.model.allShipments.Collected_PickTicket;
import com.wd.delivers.ui.configFile.BiometricAuthHelper;
import com.wd.delivers.ui.configFile.ConfigLoader;
import com.wd.delivers.ui.configFile.ConfigPreferences;
import com.wd.delivers.ui.utils.DialogUtils;
import com.wd.delivers.ui.utils.UserSession;

import androidx.core.content.ContextCompat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Keeps the ticket lists in fields shared by the fragment, its dialogs and its two inner adapters,
 * so each adapter writes straight into the fragment's state.
 */
public class PickTicketsFragment extends Fragment {

    public PickTicketsBinding binding;
    public UserSession appSettings;
    public ConfigPreferences configStore;

    public AlertDialog.Builder confirmDialogBuilder;
    public AlertDialog.Builder locationDialogBuilder;
    public View locationDialogView;
    public View confirmDialogView;
    public Context context;
    public MainActivity mainActivity;
    public NotPickedTicketAdapter listAdapter;
    /**
     * Set to the number of not-collected rows by the NotPickedTicketAdapter constructor; each call
     * to its getView sets every listed index to true.
     */
    public boolean[] itemChecked;
    public View rootView;
    /**
     * Ticket ids, as strings, of the tickets chosen for pickup. NotPickedTicketAdapter.getView
     * clears and refills this, and onSubmitClick needs it to be non-empty.
     */
    public ArrayList collectedPID = new ArrayList();
    /**
     * Display strings of the chosen ticket numbers, each a bullet followed by the number and two
     * spaces, passed on under "selectedPT".
     */
    public ArrayList selectedPID = new ArrayList();
    /**
     * One "null" entry per ticket whose status id is null; only its size is used, as the
     * not-collected count.
     */
    public ArrayList notCollectedPID = new ArrayList();
    /**
     * Replaced in onCreateView by the "ptList" argument; refreshLists reads every entry of it.
     */
    public List<Collected_PickTicket> ptObj = new ArrayList<>();
    public List Security_Questions = new ArrayList();
    /**
     * Row indexes, as strings, of the not-collected tickets; refreshLists appends one per ticket
     * and getView parses them back to index items and itemChecked.
     */
    public ArrayList itemsUnpicked = new ArrayList();
    public ArrayList itemsCollected = new ArrayList();
    public TextView Facility_Name;
    public TextView txt_FacilityCode;
    /**
     * Kept so that showLocationDialog can dismiss an open dialog before it builds a new one.
     */
    public AlertDialog locationDialog = null;

    /**
     * Click handler of the location icon, bound in onCreateView.
     */
    private void onLocationClick(View v) {
        showLocationDialog();
    }

    /**
     * Only the close button of a dialog built by showLocationDialog calls this, so locationDialog
     * is already set here.
     */
    private void dismissLocationDialog(View v) {
        locationDialog.dismiss();
    }

    /**
     * Highlights the not-collected tab and shows its list and footer, which holds the submit and
     * back buttons. Select-all shows only when there is more than one not-collected ticket, the
     * same rule refreshLists applies.
     */
    private void showNotPickedTab(View v) {
        try {
            rootView.findViewById(R.id.view_notpicked).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.view_picked).setVisibility(View.GONE);

            binding.textValNotPicked.setTextColor(Color.parseColor("#FFFFFF"));
            binding.textValPicked.setTextColor(Color.parseColor("#000000"));
            binding.textValNotPicked.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_dark));
            binding.textValPicked.setBackground(ContextCompat.getDrawable(context, R.drawable.round_light));
            rootView.findViewById(R.id.picked_header).setVisibility(View.GONE);
            rootView.findViewById(R.id.list_not_picked).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.list_picked).setVisibility(View.GONE);
            rootView.findViewById(R.id.no_data).setVisibility(View.GONE);
            if (ntpickedTickets.size() > 1) {
                rootView.findViewById(R.id.check_select_all).setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(R.id.check_select_all).setVisibility(View.GONE);
            }
            rootView.findViewById(R.id.ll_footer).setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches to the collected tab and hides the footer, so submit and back can only be used from
     * the not-collected tab.
     */
    private void showPickedTab(View v) {
        try {
            rootView.findViewById(R.id.view_notpicked).setVisibility(View.GONE);
            rootView.findViewById(R.id.view_picked).setVisibility(View.VISIBLE);
            binding.textValPicked.setTextColor(Color.parseColor("#FFFFFF"));
            binding.textValNotPicked.setTextColor(Color.parseColor("#000000"));
            binding.textValNotPicked.setBackground(ContextCompat.getDrawable(context, R.drawable.round_light));
            binding.textValPicked.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_dark));
            rootView.findViewById(R.id.picked_header).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.check_select_all).setVisibility(View.GONE);
            rootView.findViewById(R.id.list_not_picked).setVisibility(View.GONE);
            rootView.findViewById(R.id.list_picked).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.ll_footer).setVisibility(View.GONE);
            // Builds a new adapter over pickedTickets on each switch. With no collected tickets
            // the no-data view replaces the header, for example when every ticket has a null
            // status id.
            if (pickedTickets.size() > 0) {
                binding.listPicked.setAdapter(new PickedTicketAdapter(getContext(), R.id.list_picked, pickedTickets));
                rootView.findViewById(R.id.picked_header).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.no_data).setVisibility(View.GONE);
            } else {
                rootView.findViewById(R.id.no_data).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.picked_header).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocks submit on rooted devices and emulators before any other check.
     */
    private void onSubmitClick(View v) {
        if (AppHelper.isRooted() || AppHelper.isEmulator()) {
            DialogUtils.showAlertDialog(requireContext(), getString(R.string.dialog_rooted));
            return;
        }
        try {
            // collectedPID is filled only by NotPickedTicketAdapter.getView, so it is empty until
            // a not-collected row has been drawn; in that case the user gets the select prompt.
            if (collectedPID.size() > 0) {
                if (!AppHelper.isNetworkConnected(context)) {
                    DialogUtils.showNetworkAlert(context);
                } else {
                    FragmentTransaction ft;
                    // Screens of 7 inches or more go to SignaturePickTicketsFragment and smaller
                    // ones to PickTicketSummaryFragment; both get the same bundle keys, and each
                    // branch resets a different AppHelper state first.
                    if (AppHelper.getScreenSizeInches(requireContext()) >= 7.0) {
                        AppHelper.resetSecondaryState();
                        Fragment frag3 = new SignaturePickTicketsFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("ptList", (Serializable) ptObj);
                        bundle.putSerializable("ptPicked", (Serializable) pickedTickets);
                        bundle.putSerializable("selectedPT", selectedPID);
                        bundle.putSerializable("collectedPT", collectedPID);
                        // Only the count of not-collected tickets is passed, as a string, for
                        // example "2".
                        bundle.putString("notCollected", String.valueOf(notCollectedPID.size()));
                        bundle.putSerializable("securityList", (Serializable) Security_Questions);
                        frag3.setArguments(bundle);
                        ft = requireActivity().getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.nav_host_fragment, frag3);
                        ft.commit();
                    } else {
                        AppHelper.resetDashboardState();
                        Fragment frag3 = new PickTicketSummaryFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("ptList", (Serializable) ptObj);
                        bundle.putSerializable("ptPicked", (Serializable) pickedTickets);
                        bundle.putSerializable("selectedPT", selectedPID);
                        bundle.putSerializable("collectedPT", collectedPID);
                        bundle.putString("notCollected", String.valueOf(notCollectedPID.size()));
                        bundle.putSerializable("securityList", (Serializable) Security_Questions);
                        frag3.setArguments(bundle);
                        ft = requireActivity().getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.nav_host_fragment, frag3);
                        ft.commit();
                    }
                }
            } else {
                DialogUtils.showAlertDialog(context, "Please select at least one PT");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back asks for confirmation; the rooted and emulator check happens inside showConfirmDialog.
     */
    private void onBackClick(View v) {
        try {
            showConfirmDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissConfirmDialog(View v) {
        confirmDialog.dismiss();
    }

    /**
     * Dismisses the dialog before replacing this fragment, so it does not stay attached to a
     * fragment that is being removed. Home is opened with flag "0".
     */
    private void navigateToHome(View v) {
        confirmDialog.dismiss();
        Fragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString("flag", "0");
        fragment.setArguments(args);
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.nav_host_fragment, fragment);
        transaction.commit();
    }

    /**
     * Builds the view, reads the arguments, and wires the click handlers. If requireArguments
     * throws, the catch skips every later step, and the view is returned without labels, lists or
     * listeners.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BiometricAuthHelper.secureActivity(requireActivity());
        binding = PickTicketsBinding.inflate(getLayoutInflater());
        rootView = binding.getRoot();

        try {
            // Clears whatever the container still holds before this layout goes in.
            if (container != null) {
                container.removeAllViews();
            }
            context = getContext();
            // Casts the host context to MainActivity, which bindLabels needs for the toolbar
            // calls.
            mainActivity = (MainActivity) context;
            appSettings = new UserSession(requireContext());
            configStore = new ConfigPreferences(requireContext());
            binding.textValShipmentId.setText(appSettings.getSid());
            binding.textValTotal.setText(appSettings.getTotalPts());

            // The ticket and security lists arrive as Serializable ArrayLists and replace the
            // empty defaults set on the fields.
            ptObj = (ArrayList) requireArguments().getSerializable("ptList");
            Security_Questions = (ArrayList) requireArguments().getSerializable("securityList");
            // Select-all is checked and not clickable because every not-collected ticket is always
            // selected.
            binding.checkSelectAll.setChecked(true);
            binding.checkSelectAll.setClickable(false);
            // Calls Dashboard.stopAutoUpdate before the labels and lists are filled.
            Dashboard.stopAutoUpdate();
            bindLabels();

            binding.imgLocationDetails.setOnClickListener(v -> onLocationClick(v));
            binding.lnrNotPicked.setOnClickListener(v -> showNotPickedTab(v));
            binding.lnrPicked.setOnClickListener(v -> showPickedTab(v));
            binding.buttonPickup.setOnClickListener(v -> onSubmitClick(v));
            binding.buttonCancel.setOnClickListener(v -> onBackClick(v));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    /**
     * Fills labels from string resources when the stored config text is empty, otherwise from the
     * first entry of the loaded config list. It then calls refreshLists, so the lists are built
     * only after the labels.
     */
    public final void bindLabels() {
        try {
            BiometricAuthHelper.hideLtlIcon(mainActivity);
            if (TextUtils.isEmpty(configStore.getPtDetails())) {
                BiometricAuthHelper.setToolbarTitle(mainActivity, getString(R.string.label_pick_tickets));
                binding.textShipmentId.setText(R.string.label_sID);
                binding.textTotal.setText(R.string.label_total_pts);
                binding.textCollectedDate.setText(R.string.label_collected_date);
                binding.checkSelectAll.setText(R.string.label_select_all);
                binding.buttonCancel.setText(R.string.label_back);
                binding.buttonPickup.setText(R.string.label_submit_sign);
            } else {
                // Each label reloads the pick-ticket config and takes element 0. An empty loaded
                // list throws here, and the catch then skips refreshLists.
                BiometricAuthHelper.setToolbarTitle(mainActivity, ((Picktickets) ConfigLoader.loadPicktickets(context).get(0)).getPts());
                binding.textShipmentId.setText(((Picktickets) ConfigLoader.loadPicktickets(context).get(0)).getPtSID());
                binding.textTotal.setText(((Picktickets) ConfigLoader.loadPicktickets(context).get(0)).getPtTotal());
                binding.textCollectedDate.setText(((Picktickets) ConfigLoader.loadPicktickets(context).get(0)).getPtCollectedDate());
                binding.checkSelectAll.setText(((Picktickets) ConfigLoader.loadPicktickets(context).get(0)).getPtSelectAll());
                binding.buttonCancel.setText(((Picktickets) ConfigLoader.loadPicktickets(context).get(0)).getBack());
                binding.buttonPickup.setText(((Picktickets) ConfigLoader.loadPicktickets(context).get(0)).getLblSubmit());
            }
            // The tab captions come from the home config instead, with its own resource fallback.
            if (TextUtils.isEmpty(configStore.getHomeDetails())) {
                binding.textNotPicked.setText(R.string.label_not_collected);
                binding.textPicked.setText(R.string.label_collected);
            } else {
                binding.textNotPicked.setText(((Home) ConfigLoader.loadHome(context).get(0)).getLblNotPicked());
                binding.textPicked.setText(((Home) ConfigLoader.loadHome(context).get(0)).getLblPicked());
            }
            binding.tvPoweredDsv.setText(BiometricAuthHelper.getPoweredDsvLabel(context, requireActivity()));
            binding.tvVerValue.setText(BiometricAuthHelper.getVersionLabel(requireContext(), requireActivity()));
            refreshLists();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the facility name and code of the session in a dialog that cannot be cancelled and is
     * closed only by its close button.
     */
    public final void showLocationDialog() {
        try {
            if (locationDialog != null) {
                locationDialog.dismiss();
            }
            Rect displayRectangle = new Rect();
            Window window = requireActivity().getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
            LayoutInflater inflater = LayoutInflater.from(getContext());
            locationDialogView = inflater.inflate(R.layout.dialog_location_details, null);
            // Makes the dialog at least 80% of the visible frame width, for example 864 px when
            // the frame is 1080 px wide.
            locationDialogView.setMinimumWidth((int) (displayRectangle.width() * 0.8f));
            locationDialogBuilder = new AlertDialog.Builder(context);
            locationDialogBuilder.setCancelable(false);
            locationDialogBuilder.setView(locationDialogView);
            locationDialog = locationDialogBuilder.create();
            Facility_Name = locationDialogView.findViewById(R.id.val_facility_name);
            txt_FacilityCode = locationDialogView.findViewById(R.id.val_facility_code);
            Facility_Name.setText(appSettings.getPtFacilityName());
            txt_FacilityCode.setText(appSettings.getPtFacilityCode());
            ImageButton btnClose = locationDialogView.findViewById(R.id.img_close);
            btnClose.setOnClickListener(v -> dismissLocationDialog(v));
            locationDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaced on each call to showConfirmDialog; the yes and no handlers dismiss the current
     * instance.
     */
    public AlertDialog confirmDialog = null;

    /**
     * Asks whether to leave for home. Rooted devices and emulators get an alert instead, so back
     * does nothing there.
     */
    public final void showConfirmDialog() {
        if (AppHelper.isRooted() || AppHelper.isEmulator()) {
            DialogUtils.showAlertDialog(requireContext(), getString(R.string.dialog_rooted));
            return;
        }
        try {
            // Dismisses any earlier dialog so that only one confirmation is open at a time.
            if (confirmDialog != null) {
                confirmDialog.dismiss();
            }
            LayoutInflater inflater = LayoutInflater.from(getContext());
            confirmDialogView = inflater.inflate(R.layout.dialog_confirmation, null);
            confirmDialogBuilder = new AlertDialog.Builder(context);
            confirmDialogBuilder.setCancelable(false);
            confirmDialogBuilder.setView(confirmDialogView);
            confirmDialog = confirmDialogBuilder.create();
            Button btnNo = confirmDialogView.findViewById(R.id.button_no);
            Button btnYes = confirmDialogView.findViewById(R.id.button_yes);
            btnNo.setOnClickListener(v -> dismissConfirmDialog(v));
            btnYes.setOnClickListener(v -> navigateToHome(v));
            confirmDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Not-collected rows for NotPickedTicketAdapter, holding number, id, invoice number and
     * status.
     */
    public List ntpickedTickets = new ArrayList();
    /**
     * Collected rows for PickedTicketAdapter, holding number, invoice number, formatted date,
     * receiver and comments.
     */
    public List pickedTickets = new ArrayList();

    /**
     * Clears the shared lists and splits ptObj by status id into not-collected and collected rows.
     * It then sets both tab counts, the select-all visibility, the header wording, and a fresh
     * not-collected adapter.
     */
    public final void refreshLists() {
        try {
            collectedPID.clear();
            selectedPID.clear();
            ntpickedTickets.clear();
            notCollectedPID.clear();
            itemsCollected.clear();
            pickedTickets.clear();
            for (int i = 0; i < ptObj.size(); i++) {
                // A null status id becomes the text "null" through String.valueOf, so that case
                // counts as not collected. For example, three tickets with two null ids give the
                // counts "2" and "1".
                if (String.valueOf(ptObj.get(i).getPtStatusId()).equalsIgnoreCase("null")) {
                    notCollectedPID.add(String.valueOf(ptObj.get(i).getPtStatusId()));
                    Collected_PickTicket ticketInfo = new Collected_PickTicket();
                    ticketInfo.setPtNumber(ptObj.get(i).getPtNumber());
                    ticketInfo.setPtId(ptObj.get(i).getPtId());
                    ticketInfo.setPtCommInvoiceNumber(ptObj.get(i).getPtCommInvoiceNumber());
                    ticketInfo.setStatus(getString(R.string.label_not_collected));
                    ntpickedTickets.add(ticketInfo);
                } else {
                    itemsCollected.add(String.valueOf(ptObj.get(i).getPtStatusId()));
                    Collected_PickTicket p = new Collected_PickTicket();
                    p.setPtNumber(ptObj.get(i).getPtNumber());
                    p.setPtCommInvoiceNumber(ptObj.get(i).getPtCommInvoiceNumber());
                    // An empty local update date becomes the dash label, and any other date goes
                    // through AppHelper.formatTimeZone.
                    p.setLastUpdatedDateLocal(
                            !TextUtils.isEmpty(ptObj.get(i).getLastUpdatedDateLocal()) ?
                                    AppHelper.formatTimeZone(ptObj.get(i).getLastUpdatedDateLocal()) :
                                    getString(R.string.label_dash)
                    );
                    p.setReceivedByOrFrom(ptObj.get(i).getReceivedByOrFrom());
                    p.setComments(ptObj.get(i).getComments());
                    pickedTickets.add(p);
                }
            }
            String collectedCount = String.valueOf(itemsCollected.size());
            binding.textValPicked.setText(collectedCount);
            String notCollectedCount = String.valueOf(notCollectedPID.size());
            binding.textValNotPicked.setText(notCollectedCount);
            if (ntpickedTickets.size() > 1) {
                rootView.findViewById(R.id.check_select_all).setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(R.id.check_select_all).setVisibility(View.GONE);
            }
            // Appends indexes 0 up to the not-collected count minus one, for example "0" and "1"
            // for two tickets; getView uses them as positions in its items list.
            for (int x = 0; x < notCollectedPID.size(); x++) {
                itemsUnpicked.add(String.valueOf(x));
            }
            // The header uses the plural label only for more than one collected ticket, so a count
            // of 0 or 1 gets the singular.
            if (pickedTickets.size() > 1) {
                if (TextUtils.isEmpty(configStore.getPtDetails())) {
                    binding.textHeaderPt.setText(R.string.label_pick_tickets);
                } else {
                    binding.textHeaderPt.setText(((Picktickets) ConfigLoader.loadPicktickets(context).get(0)).getPts());
                }
            } else {
                if (TextUtils.isEmpty(configStore.getPtDetails())) {
                    binding.textHeaderPt.setText(R.string.label_pick_ticket);
                } else {
                    binding.textHeaderPt.setText(((Picktickets) ConfigLoader.loadPicktickets(context).get(0)).getPt());
                }
            }
            // The adapter constructor resizes itemChecked to the not-collected count.
            listAdapter = new NotPickedTicketAdapter(context, R.id.list_not_picked, ntpickedTickets);
            binding.listNotPicked.setAdapter(listAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set to the convertView that getView receives, so it can be null.
     */
    public View lview;

    /**
     * Draws not-collected rows with a checkbox that is always checked and cannot be clicked, and
     * records the selection in the fragment's fields.
     */
    public class NotPickedTicketAdapter extends ArrayAdapter {
        public final List items;

        public NotPickedTicketAdapter(Context context, int textViewResourceId, List items) {
            super(context, textViewResourceId, items);
            this.items = items;
            // Sizes the shared flag array to this list, which the index loop in getView relies on.
            itemChecked = new boolean[items.size()];
        }

        @NonNull
        @Override
        public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
            try {
                lview = convertView;
                PickedTicketViewHolder pickedTicketView;
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The holder caches only the checkbox; the text views are looked up again on every
                // call.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.pt_not_collected_items, null);
                    pickedTicketView = new PickedTicketViewHolder();
                    pickedTicketView.chkname = convertView.findViewById(R.id.item_check_list);
                    convertView.setTag(pickedTicketView);
                } else {
                    pickedTicketView = (PickedTicketViewHolder) convertView.getTag();
                }
                Collected_PickTicket o = (Collected_PickTicket) items.get(position);
                if (o != null) {
                    TextView pid = convertView.findViewById(R.id.value_pid);
                    pid.setText(String.valueOf(o.getPtNumber()));
                    TextView status = convertView.findViewById(R.id.value_status);
                    // Each row shows the to-be-collected label in the theme color, whatever status
                    // the item holds.
                    status.setText(getString(R.string.label_to_be_collected));
                    status.setTextColor(getResources().getColor(R.color.color_theme_1));
                    // Rows with an empty invoice number show the dash label.
                    if (TextUtils.isEmpty(o.getPtCommInvoiceNumber())) {
                        TextView invnum = convertView.findViewById(R.id.value_invoice_num);
                        invnum.setText(R.string.label_dash);
                    } else {
                        TextView invnum = convertView.findViewById(R.id.value_invoice_num);
                        invnum.setText(o.getPtCommInvoiceNumber());
                    }
                }
                pickedTicketView.chkname.setChecked(true);
                pickedTicketView.chkname.setClickable(false);
                // The tag stores the row position on the checkbox.
                pickedTicketView.chkname.setTag(position);
                // Both selections are rebuilt from scratch on every row draw, so after any draw
                // they hold every not-collected ticket, in list order.
                collectedPID.clear();
                selectedPID.clear();
                // Every not-collected ticket is marked as selected for pickup
                for (int i = 0; i < itemsUnpicked.size(); i++) {
                    int x = Integer.parseInt((String) itemsUnpicked.get(i));
                    itemChecked[x] = true;
                    ((Collected_PickTicket) items.get(x)).setStatus("TO BE COLLECTED");
                    collectedPID.add(String.valueOf(((Collected_PickTicket) items.get(x)).getPtId()));
                    selectedPID.add("•" + ((Collected_PickTicket) items.get(x)).getPtNumber() + "  ");
                }
                // notifyDataSetChanged asks the list to redraw, but a ListView ignores layout
                // requests made while it lays out its rows and clears its data-changed flag at the
                // end of that pass, so the request made from here does not start another one.
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }
    }

    /**
     * Draws collected rows with the ticket number and collection date; the name field is always
     * hidden.
     */
    public class PickedTicketAdapter extends ArrayAdapter {
        public final List items;

        public PickedTicketAdapter(Context context, int textViewResourceId, List items) {
            super(context, textViewResourceId, items);
            this.items = items;
        }

        @NonNull
        @Override
        public View getView(int position, View v, @NonNull ViewGroup parent) {
            try {
                if (v == null) {
                    LayoutInflater vi;
                    vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = vi.inflate(R.layout.pt_picked_items, null);
                }
                Collected_PickTicket o = (Collected_PickTicket) items.get(position);
                if (o != null) {
                    TextView pid = v.findViewById(R.id.value_pt);
                    pid.setText(o.getPtNumber());
                    // refreshLists already puts the dash label in place of an empty date; this
                    // check also covers an empty value reaching the adapter.
                    if (TextUtils.isEmpty(o.getLastUpdatedDateLocal())) {
                        TextView date = v.findViewById(R.id.value_collected_date);
                        date.setText(getString(R.string.label_dash));
                    } else {
                        TextView date = v.findViewById(R.id.value_collected_date);
                        date.setText(o.getLastUpdatedDateLocal());
                    }
                    TextView name = v.findViewById(R.id.value_name);
                    name.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If inflation threw inside the try, v is still null, and this throws instead of
            // returning null to the list.
            Objects.requireNonNull(v);
            return v;
        }
    }

    /**
     * Caches only the row checkbox for NotPickedTicketAdapter.
     */
    public static class PickedTicketViewHolder {
        public CheckBox chkname;
    }
}
