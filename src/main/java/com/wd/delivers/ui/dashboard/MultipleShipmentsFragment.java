/*
 * Builds a review screen for shipments chosen for one combined event, showing for each shipment
 * the pick tickets it still has open. onCreateView tells pickup from delivery by which argument
 * key is present, stores the selection, and calls loadRows. loadRows fills rows and the totals,
 * and the adapter reads rows by position. Submit passes the same selection under the same key to
 * MultiShipmentSignFragment, but only when there are at least two rows. Back returns to
 * HomeFragment with a flag naming the tab.
 */
package com.wd.delivers.ui.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.wd.delivers.MainActivity;
import com.wd.delivers.R;
import com.wd.delivers.model.allShipments.Collected_PickTicket;
import com.wd.delivers.model.allShipments.Delivery_PickTicket;
import com.wd.delivers.model.allShipments.SaveDataDeliveryModel;
import com.wd.delivers.model.allShipments.SaveDataModel;
import com.wd.delivers.ui.configFile.BiometricAuthHelper;
import com.wd.delivers.ui.utils.DialogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.binding.MultiplePtsReviewBinding;
import app.common.AppHelper;

/**
 * Review of several selected shipments before one event (MultiplePtsReviewBinding). HomeFragment
 * passes the pickup selection under "multiList" or the delivery one under "multiListDN"; each row
 * is a shipment with the pick tickets still open, and submit opens MultiShipmentSignFragment to
 * sign once for all of them.
 */
public class MultipleShipmentsFragment extends Fragment {

    public MultiplePtsReviewBinding binding;
    public Context context;
    public MainActivity activity;
    /**
     * True when the arguments carry "multiListDN". It selects the model class cast in loadRows,
     * the argument key used on submit and the flag used on back.
     */
    public boolean delivery;
    /**
     * Raw list holding SaveDataModel or SaveDataDeliveryModel items, depending on delivery. Submit
     * hands it on unchanged to the signing screen.
     */
    public ArrayList selection = new ArrayList();
    /** One row a shipment: its number and the numbers of its open pick tickets. */
    public List<String[]> rows = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BiometricAuthHelper.secureActivity(requireActivity());
        binding = MultiplePtsReviewBinding.inflate(getLayoutInflater());
        // Any exception raised while reading arguments or setting labels is only printed. The
        // click listeners below are attached either way.
        try {
            if (container != null) {
                container.removeAllViews();
            }
            context = getContext();
            activity = (MainActivity) context;
            // Only the key's presence is tested, so if both keys were present the delivery mode
            // would win.
            delivery = requireArguments().containsKey("multiListDN");
            selection = (ArrayList) requireArguments().getSerializable(delivery ? "multiListDN" : "multiList");
            loadRows();
            BiometricAuthHelper.setToolbarTitle(activity, getString(R.string.label_selected_shipments));
            BiometricAuthHelper.hideLtlIcon(activity);
            binding.textShipmentId.setText(R.string.label_shipments);
            binding.textTotal.setText(R.string.label_total_pts);
            binding.buttonCancel.setText(R.string.label_back);
            binding.buttonPickup.setText(R.string.label_submit_sign);
            binding.tvPoweredBy.setText(BiometricAuthHelper.getPoweredDsvLabel(context, requireActivity()));
            binding.tvVerValue.setText(BiometricAuthHelper.getVersionLabel(requireContext(), requireActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.imgLocationDetails.setOnClickListener(v -> DialogUtils.showLocationDetailsDialog(requireActivity(), context));
        binding.buttonCancel.setOnClickListener(this::onBackClicked);
        binding.buttonPickup.setOnClickListener(this::onSubmitClicked);
        return binding.getRoot();
    }

    /** Only the tickets without a status (not yet picked, or not yet delivered) take part. */
    private void loadRows() {
        // Cleared first so that calling this method again rebuilds the rows instead of appending
        // to them.
        rows.clear();
        int tickets = 0;
        for (Object item : selection) {
            List<String> open = new ArrayList<>();
            String number;
            if (delivery) {
                number = ((SaveDataDeliveryModel) item).getShipmentNum();
                for (Delivery_PickTicket pt : ((SaveDataDeliveryModel) item).getDelivery_pickTickets()) {
                    if (pt.getPtStatusId() == null) open.add(pt.getPtNumber());
                }
            } else {
                number = ((SaveDataModel) item).getShipmentNum();
                for (Collected_PickTicket pt : ((SaveDataModel) item).getCollected_pickTickets()) {
                    if (pt.getPtStatusId() == null) open.add(pt.getPtNumber());
                }
            }
            // The ticket total counts only open tickets. A shipment whose tickets all have a
            // status still gets a row, but that row has an empty ticket text and adds 0.
            tickets += open.size();
            // Example: a shipment whose tickets A and B have no status and C has one gives the row
            // {number, "A, B"} and adds 2 to tickets.
            rows.add(new String[]{number, TextUtils.join(", ", open)});
        }
        // The shipment count is the number of rows, which always equals the number of selected
        // items.
        binding.textValShipmentId.setText(String.valueOf(rows.size()));
        binding.textValTotal.setText(String.valueOf(tickets));
        binding.noData.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        // The adapter reads the rows field directly, so it is created only after rows is filled.
        binding.listNotPicked.setAdapter(new ShipmentsAdapter());
    }

    private void onSubmitClicked(View v) {
        // The device check runs before the count and network checks, so it is reported first.
        if (AppHelper.isRooted() || AppHelper.isEmulator()) {
            DialogUtils.showAlertDialog(requireContext(), getString(R.string.dialog_rooted));
        } else if (rows.size() < 2) {
            DialogUtils.showAlertDialog(context, getString(R.string.label_no_shipments));
        } else if (!AppHelper.isNetworkConnected(context)) {
            DialogUtils.showNetworkAlert(context);
        } else {
            AppHelper.resetSecondaryState();
            MultiShipmentSignFragment fragment = new MultiShipmentSignFragment();
            Bundle args = new Bundle();
            // The same key is reused so that the signing screen can read the same pickup or
            // delivery mode from it.
            args.putSerializable(delivery ? "multiListDN" : "multiList", (Serializable) selection);
            fragment.setArguments(args);
            requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragment).commit();
        }
    }

    private void onBackClicked(View v) {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        // "1" brings HomeFragment back in delivery mode and "0" in pickup mode.
        bundle.putString("flag", delivery ? "1" : "0");
        fragment.setArguments(bundle);
        requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragment).commit();
    }

    public class ShipmentsAdapter extends ArrayAdapter<String[]> {

        public ShipmentsAdapter() {
            super(context, R.id.list_not_picked, rows);
        }

        @NonNull
        @Override
        public View getView(int position, View view, @NonNull ViewGroup parent) {
            if (view == null) {
                // A recycled view is reused when one is given. The shipment number goes into
                // text_pick_tickets and the joined ticket numbers into value_invoice_num.
                view = LayoutInflater.from(context).inflate(R.layout.not_picked_items_readable, null);
            }
            ((TextView) view.findViewById(R.id.text_pick_tickets)).setText(rows.get(position)[0]);
            ((TextView) view.findViewById(R.id.value_invoice_num)).setText(rows.get(position)[1]);
            return view;
        }
    }
}
