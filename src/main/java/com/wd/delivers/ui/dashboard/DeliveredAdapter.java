/*
 * Binds a list of completed deliveries to RecyclerView rows, with one sid_delivered_items layout
 * per item. Each of the seven fields falls back to the dash label when it is empty, and the
 * delivered and collected dates are reformatted with AppHelper.formatTimeZone. The list is raw,
 * and each element is cast to DeliveryCompleted at bind time.
 */
package com.wd.delivers.ui.dashboard;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppHelper;

import com.wd.delivers.R;
import com.wd.delivers.model.allShipments.DeliveryCompleted;

import java.util.List;

public class DeliveredAdapter extends RecyclerView.Adapter<DeliveredAdapter.DeliveredViewHolder> {

    /**
     * Every element must be a DeliveryCompleted, or bindItem throws ClassCastException. The
     * adapter holds this list itself, so changes to it need a notify call before they appear.
     */
    public final List items;
    public Context context;
    public ProcessCallback listener;

    public DeliveredAdapter(Context context, List items, ProcessCallback listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public DeliveredViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent for layout parameters but attachToRoot false, because
        // RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sid_delivered_items, parent, false);
        return new DeliveredViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DeliveredViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Each field is checked on its own, so one empty value shows a dash without affecting the
     * others. Example: an empty agent with from-location "A" shows "-" for the agent and "A" for
     * the pickup.
     */
    public void bindItem(DeliveredViewHolder holder, int possition) {

        if (TextUtils.isEmpty(((DeliveryCompleted) items.get(possition)).getShipmentNumber())) {
            holder.shipmentNumber.setText(R.string.label_dash);
        } else {
            holder.shipmentNumber.setText(((DeliveryCompleted) items.get(possition)).getShipmentNumber());
        }

        if (TextUtils.isEmpty(((DeliveryCompleted) items.get(possition)).getAgent())) {
            holder.agentName.setText(R.string.label_dash);
        } else {
            holder.agentName.setText(((DeliveryCompleted) items.get(possition)).getAgent());
        }

        if (TextUtils.isEmpty(((DeliveryCompleted) items.get(possition)).getServiceMode())) {
            holder.serviceMode.setText(R.string.label_dash);
        } else {
            holder.serviceMode.setText(((DeliveryCompleted) items.get(possition)).getServiceMode());
        }

        if (TextUtils.isEmpty(((DeliveryCompleted) items.get(possition)).getFromLocation())) {
            holder.pickupLocation.setText(R.string.label_dash);
        } else {
            holder.pickupLocation.setText(((DeliveryCompleted) items.get(possition)).getFromLocation());
        }


        if (TextUtils.isEmpty(((DeliveryCompleted) items.get(possition)).getToLocation())) {
            holder.deliveredLocation.setText(R.string.label_dash);
        } else {
            holder.deliveredLocation.setText(((DeliveryCompleted) items.get(possition)).getToLocation());
        }

        if (TextUtils.isEmpty(((DeliveryCompleted) items.get(possition)).getDeliveredDateLocal())) {
            holder.deliveredDate.setText(R.string.label_dash);
        } else {
            // Only non-empty dates reach formatTimeZone, so empty values are never formatted.
            holder.deliveredDate.setText(AppHelper.formatTimeZone(((DeliveryCompleted) items.get(possition)).getDeliveredDateLocal()));
        }

        if (TextUtils.isEmpty(((DeliveryCompleted) items.get(possition)).getCollectedDateLocal())) {
            holder.collectedDate.setText(R.string.label_dash);
        } else {
            holder.collectedDate.setText(AppHelper.formatTimeZone(((DeliveryCompleted) items.get(possition)).getCollectedDateLocal()));
        }

    }

    /**
     * Looks up each TextView once when the row is created, so binding a recycled row skips the
     * findViewById calls.
     */
    public static class DeliveredViewHolder extends RecyclerView.ViewHolder {

        public TextView shipmentNumber;
        public TextView serviceMode;
        public TextView agentName;
        public TextView pickupLocation;
        public TextView collectedDate;
        public TextView deliveredLocation;
        public TextView deliveredDate;

        public DeliveredViewHolder(@NonNull View itemView) {
            super(itemView);
            shipmentNumber = (TextView) itemView.findViewById(R.id.val_shipment_num);
            serviceMode = (TextView) itemView.findViewById(R.id.val_mode_type);
            // The agent name goes to val_lsp_name and the collected date to val_pickup_date; these
            // ids differ from the field names, so check them when editing the layout.
            agentName = (TextView) itemView.findViewById(R.id.val_lsp_name);
            pickupLocation = (TextView) itemView.findViewById(R.id.val_pickup_location);
            collectedDate = (TextView) itemView.findViewById(R.id.val_pickup_date);
            deliveredLocation = (TextView) itemView.findViewById(R.id.val_delivered_location);
            deliveredDate = (TextView) itemView.findViewById(R.id.val_delivered_date);
        }
    }
}
