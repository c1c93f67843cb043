/*
 * Shows a shipment's pick tickets in two tabs, open tickets and delivered tickets, lets the user
 * tick open tickets, and passes the selection on to a signing screen. onCreateView reads the
 * shipment values from the session and the "ptList" argument, then populateLabels sets the screen
 * text from config or string resources and calls loadTickets. loadTickets splits the tickets into
 * new row objects for each tab, shows the counts and builds the open-ticket adapter. The adapter's
 * row and select-all handlers write shared state (deliveredPtIds, selectedPtLabels, checkedStates,
 * selectionMode, selectionState), and onSubmitClicked reads that state to build the next
 * fragment's arguments. Back asks for confirmation, then replaces this screen with HomeFragment.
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
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.common.AppHelper;

import app.binding.PickTicketsBinding;

import com.wd.delivers.MainActivity;
import com.wd.delivers.R;
import com.wd.delivers.model.configResponse.Picktickets;
import com.wd.delivers.model.configResponse.Home;
import com.wd.delivers.model.allShipments.Delivery_PickTicket;
import com.wd.delivers.ui.configFile.BiometricAuthHelper;
import com.wd.delivers.ui.configFile.ConfigLoader;
import com.wd.delivers.ui.configFile.ConfigPreferences;
import com.wd.delivers.ui.utils.DialogUtils;
import com.wd.delivers.ui.utils.UserSession;


import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PickTicketFragment extends Fragment {

    /**
     * selectionMode becomes 1 after the first row or select-all change, and getView then uses its
     * second checkbox branch. selectionState is 2 after a single row is unchecked and 0 after
     * select-all is checked; the select-all uncheck handler reads it.
     */
    public int partialFlag, selectionMode = 0, selectionState = 0;
    public View dialogView, rootView, lastConvertView;
    /**
     * deliveredPtIds holds the ptId text of each ticked row. selectedPtLabels holds the matching
     * bullet labels. selectedPositions holds, as strings, every index of notPickedList, which
     * select-all walks through.
     */
    public ArrayList deliveredPtIds = new ArrayList(), selectedPtLabels = new ArrayList(), selectedPositions = new ArrayList();
    public List ptList = new ArrayList();
    /**
     * These hold String.valueOf of each ticket's status id. Only their sizes are used: as the tab
     * counts, and to compare against the selection count when partialFlag is set.
     */
    public ArrayList notDeliveredIds = new ArrayList(), deliveredIds = new ArrayList();

    public List notPickedList = new ArrayList();
    public List pickedList = new ArrayList();
    public UserSession prefsHelper;
    public ConfigPreferences configSettings;
    public AlertDialog.Builder dialogBuilder;
    public AlertDialog dialog = null;
    public Context context;
    /**
     * Each NotPickedItemsAdapter constructor reallocates this array, one entry per row of
     * notPickedList, so a rebuilt adapter starts with nothing ticked.
     */
    public boolean[] checkedStates;
    public NotPickedItemsAdapter adapter;
    public PickTicketsBinding binding;
    public MainActivity activity;

    /**
     * The host must be a MainActivity. If the cast or any later step throws, the catch still
     * returns the inflated view, and the listeners after the failing line are not attached.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        BiometricAuthHelper.secureActivity(requireActivity());
        binding = PickTicketsBinding.inflate(getLayoutInflater());
        rootView = binding.getRoot();

        try {
            // Clears any views already in the container before the new root is returned to it.
            if (container != null) container.removeAllViews();
            context = getContext();
            activity = (MainActivity) context;
            prefsHelper = new UserSession(context);
            configSettings = new ConfigPreferences(requireContext());
            binding.textValShipmentId.setText(prefsHelper.getSid());
            binding.textValTotal.setText(prefsHelper.getTotalPts());
            // This replaces the empty default list. requireArguments throws when the fragment has
            // no arguments. If the key is absent, ptList becomes null and the size call in
            // loadTickets throws inside that method's own catch.
            ptList = (ArrayList) requireArguments().getSerializable("ptList");
            populateLabels();
            binding.imgLocationDetails.setOnClickListener(this::onInfoClicked);
            binding.lnrNotPicked.setOnClickListener(this::showNotPickedTab);
            binding.lnrPicked.setOnClickListener(this::showPickedTab);
            binding.buttonPickup.setOnClickListener(this::onSubmitClicked);
            binding.buttonCancel.setOnClickListener(this::onBackClicked);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    private void onInfoClicked(View view) {
        DialogUtils.showLocationDetailsDialog(requireActivity(), context);
    }

    /**
     * When no pick-ticket config is stored, text comes from string resources; otherwise it comes
     * from the first entry of the loaded pick-ticket config. loadTickets runs at the end, so if a
     * config lookup throws (for example on an empty list), the catch also skips loading the
     * tickets.
     */
    public final void populateLabels() {
        try {
            BiometricAuthHelper.hideLtlIcon(activity);
            if (TextUtils.isEmpty(configSettings.getPtDetails())) {
                BiometricAuthHelper.setToolbarTitle(activity, getString(R.string.label_pick_tickets));
                binding.textShipmentId.setText(R.string.label_sID);
                binding.textTotal.setText(R.string.label_total_pts);
                binding.textCollectedDate.setText(R.string.label_del_date);
                binding.checkSelectAll.setText(R.string.label_select_all);
                binding.buttonCancel.setText(R.string.label_back);
                binding.buttonPickup.setText(R.string.label_submit_sign);
            } else {
                // ConfigLoader.loadPicktickets is called again for each label, and each call reads
                // entry 0.
                BiometricAuthHelper.setToolbarTitle(activity, ((Picktickets) ConfigLoader.loadPicktickets(context).get(0)).getPts());
                binding.textShipmentId.setText(((Picktickets) ConfigLoader.loadPicktickets(context).get(0)).getPtSID());
                binding.textTotal.setText(((Picktickets) ConfigLoader.loadPicktickets(context).get(0)).getPtTotal());
                binding.textCollectedDate.setText(((Picktickets) ConfigLoader.loadPicktickets(context).get(0)).getPtDeliveredDate());
                binding.checkSelectAll.setText(((Picktickets) ConfigLoader.loadPicktickets(context).get(0)).getPtSelectAll());
                binding.buttonCancel.setText(((Picktickets) ConfigLoader.loadPicktickets(context).get(0)).getBack());
                binding.buttonPickup.setText(((Picktickets) ConfigLoader.loadPicktickets(context).get(0)).getLblSubmit());
            }

            // The tab captions have their own switch, based on the stored home config and not the
            // pick-ticket config.
            if (TextUtils.isEmpty(configSettings.getHomeDetails())) {
                binding.textNotPicked.setText(R.string.label_not_delivered);
                binding.textPicked.setText(R.string.label_delivered);
            } else {
                binding.textNotPicked.setText(((Home) ConfigLoader.loadHome(context).get(0)).getLbl_not_delivered());
                binding.textPicked.setText(((Home) ConfigLoader.loadHome(context).get(0)).getLbl_delivered());
            }
            binding.tvPoweredDsv.setText(BiometricAuthHelper.getPoweredDsvLabel(context, requireActivity()));
            binding.tvVerValue.setText(BiometricAuthHelper.getVersionLabel(requireContext(), requireActivity()));
            loadTickets();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every list is cleared first, so calling this again rebuilds the tabs from ptList without
     * duplicates. Rows are new objects, so status changes made by the adapter never touch the
     * objects in ptList.
     */
    public final void loadTickets() {
        try {
            deliveredPtIds.clear();
            selectedPtLabels.clear();
            notPickedList.clear();
            notDeliveredIds.clear();
            pickedList.clear();
            deliveredIds.clear();
            selectedPositions.clear();

            for (int i = 0; i < ptList.size(); i++) {
                // A null status id turns into the text "null", so a ticket counts as open when its
                // status id is null, or when its text is "null" in any letter case. Every other
                // value goes to the delivered tab.
                if (String.valueOf(((Delivery_PickTicket) ptList.get(i)).getPtStatusId()).equalsIgnoreCase("null")) {
                    notDeliveredIds.add(String.valueOf(((Delivery_PickTicket) ptList.get(i)).getPtStatusId()));
                    Delivery_PickTicket rows = new Delivery_PickTicket();
                    rows.setPtNumber(((Delivery_PickTicket) ptList.get(i)).getPtNumber());
                    rows.setPtId((((Delivery_PickTicket) ptList.get(i)).getPtId()));
                    rows.setPtCommInvoiceNumber(((Delivery_PickTicket) ptList.get(i)).getPtCommInvoiceNumber());
                    // This seeds the status that getView maps to a display label. The check
                    // handlers later switch it between this value and "To be Delivered".
                    rows.setStatus("Not Delivered");
                    notPickedList.add(rows);
                } else {
                    deliveredIds.add(String.valueOf(((Delivery_PickTicket) ptList.get(i)).getPtStatusId()));
                    Delivery_PickTicket rows = new Delivery_PickTicket();
                    rows.setPtNumber(((Delivery_PickTicket) ptList.get(i)).getPtNumber());
                    rows.setPtCommInvoiceNumber(((Delivery_PickTicket) ptList.get(i)).getPtCommInvoiceNumber());
                    // A missing local update time shows as the dash label. Otherwise it is
                    // formatted once here, so PickedItemsAdapter displays it as it is.
                    rows.setLastUpdatedDateLocal(TextUtils.isEmpty(((Delivery_PickTicket) ptList.get(i)).getLastUpdatedDateLocal()) ? getString(R.string.label_dash) : AppHelper.formatTimeZone(((Delivery_PickTicket) ptList.get(i)).getLastUpdatedDateLocal()));
                    rows.setReceivedByOrFrom(((Delivery_PickTicket) ptList.get(i)).getReceivedByOrFrom());
                    rows.setRemarks(((Delivery_PickTicket) ptList.get(i)).getRemarks());
                    rows.setComments(((Delivery_PickTicket) ptList.get(i)).getComments());
                    pickedList.add(rows);
                }
            }
            int deliver = deliveredIds.size();
            binding.textValPicked.setText(String.valueOf(deliver));
            int undeliver = notDeliveredIds.size();
            binding.textValNotPicked.setText(String.valueOf(undeliver));
            int total = notPickedList.size();
            // Select-all appears only when there are two or more open tickets. With 1 open ticket
            // it is hidden, and the single row checkbox is enough.
            if (total > 1) {
                rootView.findViewById(R.id.check_select_all).setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(R.id.check_select_all).setVisibility(View.GONE);
            }
            // The positions are indexes into notPickedList, which grows in step with
            // notDeliveredIds, so index s always names a row of the not-picked adapter. The list
            // is cleared above, so a second call does not append repeated positions.
            for (int s = 0; s < notDeliveredIds.size(); s++) {
                selectedPositions.add(String.valueOf(s));
            }

            // The header is plural only when more than one ticket has been delivered. For example,
            // 2 delivered tickets give the plural label and 1 or 0 give the singular one.
            if (pickedList.size() > 1) {
                if (TextUtils.isEmpty(configSettings.getPtDetails())) {
                    binding.textHeaderPt.setText(R.string.label_pick_tickets);
                } else {
                    binding.textHeaderPt.setText(((Picktickets) ConfigLoader.loadPicktickets(context).get(0)).getPts());
                }
            } else {
                if (TextUtils.isEmpty(configSettings.getPtDetails())) {
                    binding.textHeaderPt.setText(R.string.label_pick_ticket);
                } else {
                    binding.textHeaderPt.setText(((Picktickets) ConfigLoader.loadPicktickets(context).get(0)).getPt());
                }
            }

            // The second argument is a view id, not a layout. It has no effect on drawing, because
            // getView inflates its own layout and never calls the superclass. Building the adapter
            // also resets checkedStates.
            adapter = new NotPickedItemsAdapter(context, R.id.list_not_picked, notPickedList);
            binding.listNotPicked.setAdapter(adapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rooted devices and emulators get an alert instead of the dialog. The same guard is used
     * before submitting.
     */
    public final void showConfirmationDialog() {
        if (AppHelper.isRooted() || AppHelper.isEmulator()) {
            DialogUtils.showAlertDialog(requireContext(), getString(R.string.dialog_rooted));
            return;
        }

        try {
            // Dismiss any existing dialog
            if (dialog != null) {
                dialog.dismiss();
            }
            dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_confirmation, null);
            dialogBuilder = new AlertDialog.Builder(context);
            // The dialog cannot be cancelled, so only the No or Yes button closes it. Both
            // handlers use the dialog field set here.
            dialogBuilder.setCancelable(false);
            dialogBuilder.setView(dialogView);
            dialog = dialogBuilder.create();
            Button confirmNoButton = dialogView.findViewById(R.id.button_no);
            Button confirmYesButton = dialogView.findViewById(R.id.button_yes);
            confirmNoButton.setOnClickListener(this::onNoClicked);
            confirmYesButton.setOnClickListener(this::onYesConfirmed);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onNoClicked(View view) {
        dialog.dismiss();
    }

    /**
     * Replaces this screen with a HomeFragment given flag "1". The transaction is not added to the
     * back stack, so Back does not return here.
     */
    private void onYesConfirmed(View view) {
        dialog.dismiss();
        Fragment homeFragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("flag", "1");
        homeFragment.setArguments(bundle);
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.nav_host_fragment, homeFragment);
        transaction.commit();
    }

    /**
     * Shows the open-ticket list and the footer buttons, and highlights the open count (white text
     * on the dark shape) while dimming the delivered count. Select-all follows the same
     * two-or-more rule as loadTickets.
     */
    private void showNotPickedTab(View view) {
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
            rootView.findViewById(R.id.ll_footer).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.no_data).setVisibility(View.GONE);
            int total = notPickedList.size();
            if (total > 1) {
                rootView.findViewById(R.id.check_select_all).setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(R.id.check_select_all).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides select-all and the footer, so tickets can only be submitted from the open-ticket tab.
     */
    private void showPickedTab(View view) {
        try {
            rootView.findViewById(R.id.view_notpicked).setVisibility(View.GONE);
            rootView.findViewById(R.id.view_picked).setVisibility(View.VISIBLE);
            binding.textValPicked.setTextColor(Color.parseColor("#FFFFFF"));
            binding.textValNotPicked.setTextColor(Color.parseColor("#000000"));
            binding.textValNotPicked.setBackground(ContextCompat.getDrawable(context, R.drawable.round_light));
            binding.textValPicked.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_dark));
            rootView.findViewById(R.id.check_select_all).setVisibility(View.GONE);
            rootView.findViewById(R.id.list_not_picked).setVisibility(View.GONE);
            rootView.findViewById(R.id.list_picked).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.ll_footer).setVisibility(View.GONE);

            // A new adapter is built each time this tab is opened. When nothing has been
            // delivered, a no-data view is shown in place of the header.
            if (pickedList.size() > 0) {
                PickedItemsAdapter adapter = new PickedItemsAdapter(getContext(), R.id.list_picked, pickedList);
                binding.listPicked.setAdapter(adapter);
                rootView.findViewById(R.id.picked_header).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.no_data).setVisibility(View.GONE);
            } else {
                rootView.findViewById(R.id.picked_header).setVisibility(View.GONE);
                rootView.findViewById(R.id.no_data).setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Submitting needs three things in order: the device check passes, at least one row is ticked,
     * and a network connection is present. Each failure shows its own alert and does not navigate.
     */
    private void onSubmitClicked(View view) {

        if (AppHelper.isRooted() || AppHelper.isEmulator()) {
            DialogUtils.showAlertDialog(requireContext(), getString(R.string.dialog_rooted));
            return;
        }

        try {
            // pickSelected counts the ptIds ticked in the adapter. pendingList counts the open
            // tickets found by loadTickets.
            int pickSelected = deliveredPtIds.size();
            int pendingList = notDeliveredIds.size();
            if (pickSelected > 0) {
                Context mContext = context;
                if (AppHelper.isNetworkConnected(mContext)) {
                    // partialFlag is 1 when every open ticket has been selected, for example 3 of
                    // 3, and 0 for a subset such as 2 of 3.
                    if (pickSelected == pendingList) {
                        partialFlag = 1;
                    } else {
                        partialFlag = 0;
                    }

                    // Screens of seven inches or more go to DeliverySignFragment, smaller ones to
                    // DeliveryFragment; both receive the same arguments, so a new key
                    // must be added in both branches.
                    if (AppHelper.getScreenSizeInches(getContext()) >= 7.0) {
                        AppHelper.resetSecondaryState();

                        DeliverySignFragment partialFragment = new DeliverySignFragment();
                        Bundle args = new Bundle();
                        // The arguments pass the full original ptList and the delivered rows, not
                        // just the selection. The chosen tickets go in as "deliveredPT" (their
                        // ptIds) and "selectedPT" (their bullet labels).
                        args.putSerializable("ptList", (Serializable) ptList);
                        args.putInt("partialFlag", partialFlag);
                        args.putBoolean("multiple", false);
                        args.putSerializable("ptDelivered", (Serializable) pickedList);
                        args.putSerializable("selectedPT", selectedPtLabels);
                        args.putSerializable("deliveredPT", deliveredPtIds);
                        args.putString("notDelivered", String.valueOf(notDeliveredIds.size()));
                        partialFragment.setArguments(args);
                        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.nav_host_fragment, partialFragment);
                        transaction.commit();
                    } else {
                        // The small-screen path resets a different shared state than the
                        // large-screen path before it opens its fragment.
                        AppHelper.resetDashboardState();

                        DeliveryFragment partialFragment = new DeliveryFragment();
                        Bundle args = new Bundle();
                        args.putSerializable("ptList", (Serializable) ptList);
                        args.putInt("partialFlag", partialFlag);
                        args.putBoolean("multiple", false);
                        args.putSerializable("ptDelivered", (Serializable) pickedList);
                        args.putSerializable("selectedPT", selectedPtLabels);
                        args.putSerializable("deliveredPT", deliveredPtIds);
                        args.putString("notDelivered", String.valueOf(notDeliveredIds.size()));
                        partialFragment.setArguments(args);
                        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.nav_host_fragment, partialFragment);
                        transaction.commit();
                    }
                } else {
                    DialogUtils.showNetworkAlert(mContext);
                }
            } else {
                DialogUtils.showAlertDialog(context, "Please select at least one PT");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onBackClicked(View view) {
        try {
            showConfirmationDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the open-ticket rows and turns checkbox and select-all changes into updates of the
     * fragment's shared selection state. Row status text is also changed in the items list itself,
     * so a redraw shows the new label.
     */
    public class NotPickedItemsAdapter extends ArrayAdapter {

        public final List items;

        public NotPickedItemsAdapter(Context context, int resourceId, List items) {
            super(context, resourceId, items);
            this.items = items;
            // checkedStates has one entry per item at construction time and is indexed by row
            // position in getView and in both handlers.
            checkedStates = new boolean[items.size()];
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

            final View view;
            ItemViewHolder itemViewHolder;

            try {
                // Keep the most recently passed convertView
                lastConvertView = convertView;

                LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                if (convertView == null) {
                    convertView = vi.inflate(R.layout.pt_not_collected_items, null);

                    // Initialize the view holder and cache views
                    itemViewHolder = new ItemViewHolder();
                    itemViewHolder.checkBox = convertView.findViewById(R.id.item_check_list);
                    convertView.setTag(itemViewHolder);
                } else {
                    // Retrieve the view holder
                    itemViewHolder = (ItemViewHolder) convertView.getTag();
                }

                view = convertView;
                Delivery_PickTicket rws = (Delivery_PickTicket) items.get(position);

                // The raw status is written here first, then replaced just below by a localized
                // label.
                if (rws != null) {
                    ((TextView) convertView.findViewById(R.id.value_pid)).setText(rws.getPtNumber());

                    if (TextUtils.isEmpty(rws.getPtCommInvoiceNumber())) {
                        ((TextView) convertView.findViewById(R.id.value_invoice_num)).setText(R.string.label_dash);
                    } else {
                        ((TextView) convertView.findViewById(R.id.value_invoice_num)).setText(rws.getPtCommInvoiceNumber());
                    }

                    ((TextView) convertView.findViewById(R.id.value_status)).setText(rws.getStatus());
                }

                // A row whose status matches the to-be-delivered resource string, ignoring case,
                // shows that label in the theme color. Every other status shows the not-delivered
                // label in the normal font color.
                if (((Delivery_PickTicket) items.get(position)).getStatus().equalsIgnoreCase(getString(R.string.label_to_be_delivered))) {
                    ((TextView) convertView.findViewById(R.id.value_status)).setText(getString(R.string.label_to_be_delivered));
                    ((TextView) convertView.findViewById(R.id.value_status)).setTextColor(getResources().getColor(R.color.color_theme_1));
                } else {
                    ((TextView) convertView.findViewById(R.id.value_status)).setText(getString(R.string.label_not_delivered));
                    ((TextView) convertView.findViewById(R.id.value_status)).setTextColor(getResources().getColor(R.color.colorFont));
                }

                // Once the user has touched a selection, an unchecked row also unchecks "select all"
                if ((selectionMode != 1)) {
                    // A recycled view still shows the check state of its previous row. Clearing it
                    // first and then applying checkedStates[position] makes it show this row's
                    // state.
                    itemViewHolder.checkBox.setChecked(false);
                    itemViewHolder.checkBox.setChecked(checkedStates[position]);
                } else {
                    itemViewHolder.checkBox.setChecked(false);
                    // In selection mode, one unticked row drawn on screen is enough to clear
                    // select-all. That clear fires onSelectAllChanged with false, and the handler
                    // skips its bulk clear when selectionState is 2.
                    if (checkedStates[position]) {
                        itemViewHolder.checkBox.setChecked(true);
                    } else {
                        binding.checkSelectAll.setChecked(false);
                    }
                }

                // Handle checkbox click
                itemViewHolder.checkBox.setTag(position);
                // A click listener is used, not a checked-change listener, so the setChecked calls
                // above never reach onItemCheckChanged. Only a user tap does.
                itemViewHolder.checkBox.setOnClickListener(c -> onItemCheckChanged(itemViewHolder, position, c));

                // This listener is attached again on every row draw. The adapter that drew most
                // recently handles select-all.
                binding.checkSelectAll.setOnCheckedChangeListener((buttonView, isChecked) -> onSelectAllChanged(buttonView, isChecked));

                return view;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }

        /**
         * The checkbox has already toggled when the click arrives, so isChecked gives the new
         * state. Ticking adds the row's ptId and bullet label; unticking removes them.
         */
        private void onItemCheckChanged(ItemViewHolder viewHolder, int position, View view) {
            if (viewHolder.checkBox.isChecked()) {
                checkedStates[position] = true;
                deliveredPtIds.add(String.valueOf(((Delivery_PickTicket) items.get(position)).getPtId()));
                selectedPtLabels.add("\u2022" + ((Delivery_PickTicket) items.get(position)).getPtNumber() + "  ");
                ((Delivery_PickTicket) items.get(position)).setStatus("To be Delivered");
                notifyDataSetChanged();
                selectionMode = 1;
            } else {
                checkedStates[position] = false;
                deliveredPtIds.remove(String.valueOf(((Delivery_PickTicket) items.get(position)).getPtId()));
                // ArrayList.remove(Object) removes the first equal string. The label is built
                // exactly as when it was added, so the matching entry is removed.
                selectedPtLabels.remove("\u2022" + ((Delivery_PickTicket) items.get(position)).getPtNumber() + "  ");
                ((Delivery_PickTicket) items.get(position)).setStatus("Not Delivered");
                notifyDataSetChanged();
                selectionMode = 1;
                // Example: with 3 tickets all selected, unticking one leaves 2 ids and sets state
                // 2. The redraw then clears select-all, and the handler keeps those 2 ids, because
                // the state is 2.
                selectionState = 2;
            }
        }

        /**
         * Checking select-all rebuilds the selection from scratch: it clears both lists and then
         * adds every open row once, so no id is added twice. It also resets selectionState to 0,
         * so a later uncheck clears everything again.
         */
        private void onSelectAllChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                selectionMode = 1;
                selectionState = 0;
                deliveredPtIds.clear();
                selectedPtLabels.clear();
                for (int j = 0; j < selectedPositions.size(); j++) {
                    int s_position = Integer.parseInt((String) selectedPositions.get(j));
                    checkedStates[s_position] = true;
                    deliveredPtIds.add(String.valueOf(((Delivery_PickTicket) items.get(s_position)).getPtId()));
                    selectedPtLabels.add("\u2022" + ((Delivery_PickTicket) items.get(s_position)).getPtNumber() + "  ");
                    ((Delivery_PickTicket) items.get(s_position)).setStatus("To be Delivered");
                    notifyDataSetChanged();
                }
            } else {
                // The bulk uncheck runs only when select-all was unticked directly and not by the
                // row redraw that follows a single-row uncheck. It then unticks every row and
                // resets each status to "Not Delivered".
                if (selectionState != 2) {
                    deliveredPtIds.clear();
                    selectedPtLabels.clear();
                    for (int t = 0; t < selectedPositions.size(); t++) {
                        int u_position = Integer.parseInt((String) selectedPositions.get(t));
                        checkedStates[u_position] = false;
                        deliveredPtIds.remove(String.valueOf(((Delivery_PickTicket) items.get(u_position)).getPtId()));
                        selectedPtLabels.remove("\u2022" + ((Delivery_PickTicket) items.get(u_position)).getPtNumber() + "  ");
                        ((Delivery_PickTicket) items.get(u_position)).setStatus("Not Delivered");
                        notifyDataSetChanged();
                    }
                }
            }
        }

    }

    /**
     * Caches the row checkbox on the view's tag, so a recycled view gets back the same holder.
     */
    public static class ItemViewHolder {
        public CheckBox checkBox;
    }

    /**
     * Draws the read-only delivered rows: ticket number and the pre-formatted delivery time, with
     * the name field hidden.
     */
    public class PickedItemsAdapter extends ArrayAdapter {

        public final List items;

        public PickedItemsAdapter(Context context, int resourceId, List items) {
            super(context, resourceId, items);
            this.items = items;
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;

            try {

                // Inflates a row only when there is no view to recycle. A recycled view is
                // refilled below.
                if (v == null) {
                    LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = vi.inflate(R.layout.pt_picked_items, null);
                }

                Delivery_PickTicket rws = (Delivery_PickTicket) items.get(position);

                if (rws != null) {

                    ((TextView) v.findViewById(R.id.value_pt)).setText(String.valueOf(rws.getPtNumber()));
                    // A row with no time shows the dash label. For delivered rows, loadTickets has
                    // already put the dash there in that case.
                    if (TextUtils.isEmpty(rws.getLastUpdatedDateLocal())) {
                        ((TextView) v.findViewById(R.id.value_collected_date)).setText(getString(R.string.label_dash));
                    } else {
                        ((TextView) v.findViewById(R.id.value_collected_date)).setText(rws.getLastUpdatedDateLocal());
                    }
                    v.findViewById(R.id.value_name).setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return v;
        }

    }
}
