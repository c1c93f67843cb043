/*
 * Shows the pick tickets of one pickup split into a not-collected tab and a collected tab, and
 * lets the user tick open tickets before opening the pickup event. onCreateView reads "ptList" and
 * calls populateLabels, which sets texts from stored config or resources and then calls
 * loadTickets. loadTickets copies each ticket into notPickedList or pickedList, clears the
 * selection and builds the adapter, whose constructor resizes checkedStates. Every tick goes
 * through setChecked, which keeps checkedStates, collectedPtIds and selectedPtLabels in step.
 * onSubmitClicked hands those lists, together with the full ptList, to PickupFragment or its
 * Tablet variant.
 */
package com.wd.delivers.ui.dashboard;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.wd.delivers.MainActivity;
import com.wd.delivers.R;
import com.wd.delivers.model.allShipments.Collected_PickTicket;
import com.wd.delivers.model.configResponse.Home;
import com.wd.delivers.model.configResponse.Picktickets;
import com.wd.delivers.ui.configFile.BiometricAuthHelper;
import com.wd.delivers.ui.configFile.ConfigLoader;
import com.wd.delivers.ui.configFile.ConfigPreferences;
import com.wd.delivers.ui.utils.DialogUtils;
import com.wd.delivers.ui.utils.UserSession;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.binding.PickTicketsBinding;
import app.common.AppHelper;

/**
 * Pick tickets of a normal (non-factory) pickup, the pickup twin of PickTicketFragment: the
 * not-collected tickets can be chosen one by one or all at once, the collected ones are listed on
 * their own tab. Submit opens the pickup event with the chosen tickets: PickupFragment on a phone,
 * PickupFragment.Tablet from seven inches. HomeFragment passes the tickets under "ptList".
 */
public class PickTicketCollectFragment extends Fragment {

