/*
 * Binds the root and twelve child views of the fragment_shipment_search layout: a search EditText,
 * a shipment ListView, a no-data container, a multi-select CheckBox with a selected-count label, a
 * share ImageButton, and header, footer and text views. inflate builds the tree and forwards its
 * root to bind. bind resolves each id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find. The resulting fields are final references into that one tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wd.delivers.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentShipmentSearchBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnMultipleShare;

  @NonNull
  public final TextView buttonClose;

  @NonNull
  public final CheckBox chkSelectMultiple;

  @NonNull
  public final RelativeLayout headerPart;

  @NonNull
  public final EditText inputSearchSid;

  @NonNull
  public final RelativeLayout llFooter;

  @NonNull
  public final ListView lvShipmentHistory;

  /**
   * A RelativeLayout under no_data, kept alongside the ListView so a caller can switch between the
   * two.
   */
  @NonNull
  public final RelativeLayout noData;

  @NonNull
  public final TextView tvLimitShipments;

  /**
   * Bound to the view with id tv_powered_dsv; the field name does not follow the id's spelling, so
   * search for that id when editing the layout.
   */
  @NonNull
  public final TextView tvPoweredBy;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final TextView tvVerValue;

  /**
   * Stores the given views without validation; bind is the path that checks each one first.
   */
  public FragmentShipmentSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnMultipleShare, @NonNull TextView buttonClose,
      @NonNull CheckBox chkSelectMultiple, @NonNull RelativeLayout headerPart,
      @NonNull EditText inputSearchSid, @NonNull RelativeLayout llFooter,
      @NonNull ListView lvShipmentHistory, @NonNull RelativeLayout noData,
      @NonNull TextView tvLimitShipments, @NonNull TextView tvPoweredBy,
      @NonNull TextView tvSelectedCount, @NonNull TextView tvVerValue) {
    this.rootView = rootView;
    this.btnMultipleShare = btnMultipleShare;
    this.buttonClose = buttonClose;
    this.chkSelectMultiple = chkSelectMultiple;
    this.headerPart = headerPart;
    this.inputSearchSid = inputSearchSid;
    this.llFooter = llFooter;
    this.lvShipmentHistory = lvShipmentHistory;
    this.noData = noData;
    this.tvLimitShipments = tvLimitShipments;
    this.tvPoweredBy = tvPoweredBy;
    this.tvSelectedCount = tvSelectedCount;
    this.tvVerValue = tvVerValue;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root gets no container layout parameters and stays detached.
   */
  @NonNull
  public static FragmentShipmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShipmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done below, so the inflater
    // returns the layout's root, not the parent.
    View root = inflater.inflate(R.layout.fragment_shipment_search, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShipmentSearchBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error path can name it.
    int id;
    // Breaking on the first null stops the lookups, so only that id is reported. Example: with
    // btn_multiple_share present and button_close absent, id ends as R.id.button_close.
    missingId: {
      id = R.id.btn_multiple_share;
      ImageButton btnMultipleShare = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnMultipleShare == null) {
        break missingId;
      }

      id = R.id.button_close;
      TextView buttonClose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.chk_select_multiple;
      CheckBox chkSelectMultiple = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (chkSelectMultiple == null) {
        break missingId;
      }

      id = R.id.header_part;
      RelativeLayout headerPart = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerPart == null) {
        break missingId;
      }

      id = R.id.input_search_sid;
      EditText inputSearchSid = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputSearchSid == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      RelativeLayout llFooter = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.lv_shipment_history;
      ListView lvShipmentHistory = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (lvShipmentHistory == null) {
        break missingId;
      }

      id = R.id.no_data;
      RelativeLayout noData = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.tv_limit_shipments;
      TextView tvLimitShipments = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLimitShipments == null) {
        break missingId;
      }

      id = R.id.tv_powered_dsv;
      // Looked up under tv_powered_dsv rather than an id matching the field name.
      TextView tvPoweredBy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPoweredBy == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      TextView tvSelectedCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      id = R.id.tv_ver_value;
      TextView tvVerValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVerValue == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The root cast to RelativeLayout happens
      // here.
      return new FragmentShipmentSearchBinding((RelativeLayout) rootView, btnMultipleShare,
          buttonClose, chkSelectMultiple, headerPart, inputSearchSid, llFooter, lvShipmentHistory,
          noData, tvLimitShipments, tvPoweredBy, tvSelectedCount, tvVerValue);
    }
    // getResourceName gives the package:type/entry form of id, so the example above reports a name
    // ending in ":id/button_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
