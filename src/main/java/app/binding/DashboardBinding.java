/*
 * Holds typed references to the views of the read_pickup_profile layout so callers can reach them
 * without looking each up by ID. inflate builds the view tree from that layout, optionally adds it
 * to a parent, and passes the root to bind. bind finds every required child under that root and
 * calls the constructor only when all of them are present. The fields are final and set once, so a
 * binding stays tied to the single view tree it was built from. A layout that drops or renames any
 * listed ID makes bind fail at runtime, not at compile time.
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

import com.wd.delivers.R;

public final class DashboardBinding {
  /**
   * The root of the inflated tree. bind casts whatever view it receives to RelativeLayout only
   * after every child lookup has succeeded, so a root of another type fails with
   * ClassCastException at that last step.
   */
  public final RelativeLayout rootView;

  /**
   * Looked up by R.id.button_close and cast to TextView, so the layout may place any TextView
   * subclass, such as a Button, under that ID.
   */
  public final TextView buttonClose;

  public final ImageButton imgLocationDetails;

  /**
   * listNotPicked and listPicked are found under separate IDs. The binding sets no adapter on
   * either, so filling them is up to the caller.
   */
  public final ListView listNotPicked;

  public final ListView listPicked;

  public final RelativeLayout llFooter;

  public final LinearLayout llMainUi;

  public final LinearLayout lnrNotPicked;

  public final LinearLayout lnrPicked;

  public final RelativeLayout noData;

  public final LinearLayout pickedHeader;

  public final TextView textCollectedDate;

  public final TextView textHeaderPt;

  public final TextView textNotPicked;

  public final TextView textPicked;

  public final TextView textShipmentId;

  public final TextView textTotal;

  public final TextView textValNotPicked;

  public final TextView textValPicked;

  public final TextView textValShipmentId;

  public final TextView textValTotal;

  public final TextView tvPoweredDsv;

  public final TextView tvVerValue;

  /**
   * viewNotPicked and viewPicked are kept as plain View, so bind applies no cast to them and
   * accepts any view type under view_notpicked and view_picked.
   */
  public final View viewNotPicked;

  public final View viewPicked;

  /**
   * Stores the views as given, with no checks of its own. Only bind guarantees that none is null,
   * so a direct caller takes on that duty itself.
   */
  public DashboardBinding(RelativeLayout rootView, TextView buttonClose,
      ImageButton imgLocationDetails, ListView listNotPicked,
      ListView listPicked, RelativeLayout llFooter,
      LinearLayout llMainUi, LinearLayout lnrNotPicked,
      LinearLayout lnrPicked, RelativeLayout noData,
      LinearLayout pickedHeader, TextView textCollectedDate,
      TextView textHeaderPt, TextView textNotPicked,
      TextView textPicked, TextView textShipmentId, TextView textTotal,
      TextView textValNotPicked, TextView textValPicked,
      TextView textValShipmentId, TextView textValTotal,
      TextView tvPoweredDsv, TextView tvVerValue, View viewNotPicked,
      View viewPicked) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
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
    this.viewNotPicked = viewNotPicked;
    this.viewPicked = viewPicked;
  }

  /**
   * Returns the same root that bind received, already cast to RelativeLayout.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's XML layout parameters are therefore not resolved against
   * any container, and the result is left detached.
   */
  public static DashboardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root itself when attachToParent is true,
   * so the parent still shapes the root's layout parameters in both cases. Passing attachToParent
   * true with a null parent throws a NullPointerException at addView.
   */
  public static DashboardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.read_pickup_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each lookup, the ID being sought is written to id. When a lookup returns null, the
   * block is left while id still names that view. Example: if list_picked is absent, the first
   * three lookups succeed, id holds R.id.list_picked, and the thrown message ends with that view's
   * resource name.
   */
  public static DashboardBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Leaving this block by break is the only way to reach the throw below; a full run returns
    // from inside it.
    missingId: {
      id = R.id.button_close;
      // findChildViewById searches the descendants of rootView for the ID and does not check the
      // type. A view of another type under this ID therefore throws ClassCastException here
      // instead of being reported as missing.
      TextView buttonClose = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.img_location_details;
      ImageButton imgLocationDetails = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgLocationDetails == null) {
        break missingId;
      }

      id = R.id.list_not_picked;
      ListView listNotPicked = (ListView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (listNotPicked == null) {
        break missingId;
      }

      id = R.id.list_picked;
      ListView listPicked = (ListView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (listPicked == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      RelativeLayout llFooter = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.ll_main_ui;
      LinearLayout llMainUi = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llMainUi == null) {
        break missingId;
      }

      id = R.id.lnr_not_picked;
      LinearLayout lnrNotPicked = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lnrNotPicked == null) {
        break missingId;
      }

      id = R.id.lnr_picked;
      LinearLayout lnrPicked = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lnrPicked == null) {
        break missingId;
      }

      id = R.id.no_data;
      RelativeLayout noData = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.picked_header;
      LinearLayout pickedHeader = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pickedHeader == null) {
        break missingId;
      }

      id = R.id.text_collected_date;
      TextView textCollectedDate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textCollectedDate == null) {
        break missingId;
      }

      id = R.id.text_header_pt;
      TextView textHeaderPt = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textHeaderPt == null) {
        break missingId;
      }

      id = R.id.text_not_picked;
      TextView textNotPicked = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textNotPicked == null) {
        break missingId;
      }

      id = R.id.text_picked;
      TextView textPicked = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textPicked == null) {
        break missingId;
      }

      id = R.id.text_shipmentID;
      TextView textShipmentId = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textShipmentId == null) {
        break missingId;
      }

      id = R.id.text_total;
      TextView textTotal = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      id = R.id.text_val_not_picked;
      TextView textValNotPicked = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textValNotPicked == null) {
        break missingId;
      }

      id = R.id.text_val_picked;
      TextView textValPicked = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textValPicked == null) {
        break missingId;
      }

      id = R.id.text_val_shipmentID;
      TextView textValShipmentId = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textValShipmentId == null) {
        break missingId;
      }

      id = R.id.text_val_total;
      TextView textValTotal = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textValTotal == null) {
        break missingId;
      }

      id = R.id.tv_powered_dsv;
      TextView tvPoweredDsv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPoweredDsv == null) {
        break missingId;
      }

      id = R.id.tv_ver_value;
      TextView tvVerValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvVerValue == null) {
        break missingId;
      }

      id = R.id.view_notpicked;
      // No cast is applied, so any View type meets this requirement.
      View viewNotPicked = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewNotPicked == null) {
        break missingId;
      }

      id = R.id.view_picked;
      View viewPicked = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewPicked == null) {
        break missingId;
      }

      // The order of arguments must match the constructor's parameter order exactly, since many of
      // them share the TextView type and a swap would still compile.
      return new DashboardBinding((RelativeLayout) rootView, buttonClose, imgLocationDetails,
          listNotPicked, listPicked, llFooter, llMainUi, lnrNotPicked, lnrPicked, noData,
          pickedHeader, textCollectedDate, textHeaderPt, textNotPicked, textPicked, textShipmentId,
          textTotal, textValNotPicked, textValPicked, textValShipmentId, textValTotal, tvPoweredDsv,
          tvVerValue, viewNotPicked, viewPicked);
    }
    // getResourceName turns the numeric ID into a readable package:id/name form for the message.
    // It throws Resources.NotFoundException if the resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so callers that catch only other exception types will
    // not intercept a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
