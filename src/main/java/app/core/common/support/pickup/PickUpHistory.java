/*
 * Shows the pick tickets of one shipment as a list whose rows open and close their details. The
 * fragment and its inner adapter read the same list and the same per-ticket selected flag. A tap
 * or an expand/collapse button changes the flags, then notifyDataSetChanged redraws the rows, and
 * getView shows or hides each row's details from its flag. Cancel puts a new ShipmentsFilter into
 * nav_host_fragment in place of this screen.
 */
package app.core.common.support.pickup;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.wd.delivers.R;
import com.wd.delivers.model.history.HistoryPickTicket;
import com.wd.delivers.ui.configFile.BiometricAuthHelper;
import com.wd.delivers.ui.history.ShipmentsFilter;

import java.util.ArrayList;
import java.util.List;

import app.binding.SidHistoryDetailsBinding;
import app.common.AppHelper;

/**
 * Details of one shipment of the history (SidHistoryDetailsBinding). ShipmentsFilter passes its
 * pick tickets under "historyList" and the shipment number under "sID". Each ticket shows its
 * collected and delivered dates; a tapped row, or every row after btn_expandable, also shows who
 * collected and delivered it with the comments.
 */
public class PickUpHistory extends Fragment {
    /**
     * Set in onCreateView; the click handlers use it, so they only work after the view has been
     * created.
     */
    public SidHistoryDetailsBinding binding;
    /**
     * Starts empty so the adapter still gets a list when no "historyList" argument arrives. The
     * adapter keeps this same list object, so changes to its tickets show up on the next redraw.
     */
    public List<HistoryPickTicket> historyPickTickets = new ArrayList<>();
    public PickTicketAdapter ticketAdapter;
    public boolean expandAll = false;

    /**
     * The Serializable read from the arguments is cast to a typed List without a runtime check.
     */
    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BiometricAuthHelper.secureActivity(requireActivity());
        binding = SidHistoryDetailsBinding.inflate(getLayoutInflater());
        // Clears views the container already holds, so this root is not drawn over an earlier
        // screen's views.
        if (container != null) {
            container.removeAllViews();
        }
        // Any failure here is printed and the root is still returned, perhaps with the list or
        // listeners not set.
        try {
            Bundle args = getArguments();
            if (args != null) {
                if (args.getSerializable("historyList") != null) {
                    historyPickTickets = (List<HistoryPickTicket>) args.getSerializable("historyList");
                }
                // If "sID" is absent, String.valueOf turns the null into the text "null".
                binding.valSid.setText(String.valueOf(args.getSerializable("sID")));
            }
            binding.tvPoweredDsv.setText(BiometricAuthHelper.getPoweredDsvLabel(requireContext(), requireActivity()));
            binding.tvVerValue.setText(BiometricAuthHelper.getVersionLabel(requireContext(), requireActivity()));
            // getView inflates sid_history_items itself, so this id only goes to the ArrayAdapter
            // constructor.
            ticketAdapter = new PickTicketAdapter(requireContext(), R.id.pt_expandable_list, historyPickTickets);
            binding.ptExpandableList.setAdapter(ticketAdapter);
            binding.ptExpandableList.setOnItemClickListener(this::onTicketClick);
            binding.btnExpandable.setOnClickListener(v -> setExpandAll(true));
            binding.btnExpClose.setOnClickListener(v -> setExpandAll(false));
            binding.btnCancel.setOnClickListener(this::openShipmentsFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return binding.getRoot();
    }

    /**
     * The position indexes the list the adapter draws from, so it matches the tapped row. Tapping
     * the same row twice shows its details and then hides them again.
     */
    private void onTicketClick(AdapterView<?> parent, View view, int position, long id) {
        HistoryPickTicket ticket = historyPickTickets.get(position);
        ticket.setSelected(!ticket.isSelected());
        ticketAdapter.notifyDataSetChanged();
    }

    /**
     * With true, llExpand is shown, llCollapse is hidden and every ticket is selected, so all rows
     * open. With false, the bars swap and all rows close, including rows opened one at a time.
     */
    private void setExpandAll(boolean expand) {
        expandAll = expand;
        binding.llExpand.setVisibility(expand ? View.VISIBLE : View.GONE);
        binding.llCollapse.setVisibility(expand ? View.GONE : View.VISIBLE);
        for (HistoryPickTicket ticket : historyPickTickets) {
            ticket.setSelected(expand);
        }
        ticketAdapter.notifyDataSetChanged();
    }

    /** Back to the history list, which replaced itself with this screen. */
    private void openShipmentsFilter(View v) {
        // commit is asynchronous, so the swap takes effect on a later pass of the main thread.
        FragmentTransaction fm = requireActivity().getSupportFragmentManager().beginTransaction();
        fm.replace(R.id.nav_host_fragment, new ShipmentsFilter());
        fm.commit();
    }

    public class PickTicketAdapter extends ArrayAdapter<HistoryPickTicket> {
        public final List<HistoryPickTicket> tickets;

        public PickTicketAdapter(Context context, int id, List<HistoryPickTicket> items) {
            super(context, id, items);
            tickets = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused as the list scrolls, so every field below is set on every call,
            // including visibility. Otherwise a reused row would keep the values of the ticket it
            // showed before.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.sid_history_items, parent, false);
            }
            HistoryPickTicket ticket = tickets.get(position);
            ((TextView) convertView.findViewById(R.id.val_pt_number)).setText(ticket.getPtNumber());
            setDate(convertView.findViewById(R.id.val_collected_date), ticket.getCollectedLocalDate());
            setDate(convertView.findViewById(R.id.val_delivered_date), ticket.getDeliveredLocalDate());
            setLine(convertView.findViewById(R.id.val_collected_by), getString(R.string.history_collected_by), ticket.getCollectedBy(), ticket.getCollectedComments());
            setLine(convertView.findViewById(R.id.val_delivered_by), getString(R.string.history_delivered_by), ticket.getDeliveredBy(), ticket.getDeliveredComments());
            setLine(convertView.findViewById(R.id.val_pt_remarks), getString(R.string.history_remarks), ticket.getRemarks(), null);
            // Details open only for selected tickets, so every row starts closed until it is
            // tapped or expanded.
            convertView.findViewById(R.id.ll_pt_details).setVisibility(ticket.isSelected() ? View.VISIBLE : View.GONE);
            return convertView;
        }

        /**
         * A null or empty date shows a dash; any other value goes through
         * AppHelper.formatTimeZone.
         */
        private void setDate(TextView view, String localDate) {
            if (TextUtils.isEmpty(localDate)) {
                view.setText(R.string.label_dash);
            } else {
                view.setText(AppHelper.formatTimeZone(localDate));
            }
        }

        /** "Label: value - note", or nothing when there is no value. */
        private void setLine(TextView view, String label, String value, String note) {
            // With label "L", value "V" and note "N" this gives "L: V - N". With an empty note it
            // gives "L: V". With an empty value the row is hidden. Remarks always passes a null
            // note, so it never gets the suffix.
            if (TextUtils.isEmpty(value)) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                view.setText(label + ": " + value + (TextUtils.isEmpty(note) ? "" : " - " + note));
            }
        }
    }
}
