/*
 * Keeps direct references to the views of the pick_tickets_activity layout: two ListViews, a
 * CheckBox, an ImageButton, several containers, text views and two plain Views. inflate builds the
 * tree, adds it to a parent if asked, and hands the root to bind; bind can also take a tree
 * inflated elsewhere. bind resolves the IDs one after another in a fixed order and throws on the
 * first one it cannot find, so a successful result has every field non-null. The constructor only
 * stores what it receives and checks nothing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wd.delivers.R;

import androidx.viewbinding.ViewBindings;

/**
 * Unlike NotPickedFilterBinding, this class has no nullable fields: every view must be present for
 * bind to return.
 */
public final class PickTicketsBinding {
  /**
   * bind casts its argument to RelativeLayout before storing it here, so the top element of the
   * bound tree must be of that type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonPickup;

  @NonNull
  public final CheckBox checkSelectAll;

  @NonNull
  public final ImageButton imgLocationDetails;

  @NonNull
  public final ListView listNotPicked;

  @NonNull
  public final ListView listPicked;

  @NonNull
  public final RelativeLayout llFooter;

  @NonNull
  public final LinearLayout llMainUi;

  @NonNull
  public final LinearLayout lnrNotPicked;

  @NonNull
  public final LinearLayout lnrPicked;

  @NonNull
  public final RelativeLayout noData;

  @NonNull
  public final LinearLayout pickedHeader;

  @NonNull
  public final TextView textCollectedDate;

  @NonNull
  public final TextView textHeaderPt;

  @NonNull
  public final TextView textNotPicked;

  @NonNull
  public final TextView textPicked;

  @NonNull
  public final TextView textShipmentId;

  @NonNull
  public final TextView textTotal;

  @NonNull
  public final TextView textValNotPicked;

  @NonNull
  public final TextView textValPicked;

  @NonNull
  public final TextView textValShipmentId;

  @NonNull
  public final TextView textValTotal;

  @NonNull
  public final TextView tvPoweredDsv;

  @NonNull
  public final TextView tvVerValue;

  /**
   * Declared as plain View, so bind stores it without a cast and a widget of any type with this ID
   * is accepted.
   */
  @NonNull
  public final View viewNotpicked;

  @NonNull
  public final View viewPicked;

