/*
 * Wraps the dashboard_fragment layout so callers reach its views through typed, final fields
 * instead of repeated lookups. A caller has two ways in. It can inflate the layout through one of
 * the two inflate methods, which hand the new root to bind. Or it can pass an already inflated
 * root to bind directly. bind looks up each required child by resource id in a fixed order, stops
 * at the first one not found and throws with that id's resource name; only when all are found does
 * it build the binding through the constructor, after which getRoot gives back the bound
 * RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wd.delivers.R;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one reference per identified view of the layout. The references are set once in the
 * constructor and never change, so a binding belongs to the view tree it was made from and a fresh
 * inflation needs a fresh binding.
 */
public final class DashboardFragmentBinding {
  /**
   * Root of the bound tree; bind casts the view it receives to RelativeLayout, so the layout's top
   * element has to be that type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView deliveryPending;

  @NonNull
  public final TextView deliveryToday;

  @NonNull
  public final TextView dnLspName;

  /**
   * Found under R.id.fab_options and typed as the Material floating action button, so the layout
   * must use that widget class for this id.
   */
  @NonNull
  public final FloatingActionButton fabOptions;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView imgDnLsp;

  /**
   * Looked up under R.id.img_pikcup_lsp, whose spelling differs from this field's name; search the
   * layout by that id when changing it.
   */
  @NonNull
  public final ImageView imgPickupLsp;

  @NonNull
  public final LinearLayout llCollected;

  @NonNull
  public final LinearLayout llDelivered;

  @NonNull
  public final LinearLayout llDelivery;

  @NonNull
  public final LinearLayout llDeliveryShipments;

  @NonNull
  public final LinearLayout llFirstDelivery;

  @NonNull
  public final LinearLayout llFirstPickup;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llNotCollected;

  @NonNull
  public final LinearLayout llNotDelivered;

  @NonNull
  public final LinearLayout llPickup;

  /**
   * Bound to R.id.ll_pikcup_shipments; the field keeps the same spelling as the id.
   */
  @NonNull
  public final LinearLayout llPikcupShipments;

  /**
   * The ListView fields that follow are plain references. This class attaches no adapter to them,
   * so any rows they show come from code that uses the binding.
   */
  @NonNull
  public final ListView lvCollected;

  @NonNull
  public final ListView lvDelivered;

  @NonNull
  public final ListView lvNotCollected;

  @NonNull
  public final ListView lvNotDelivered;

  @NonNull
  public final ListView lvShipments;

  @NonNull
  public final ListView lvShipmentsDn;

  @NonNull
  public final TextView pickupLspDate;

  @NonNull
  public final TextView pickupLspName;

  @NonNull
  public final TextView pickupPending;

  @NonNull
  public final TextView pickupToday;

  @NonNull
  public final TextView pickupTotalShipments;

  @NonNull
  public final RelativeLayout rlDelivery;

  @NonNull
  public final RelativeLayout rlPickup;

  @NonNull
  public final TextView textCollected;

  @NonNull
  public final TextView textCopyright;

  @NonNull
  public final TextView textDelivered;

  @NonNull
  public final TextView textDnDate;

  @NonNull
  public final TextView textDnShipments;

  @NonNull
  public final TextView textNotCollected;

  @NonNull
  public final TextView textNotDelivered;

  @NonNull
  public final TextView textPikcupShipments;

  @NonNull
  public final TextView totalCollected;

  @NonNull
  public final TextView totalDelivered;

  @NonNull
  public final TextView totalNotCollected;

  @NonNull
  public final TextView totalNotDelivered;

  @NonNull
  public final TextView tvPoweredDsv;

  @NonNull
  public final TextView valDnShipment;

  @NonNull
  public final LinearLayout viewDelivered;

  /**
   * Declared as plain View rather than a subclass, so the layout can use any view type for
   * R.id.view_delivery without affecting this field; the same holds for viewPickup.
   */
  @NonNull
  public final View viewDelivery;

