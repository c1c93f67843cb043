/*
 * Shows the pick tickets of one shipment, split into not-collected and collected lists with a tab
 * switch between them. onCreateView builds the view, fills the shipment id and total from
 * UserSession, and then calls setupHeader. setupHeader sets the labels, either from the loaded
 * configuration or from string resources, and then calls loadPickTickets. loadPickTickets splits
 * the "ptList" argument into the two lists, shows their counts and binds the not-collected list at
 * once. The collected list gets its adapter only when its tab is tapped. The close button replaces
 * this fragment with HomeFragment.
 */
package com.wd.delivers.ui.dashboard;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.binding.DashboardBinding;
import app.common.AppHelper;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DashboardFragment extends Fragment {

    public DashboardFragment() {
        // Required empty public constructor
    }

    public DashboardBinding binding;
    public Context context;
    public View rootView;
    public MainActivity activity;
    /**
     * Filled with the strings "0" to "n-1", one for each not-picked ticket, by loadPickTickets.
     */
    public ArrayList indexList = new ArrayList();
    public List<Collected_PickTicket> pickTickets = new ArrayList<>();
    /**
     * Hold status-id strings; only their sizes are shown, as the tab counts.
     */
    public ArrayList notPickedIds = new ArrayList();
    public ArrayList pickedIds = new ArrayList();
    public List notPickedTickets = new ArrayList();
    public List pickedTickets = new ArrayList();

    public NotPickedItemsAdapter notPickedAdapter;

    /**
     * Reallocated, all false, every time a NotPickedItemsAdapter is built, with one slot per
     * not-picked ticket.
     */
    public boolean[] checkedItems;

    public UserSession preferences;


    public ConfigPreferences configHelper;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        BiometricAuthHelper.secureActivity(requireActivity());
        binding = DashboardBinding.inflate(getLayoutInflater());
        rootView = binding.getRoot();
        try {
            if (container != null) {
                // Clears views a previous fragment left in the container before this fragment's
                // root is returned.
                container.removeAllViews();
            }
            context = getContext();
            // Context must be a MainActivity; if the cast fails, the catch skips everything below
            // and the view is returned with no data and no listeners.
            activity = (MainActivity) context;
            preferences = new UserSession(context);
            configHelper = new ConfigPreferences(requireContext());
            binding.textValShipmentId.setText(preferences.getSid());
            binding.textValTotal.setText(preferences.getTotalPts());

            // Must come after context, activity, preferences and configHelper are set, because
            // setupHeader and the loadPickTickets call inside it read them. It also fills the
            // lists before the tab listeners can fire.
            setupHeader();

            binding.imgLocationDetails.setOnClickListener(this::onInfoClick);

            binding.lnrNotPicked.setOnClickListener(v -> showNotPickedTab(v));

            binding.lnrPicked.setOnClickListener(v -> showPickedTab(v));

            binding.buttonClose.setOnClickListener(v -> openNextFragment(v));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    private void onInfoClick(View v) {
        DialogUtils.showLocationDetailsDialog(requireActivity(),context);
    }

    /**
     * Replaces the host container's fragment with a new HomeFragment carrying flag "0". The
     * transaction is committed without being added to the back stack, so Back does not return to
     * this screen.
     */
    private void openNextFragment(View view) {

        try {
            Fragment fragment = new HomeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("flag", "0");
            fragment.setArguments(bundle);
            FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.nav_host_fragment, fragment);
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses the adapter bound in loadPickTickets; this only switches the indicator, the tab
     * colours and which list is visible.
     */
    private void showNotPickedTab(View v) {
        try {
            rootView.findViewById(R.id.view_notpicked).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.view_picked).setVisibility(View.GONE);

            binding.textValNotPicked.setTextColor(Color.parseColor("#FFFFFF"));
            binding.textValPicked.setTextColor(Color.parseColor("#000000"));

            binding.textValNotPicked.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_dark));
            binding.textValPicked.setBackground(ContextCompat.getDrawable(context, R.drawable.round_light));

            rootView.findViewById(R.id.no_data).setVisibility(View.GONE);

            rootView.findViewById(R.id.picked_header).setVisibility(View.GONE);

            rootView.findViewById(R.id.list_not_picked).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.list_picked).setVisibility(View.GONE);

            rootView.findViewById(R.id.ll_footer).setVisibility(View.VISIBLE);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new PickedItemsAdapter on every tap over the current pickedTickets, so the list
     * reflects whatever loadPickTickets last produced.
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

            rootView.findViewById(R.id.list_not_picked).setVisibility(View.GONE);
            rootView.findViewById(R.id.list_picked).setVisibility(View.VISIBLE);

            rootView.findViewById(R.id.ll_footer).setVisibility(View.GONE);


            // With no collected tickets the no-data view is shown and the header shown above is
            // hidden again.
            if (pickedTickets.size() > 0) {

                PickedItemsAdapter pickedAdapter = new PickedItemsAdapter(getContext(),
                        R.id.list_picked, pickedTickets);
                binding.listPicked.setAdapter(pickedAdapter);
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
     * Clears every list first, so calling it again rebuilds the lists and does not append
     * duplicates. requireArguments throws if the fragment has no arguments, and that exception is
     * caught like any other.
     */
    public final void loadPickTickets() {
        try {
            notPickedIds.clear();
            pickedIds.clear();
            notPickedTickets.clear();
            pickedTickets.clear();
            indexList.clear();
            pickTickets = (ArrayList) requireArguments().getSerializable("ptList");

            for (int i = 0; i < pickTickets.size(); i++) {
                Collected_PickTicket tn_object;
                // A ticket counts as not picked when its status id's string form is "null" in any
                // letter case, such as a null id. Example: statuses null, 5, null give 2 not
                // picked and 1 picked, the counts "1" and "2" are shown, and indexList becomes
                // ["0","1"].
                if (String.valueOf(pickTickets.get(i).getPtStatusId()).equalsIgnoreCase("null")) {

                    notPickedIds.add(String.valueOf(pickTickets.get(i).getPtStatusId()));

                    // Not-picked copies keep number, invoice and id; picked copies keep number,
                    // invoice and date, so each adapter gets only the fields its rows show.
                    tn_object = new Collected_PickTicket();
                    tn_object.setPtNumber(pickTickets.get(i).getPtNumber());
                    tn_object.setPtCommInvoiceNumber(pickTickets.get(i).getPtCommInvoiceNumber());
                    tn_object.setPtId(pickTickets.get(i).getPtId());
                    notPickedTickets.add(tn_object);
                } else {

                    pickedIds.add(String.valueOf(pickTickets.get(i).getPtStatusId()));

                    tn_object = new Collected_PickTicket();
                    tn_object.setPtNumber(pickTickets.get(i).getPtNumber());
                    tn_object.setPtCommInvoiceNumber(pickTickets.get(i).getPtCommInvoiceNumber());
                    // An empty last-updated date is stored as the dash label text, not as an empty
                    // string.
                    tn_object.setLastUpdatedDateLocal(TextUtils.isEmpty(pickTickets.get(i).getLastUpdatedDateLocal()) ? getString(R.string.label_dash) : pickTickets.get(i).getLastUpdatedDateLocal());
                    pickedTickets.add(tn_object);

                }

            }
            binding.textValPicked.setText(String.valueOf(pickedIds.size()));
            binding.textValNotPicked.setText(String.valueOf(notPickedIds.size()));

            for (int i = 0; i < notPickedIds.size(); i++) {
                indexList.add(String.valueOf(i));
            }

            // The plural header depends on the picked count alone: 2 or more picked gives the
            // plural, while 0 or 1 gives the singular.
            if (pickedTickets.size() > 1) {
                if (TextUtils.isEmpty(configHelper.getPtDetails())) {
                    binding.textHeaderPt.setText(R.string.label_pick_tickets);
                } else {
                    // Uses the first loaded Picktickets entry; if that list is empty, get(0)
                    // throws, the catch runs and the not-picked adapter below is never set.
                    binding.textHeaderPt.setText(((Picktickets) ConfigLoader.loadPicktickets(context).get(0)).getPts());
                }
            } else {
                if (TextUtils.isEmpty(configHelper.getPtDetails())) {
                    binding.textHeaderPt.setText(R.string.label_pick_ticket);
                } else {
                    binding.textHeaderPt.setText(((Picktickets) ConfigLoader.loadPicktickets(context).get(0)).getPt());
                }
            }


            // The adapter wraps notPickedTickets itself, so clearing or refilling that list
            // changes what the adapter holds.
            notPickedAdapter = new NotPickedItemsAdapter(context, R.id.list_not_picked, notPickedTickets);
            binding.listNotPicked.setAdapter(notPickedAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupHeader() {
        try {
            BiometricAuthHelper.hideLtlIcon(activity);

            // An empty stored pick-ticket config selects the string-resource labels; otherwise the
            // first loaded Picktickets entry supplies every label.
            if (TextUtils.isEmpty(configHelper.getPtDetails())) {
                BiometricAuthHelper.setToolbarTitle(activity, getString(R.string.label_pick_tickets));
                binding.textShipmentId.setText(R.string.label_sID);
                binding.textTotal.setText(R.string.label_total_pts);
                binding.textCollectedDate.setText(R.string.label_collected_date);
            } else {
                BiometricAuthHelper.setToolbarTitle(activity, ((Picktickets) ConfigLoader.loadPicktickets(context).get(0)).getPts());
                binding.textShipmentId.setText(((Picktickets) ConfigLoader.loadPicktickets(context).get(0)).getPtSID());
                binding.textTotal.setText(((Picktickets) ConfigLoader.loadPicktickets(context).get(0)).getPtTotal());
                binding.textCollectedDate.setText(((Picktickets) ConfigLoader.loadPicktickets(context).get(0)).getPtCollectedDate());

            }

            if (TextUtils.isEmpty(configHelper.getHomeDetails())) {
                binding.textNotPicked.setText(R.string.label_not_collected);
                binding.textPicked.setText(R.string.label_collected);
            } else {
                binding.textNotPicked.setText(((Home) ConfigLoader.loadHome(context).get(0)).getLblNotPicked());
                binding.textPicked.setText(((Home) ConfigLoader.loadHome(context).get(0)).getLblPicked());
            }


            binding.tvPoweredDsv.setText(BiometricAuthHelper.getPoweredDsvLabel(context, requireActivity()));
            binding.tvVerValue.setText(BiometricAuthHelper.getVersionLabel(requireContext(), requireActivity()));

            // Runs last, so an exception in any label step above skips loading the tickets and
            // leaves both lists empty.
            loadPickTickets();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An inner class, because its constructor writes the fragment's checkedItems array.
     */
    public class NotPickedItemsAdapter extends ArrayAdapter<Collected_PickTicket> {

        public final List<Collected_PickTicket> tickets;

        public NotPickedItemsAdapter(Context context, int resource, List<Collected_PickTicket> ptList) {
            super(context, resource, ptList);
            this.tickets = ptList;
            checkedItems = new boolean[ptList.size()];
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            try {
                // Inflates only when no recycled row is passed in; a recycled row keeps its views,
                // and the fields are overwritten below.
                if (view == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.not_picked_items_readable, null);
                }

                Collected_PickTicket tn = tickets.get(position);

                if (tn != null) {

                    TextView tv = view.findViewById(R.id.text_pick_tickets);
                    tv.setText(String.valueOf(tn.getPtNumber()));

                    // An empty or null invoice number shows the dash label.
                    if (TextUtils.isEmpty(tn.getPtCommInvoiceNumber())) {
                        ((TextView) view.findViewById(R.id.value_invoice_num)).setText(R.string.label_dash);
                    } else {
                        ((TextView) view.findViewById(R.id.value_invoice_num)).setText(tn.getPtCommInvoiceNumber());
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return view;

        }

    }

    public class PickedItemsAdapter extends ArrayAdapter<Collected_PickTicket> {

        public final List<Collected_PickTicket> tickets;

        public PickedItemsAdapter(Context context, int resource, List<Collected_PickTicket> pickedlist) {
            super(context, resource, pickedlist);
            this.tickets = pickedlist;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            try {
                if (view == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.pt_picked_items, null);
                }

                Collected_PickTicket tn = tickets.get(position);

                if (tn != null) {
                    ((TextView) view.findViewById(R.id.value_pt)).setText(String.valueOf(tn.getPtNumber()));

                    // Non-empty dates pass through AppHelper.formatTimeZone; an empty one shows
                    // the dash label.
                    if (TextUtils.isEmpty(tn.getLastUpdatedDateLocal())) {
                        ((TextView) view.findViewById(R.id.value_collected_date)).setText(getString(R.string.label_dash));
                    } else {
                        ((TextView) view.findViewById(R.id.value_collected_date)).setText(AppHelper.formatTimeZone(tn.getLastUpdatedDateLocal()));
                    }

                    // Hidden on every row, whatever the ticket holds.
                    view.findViewById(R.id.value_name).setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Throws if inflation failed inside the try, so a null row never reaches the ListView
            // silently.
            Objects.requireNonNull(view);
            return view;

        }

    }


}
