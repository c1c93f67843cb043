package com.wd.delivers.ui.dashboard;

import androidx.fragment.app.Fragment;

/**
 * Scans an IoT device code with the camera (IotScannerBinding) and goes on to
 * IotCollectionFragment. Opened from the menu sheet, HomeFragment and after a rating; the scanner
 * itself comes with the IoT job.
 */
public class IotScanFragment extends Fragment {
}
