/*
 * Shows a delivery's tickets read-only on DashboardFragment's screen. It first rewrites the
 * "ptList" argument into pickup-ticket objects, then lets the parent build the view. After that it
 * swaps in delivery labels, taken from stored configuration when present and from string resources
 * otherwise, and points the close button back to HomeFragment.
 */
package com.wd.delivers.ui.dashboard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wd.delivers.R;
import com.wd.delivers.model.allShipments.Collected_PickTicket;
import com.wd.delivers.model.configResponse.Home;
import com.wd.delivers.model.configResponse.Picktickets;
import com.wd.delivers.ui.configFile.ConfigLoader;

import java.util.ArrayList;

/**
 * Read-only pick tickets of a delivery for the wd role: DashboardFragment's two tabs over the
 * delivery tickets HomeFragment passes under "ptList", with the delivery labels and a back button
 * to HomeFragment's delivery tab.
 */
public class PickTicketsFragment2 extends DashboardFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // DashboardFragment reads pickup tickets; a delivery ticket has the same fields.
        Gson gson = new Gson();
        // The JSON round trip must come before super.onCreateView, which reads "ptList"; Gson
        // copies fields by matching name, and the converted list replaces the original in the same
        // arguments bundle.
        requireArguments().putSerializable("ptList", (ArrayList<Collected_PickTicket>) gson.fromJson(
                gson.toJson(requireArguments().getSerializable("ptList")), new TypeToken<ArrayList<Collected_PickTicket>>() {
                }.getType()));
        View view = super.onCreateView(inflater, container, savedInstanceState);
        try {
            // Stored pick-ticket details mean the labels come from the first configured entry;
            // otherwise the string resources apply.
            if (TextUtils.isEmpty(configHelper.getPtDetails())) {
                binding.textCollectedDate.setText(R.string.label_del_date);
                binding.buttonClose.setText(R.string.label_back);
            } else {
                binding.textCollectedDate.setText(((Picktickets) ConfigLoader.loadPicktickets(context).get(0)).getPtDeliveredDate());
                binding.buttonClose.setText(((Picktickets) ConfigLoader.loadPicktickets(context).get(0)).getBack());
            }
            if (TextUtils.isEmpty(configHelper.getHomeDetails())) {
                binding.textNotPicked.setText(R.string.label_not_delivered);
                binding.textPicked.setText(R.string.label_delivered);
            } else {
                binding.textNotPicked.setText(((Home) ConfigLoader.loadHome(context).get(0)).getLbl_not_delivered());
                binding.textPicked.setText(((Home) ConfigLoader.loadHome(context).get(0)).getLbl_delivered());
            }
            // setOnClickListener replaces whatever listener the parent gave this button.
            binding.buttonClose.setOnClickListener(v -> {
                Fragment fragment = new HomeFragment();
                Bundle bundle = new Bundle();
                // HomeFragment opens on its delivery tab with the flag "1".
                bundle.putString("flag", "1");
                fragment.setArguments(bundle);
                FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.nav_host_fragment, fragment);
                transaction.commit();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
