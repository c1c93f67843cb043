/*
 * Binds the iot_scanner layout to typed fields: an ExtendedFloatingActionButton, a
 * DecoratedBarcodeView, a TextInputEditText and several text and layout views. Both inflate
 * overloads create the tree and hand its root to bind. bind checks eight required children in a
 * fixed order and stops at the first absent one. When all eight are found, it wraps them together
 * with the root in an immutable holder, and the caller then reads the views straight from its
 * public final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.wd.delivers.R;

public final class IotScannerBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton btnNextIot;

  @NonNull
  public final TextView buttonClose;

  @NonNull
  public final FrameLayout frameScanner;

  @NonNull
  public final TextInputEditText inputIotNum;

  @NonNull
  public final RelativeLayout llFooter;

  @NonNull
  public final DecoratedBarcodeView scannerView;

  @NonNull
  public final TextView tvPoweredDsv;

  @NonNull
  public final TextView tvVerValue;

  /**
   * Copies the references without validation, so a direct caller is responsible for passing views
   * that really belong to one inflated layout.
   */
  public IotScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ExtendedFloatingActionButton btnNextIot, @NonNull TextView buttonClose,
      @NonNull FrameLayout frameScanner, @NonNull TextInputEditText inputIotNum,
      @NonNull RelativeLayout llFooter, @NonNull DecoratedBarcodeView scannerView,
      @NonNull TextView tvPoweredDsv, @NonNull TextView tvVerValue) {
    this.rootView = rootView;
    this.btnNextIot = btnNextIot;
    this.buttonClose = buttonClose;
    this.frameScanner = frameScanner;
    this.inputIotNum = inputIotNum;
    this.llFooter = llFooter;
    this.scannerView = scannerView;
    this.tvPoweredDsv = tvPoweredDsv;
    this.tvVerValue = tvVerValue;
  }

  /**
   * Returns the same root that bind cast to RelativeLayout; this is the view a screen shows or
   * adds to its hierarchy.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IotScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so any layout params
    // declared on the root in XML are dropped. The returned tree is also detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IotScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView separately means bind always
    // receives the layout's own root rather than the parent, which keeps the RelativeLayout cast
    // in bind valid.
    View root = inflater.inflate(R.layout.iot_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IotScannerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit: break skips the return and
    // falls through to the exception, carrying the last ID written to id.
    missingId: {
      id = R.id.btn_next_iot;
      // findChildViewById is generic, so the view's type is checked only at this assignment. A
      // view with this ID that is not an ExtendedFloatingActionButton causes a ClassCastException
      // instead of the missing-view message.
      ExtendedFloatingActionButton btnNextIot = ViewBindings.findChildViewById(rootView, id);
      if (btnNextIot == null) {
        break missingId;
      }

      id = R.id.button_close;
      TextView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.frame_scanner;
      FrameLayout frameScanner = ViewBindings.findChildViewById(rootView, id);
      if (frameScanner == null) {
        break missingId;
      }

      id = R.id.input_iot_num;
      TextInputEditText inputIotNum = ViewBindings.findChildViewById(rootView, id);
      if (inputIotNum == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      RelativeLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      DecoratedBarcodeView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.tv_powered_dsv;
      TextView tvPoweredDsv = ViewBindings.findChildViewById(rootView, id);
      if (tvPoweredDsv == null) {
        break missingId;
      }

      id = R.id.tv_ver_value;
      TextView tvVerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVerValue == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null views; the cast still fails with a
      // ClassCastException if the root is not a RelativeLayout.
      return new IotScannerBinding((RelativeLayout) rootView, btnNextIot, buttonClose, frameScanner,
          inputIotNum, llFooter, scannerView, tvPoweredDsv, tvVerValue);
    }
    // getResourceName gives the full package:type/entry form. If scanner_view is absent, the
    // message therefore ends in id/scanner_view. If several views are absent, only the first one
    // in the order above is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
