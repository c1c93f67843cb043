/*
 * Offers a bottom-sheet menu with feedback, IoT scan and facility entries, each shown or hidden by
 * the stored role and IOT status. Feedback and scan each replace the host container with a new
 * fragment and then dismiss the sheet. Scan first checks the camera permission; if it is missing,
 * it asks with request code 47 and resumes in onRequestPermissionsResult. The facility entry needs
 * a network connection.
 */
package com.wd.delivers.ui.utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.wd.delivers.R;
import com.wd.delivers.ui.configFile.BiometricAuthHelper;
import com.wd.delivers.ui.dashboard.IotScanFragment;

import app.binding.MenuSheetBinding;
import app.common.AppHelper;
import app.feedback.RatingFeedbackFragment;

public class ModeSelectSheet extends BottomSheetDialogFragment {

    public UserSession prefs;
    public MenuSheetBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MenuSheetBinding.inflate(getLayoutInflater());
        try {
            prefs = new UserSession(requireContext());
            // Without braces the IOT check belongs to the role test. For roles other than
            // warehouse or trucker the scan entry keeps its layout visibility. For those two roles
            // it is visible only when the status equals "Yes", ignoring case, and is otherwise
            // INVISIBLE, which still takes space.
            if (prefs.getIdpRole().equalsIgnoreCase(this.getString(R.string.role_warehouse)) ||
                    prefs.getIdpRole().equalsIgnoreCase(this.getString(R.string.role_trucker)))
                if (prefs.getIotStatus().equalsIgnoreCase("Yes"))
                    binding.menuScan.setVisibility(View.VISIBLE);
                else binding.menuScan.setVisibility(View.INVISIBLE);
            // GONE rather than INVISIBLE, so the entry leaves no gap for truckers.
            if (prefs.getIdpRole().equalsIgnoreCase(this.getString(R.string.role_trucker)))
                binding.menuFacility.setVisibility(View.GONE);
            else
                binding.menuFacility.setVisibility(View.VISIBLE);
            binding.menuFeedback.setOnClickListener(this::openDashboard);
            binding.menuScan.setOnClickListener(this::onCameraClicked);
            binding.menuFacility.setOnClickListener(this::onFacilityClicked);
        } catch (Exception e) {
            // Any exception here skips the remaining setup and is only logged.
            e.printStackTrace();
        }
        return binding.getRoot();
    }

    private void openDashboard(View v) {
        // Opens RatingFeedbackFragment with sID and eventType set to 0 and page set to
        // "dashboard".
        RatingFeedbackFragment feedback = new RatingFeedbackFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("sID", 0);
        bundle.putInt("eventType", 0);
        bundle.putString("page", "dashboard");
        feedback.setArguments(bundle);
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.nav_host_fragment, feedback);
        transaction.commit();
        super.dismiss();
    }

    private void onCameraClicked(View v) {
        try {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // The answer arrives in onRequestPermissionsResult with the same code, 47.
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 47);
            } else {
                openScanner();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onFacilityClicked(View v) {
        if (AppHelper.isNetworkConnected(requireContext())) {
            // When offline, the sheet stays open and only a network alert appears.
            BiometricAuthHelper.startConversation(getContext(), getActivity());
            super.dismiss();
        } else {
            DialogUtils.showNetworkAlert(requireContext());
        }

    }

    /**
     * Also reached from the permission callback once access is granted.
     */
    public final void openScanner() {
        try {
            Fragment scanFragment = new IotScanFragment();

            FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.nav_host_fragment, scanFragment);
            transaction.commit();
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 47) {
            // Exactly one result, granted, opens the scanner. A denial with no rationale to show
            // is treated as permanent and explained to the user, and any other denial asks again.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openScanner();
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA)) {
                DialogUtils.showAlertDialog(requireContext(), "You denied Camera permission permanently, please go to app permissions and enable it.");
            } else {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 47);
            }
        } else {
            // Codes other than 47 go to the default handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
