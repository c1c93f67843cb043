/*
 * Holds typed references to the ten required child views of the sid_history_details layout plus
 * its root. As in the other bindings, inflate builds the tree and optionally attaches it to a
 * parent, then bind checks every child before the constructor stores them. A layout missing any of
 * these IDs makes bind throw instead of returning a partial binding.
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

public final class SidHistoryDetailsBinding {
  /**
   * bind casts the received root to RelativeLayout only after all ten child lookups have
   * succeeded.
   */
  public final RelativeLayout rootView;

  public final TextView btnCancel;

  public final ImageButton btnExpClose;

  public final ImageButton btnExpandable;

  public final LinearLayout llCollapse;

  public final LinearLayout llExpand;

  public final RelativeLayout llFooter;

  public final ListView ptExpandableList;

  public final TextView tvPoweredDsv;

  public final TextView tvVerValue;

  public final TextView valSid;

  /**
   * Assigns the views without null checks. bind is the path that ensures every argument was found.
   */
  public SidHistoryDetailsBinding(RelativeLayout rootView, TextView btnCancel,
      ImageButton btnExpClose, ImageButton btnExpandable,
      LinearLayout llCollapse, LinearLayout llExpand,
      RelativeLayout llFooter, ListView ptExpandableList,
      TextView tvPoweredDsv, TextView tvVerValue, TextView valSid) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnExpClose = btnExpClose;
    this.btnExpandable = btnExpandable;
    this.llCollapse = llCollapse;
    this.llExpand = llExpand;
    this.llFooter = llFooter;
    this.ptExpandableList = ptExpandableList;
    this.tvPoweredDsv = tvPoweredDsv;
    this.tvVerValue = tvVerValue;
    this.valSid = valSid;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SidHistoryDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated unattached and added by hand when attachToParent is true, so the
   * parent's layout parameters still apply. attachToParent true with a null parent throws at
   * addView.
   */
  public static SidHistoryDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sid_history_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is updated before each lookup, so when the block is left early it still holds the ID that
   * returned null. Example: if ll_expand is missing, the first four lookups succeed and the error
   * names ll_expand.
   */
  public static SidHistoryDetailsBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_exp_close;
      ImageButton btnExpClose = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnExpClose == null) {
        break missingId;
      }

      id = R.id.btn_expandable;
      ImageButton btnExpandable = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnExpandable == null) {
        break missingId;
      }

      id = R.id.ll_collapse;
      LinearLayout llCollapse = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llCollapse == null) {
        break missingId;
      }

      id = R.id.ll_expand;
      LinearLayout llExpand = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      RelativeLayout llFooter = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.pt_expandable_list;
      // The cast is to ListView, so the layout may use ListView or a subclass of it under
      // pt_expandable_list; any other type throws ClassCastException here.
      ListView ptExpandableList = (ListView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ptExpandableList == null) {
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

      id = R.id.val_sid;
      TextView valSid = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (valSid == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The argument order must match the
      // constructor's parameter order.
      return new SidHistoryDetailsBinding((RelativeLayout) rootView, btnCancel, btnExpClose,
          btnExpandable, llCollapse, llExpand, llFooter, ptExpandableList, tvPoweredDsv, tvVerValue,
          valSid);
    }
    // The numeric ID is turned into its package:id/name form so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