  /**
   * Takes each view as given; the non-null guarantees come only from bind, so code calling this
   * directly must supply valid views itself.
   */
  public PickTicketsBinding(@NonNull RelativeLayout rootView, @NonNull TextView buttonCancel,
      @NonNull TextView buttonPickup, @NonNull CheckBox checkSelectAll,
      @NonNull ImageButton imgLocationDetails, @NonNull ListView listNotPicked,
      @NonNull ListView listPicked, @NonNull RelativeLayout llFooter,
      @NonNull LinearLayout llMainUi, @NonNull LinearLayout lnrNotPicked,
      @NonNull LinearLayout lnrPicked, @NonNull RelativeLayout noData,
      @NonNull LinearLayout pickedHeader, @NonNull TextView textCollectedDate,
      @NonNull TextView textHeaderPt, @NonNull TextView textNotPicked,
      @NonNull TextView textPicked, @NonNull TextView textShipmentId, @NonNull TextView textTotal,
      @NonNull TextView textValNotPicked, @NonNull TextView textValPicked,
      @NonNull TextView textValShipmentId, @NonNull TextView textValTotal,
      @NonNull TextView tvPoweredDsv, @NonNull TextView tvVerValue, @NonNull View viewNotpicked,
      @NonNull View viewPicked) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonPickup = buttonPickup;
    this.checkSelectAll = checkSelectAll;
    this.imgLocationDetails = imgLocationDetails;
    this.listNotPicked = listNotPicked;
    this.listPicked = listPicked;
    this.llFooter = llFooter;
    this.llMainUi = llMainUi;
    this.lnrNotPicked = lnrNotPicked;
    this.lnrPicked = lnrPicked;
    this.noData = noData;
    this.pickedHeader = pickedHeader;
    this.textCollectedDate = textCollectedDate;
    this.textHeaderPt = textHeaderPt;
    this.textNotPicked = textNotPicked;
    this.textPicked = textPicked;
    this.textShipmentId = textShipmentId;
    this.textTotal = textTotal;
    this.textValNotPicked = textValNotPicked;
    this.textValPicked = textValPicked;
    this.textValShipmentId = textValShipmentId;
    this.textValTotal = textValTotal;
    this.tvPoweredDsv = tvPoweredDsv;
    this.tvVerValue = tvVerValue;
    this.viewNotpicked = viewNotpicked;
    this.viewPicked = viewPicked;
  }

  /**
   * Returns the view that bind received, already typed as RelativeLayout.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the root is neither attached nor given layout params from a
   * container; adding it to a hierarchy is left to the caller.
   */
  @NonNull
  public static PickTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create fitting layout params; attachToRoot is
    // false, and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.pick_tickets_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after addView, so a missing required view throws even though the tree has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static PickTicketsBinding bind(@NonNull View rootView) {
    // Holds the ID being resolved, so that once a break leaves the block it names the view that
    // was missing.
    int id;
    // A null lookup breaks out of this labeled block and falls through to the throw after it; only
    // a complete set of views reaches the return inside.
    missingId: {
      // The order of these lookups sets which ID is reported. Example: if both button_cancel and
      // view_picked are missing, the message names button_cancel, the first one checked.
      id = R.id.button_cancel;
      TextView buttonCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_pickup;
      TextView buttonPickup = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonPickup == null) {
        break missingId;
      }

      id = R.id.check_select_all;
      // If a view with this ID exists but is not a CheckBox, the cast throws ClassCastException
      // before any null check.
      CheckBox checkSelectAll = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkSelectAll == null) {
        break missingId;
      }

      id = R.id.img_location_details;
      ImageButton imgLocationDetails = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imgLocationDetails == null) {
        break missingId;
      }

      id = R.id.list_not_picked;
      ListView listNotPicked = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listNotPicked == null) {
        break missingId;
      }

      id = R.id.list_picked;
      ListView listPicked = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listPicked == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      RelativeLayout llFooter = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.ll_main_ui;
      LinearLayout llMainUi = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMainUi == null) {
        break missingId;
      }

      id = R.id.lnr_not_picked;
      LinearLayout lnrNotPicked = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrNotPicked == null) {
        break missingId;
      }

      id = R.id.lnr_picked;
      LinearLayout lnrPicked = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrPicked == null) {
        break missingId;
      }

      id = R.id.no_data;
      RelativeLayout noData = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.picked_header;
      LinearLayout pickedHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pickedHeader == null) {
        break missingId;
      }

      id = R.id.text_collected_date;
      TextView textCollectedDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCollectedDate == null) {
        break missingId;
      }

      id = R.id.text_header_pt;
      TextView textHeaderPt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHeaderPt == null) {
        break missingId;
      }

      id = R.id.text_not_picked;
      TextView textNotPicked = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNotPicked == null) {
        break missingId;
      }

      id = R.id.text_picked;
      TextView textPicked = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPicked == null) {
        break missingId;
      }

      // This line refers to R.id.text_shipmentID directly, so renaming that ID in the layout stops
      // this line from compiling until the reference is changed to match.
      id = R.id.text_shipmentID;
      TextView textShipmentId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textShipmentId == null) {
        break missingId;
      }

      id = R.id.text_total;
      TextView textTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      id = R.id.text_val_not_picked;
      TextView textValNotPicked = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textValNotPicked == null) {
        break missingId;
      }

      id = R.id.text_val_picked;
      TextView textValPicked = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textValPicked == null) {
        break missingId;
      }

      id = R.id.text_val_shipmentID;
      TextView textValShipmentId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textValShipmentId == null) {
        break missingId;
      }

      id = R.id.text_val_total;
      TextView textValTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textValTotal == null) {
        break missingId;
      }

      id = R.id.tv_powered_dsv;
      TextView tvPoweredDsv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPoweredDsv == null) {
        break missingId;
      }

      id = R.id.tv_ver_value;
      TextView tvVerValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVerValue == null) {
        break missingId;
      }

      id = R.id.view_notpicked;
      // No cast here, because the field type is View.
      View viewNotpicked = ViewBindings.findChildViewById(rootView, id);
      if (viewNotpicked == null) {
        break missingId;
      }

      id = R.id.view_picked;
      View viewPicked = ViewBindings.findChildViewById(rootView, id);
      if (viewPicked == null) {
        break missingId;
      }

      // Every local is non-null at this point; the only remaining failure is a ClassCastException
      // if rootView is not a RelativeLayout.
      return new PickTicketsBinding((RelativeLayout) rootView, buttonCancel, buttonPickup,
          checkSelectAll, imgLocationDetails, listNotPicked, listPicked, llFooter, llMainUi,
          lnrNotPicked, lnrPicked, noData, pickedHeader, textCollectedDate, textHeaderPt,
          textNotPicked, textPicked, textShipmentId, textTotal, textValNotPicked, textValPicked,
          textValShipmentId, textValTotal, tvPoweredDsv, tvVerValue, viewNotpicked, viewPicked);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing a required view is reported as a NullPointerException, not a more specific
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
