/*
 * Binds one row per not-yet-collected shipment in processes, showing counts and locations and,
 * when expanded, the pick tickets still to collect with their invoices. Checking a row copies the
 * shipment into the static selectedShipments as a SaveDataModel and passes the whole list to the
 * static selectionListener; every instance shares that listener, and the last adapter constructed
 * sets it. A checkbox is offered only when the role, the facility category and the access status
 * allow it, and bindItem restores the check from the shared list so recycled or rebuilt rows keep
 * it. Selection is refused while InProcessAdapter.selectedModels holds anything, and it is capped
 * at five.
 */
package com.wd.delivers.ui.dashboard;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wd.delivers.R;
import com.wd.delivers.model.allShipments.Collected_InProcess;
import com.wd.delivers.model.allShipments.Collected_PickTicket;
import com.wd.delivers.model.allShipments.SaveDataModel;
import com.wd.delivers.ui.utils.DialogUtils;
import com.wd.delivers.ui.utils.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Pickup ("Not collected") twin of InProcessAdapter: the same row views, with the pick tickets
 * still to collect. The selection is the static selectedShipments list of SaveDataModel, shared by
 * every instance; it can't be mixed with InProcessAdapter.selectedModels.
 */
public class ShipmentProcessAdapter extends RecyclerView.Adapter {

    /**
     * The rows shown, one Collected_InProcess each; items is used only to find a row's index in
     * the full list for SaveDataModel's position.
     */
    public final List processes;
    public final List items;
    public Context context;
    public UserSession session;
    /**
     * Static, so constructing another adapter sends the row taps and selection changes of every
     * instance to the newest callback.
     */
    public static ProcessCallback selectionListener;
    /**
     * Whether rows bind expanded; the expand and close buttons change a single row without
     * touching this flag.
     */
    public boolean pickTicketsVisible;

    // Shipments selected across all rows; shared between adapter instances
    public static ArrayList selectedShipments = new ArrayList();

    public ShipmentProcessAdapter(Context context, List collectedInProcess, List allItems, ProcessCallback callback, boolean pickTicketsExpanded) {
        this.context = context;
        this.processes = collectedInProcess;
        this.items = allItems;
        selectionListener = callback;
        this.pickTicketsVisible = pickTicketsExpanded;
        session = new UserSession(context);
    }

