/*
 * Keeps direct references to the views of the not_picked_activity_filter layout, so callers can
 * reach them without searching the tree again. The static inflate methods build the tree from that
 * layout and pass its root to bind; bind can also be called on a tree built elsewhere. bind
 * resolves each ID in a fixed order and throws on the first required view it cannot find;
 * otherwise it passes every view to the constructor, which stores them in final fields. Six header
 * and date views are optional and may be null in the result; every other field is non-null after a
 * successful bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.wd.delivers.R;

import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and set once in the constructor, so a binding always points at the tree it was
 * built from; inflating again yields a new instance instead of updating this one.
 */
public final class NotPickedFilterBinding {
  /**
   * bind casts the view it is given to RelativeLayout, so the top element of the bound tree must
   * be a RelativeLayout or binding fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnExpClose;

  @NonNull
  public final ImageButton btnExpandable;

  @NonNull
  public final ExtendedFloatingActionButton btnIotScan;

  @NonNull
  public final TextView buttonClose;

  @NonNull
  public final TextView buttonSubmit;

  /**
   * May be null: bind stores whatever the lookup returns for this view without breaking out, so
   * callers must check it before use.
   */
  @Nullable
  public final LinearLayout deliveredHeader;

  @NonNull
  public final EditText inputSearchSid;

  @NonNull
  public final LinearLayout llCollected;

  @NonNull
  public final LinearLayout llDelivered;

  @NonNull
  public final RelativeLayout llFooter;

  @NonNull
  public final LinearLayout llNotCollected;

  @NonNull
  public final RecyclerView lvCollected;

  @NonNull
  public final RecyclerView lvDelivered;

  /**
   * Filled from R.id.lv_inprocess_recyler; the field name and that ID are spelled differently, so
   * searching for one name will not find the other.
   */
  @NonNull
  public final RecyclerView lvInprocessRecycler;

  @NonNull
  public final RelativeLayout noData;

  /**
   * Nullable for the same reason as deliveredHeader; the same holds for textCnDate, textDnDate,
   * textHeaderCn and textHeaderDn below.
   */
  @Nullable
  public final LinearLayout pickedHeader;

  @Nullable
  public final TextView textCnDate;

  @NonNull
  public final TextView textCollected;

  @NonNull
  public final TextView textDelivered;

  @Nullable
  public final TextView textDnDate;

  @Nullable
  public final TextView textHeaderCn;

  @Nullable
  public final TextView textHeaderDn;

  @NonNull
  public final TextView textNotDelivered;

  @NonNull
  public final TextView textValCompleted;

  @NonNull
  public final TextView textValDelivered;

  @NonNull
  public final TextView textValProcess;

  @NonNull
  public final TextView tvCheckedCount;

  @NonNull
  public final TextView tvInprocess;

  @NonNull
  public final TextView tvLimitShipments;

  @NonNull
  public final TextView tvPoweredDsv;

  @NonNull
  public final TextView tvVerValue;

