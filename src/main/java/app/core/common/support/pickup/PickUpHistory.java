package app.core.common.support.pickup;

import androidx.fragment.app.Fragment;

/**
 * Details of one shipment of the history (SidHistoryDetailsBinding). ShipmentsFilter passes its
 * pick tickets under "historyList" and the shipment number under "sID"; the screen comes with the
 * history job.
 */
public class PickUpHistory extends Fragment {
}