  @NonNull
  public final LinearLayout viewPicked;

  @NonNull
  public final View viewPickup;

  public DashboardFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView deliveryPending,
      @NonNull TextView deliveryToday, @NonNull TextView dnLspName,
      @NonNull FloatingActionButton fabOptions, @NonNull LinearLayout header,
      @NonNull ImageView imgDnLsp, @NonNull ImageView imgPickupLsp, @NonNull LinearLayout llCollected,
      @NonNull LinearLayout llDelivered, @NonNull LinearLayout llDelivery,
      @NonNull LinearLayout llDeliveryShipments, @NonNull LinearLayout llFirstDelivery,
      @NonNull LinearLayout llFirstPickup, @NonNull LinearLayout llFooter,
      @NonNull LinearLayout llNotCollected, @NonNull LinearLayout llNotDelivered,
      @NonNull LinearLayout llPickup, @NonNull LinearLayout llPikcupShipments,
      @NonNull ListView lvCollected, @NonNull ListView lvDelivered, @NonNull ListView lvNotCollected,
      @NonNull ListView lvNotDelivered, @NonNull ListView lvShipments, @NonNull ListView lvShipmentsDn,
      @NonNull TextView pickupLspDate, @NonNull TextView pickupLspName,
      @NonNull TextView pickupPending, @NonNull TextView pickupToday,
      @NonNull TextView pickupTotalShipments, @NonNull RelativeLayout rlDelivery,
      @NonNull RelativeLayout rlPickup, @NonNull TextView textCollected,
      @NonNull TextView textCopyright, @NonNull TextView textDelivered, @NonNull TextView textDnDate,
      @NonNull TextView textDnShipments, @NonNull TextView textNotCollected,
      @NonNull TextView textNotDelivered, @NonNull TextView textPikcupShipments,
      @NonNull TextView totalCollected, @NonNull TextView totalDelivered,
      @NonNull TextView totalNotCollected, @NonNull TextView totalNotDelivered,
      @NonNull TextView tvPoweredDsv, @NonNull TextView valDnShipment,
      @NonNull LinearLayout viewDelivered, @NonNull View viewDelivery,
      @NonNull LinearLayout viewPicked, @NonNull View viewPickup) {
    this.rootView = rootView;
    this.deliveryPending = deliveryPending;
    this.deliveryToday = deliveryToday;
    this.dnLspName = dnLspName;
    this.fabOptions = fabOptions;
    this.header = header;
    this.imgDnLsp = imgDnLsp;
    this.imgPickupLsp = imgPickupLsp;
    this.llCollected = llCollected;
    this.llDelivered = llDelivered;
    this.llDelivery = llDelivery;
    this.llDeliveryShipments = llDeliveryShipments;
    this.llFirstDelivery = llFirstDelivery;
    this.llFirstPickup = llFirstPickup;
    this.llFooter = llFooter;
    this.llNotCollected = llNotCollected;
    this.llNotDelivered = llNotDelivered;
    this.llPickup = llPickup;
    this.llPikcupShipments = llPikcupShipments;
    this.lvCollected = lvCollected;
    this.lvDelivered = lvDelivered;
    this.lvNotCollected = lvNotCollected;
    this.lvNotDelivered = lvNotDelivered;
    this.lvShipments = lvShipments;
    this.lvShipmentsDn = lvShipmentsDn;
    this.pickupLspDate = pickupLspDate;
    this.pickupLspName = pickupLspName;
    this.pickupPending = pickupPending;
    this.pickupToday = pickupToday;
    this.pickupTotalShipments = pickupTotalShipments;
    this.rlDelivery = rlDelivery;
    this.rlPickup = rlPickup;
    this.textCollected = textCollected;
    this.textCopyright = textCopyright;
    this.textDelivered = textDelivered;
    this.textDnDate = textDnDate;
    this.textDnShipments = textDnShipments;
    this.textNotCollected = textNotCollected;
    this.textNotDelivered = textNotDelivered;
    this.textPikcupShipments = textPikcupShipments;
    this.totalCollected = totalCollected;
    this.totalDelivered = totalDelivered;
    this.totalNotCollected = totalNotCollected;
    this.totalNotDelivered = totalNotDelivered;
    this.tvPoweredDsv = tvPoweredDsv;
    this.valDnShipment = valDnShipment;
    this.viewDelivered = viewDelivered;
    this.viewDelivery = viewDelivery;
    this.viewPicked = viewPicked;
    this.viewPickup = viewPickup;
  }

  /**
   * Returns the same root that bind received, not a copy or a fresh lookup.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller decides where it goes.
   */
  @NonNull
  public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, inflation uses it only to build the root's layout parameters; attaching is a
   * separate step below.
   */
  @NonNull
  public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that LayoutInflater.inflate returns the inflated root
    // itself. With true it would return the parent, and bind would then search from the parent
    // instead of this layout's root.
    View root = inflater.inflate(R.layout.dashboard_fragment, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere; it has to be the RelativeLayout of this layout, or the cast
   * at the end throws ClassCastException.
   */
  @NonNull
  public static DashboardFragmentBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still names the view whose lookup failed.
    int id;
    // The labeled block gives every failed lookup a single exit: a break skips past the return
    // straight to the error code after the block.
    missingId: {
      // Lookups run in field order and stop at the first miss. Example: if delivery_pending is
      // found but delivery_today is not, id holds R.id.delivery_today at the break, the message
      // names delivery_today, and none of the later views is searched.
      id = R.id.delivery_pending;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. If the layout gives this id a different view class, a ClassCastException is
      // thrown here instead of the missing-view error.
      TextView deliveryPending = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPending == null) {
        break missingId;
      }

      id = R.id.delivery_today;
      TextView deliveryToday = ViewBindings.findChildViewById(rootView, id);
      if (deliveryToday == null) {
        break missingId;
      }

      // The id spelled dn_lspname maps to the field dnLspName.
      id = R.id.dn_lspname;
      TextView dnLspName = ViewBindings.findChildViewById(rootView, id);
      if (dnLspName == null) {
        break missingId;
      }

      id = R.id.fab_options;
      FloatingActionButton fabOptions = ViewBindings.findChildViewById(rootView, id);
      if (fabOptions == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img_dn_lsp;
      ImageView imgDnLsp = ViewBindings.findChildViewById(rootView, id);
      if (imgDnLsp == null) {
        break missingId;
      }

      // As with the field, the id here is img_pikcup_lsp while the local is imgPickupLsp.
      id = R.id.img_pikcup_lsp;
      ImageView imgPickupLsp = ViewBindings.findChildViewById(rootView, id);
      if (imgPickupLsp == null) {
        break missingId;
      }

      id = R.id.ll_collected;
      LinearLayout llCollected = ViewBindings.findChildViewById(rootView, id);
      if (llCollected == null) {
        break missingId;
      }

      id = R.id.ll_delivered;
      LinearLayout llDelivered = ViewBindings.findChildViewById(rootView, id);
      if (llDelivered == null) {
        break missingId;
      }

      id = R.id.ll_delivery;
      LinearLayout llDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llDelivery == null) {
        break missingId;
      }

      id = R.id.ll_delivery_shipments;
      LinearLayout llDeliveryShipments = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryShipments == null) {
        break missingId;
      }

      id = R.id.ll_first_delivery;
      LinearLayout llFirstDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llFirstDelivery == null) {
        break missingId;
      }

      id = R.id.ll_first_pickup;
      LinearLayout llFirstPickup = ViewBindings.findChildViewById(rootView, id);
      if (llFirstPickup == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.ll_not_collected;
      LinearLayout llNotCollected = ViewBindings.findChildViewById(rootView, id);
      if (llNotCollected == null) {
        break missingId;
      }

      id = R.id.ll_not_delivered;
      LinearLayout llNotDelivered = ViewBindings.findChildViewById(rootView, id);
      if (llNotDelivered == null) {
        break missingId;
      }

      id = R.id.ll_pickup;
      LinearLayout llPickup = ViewBindings.findChildViewById(rootView, id);
      if (llPickup == null) {
        break missingId;
      }

      id = R.id.ll_pikcup_shipments;
      LinearLayout llPikcupShipments = ViewBindings.findChildViewById(rootView, id);
      if (llPikcupShipments == null) {
        break missingId;
      }

      // A view that exists under this id but is not a ListView fails with ClassCastException at
      // the assignment rather than taking the null branch; the same applies to each typed lookup
      // below.
      id = R.id.lv_collected;
      ListView lvCollected = ViewBindings.findChildViewById(rootView, id);
      if (lvCollected == null) {
        break missingId;
      }

      id = R.id.lv_delivered;
      ListView lvDelivered = ViewBindings.findChildViewById(rootView, id);
      if (lvDelivered == null) {
        break missingId;
      }

      id = R.id.lv_not_collected;
      ListView lvNotCollected = ViewBindings.findChildViewById(rootView, id);
      if (lvNotCollected == null) {
        break missingId;
      }

      id = R.id.lv_not_delivered;
      ListView lvNotDelivered = ViewBindings.findChildViewById(rootView, id);
      if (lvNotDelivered == null) {
        break missingId;
      }

      id = R.id.lv_shipments;
      ListView lvShipments = ViewBindings.findChildViewById(rootView, id);
      if (lvShipments == null) {
        break missingId;
      }

      id = R.id.lv_shipments_dn;
      ListView lvShipmentsDn = ViewBindings.findChildViewById(rootView, id);
      if (lvShipmentsDn == null) {
        break missingId;
      }

      id = R.id.pickup_lsp_date;
      TextView pickupLspDate = ViewBindings.findChildViewById(rootView, id);
      if (pickupLspDate == null) {
        break missingId;
      }

      id = R.id.pickup_lsp_name;
      TextView pickupLspName = ViewBindings.findChildViewById(rootView, id);
      if (pickupLspName == null) {
        break missingId;
      }

      id = R.id.pickup_pending;
      TextView pickupPending = ViewBindings.findChildViewById(rootView, id);
      if (pickupPending == null) {
        break missingId;
      }

      id = R.id.pickup_today;
      TextView pickupToday = ViewBindings.findChildViewById(rootView, id);
      if (pickupToday == null) {
        break missingId;
      }

      id = R.id.pickup_total_shipments;
      TextView pickupTotalShipments = ViewBindings.findChildViewById(rootView, id);
      if (pickupTotalShipments == null) {
        break missingId;
      }

      id = R.id.rl_delivery;
      RelativeLayout rlDelivery = ViewBindings.findChildViewById(rootView, id);
      if (rlDelivery == null) {
        break missingId;
      }

      id = R.id.rl_pickup;
      RelativeLayout rlPickup = ViewBindings.findChildViewById(rootView, id);
      if (rlPickup == null) {
        break missingId;
      }

      id = R.id.text_collected;
      TextView textCollected = ViewBindings.findChildViewById(rootView, id);
      if (textCollected == null) {
        break missingId;
      }

      id = R.id.text_copyright;
      TextView textCopyright = ViewBindings.findChildViewById(rootView, id);
      if (textCopyright == null) {
        break missingId;
      }

      id = R.id.text_delivered;
      TextView textDelivered = ViewBindings.findChildViewById(rootView, id);
      if (textDelivered == null) {
        break missingId;
      }

      id = R.id.text_dn_date;
      TextView textDnDate = ViewBindings.findChildViewById(rootView, id);
      if (textDnDate == null) {
        break missingId;
      }

      id = R.id.text_dn_shipments;
      TextView textDnShipments = ViewBindings.findChildViewById(rootView, id);
      if (textDnShipments == null) {
        break missingId;
      }

      id = R.id.text_not_collected;
      TextView textNotCollected = ViewBindings.findChildViewById(rootView, id);
      if (textNotCollected == null) {
        break missingId;
      }

      id = R.id.text_not_delivered;
      TextView textNotDelivered = ViewBindings.findChildViewById(rootView, id);
      if (textNotDelivered == null) {
        break missingId;
      }

      id = R.id.text_pikcup_shipments;
      TextView textPikcupShipments = ViewBindings.findChildViewById(rootView, id);
      if (textPikcupShipments == null) {
        break missingId;
      }

      id = R.id.total_collected;
      TextView totalCollected = ViewBindings.findChildViewById(rootView, id);
      if (totalCollected == null) {
        break missingId;
      }

      id = R.id.total_delivered;
      TextView totalDelivered = ViewBindings.findChildViewById(rootView, id);
      if (totalDelivered == null) {
        break missingId;
      }

      id = R.id.total_not_collected;
      TextView totalNotCollected = ViewBindings.findChildViewById(rootView, id);
      if (totalNotCollected == null) {
        break missingId;
      }

      id = R.id.total_not_delivered;
      TextView totalNotDelivered = ViewBindings.findChildViewById(rootView, id);
      if (totalNotDelivered == null) {
        break missingId;
      }

      id = R.id.tv_powered_dsv;
      TextView tvPoweredDsv = ViewBindings.findChildViewById(rootView, id);
      if (tvPoweredDsv == null) {
        break missingId;
      }

      id = R.id.val_dn_shipment;
      TextView valDnShipment = ViewBindings.findChildViewById(rootView, id);
      if (valDnShipment == null) {
        break missingId;
      }

      id = R.id.view_delivered;
      LinearLayout viewDelivered = ViewBindings.findChildViewById(rootView, id);
      if (viewDelivered == null) {
        break missingId;
      }

      // For the plain View entries the assignment needs no narrower cast, so any view class under
      // view_delivery passes; only its absence ends binding.
      id = R.id.view_delivery;
      View viewDelivery = ViewBindings.findChildViewById(rootView, id);
      if (viewDelivery == null) {
        break missingId;
      }

      id = R.id.view_picked;
      LinearLayout viewPicked = ViewBindings.findChildViewById(rootView, id);
      if (viewPicked == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view was found.
      id = R.id.view_pickup;
      View viewPickup = ViewBindings.findChildViewById(rootView, id);
      if (viewPickup == null) {
        break missingId;
      }

      // The cast of rootView is the only check on the root's own type and is made after all
      // children are found; a root of another class fails here with ClassCastException.
      return new DashboardFragmentBinding((RelativeLayout) rootView, deliveryPending, deliveryToday,
          dnLspName, fabOptions, header, imgDnLsp, imgPickupLsp, llCollected, llDelivered,
          llDelivery, llDeliveryShipments, llFirstDelivery, llFirstPickup, llFooter,
          llNotCollected, llNotDelivered, llPickup, llPikcupShipments, lvCollected, lvDelivered,
          lvNotCollected, lvNotDelivered, lvShipments, lvShipmentsDn, pickupLspDate, pickupLspName,
          pickupPending, pickupToday, pickupTotalShipments, rlDelivery, rlPickup, textCollected,
          textCopyright, textDelivered, textDnDate, textDnShipments, textNotCollected,
          textNotDelivered, textPikcupShipments, totalCollected, totalDelivered, totalNotCollected,
          totalNotDelivered, tvPoweredDsv, valDnShipment, viewDelivered, viewDelivery, viewPicked,
          viewPickup);
    }
    // Reached when a required view is absent; id holds the one that was missing
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the full name from getResourceName, which has the
    // package:type/entry form, so the failing id can be read straight from the crash. Callers that
    // catch binding failures have to expect a NullPointerException here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