  /**
   * Stores its arguments as given, with no checks. Only bind enforces which views are non-null, so
   * calling this directly skips that rule.
   */
  public NotPickedFilterBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnExpClose,
      @NonNull ImageButton btnExpandable, @NonNull ExtendedFloatingActionButton btnIotScan,
      @NonNull TextView buttonClose, @NonNull TextView buttonSubmit,
      @Nullable LinearLayout deliveredHeader, @NonNull EditText inputSearchSid,
      @NonNull LinearLayout llCollected, @NonNull LinearLayout llDelivered,
      @NonNull RelativeLayout llFooter, @NonNull LinearLayout llNotCollected,
      @NonNull RecyclerView lvCollected, @NonNull RecyclerView lvDelivered,
      @NonNull RecyclerView lvInprocessRecycler, @NonNull RelativeLayout noData,
      @Nullable LinearLayout pickedHeader, @Nullable TextView textCnDate,
      @NonNull TextView textCollected, @NonNull TextView textDelivered,
      @Nullable TextView textDnDate, @Nullable TextView textHeaderCn,
      @Nullable TextView textHeaderDn, @NonNull TextView textNotDelivered,
      @NonNull TextView textValCompleted, @NonNull TextView textValDelivered,
      @NonNull TextView textValProcess, @NonNull TextView tvCheckedCount,
      @NonNull TextView tvInprocess, @NonNull TextView tvLimitShipments,
      @NonNull TextView tvPoweredDsv, @NonNull TextView tvVerValue) {
    this.rootView = rootView;
    this.btnExpClose = btnExpClose;
    this.btnExpandable = btnExpandable;
    this.btnIotScan = btnIotScan;
    this.buttonClose = buttonClose;
    this.buttonSubmit = buttonSubmit;
    this.deliveredHeader = deliveredHeader;
    this.inputSearchSid = inputSearchSid;
    this.llCollected = llCollected;
    this.llDelivered = llDelivered;
    this.llFooter = llFooter;
    this.llNotCollected = llNotCollected;
    this.lvCollected = lvCollected;
    this.lvDelivered = lvDelivered;
    this.lvInprocessRecycler = lvInprocessRecycler;
    this.noData = noData;
    this.pickedHeader = pickedHeader;
    this.textCnDate = textCnDate;
    this.textCollected = textCollected;
    this.textDelivered = textDelivered;
    this.textDnDate = textDnDate;
    this.textHeaderCn = textHeaderCn;
    this.textHeaderDn = textHeaderDn;
    this.textNotDelivered = textNotDelivered;
    this.textValCompleted = textValCompleted;
    this.textValDelivered = textValDelivered;
    this.textValProcess = textValProcess;
    this.tvCheckedCount = tvCheckedCount;
    this.tvInprocess = tvInprocess;
    this.tvLimitShipments = tvLimitShipments;
    this.tvPoweredDsv = tvPoweredDsv;
    this.tvVerValue = tvVerValue;
  }

  /**
   * Returns the same view that bind received, already typed as RelativeLayout, so callers need no
   * cast.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not resolved against a container and nothing
   * is attached; the caller adds the view to a hierarchy itself.
   */
  @NonNull
  public static NotPickedFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotPickedFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params that suit that container, while
    // attachToRoot stays false so that attaching happens only through the explicit step below.
    View root = inflater.inflate(R.layout.not_picked_activity_filter, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    // When attachToParent is true, bind runs after addView, so if a required view is missing the
    // exception is thrown while parent already holds the new tree.
    return bind(root);
  }

  @NonNull
  public static NotPickedFilterBinding bind(@NonNull View rootView) {
    // Records the ID of the lookup in progress; when a break leaves the block, it names the first
    // required view that was not found.
    int id;
    // A null lookup breaks out of this labeled block to the error code that follows it, while
    // finding every view returns from inside, so the code after the block runs only on failure.
    missingId: {
      // Required views are checked in this order, so only the first missing one is reported.
      // Example: if both btn_exp_close and button_submit are absent, the message names
      // btn_exp_close.
      id = R.id.btn_exp_close;
      ImageButton btnExpClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnExpClose == null) {
        break missingId;
      }

      id = R.id.btn_expandable;
      ImageButton btnExpandable = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnExpandable == null) {
        break missingId;
      }

      id = R.id.btn_iot_scan;
      // If a view with this ID exists but is not an ExtendedFloatingActionButton, the cast throws
      // ClassCastException rather than the missing-view error.
      ExtendedFloatingActionButton btnIotScan = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnIotScan == null) {
        break missingId;
      }

      id = R.id.button_close;
      TextView buttonClose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_submit;
      TextView buttonSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      // Optional views are looked up without a null check.
      LinearLayout deliveredHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.delivered_header);

      // The optional lookup above does not assign id, so a failure here reports input_search_sid
      // and never the optional view before it.
      id = R.id.input_search_sid;
      EditText inputSearchSid = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputSearchSid == null) {
        break missingId;
      }

      id = R.id.ll_collected;
      LinearLayout llCollected = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCollected == null) {
        break missingId;
      }

      id = R.id.ll_delivered;
      LinearLayout llDelivered = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDelivered == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      RelativeLayout llFooter = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.ll_not_collected;
      LinearLayout llNotCollected = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNotCollected == null) {
        break missingId;
      }

      id = R.id.lv_collected;
      RecyclerView lvCollected = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (lvCollected == null) {
        break missingId;
      }

      id = R.id.lv_delivered;
      RecyclerView lvDelivered = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (lvDelivered == null) {
        break missingId;
      }

      id = R.id.lv_inprocess_recyler;
      RecyclerView lvInprocessRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (lvInprocessRecycler == null) {
        break missingId;
      }

      id = R.id.no_data;
      RelativeLayout noData = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // A null result is kept and becomes a null pickedHeader field; no break happens.
      LinearLayout pickedHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.picked_header);

      TextView textCnDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_cn_date);

      id = R.id.text_collected;
      TextView textCollected = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCollected == null) {
        break missingId;
      }

      id = R.id.text_delivered;
      TextView textDelivered = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDelivered == null) {
        break missingId;
      }

      // Like the other optional lookups, this one and the next two leave id unchanged, so they can
      // never be the ID named in the error.
      TextView textDnDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_dn_date);

      TextView textHeaderCn = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_header_cn);

      TextView textHeaderDn = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_header_dn);

      id = R.id.text_not_delivered;
      TextView textNotDelivered = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNotDelivered == null) {
        break missingId;
      }

      id = R.id.text_val_completed;
      TextView textValCompleted = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textValCompleted == null) {
        break missingId;
      }

      id = R.id.text_val_delivered;
      TextView textValDelivered = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textValDelivered == null) {
        break missingId;
      }

      id = R.id.text_val_process;
      TextView textValProcess = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textValProcess == null) {
        break missingId;
      }

      id = R.id.tv_checked_count;
      TextView tvCheckedCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheckedCount == null) {
        break missingId;
      }

      id = R.id.tv_inprocess;
      TextView tvInprocess = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInprocess == null) {
        break missingId;
      }

      id = R.id.tv_limit_shipments;
      TextView tvLimitShipments = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLimitShipments == null) {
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

      // Every required local is non-null here; the six optional ones may still be null and are
      // passed through as they are.
      return new NotPickedFilterBinding((RelativeLayout) rootView, btnExpClose, btnExpandable,
          btnIotScan, buttonClose, buttonSubmit, deliveredHeader, inputSearchSid, llCollected,
          llDelivered, llFooter, llNotCollected, lvCollected, lvDelivered, lvInprocessRecycler,
          noData, pickedHeader, textCnDate, textCollected, textDelivered, textDnDate, textHeaderCn,
          textHeaderDn, textNotDelivered, textValCompleted, textValDelivered, textValProcess,
          tvCheckedCount, tvInprocess, tvLimitShipments, tvPoweredDsv, tvVerValue);
    }
    // getResourceName turns the numeric ID into its full resource name, in the package:type/entry
    // form, so the message identifies the view by name and not by number.
    String missingId = rootView.getResources().getResourceName(id);
    // The mismatch surfaces as a NullPointerException, so a caller handling only other exception
    // types will not catch a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
