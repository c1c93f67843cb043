package com.wd.delivers.ui.dashboard;

import androidx.fragment.app.Fragment;

/**
 * Review of several selected shipments before one event (MultiplePtsReviewBinding). HomeFragment
 * passes the pickup selection under "multiList" or the delivery one under "multiListDN"; the
 * screen comes with the multi-shipment job.
 */
public class MultipleShipmentsFragment extends Fragment {
}
