package com.wd.delivers.ui.dashboard;

import androidx.fragment.app.Fragment;

/**
 * Pick tickets of a normal (non-factory) pickup, which leads to PickupFragment. HomeFragment
 * passes the tickets under "ptList"; the screen comes with the pickup job.
 */
public class PickTicketCollectFragment extends Fragment {
}