    public PickTicketsBinding binding;
    public View rootView;
    public Context context;
    public MainActivity activity;
    public UserSession prefsHelper;
    public ConfigPreferences configSettings;
    /**
     * Kept so that a repeated back tap dismisses the earlier confirmation before a new one is
     * built.
     */
    public AlertDialog dialog = null;
    /**
     * The tickets as received. Submit passes them on unchanged, while the two lists below hold
     * copies.
     */
    public List<Collected_PickTicket> ptList = new ArrayList<>();
    public List<Collected_PickTicket> notPickedList = new ArrayList<>();
    public List<Collected_PickTicket> pickedList = new ArrayList<>();
    /** Ids (as text) and "•number" labels of the chosen tickets, in step with each other. */
    public ArrayList collectedPtIds = new ArrayList(), selectedPtLabels = new ArrayList();
    /**
     * Indexed like notPickedList. NotPickedItemsAdapter replaces it with a new all-false array
     * sized to that list each time an adapter is created.
     */
    public boolean[] checkedStates = new boolean[0];
    public NotPickedItemsAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        BiometricAuthHelper.secureActivity(requireActivity());
        binding = PickTicketsBinding.inflate(getLayoutInflater());
        rootView = binding.getRoot();
        try {
            if (container != null) container.removeAllViews();
            context = getContext();
            activity = (MainActivity) context;
            prefsHelper = new UserSession(context);
            configSettings = new ConfigPreferences(requireContext());
            binding.textValShipmentId.setText(prefsHelper.getSid());
            // The shipment id and total come from UserSession, not from ptList.
            binding.textValTotal.setText(prefsHelper.getTotalPts());
            ptList = (ArrayList) requireArguments().getSerializable("ptList");
            Dashboard.stopAutoUpdate();
            populateLabels();
            binding.imgLocationDetails.setOnClickListener(v -> DialogUtils.showLocationDetailsDialog(requireActivity(), context));
            binding.lnrNotPicked.setOnClickListener(this::showNotPickedTab);
            binding.lnrPicked.setOnClickListener(this::showPickedTab);
            // The box reads its own new state after the click. Ticking it ticks every open ticket,
            // and unticking it clears them all.
            binding.checkSelectAll.setOnClickListener(v -> selectAll(binding.checkSelectAll.isChecked()));
            binding.buttonPickup.setOnClickListener(this::onSubmitClicked);
            binding.buttonCancel.setOnClickListener(this::onBackClicked);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    /** Labels from the stored pick-ticket and home configuration, else from the resources. */
    public final void populateLabels() {
        BiometricAuthHelper.hideLtlIcon(activity);
        // An empty stored pick-ticket config falls back to resource strings. Otherwise the first
        // Picktickets entry from ConfigLoader supplies every label.
        if (TextUtils.isEmpty(configSettings.getPtDetails())) {
            BiometricAuthHelper.setToolbarTitle(activity, getString(R.string.label_pick_tickets));
            binding.textShipmentId.setText(R.string.label_sID);
            binding.textTotal.setText(R.string.label_total_pts);
            binding.textCollectedDate.setText(R.string.label_collected_date);
            binding.checkSelectAll.setText(R.string.label_select_all);
            binding.buttonCancel.setText(R.string.label_back);
            binding.buttonPickup.setText(R.string.label_submit_sign);
        } else {
            Picktickets labels = (Picktickets) ConfigLoader.loadPicktickets(context).get(0);
            BiometricAuthHelper.setToolbarTitle(activity, labels.getPts());
            binding.textShipmentId.setText(labels.getPtSID());
            binding.textTotal.setText(labels.getPtTotal());
            binding.textCollectedDate.setText(labels.getPtCollectedDate());
            binding.checkSelectAll.setText(labels.getPtSelectAll());
            binding.buttonCancel.setText(labels.getBack());
            binding.buttonPickup.setText(labels.getLblSubmit());
        }
        if (TextUtils.isEmpty(configSettings.getHomeDetails())) {
            binding.textNotPicked.setText(R.string.label_not_collected);
            binding.textPicked.setText(R.string.label_collected);
        } else {
            // loadHome is called twice, and each call takes element 0.
            binding.textNotPicked.setText(((Home) ConfigLoader.loadHome(context).get(0)).getLblNotPicked());
            binding.textPicked.setText(((Home) ConfigLoader.loadHome(context).get(0)).getLblPicked());
        }
        binding.tvPoweredDsv.setText(BiometricAuthHelper.getPoweredDsvLabel(context, requireActivity()));
        binding.tvVerValue.setText(BiometricAuthHelper.getVersionLabel(requireContext(), requireActivity()));
        // Runs last, so the labels are set before the lists and tabs are built. In this class only
        // populateLabels calls it.
        loadTickets();
    }

    /** A ticket without a status id is not collected yet; every other one is collected. */
    public final void loadTickets() {
        notPickedList.clear();
        pickedList.clear();
        // The id and label lists are cleared here, and creating the new adapter below resets
        // checkedStates. Together these leave all three selection structures empty at the same
        // time.
        collectedPtIds.clear();
        selectedPtLabels.clear();
        for (Collected_PickTicket pt : ptList) {
            // Only chosen fields are copied. As a result, the status that setChecked later writes
            // changes the copy and never the entry in ptList.
            Collected_PickTicket row = new Collected_PickTicket();
            row.setPtId(pt.getPtId());
            row.setPtNumber(pt.getPtNumber());
            row.setPtCommInvoiceNumber(pt.getPtCommInvoiceNumber());
            if (pt.getPtStatusId() == null) {
                row.setStatus(getString(R.string.label_not_collected));
                notPickedList.add(row);
            } else {
                // An empty date shows a dash; any other date is reformatted through
                // AppHelper.formatTimeZone before display.
                row.setLastUpdatedDateLocal(TextUtils.isEmpty(pt.getLastUpdatedDateLocal()) ? getString(R.string.label_dash) : AppHelper.formatTimeZone(pt.getLastUpdatedDateLocal()));
                row.setReceivedByOrFrom(pt.getReceivedByOrFrom());
                row.setComments(pt.getComments());
                pickedList.add(row);
            }
        }
        binding.textValPicked.setText(String.valueOf(pickedList.size()));
        binding.textValNotPicked.setText(String.valueOf(notPickedList.size()));
        // Select all is offered only when at least two tickets are still open.
        binding.checkSelectAll.setVisibility(notPickedList.size() > 1 ? View.VISIBLE : View.GONE);
        // Left unchecked because the selection was just cleared.
        binding.checkSelectAll.setChecked(false);
        if (TextUtils.isEmpty(configSettings.getPtDetails())) {
            // The header is plural only when more than one ticket is collected. For example, 2
            // collected gives the plural label, while 0 or 1 gives the singular.
            binding.textHeaderPt.setText(pickedList.size() > 1 ? R.string.label_pick_tickets : R.string.label_pick_ticket);
        } else {
            Picktickets labels = (Picktickets) ConfigLoader.loadPicktickets(context).get(0);
            binding.textHeaderPt.setText(pickedList.size() > 1 ? labels.getPts() : labels.getPt());
        }
        // The constructor resizes checkedStates to notPickedList, so this must happen after the
        // lists are filled.
        adapter = new NotPickedItemsAdapter(context, R.id.list_not_picked, notPickedList);
        binding.listNotPicked.setAdapter(adapter);
        // Always opens on the not-collected tab.
        showNotPickedTab(null);
    }

    /** Ticking or unticking one ticket; select all follows whether every ticket is ticked. */
    public void setChecked(int position, boolean checked) {
        Collected_PickTicket pt = notPickedList.get(position);
        // The id and label are rebuilt the same way on every call, so the same strings are found
        // again when a ticket is unticked.
        String id = String.valueOf(pt.getPtId()), label = "\u2022" + pt.getPtNumber() + "  ";
        checkedStates[position] = checked;
        // Removing before adding keeps each id and label at most once. Ticking an already ticked
        // ticket therefore causes no duplicate, and unticking just leaves both removed.
        collectedPtIds.remove(id);
        selectedPtLabels.remove(label);
        if (checked) {
            collectedPtIds.add(id);
            selectedPtLabels.add(label);
        }
        pt.setStatus(getString(checked ? R.string.label_to_be_collected : R.string.label_not_collected));
        // Example: with 3 open tickets, ticking the third gives 3 of 3 and checks select all.
        // Unticking one gives 2 of 3 and clears it.
        binding.checkSelectAll.setChecked(collectedPtIds.size() == notPickedList.size());
        // Rows draw their status and check box from checkedStates, so a redraw is needed after
        // each change.
        adapter.notifyDataSetChanged();
    }

    public void selectAll(boolean checked) {
        // Each step updates the selection and redraws the list, and the last step leaves select
        // all matching the result.
        for (int i = 0; i < notPickedList.size(); i++) {
            setChecked(i, checked);
        }
    }

    /**
     * The view argument is unused, which lets loadTickets call this method with null.
     */
    private void showNotPickedTab(View view) {
        rootView.findViewById(R.id.view_notpicked).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.view_picked).setVisibility(View.GONE);
        binding.textValNotPicked.setTextColor(Color.parseColor("#FFFFFF"));
        binding.textValPicked.setTextColor(Color.parseColor("#000000"));
        binding.textValNotPicked.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_dark));
        binding.textValPicked.setBackground(ContextCompat.getDrawable(context, R.drawable.round_light));
        rootView.findViewById(R.id.picked_header).setVisibility(View.GONE);
        rootView.findViewById(R.id.list_not_picked).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.list_picked).setVisibility(View.GONE);
        rootView.findViewById(R.id.ll_footer).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.no_data).setVisibility(View.GONE);
        // Visibility is re-evaluated here because the collected tab hides select all.
        binding.checkSelectAll.setVisibility(notPickedList.size() > 1 ? View.VISIBLE : View.GONE);
    }

    private void showPickedTab(View view) {
        rootView.findViewById(R.id.view_notpicked).setVisibility(View.GONE);
        rootView.findViewById(R.id.view_picked).setVisibility(View.VISIBLE);
        binding.textValPicked.setTextColor(Color.parseColor("#FFFFFF"));
        binding.textValNotPicked.setTextColor(Color.parseColor("#000000"));
        binding.textValNotPicked.setBackground(ContextCompat.getDrawable(context, R.drawable.round_light));
        binding.textValPicked.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_dark));
        binding.checkSelectAll.setVisibility(View.GONE);
        rootView.findViewById(R.id.list_not_picked).setVisibility(View.GONE);
        rootView.findViewById(R.id.list_picked).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.ll_footer).setVisibility(View.GONE);
        // A new adapter is built each time this tab opens. An empty list shows no_data and hides
        // the header.
        if (pickedList.size() > 0) {
            binding.listPicked.setAdapter(new PickedItemsAdapter(getContext(), R.id.list_picked, pickedList));
            rootView.findViewById(R.id.picked_header).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.no_data).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.picked_header).setVisibility(View.GONE);
            rootView.findViewById(R.id.no_data).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Needs at least one chosen ticket and a network connection. partialFlag is 1 when every open
     * ticket is chosen, 0 for a part of them; both event screens get the same arguments.
     */
    private void onSubmitClicked(View view) {
        if (AppHelper.isRooted() || AppHelper.isEmulator()) {
            DialogUtils.showAlertDialog(requireContext(), getString(R.string.dialog_rooted));
            return;
        }
        if (collectedPtIds.isEmpty()) {
            DialogUtils.showAlertDialog(context, "Please select at least one PT");
        } else if (!AppHelper.isNetworkConnected(context)) {
            DialogUtils.showNetworkAlert(context);
        } else {
            AppHelper.resetDashboardState();
            // Screens measured at 7.0 inches or more get PickupFragment.Tablet; smaller ones get
            // PickupFragment.
            Fragment pickup = AppHelper.getScreenSizeInches(requireContext()) >= 7.0 ? new PickupFragment.Tablet() : new PickupFragment();
            Bundle args = new Bundle();
            args.putSerializable("ptList", (Serializable) ptList);
            // Example: with 3 open tickets, choosing all 3 gives 1 and choosing 2 gives 0.
            args.putInt("partialFlag", collectedPtIds.size() == notPickedList.size() ? 1 : 0);
            // false marks this as a single-shipment pickup.
            args.putBoolean("multiple", false);
            args.putSerializable("ptPicked", (Serializable) pickedList);
            args.putSerializable("selectedPT", selectedPtLabels);
            args.putSerializable("collectedPT", collectedPtIds);
            // The number of tickets open before this event, passed as text.
            args.putString("notCollected", String.valueOf(notPickedList.size()));
            pickup.setArguments(args);
            FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.nav_host_fragment, pickup);
            transaction.commit();
        }
    }

    /** Back asks first; yes returns to the not-collected list. */
    private void onBackClicked(View view) {
        if (dialog != null) dialog.dismiss();
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_confirmation, null);
        // The dialog cannot be cancelled from outside, so it only closes through its no or yes
        // button.
        dialog = new AlertDialog.Builder(context).setCancelable(false).setView(dialogView).create();
        ((Button) dialogView.findViewById(R.id.button_no)).setOnClickListener(v -> dialog.dismiss());
        ((Button) dialogView.findViewById(R.id.button_yes)).setOnClickListener(v -> {
            dialog.dismiss();
            Fragment homeFragment = new HomeFragment();
            Bundle bundle = new Bundle();
            // The "0" flag is the same one MultipleShipmentsFragment sends for pickups.
            bundle.putString("flag", "0");
            homeFragment.setArguments(bundle);
            FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.nav_host_fragment, homeFragment);
            transaction.commit();
        });
        dialog.show();
    }

    public class NotPickedItemsAdapter extends ArrayAdapter<Collected_PickTicket> {

        public NotPickedItemsAdapter(Context context, int resourceId, List<Collected_PickTicket> items) {
            super(context, resourceId, items);
            // Runs from every constructor call, so checkedStates always matches the list this
            // adapter was built with.
            checkedStates = new boolean[items.size()];
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.pt_not_collected_items, null);
            }
            Collected_PickTicket pt = getItem(position);
            ((TextView) convertView.findViewById(R.id.value_pid)).setText(pt.getPtNumber());
            ((TextView) convertView.findViewById(R.id.value_invoice_num)).setText(TextUtils.isEmpty(pt.getPtCommInvoiceNumber()) ? getString(R.string.label_dash) : pt.getPtCommInvoiceNumber());
            TextView status = convertView.findViewById(R.id.value_status);
            // The status text and colour come from checkedStates, not from the ticket's status
            // field.
            status.setText(checkedStates[position] ? getString(R.string.label_to_be_collected) : getString(R.string.label_not_collected));
            status.setTextColor(getResources().getColor(checkedStates[position] ? R.color.color_theme_1 : R.color.colorFont));
            CheckBox checkBox = convertView.findViewById(R.id.item_check_list);
            checkBox.setChecked(checkedStates[position]);
            // The listener is set on every bind because rows are recycled, which binds it to the
            // position currently shown.
            checkBox.setOnClickListener(c -> setChecked(position, checkBox.isChecked()));
            return convertView;
        }
    }

    /** Read-only list of the collected tickets. */
    public class PickedItemsAdapter extends ArrayAdapter<Collected_PickTicket> {

        public PickedItemsAdapter(Context context, int resourceId, List<Collected_PickTicket> items) {
            super(context, resourceId, items);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.pt_picked_items, null);
            }
            Collected_PickTicket pt = getItem(position);
            ((TextView) convertView.findViewById(R.id.value_pt)).setText(pt.getPtNumber());
            ((TextView) convertView.findViewById(R.id.value_collected_date)).setText(TextUtils.isEmpty(pt.getLastUpdatedDateLocal()) ? getString(R.string.label_dash) : pt.getLastUpdatedDateLocal());
            ((TextView) convertView.findViewById(R.id.value_name)).setText(pt.getReceivedByOrFrom());
            return convertView;
        }
    }
}
