package com.wd.delivers.ui.dashboard;

import androidx.fragment.app.Fragment;

/**
 * Read-only pick tickets of a delivery for the wd role: the delivery side of DashboardFragment.
 * HomeFragment passes the tickets under "ptList"; the screen comes with that job.
 */
public class PickTicketsFragment2 extends Fragment {
}
