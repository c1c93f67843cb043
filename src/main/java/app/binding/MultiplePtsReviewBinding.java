/*
 * Binds the multiple_pts_review layout's thirteen required views, among them a ListView, a no_data
 * panel and the shipment and total labels with their value views, to typed fields. inflate creates
 * the tree and hands its root to bind, which resolves the ids in constructor order and returns a
 * binding only if all are present. Both llMainUi and noData are always bound, so the layout must
 * contain both.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wd.delivers.R;

import androidx.viewbinding.ViewBindings;

public final class MultiplePtsReviewBinding {
    /**
     * bind casts the given root to RelativeLayout, so the layout's top element must remain one.
     */
    public final RelativeLayout rootView;

    public final TextView buttonCancel;

    public final TextView buttonPickup;

    public final ImageButton imgLocationDetails;

    /**
     * Only the ListView itself is bound; its adapter and rows are not part of this binding and
     * must be set up by the caller.
     */
    public final ListView listNotPicked;

    public final RelativeLayout llFooter;

    public final LinearLayout llMainUi;

    /**
     * noData is a RelativeLayout and llMainUi a LinearLayout; changing either element's class in
     * the layout makes its lookup in bind throw ClassCastException.
     */
    public final RelativeLayout noData;

    public final TextView textShipmentId;

    public final TextView textTotal;

    public final TextView textValShipmentId;

    public final TextView textValTotal;

    public final TextView tvPoweredBy;

    public final TextView tvVerValue;

    public MultiplePtsReviewBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView buttonCancel, @NonNull TextView buttonPickup,
            @NonNull ImageButton imgLocationDetails, @NonNull ListView listNotPicked,
            @NonNull RelativeLayout llFooter, @NonNull LinearLayout llMainUi,
            @NonNull RelativeLayout noData, @NonNull TextView textShipmentId,
            @NonNull TextView textTotal, @NonNull TextView textValShipmentId,
            @NonNull TextView textValTotal, @NonNull TextView tvPoweredBy,
            @NonNull TextView tvVerValue) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonPickup = buttonPickup;
        this.imgLocationDetails = imgLocationDetails;
        this.listNotPicked = listNotPicked;
        this.llFooter = llFooter;
        this.llMainUi = llMainUi;
        this.noData = noData;
        this.textShipmentId = textShipmentId;
        this.textTotal = textTotal;
        this.textValShipmentId = textValShipmentId;
        this.textValTotal = textValTotal;
        this.tvPoweredBy = tvPoweredBy;
        this.tvVerValue = tvVerValue;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MultiplePtsReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A new tree and binding come from each call; with attachToParent true, parent must be
     * non-null, and addView places the root after parent's existing children.
     */
    @NonNull
    public static MultiplePtsReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps root as the layout's own top view so bind can cast it; parent, when
        // present, still provides its layout parameters.
        View root = inflater.inflate(R.layout.multiple_pts_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultiplePtsReviewBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // Lookups run in constructor order, so if button_cancel and no_data are both absent,
            // the exception names button_cancel.
            id = R.id.button_cancel;
            TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = R.id.button_pickup;
            TextView buttonPickup = ViewBindings.findChildViewById(rootView, id);
            if (buttonPickup == null) {
                break missingId;
            }

            id = R.id.img_location_details;
            ImageButton imgLocationDetails = ViewBindings.findChildViewById(rootView, id);
            if (imgLocationDetails == null) {
                break missingId;
            }

            id = R.id.list_not_picked;
            ListView listNotPicked = ViewBindings.findChildViewById(rootView, id);
            if (listNotPicked == null) {
                break missingId;
            }

            id = R.id.ll_footer;
            RelativeLayout llFooter = ViewBindings.findChildViewById(rootView, id);
            if (llFooter == null) {
                break missingId;
            }

            id = R.id.ll_main_ui;
            LinearLayout llMainUi = ViewBindings.findChildViewById(rootView, id);
            if (llMainUi == null) {
                break missingId;
            }

            id = R.id.no_data;
            RelativeLayout noData = ViewBindings.findChildViewById(rootView, id);
            if (noData == null) {
                break missingId;
            }

            // The ids text_shipmentID and text_val_shipmentID end in a capitalised suffix, and the
            // R.id names here must match that spelling exactly.
            id = R.id.text_shipmentID;
            TextView textShipmentId = ViewBindings.findChildViewById(rootView, id);
            if (textShipmentId == null) {
                break missingId;
            }

            id = R.id.text_total;
            TextView textTotal = ViewBindings.findChildViewById(rootView, id);
            if (textTotal == null) {
                break missingId;
            }

            id = R.id.text_val_shipmentID;
            TextView textValShipmentId = ViewBindings.findChildViewById(rootView, id);
            if (textValShipmentId == null) {
                break missingId;
            }

            id = R.id.text_val_total;
            TextView textValTotal = ViewBindings.findChildViewById(rootView, id);
            if (textValTotal == null) {
                break missingId;
            }

            // tv_powered_dsv is bound to the field tvPoweredBy, as in the other bindings.
            id = R.id.tv_powered_dsv;
            TextView tvPoweredBy = ViewBindings.findChildViewById(rootView, id);
            if (tvPoweredBy == null) {
                break missingId;
            }

            id = R.id.tv_ver_value;
            TextView tvVerValue = ViewBindings.findChildViewById(rootView, id);
            if (tvVerValue == null) {
                break missingId;
            }

            // Returns only when all thirteen views were found; the cast to RelativeLayout comes
            // last, so a wrong root type gives ClassCastException, not the missing-view message.
            return new MultiplePtsReviewBinding((RelativeLayout) rootView, buttonCancel, buttonPickup,
                    imgLocationDetails, listNotPicked, llFooter, llMainUi, noData, textShipmentId,
                    textTotal, textValShipmentId, textValTotal, tvPoweredBy, tvVerValue);
        }
        // Runs only after a break, turning the id of the failed lookup into its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown NullPointerException reports a layout mismatch rather than a null
        // dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
