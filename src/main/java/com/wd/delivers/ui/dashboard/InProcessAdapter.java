/*
 * Binds a list of in-process delivery shipments into expandable rows with a checkbox for picking
 * up to five of them for one submission. Each bind fills the row's text fields from a
 * Delivery_InProcess, with a dash where a value is empty. It also sets checkbox visibility by
 * role, facility category and access status, and restores the check state from the static
 * selectedModels list. Checkbox clicks add or remove a SaveDataDeliveryModel in that shared list
 * and report the whole list, with the toggled row's destination, to the static ProcessCallback.
 * Expanding a row lists its pick tickets and invoice numbers line by line.
 */
package com.wd.delivers.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppHelper;

import com.wd.delivers.R;
import com.wd.delivers.model.allShipments.Delivery_InProcess;
import com.wd.delivers.model.allShipments.Delivery_PickTicket;
import com.wd.delivers.model.allShipments.SaveDataDeliveryModel;
import com.wd.delivers.ui.utils.DialogUtils;
import com.wd.delivers.ui.utils.UserSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InProcessAdapter extends RecyclerView.Adapter {

    /**
     * Rows shown by the list; bindItem, expandDetails and getItemCount read positions from this
     * list.
     */
    public final List processes;
    /**
     * Full shipment list; selection code looks items up here with indexOf, so the index stored in
     * a SaveDataDeliveryModel refers to this list, not to processes.
     */
    public final List items;
    public Context context;
    /**
     * Sized to the full items list when the adapter is built; it marks which indexes are selected.
     */
    public boolean[] selectedFlags;
    public UserSession session;
    /**
     * Static, so each new adapter replaces the listener that every view holder's onClick and
     * updateSelectedLocation call.
     */
    public static ProcessCallback selectionListener;

    /**
     * Initial state for every row: true binds rows already expanded, false binds them collapsed.
     */
    public boolean pickTicketsVisible;

    /**
     * Static scratch buffers that expandDetails clears and refills each time it runs; they hold no
     * state between rows.
     */
    public static ArrayList pickTicketNumbers = new ArrayList();
    public static ArrayList invoiceNumbers = new ArrayList();

    // Shipments selected across all rows; shared between adapter instances
    public static ArrayList selectedModels = new ArrayList();


    public InProcessAdapter(Context context, List delivery_inProcesses, List allItems,ProcessCallback callback,boolean pickTicketsExpanded) {
        this.context = context;
        this.processes = delivery_inProcesses;
        this.items = allItems;
        selectionListener = callback;

        this.pickTicketsVisible = pickTicketsExpanded;

        selectedFlags = new boolean[allItems.size()];
        session = new UserSession(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((InProcessViewHolder) holder,position);
    }
    /**
     * Sets plural headers when more than one item is not delivered (for example 2 gives the plural
     * labels, 1 or 0 the singular ones). It then fills each field, picks the checkbox mode and
     * wires the row's click handlers.
     */
    public void bindItem(@NonNull InProcessViewHolder holder,int position){
        final Delivery_InProcess item = (Delivery_InProcess) processes.get(position);
        if(item.getNotDelivered()>1){
            holder.ptsHeader.setText(R.string.label_dn_pts);
            holder.invoiceHeader.setText(R.string.invoice_nums);
        }else {
            holder.ptsHeader.setText(R.string.label_dn_pt);
            holder.invoiceHeader.setText(R.string.invoice_num);
        }

        // Runs before the field assignments below, so the facility code set further down replaces
        // the one expandDetails writes during a bind.
        if(pickTicketsVisible){
            expandDetails(holder,position);
        }else {
            hideDetails(holder);
        }
        if (TextUtils.isEmpty(item.getShipmentNumber())) {
            holder.processId.setText(R.string.label_dash);
        } else {
            holder.processId.setText(item.getShipmentNumber());
        }

        if (TextUtils.isEmpty(item.getSecurityCount())) {
            holder.statusText.setVisibility(View.GONE);
        } else {

            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText(item.getSecurityCount());
        }

        if (TextUtils.isEmpty(String.valueOf(item.getTotalPickTickets()))) {
            holder.ticketsCount.setText(R.string.label_dash);
        } else {
            holder.ticketsCount.setText(String.valueOf(item.getTotalPickTickets()));
        }

        if (TextUtils.isEmpty(String.valueOf(item.getDelivered()))) {
            holder.pickedCount.setText(R.string.label_dash);
        } else {
            holder.pickedCount.setText(String.valueOf(item.getDelivered()));
        }

        if (TextUtils.isEmpty(item.getToLocation())) {
            holder.facilityCode.setText(R.string.label_dash);
        } else {
            holder.facilityCode.setText(item.getToLocation());
        }


        if (TextUtils.isEmpty(item.getServiceMode())) {
            holder.serviceMode.setText(R.string.label_dash);
        } else {
            holder.serviceMode.setText(item.getServiceMode());
        }

        if (TextUtils.isEmpty(item.getAgent())) {
            holder.agentName.setText(R.string.label_dash);
        } else {
            holder.agentName.setText(item.getAgent());
        }
        if (TextUtils.isEmpty(item.getFromLocation())) {
            holder.collectedLocation.setText(R.string.label_dash);
        } else {
            holder.collectedLocation.setText(AppHelper.formatTimeZone(item.getFromLocation()));
        }

        if (TextUtils.isEmpty(item.getCollectedDateLocal())) {
            holder.collectedDate.setText(R.string.label_dash);
        } else {

            holder.collectedDate.setText(AppHelper.formatTimeZone(item.getCollectedDateLocal()));
        }


        // The HAWB row is hidden when there is no HAWB; it is underlined only when a tracking link
        // exists, which signals that tapping it opens the link.
        if(TextUtils.isEmpty(item.getHawb())){
            holder.hawbLayout.setVisibility(View.GONE);
        }else {
            holder.hawbLayout.setVisibility(View.VISIBLE);
            holder.hawbNumber.setText(item.getHawb());

        }

        if(TextUtils.isEmpty(item.getIotTrackLink())){
            holder.hawbNumber.setPaintFlags(holder.hawbNumber.getPaintFlags() & (~ Paint.UNDERLINE_TEXT_FLAG));

        }else {
            holder.hawbNumber.setPaintFlags(holder.hawbNumber.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        }

        // selection is disabled for WD role users and for factory facilities
        if(session.getIdpRole().equalsIgnoreCase(context.getString(R.string.role_wd)) ||
                item.getFacilityCategoryName().equalsIgnoreCase(context.getString(R.string.lbl_factory))
        ){
            holder.selectCheckBox.setVisibility(View.GONE);
        }else if(item.getAccessStatus().equalsIgnoreCase("Yes")){
            // Access status is compared case-insensitively with "Yes"; only then can the row be
            // selected. Otherwise the info button explains why and the marker view is grey.
            holder.selectCheckBox.setVisibility(View.VISIBLE);
            holder.infoButton.setVisibility(View.GONE);
            holder.notDeliveredView.setBackgroundColor(context.getResources().getColor(R.color.colorButtons));
        }else {
            holder.selectCheckBox.setVisibility(View.GONE);
            holder.infoButton.setVisibility(View.VISIBLE);
            holder.notDeliveredView.setBackgroundColor(context.getResources().getColor(R.color.color_disabled));

        }

        // Handlers capture this bind's item, so a recycled holder always acts on the shipment it
        // currently shows.
        holder.infoButton.setOnClickListener(view -> showAccessDeniedMessage(item, view));

        holder.hawbLayout.setOnClickListener(view -> openTrackLink(item, view));

        // Clears any checked-change listener before the check state is set in code, so restoring
        // the state cannot fire a listener left from an earlier bind. Toggling itself is handled
        // by the click listener below, which fires only on user clicks.
        holder.selectCheckBox.setOnCheckedChangeListener(null);
        // Runs on every bind, so the session keeps the ERP status of whichever row was bound last.
        session.setDeliveryErpStatus(item.getErpStatus());
        holder.selectCheckBox.setChecked(((Delivery_InProcess) processes.get(position)).isSelected());

        try {
            // Re-checks the row when its shipment number matches a saved selection
            // (case-insensitive), so selections made in an earlier adapter instance survive
            // rebinding.
            if(selectedModels.size()>0){
                for(int i=0;i<selectedModels.size();i++){
                    if(((SaveDataDeliveryModel)selectedModels.get(i)).getShipmentNum().equalsIgnoreCase(((Delivery_InProcess)processes.get(position)).getShipmentNumber())){

                        selectedFlags[position] = true;
                        holder.selectCheckBox.setChecked(true);
                    }
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        holder.selectCheckBox.setOnClickListener(view -> {
            toggleSelection(holder,item,view);
        });

        holder.closeButton.setOnClickListener(view -> {
            collapseRow(holder,view);
        });

        holder.expandButton.setOnClickListener(view -> {
            expandRow(holder,position,view);
        });
    }

    /**
     * Tells the user to switch to the shipment's destination facility before submitting events.
     */
    private void showAccessDeniedMessage(Delivery_InProcess item, View view) {
        DialogUtils.showAlertDialog(context,"Access is disabled. Please switch to facility '"+item.getToLocation()+"' for submitting the events.");
    }

    @NonNull
    @Override
    public InProcessViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.sid_delivery_items, viewGroup, false);
        return new InProcessViewHolder(view);
    }

    private void openTrackLink(Delivery_InProcess item, View view) {
        if (!TextUtils.isEmpty(item.getIotTrackLink())) {
            if(item.getIotTrackLink().startsWith("http://")){
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getIotTrackLink()));
                context.startActivity(i);
            }
            else {
               DialogUtils.showTrackingDialog(context,item.getIotTrackLink());
            }
        }
    }

    /**
     * Selection is allowed only while the other adapter's selectedShipments list is empty, which
     * keeps the two shipment groups from being mixed. Within that, a check adds a model while
     * fewer than five are saved, and an uncheck removes the matching model by shipment number. A
     * check with five already saved is undone with an alert.
     */
    private void toggleSelection(InProcessViewHolder holder, Delivery_InProcess item, View view) {
        try {
            if (ShipmentProcessAdapter.selectedShipments.size()<=0) {
                // With 4 saved, a fifth check is accepted and the size becomes 5; the next check
                // falls through to the limit branch below.
                if (holder.selectCheckBox.isChecked()  && selectedModels.size() < 5) {
                    // Position comes from the full items list, not the row position, so the flags
                    // and the saved model refer to the same index.
                    final int position = items.indexOf(item);
                    selectedFlags[position] = true;
                    item.setSelected(true);

                    SaveDataDeliveryModel modelPosition = new SaveDataDeliveryModel();

                    modelPosition.setShipmentNum(((Delivery_InProcess) items.get(position)).getShipmentNumber());
                    modelPosition.setShipmentID(((Delivery_InProcess) items.get(position)).getShipmentId());
                    modelPosition.setImagesCount(((Delivery_InProcess) items.get(position)).getImagesCount());
                    modelPosition.setDelivery_pickTickets(((Delivery_InProcess) items.get(position)).getPickTickets());
                    modelPosition.setPosition(position);

                    selectedModels.add(modelPosition);
                    updateSelectedLocation(position);

                }else
                if(!holder.selectCheckBox.isChecked()){
                    // Unchecking always wins, even at the five-item limit, because this branch is
                    // tested before the limit branch.
                    final int position = items.indexOf(item);
                    selectedFlags[position] = false;
                    item.setSelected(false);

                    // Matches by shipment number, ignoring case, because saved models hold no
                    // reference to the Delivery_InProcess itself.
                    for (int i = 0; i < selectedModels.size(); i++) {
                        if (((SaveDataDeliveryModel) selectedModels.get(i)).getShipmentNum().equalsIgnoreCase(((Delivery_InProcess) items.get(position)).getShipmentNumber())) {
                            selectedModels.remove(i);
                        }
                    }

                    updateSelectedLocation(position);
                }else if(selectedModels.size() >= 5){
                    holder.selectCheckBox.setChecked(false);
                    DialogUtils.showAlertDialog(context,context.getString(R.string.multiple_shipment_validation));
                }
            }else {
                // Any click while the other group has selections reverts the box and shows the
                // alert.
                holder.selectCheckBox.setChecked(false);
                DialogUtils.showAlertDialog(context,"You are already selected 'Not collected' shipments. Please uncheck them to select 'Collected' shipments.");
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    public final void updateSelectedLocation(int position) {
        // Sends the full shared list, not just the change, with the code and name of the toggled
        // row's destination.
        selectionListener.onDeliverySelectionChanged(selectedModels,((Delivery_InProcess) items.get(position)).getToLocation(),((Delivery_InProcess) items.get(position)).getToLocationName());
    }

    @Override
    public int getItemCount() {
        return processes.size();
    }

    private void collapseRow(InProcessViewHolder holder, View view) {
        hideDetails(holder);

    }

    /**
     * Restores the collapsed layout: the expand button is shown and the close button, pick ticket
     * list, invoice header and facility rows are hidden.
     */
    public final void hideDetails(InProcessViewHolder holder) {
        try {
            holder.expandButton.setVisibility(View.VISIBLE);
            holder.closeButton.setVisibility(View.GONE);
            holder.ptsLayout.setVisibility(View.GONE);
            holder.invoiceHeaderLayout.setVisibility(View.GONE);
            holder.facilityLayout.setVisibility(View.GONE);
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    private void expandRow(InProcessViewHolder holder, int position, View view) {
        expandDetails(holder,position);


    }

    /**
     * Shows the detail rows and fills them from the row's pick tickets. Only tickets whose status
     * id prints as "null" are listed. Each listed ticket adds exactly one line to both the pick
     * ticket and invoice texts, with "----" for a missing invoice, so the two columns stay
     * line-for-line aligned.
     */
    public final void expandDetails(InProcessViewHolder holder,int position) {
        try {
            holder.invoiceHeaderLayout.setVisibility(View.VISIBLE);
            holder.facilityLayout.setVisibility(View.VISIBLE);
            holder.expandButton.setVisibility(View.GONE);
            holder.closeButton.setVisibility(View.VISIBLE);
            holder.ptsLayout.setVisibility(View.VISIBLE);
            List<Delivery_PickTicket> pickTicketsDB = ((Delivery_InProcess) processes.get(position)).getPickTickets();
            pickTicketNumbers.clear();
            invoiceNumbers.clear();
            if(pickTicketsDB.size()>0){

                for(int i=0;i<pickTicketsDB.size();i++){

                    if(String.valueOf(pickTicketsDB.get(i).getPtStatusId()).equalsIgnoreCase("null")){
                        pickTicketNumbers.add(pickTicketsDB.get(i).getPtNumber()+"\n");
                        if(TextUtils.isEmpty(pickTicketsDB.get(i).getPtCommInvoiceNumber())){
                            invoiceNumbers.add("----"+"\n");
                        }else {
                            invoiceNumbers.add(pickTicketsDB.get(i).getPtCommInvoiceNumber()+"\n");
                        }
                    }
                }


            }

            // Arrays.toString of ["A1\n","A2\n"] gives "[A1\n, A2\n]"; removing brackets and
            // commas leaves "A1\n A2\n", and removing spaces then gives "A1\nA2\n". Any space
            // inside a number or a comma in an invoice number is removed as well.
            String mainString_PT = Arrays.toString(pickTicketNumbers.toArray()).replace("[", "")
                    .replace("]", "").replace(",","");

            holder.ptsNumbers.setText(mainString_PT.replace(" ",""));


            String mainString_Invoice = Arrays.toString(invoiceNumbers.toArray()).replace("[", "")
                    .replace("]", "").replace(",","");

            holder.invoiceNumbersText.setText(mainString_Invoice.replace(" ",""));
            holder.facilityName.setText(((Delivery_InProcess) processes.get(position)).getToLocationName());

            // When expanded from the button this value stays; during bindItem the later facility
            // code assignment replaces it.
            holder.facilityCode.setText(((Delivery_InProcess) processes.get(position)).getToLocation());
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    /**
     * Caches every view of one row once, so binding never repeats findViewById; a click on the
     * whole row is forwarded to the static listener.
     */
    public static class InProcessViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView processId;

        public TextView statusText;

        public TextView ticketsCount;

        public TextView facilityCode;

        public TextView pickedCount;
        public TextView serviceMode;
        public TextView agentName;
        public TextView facilityName;
        public TextView collectedLocation;
        public TextView collectedDate;
        public TextView hawbLabel,hawbNumber;
        public TextView ptLabel,modeHeader,ptsHeader,invoiceHeader;
        public TextView ptsNumbers,invoiceNumbersText;

        public LinearLayout invoiceHeaderLayout,pickupLayout,hawbLayout,ptsLayout,facilityLayout;

        public TextView shipmentId;

        public ImageButton expandButton,closeButton;
        public CheckBox selectCheckBox;
        public View notDeliveredView;

        public ImageButton infoButton;

        public InProcessViewHolder(@NonNull View itemView) {
            super(itemView);
            processId = itemView.findViewById(R.id.tv_process_id);
            statusText = itemView.findViewById(R.id.ll_sdsm_status);
            ticketsCount = itemView.findViewById(R.id.tv_val_tickets);
            pickedCount = itemView.findViewById(R.id.tv_val_picked);
            facilityCode = itemView.findViewById(R.id.text_facility_code);
            serviceMode = itemView.findViewById(R.id.text_mode_type);
            agentName = itemView.findViewById(R.id.val_agent_name);
            expandButton = itemView.findViewById(R.id.img_expandable);
            closeButton = itemView.findViewById(R.id.img_close);

            ptsLayout = itemView.findViewById(R.id.ll_pts);
            collectedLocation = itemView.findViewById(R.id.val_collected_location);
            invoiceHeaderLayout = itemView.findViewById(R.id.ll_pts_invoice_header);
            facilityLayout = itemView.findViewById(R.id.ll_facility_name);

            ptsNumbers = itemView.findViewById(R.id.text_pts);
            facilityName = itemView.findViewById(R.id.text_facility_name);
            invoiceNumbersText = itemView.findViewById(R.id.text_invoice_num);

            shipmentId = itemView.findViewById(R.id.tv_sID);
            modeHeader = itemView.findViewById(R.id.text_mode_header);
            ptLabel = itemView.findViewById(R.id.tv_pt);

            ptsHeader = itemView.findViewById(R.id.text_pts_header);
            invoiceHeader = itemView.findViewById(R.id.text_invoice_header);
            selectCheckBox = itemView.findViewById(R.id.check_multiple_pts);

            hawbLayout = itemView.findViewById(R.id.ll_hawb);

            hawbNumber = itemView.findViewById(R.id.tv_hawb_num);
            hawbLabel = itemView.findViewById(R.id.lbl_hawb);
            pickupLayout = itemView.findViewById(R.id.ll_pickup_collected);
            collectedDate = itemView.findViewById(R.id.text_collected_date);

            notDeliveredView = itemView.findViewById(R.id.view_not_delivered);
            infoButton = itemView.findViewById(R.id.button_info);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The adapter position is read at click time; RecyclerView reports NO_POSITION (-1)
            // while the holder is being removed.
            selectionListener.onItemSelected(v, getAdapterPosition());
        }
    }


}