    @NonNull
    @Override
    public PickupViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates the shared sid_delivery_items row, which has the views InProcessAdapter's view
        // holder looks up.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.sid_delivery_items, viewGroup, false);
        return new PickupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((PickupViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // Counts processes, not items.
        return processes.size();
    }

    public void bindItem(@NonNull PickupViewHolder holder, int position) {
        final Collected_InProcess item = (Collected_InProcess) processes.get(position);
        // Plural headings only when more than one ticket is not picked; a null count reads as
        // singular.
        holder.ptsHeader.setText(item.getNotPicked() != null && item.getNotPicked() > 1 ? R.string.label_pick_tickets : R.string.label_pick_ticket);
        holder.invoiceHeader.setText(item.getNotPicked() != null && item.getNotPicked() > 1 ? R.string.invoice_nums : R.string.invoice_num);
        // Every bind resets expansion from the flag, so a row expanded by hand collapses again
        // when it is rebound while the flag is false.
        if (pickTicketsVisible) {
            expandDetails(holder, position);
        } else {
            hideDetails(holder);
        }
        holder.processId.setText(TextUtils.isEmpty(item.getShipmentNumber()) ? "--" : item.getShipmentNumber());
        // The security count shows only when it is non-empty.
        if (TextUtils.isEmpty(item.getSecurityCount())) {
            holder.statusText.setVisibility(View.GONE);
        } else {
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText(item.getSecurityCount());
        }
        holder.ticketsCount.setText(String.valueOf(item.getTotalPickTickets()));
        holder.pickedCount.setText(String.valueOf(item.getPicked()));
        holder.facilityCode.setText(TextUtils.isEmpty(item.getFromLocation()) ? "--" : item.getFromLocation());
        holder.serviceMode.setText(TextUtils.isEmpty(item.getServiceMode()) ? "--" : item.getServiceMode());
        holder.agentName.setText(TextUtils.isEmpty(item.getAgent()) ? "--" : item.getAgent());
        holder.collectedLocation.setText(TextUtils.isEmpty(item.getToLocation()) ? "--" : item.getToLocation());
        holder.collectedDate.setText(TextUtils.isEmpty(item.getShipmentDate()) ? "--" : item.getShipmentDate());
        // The HAWB line shows only when the shipment has one.
        if (TextUtils.isEmpty(item.getHawb())) {
            holder.hawbLayout.setVisibility(View.GONE);
        } else {
            holder.hawbLayout.setVisibility(View.VISIBLE);
            holder.hawbNumber.setText(item.getHawb());
        }

        // selection is disabled for WD role users and for factory facilities
        if (session.getIdpRole().equalsIgnoreCase(context.getString(R.string.role_wd)) ||
                item.getFacilityCategoryName().equalsIgnoreCase(context.getString(R.string.lbl_factory))) {
            holder.selectCheckBox.setVisibility(View.GONE);
        } else if (item.getAccessStatus().equalsIgnoreCase("Yes")) {
            holder.selectCheckBox.setVisibility(View.VISIBLE);
            holder.infoButton.setVisibility(View.GONE);
            holder.notDeliveredView.setBackgroundColor(context.getResources().getColor(R.color.colorButtons));
        } else {
            holder.selectCheckBox.setVisibility(View.GONE);
            holder.infoButton.setVisibility(View.VISIBLE);
            holder.notDeliveredView.setBackgroundColor(context.getResources().getColor(R.color.color_disabled));
        }
        // The message names the row's from-location so the user knows which facility to switch to.
        holder.infoButton.setOnClickListener(view -> DialogUtils.showAlertDialog(context,
                "Access is disabled. Please switch to facility '" + item.getFromLocation() + "' for submitting the events."));

        // Removes any checked-change listener left on a recycled view before setChecked; selection
        // itself runs through the click listener, which setChecked does not fire.
        holder.selectCheckBox.setOnCheckedChangeListener(null);
        // as InProcessAdapter does for deliveries: the session keeps the ERP status of the row bound last
        session.setPickupErpStatus(item.getErpStatus());
        // A row shows as checked when its item is flagged or when any shared selection has the
        // same shipment number, ignoring case, so the check survives a new adapter built over
        // fresh items.
        boolean checked = item.isSelected();
        for (int i = 0; i < selectedShipments.size(); i++) {
            if (((SaveDataModel) selectedShipments.get(i)).getShipmentNum().equalsIgnoreCase(item.getShipmentNumber())) {
                checked = true;
            }
        }
        holder.selectCheckBox.setChecked(checked);
        // Listeners are set again on each bind so they capture this row's item and position.
        holder.selectCheckBox.setOnClickListener(view -> toggleSelection(holder, item));
        holder.closeButton.setOnClickListener(view -> hideDetails(holder));
        holder.expandButton.setOnClickListener(view -> expandDetails(holder, position));
    }

    /**
     * Same rules as InProcessAdapter: a delivery selection blocks any change here, at most 5
     * shipments, and the listener hears of every check and uncheck.
     */
    private void toggleSelection(PickupViewHolder holder, Collected_InProcess item) {
        try {
            // The click has already toggled the box, so isChecked gives the new state; any
            // delivery selection wins, and the box is unchecked again.
            if (InProcessAdapter.selectedModels.size() > 0) {
                holder.selectCheckBox.setChecked(false);
                DialogUtils.showAlertDialog(context, "You are already selected 'Collected' shipments. Please uncheck them to select 'Not collected' shipments.");
            } else if (holder.selectCheckBox.isChecked() && selectedShipments.size() < 5) {
                item.setSelected(true);
                SaveDataModel model = new SaveDataModel();
                model.setShipmentNum(item.getShipmentNumber());
                model.setShipmentID(item.getShipmentId());
                model.setImagesCount(item.getImagesCount());
                model.setCollected_pickTickets(item.getPickTickets());
                // The index in the full items list, not the adapter position; it is -1 when the
                // item is not in items.
                model.setPosition(items.indexOf(item));
                selectedShipments.add(model);
                selectionListener.onCollectedSelectionChanged(selectedShipments, item.getFromLocation(), item.getFromLocationName());
            } else if (!holder.selectCheckBox.isChecked()) {
                item.setSelected(false);
                // Walks backwards so removing an entry doesn't skip the next one, and removes
                // every entry with this number, duplicates included.
                for (int i = selectedShipments.size() - 1; i >= 0; i--) {
                    if (((SaveDataModel) selectedShipments.get(i)).getShipmentNum().equalsIgnoreCase(item.getShipmentNumber())) {
                        selectedShipments.remove(i);
                    }
                }
                // The listener also hears of unchecks and gets the remaining list, which may be
                // empty.
                selectionListener.onCollectedSelectionChanged(selectedShipments, item.getFromLocation(), item.getFromLocationName());
            } else {
                holder.selectCheckBox.setChecked(false);
                DialogUtils.showAlertDialog(context, context.getString(R.string.multiple_shipment_validation));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Collapses the row to its summary, leaving only the expand button.
     */
    public final void hideDetails(PickupViewHolder holder) {
        holder.expandButton.setVisibility(View.VISIBLE);
        holder.closeButton.setVisibility(View.GONE);
        holder.ptsLayout.setVisibility(View.GONE);
        holder.invoiceHeaderLayout.setVisibility(View.GONE);
        holder.facilityLayout.setVisibility(View.GONE);
    }

    /**
     * Lists the pick tickets not picked yet (null status), one per line, with their invoices.
     */
    public final void expandDetails(PickupViewHolder holder, int position) {
        holder.invoiceHeaderLayout.setVisibility(View.VISIBLE);
        holder.facilityLayout.setVisibility(View.VISIBLE);
        holder.expandButton.setVisibility(View.GONE);
        holder.closeButton.setVisibility(View.VISIBLE);
        holder.ptsLayout.setVisibility(View.VISIBLE);
        // Reads the item again by position, so the position captured by the expand listener must
        // still point at this row.
        Collected_InProcess item = (Collected_InProcess) processes.get(position);
        StringBuilder pts = new StringBuilder();
        StringBuilder invoices = new StringBuilder();
        if (item.getPickTickets() != null) {
            for (Collected_PickTicket ticket : item.getPickTickets()) {
                // Only tickets without a status are listed, and each invoice line matches the
                // ticket on the same line; tickets A (no status), B (status 3) and C (no status)
                // give "A\nC\n", with "----" for a missing invoice.
                if (ticket.getPtStatusId() == null) {
                    pts.append(ticket.getPtNumber()).append("\n");
                    invoices.append(TextUtils.isEmpty(ticket.getPtCommInvoiceNumber()) ? "----" : ticket.getPtCommInvoiceNumber()).append("\n");
                }
            }
        }
        holder.ptsNumbers.setText(pts.toString());
        holder.invoiceNumbersText.setText(invoices.toString());
        holder.facilityName.setText(item.getFromLocationName());
    }

    /**
     * The row views of InProcessAdapter; a tap on the row opens the pickup through onItemClick.
     */
    public static class PickupViewHolder extends InProcessAdapter.InProcessViewHolder {
        public PickupViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void onClick(View v) {
            // Taps go through the static listener with the holder's current adapter position.
            selectionListener.onItemClick(v, getAdapterPosition());
        }
    }
}
