/*
 * Wraps the warehouse_activity layout the same way. inflate creates the root and hands it to bind.
 * bind looks up ten required children by id in a fixed order and throws with the first missing
 * id's name; otherwise the constructor stores the found views in final public fields and getRoot
 * returns the bound RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wd.delivers.R;
import androidx.viewbinding.ViewBindings;

/**
 * Each instance is tied to one view tree; its fields are set once and never refreshed.
 */
public final class WarehouseActivityBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonContinue;

  @NonNull
  public final RelativeLayout headerPart;

  @NonNull
  public final ImageButton imgLogout;

  @NonNull
  public final EditText inputCountry;

  @NonNull
  public final EditText inputFacility;

  /**
   * Typed RelativeLayout here, unlike the dashboard binding's llFooter, which is a LinearLayout;
   * each binding follows its own layout's view class for R.id.ll_footer.
   */
  @NonNull
  public final RelativeLayout llFooter;

  @NonNull
  public final LinearLayout lspView;

  /**
   * A GridView despite the lv prefix; bind assigns the R.id.lv_lsps lookup to this type, so the
   * layout must use a GridView there.
   */
  @NonNull
  public final GridView lvLsps;

  @NonNull
  public final TextView textCopyright;

  @NonNull
  public final TextView tvPoweredDsv;

  public WarehouseActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonContinue, @NonNull RelativeLayout headerPart,
      @NonNull ImageButton imgLogout, @NonNull EditText inputCountry, @NonNull EditText inputFacility,
      @NonNull RelativeLayout llFooter, @NonNull LinearLayout lspView, @NonNull GridView lvLsps,
      @NonNull TextView textCopyright, @NonNull TextView tvPoweredDsv) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.headerPart = headerPart;
    this.imgLogout = imgLogout;
    this.inputCountry = inputCountry;
    this.inputFacility = inputFacility;
    this.llFooter = llFooter;
    this.lspView = lspView;
    this.lvLsps = lvLsps;
    this.textCopyright = textCopyright;
    this.tvPoweredDsv = tvPoweredDsv;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarehouseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarehouseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root rather than the parent. Attaching
    // happens below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.warehouse_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarehouseActivityBinding bind(@NonNull View rootView) {
    int id;
    // Same labeled-block pattern: id is set before every lookup, so a break leaves it naming the
    // first absent view. Example: if button_continue, header_part and img_logout are found but
    // input_country is not, the error names input_country and the remaining six are not searched.
    missingId: {
      id = R.id.button_continue;
      ImageButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.header_part;
      RelativeLayout headerPart = ViewBindings.findChildViewById(rootView, id);
      if (headerPart == null) {
        break missingId;
      }

      id = R.id.img_logout;
      ImageButton imgLogout = ViewBindings.findChildViewById(rootView, id);
      if (imgLogout == null) {
        break missingId;
      }

      id = R.id.input_country;
      EditText inputCountry = ViewBindings.findChildViewById(rootView, id);
      if (inputCountry == null) {
        break missingId;
      }

      id = R.id.input_facility;
      EditText inputFacility = ViewBindings.findChildViewById(rootView, id);
      if (inputFacility == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      RelativeLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.lsp_view;
      LinearLayout lspView = ViewBindings.findChildViewById(rootView, id);
      if (lspView == null) {
        break missingId;
      }

      id = R.id.lv_lsps;
      GridView lvLsps = ViewBindings.findChildViewById(rootView, id);
      if (lvLsps == null) {
        break missingId;
      }

      id = R.id.text_copyright;
      TextView textCopyright = ViewBindings.findChildViewById(rootView, id);
      if (textCopyright == null) {
        break missingId;
      }

      id = R.id.tv_powered_dsv;
      TextView tvPoweredDsv = ViewBindings.findChildViewById(rootView, id);
      if (tvPoweredDsv == null) {
        break missingId;
      }

      // The root cast is checked only after all ten children are found.
      return new WarehouseActivityBinding((RelativeLayout) rootView, buttonContinue, headerPart,
          imgLogout, inputCountry, inputFacility, llFooter, lspView, lvLsps, textCopyright,
          tvPoweredDsv);
    }
    // Reached when a required view is absent; id holds the one that was missing
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
