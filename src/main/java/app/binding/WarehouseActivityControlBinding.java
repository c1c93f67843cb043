/*
 * Holds references to the views of the warehouse_activity_control layout: the root plus ten
 * required children. inflate builds the tree, attaches it if asked, and calls bind. bind finds
 * each child under the root and throws a NullPointerException naming the first id it cannot find;
 * otherwise it passes all of them to the constructor, whose root argument must be a
 * RelativeLayout.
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

import com.wd.delivers.R;

public final class WarehouseActivityControlBinding {
  /**
   * The same object getRoot returns; bind obtains it by casting its argument to RelativeLayout.
   */
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageButton buttonContinue;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout headerPart;

  @androidx.annotation.NonNull
  public final android.widget.ImageButton imgLogout;

  @androidx.annotation.NonNull
  public final android.widget.EditText inputCountry;

  @androidx.annotation.NonNull
  public final android.widget.EditText inputFacility;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout llFooter;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout lspView;

  /**
   * Declared as a GridView, so the view with id lv_lsps must be one for bind's cast to succeed.
   */
  @androidx.annotation.NonNull
  public final android.widget.GridView lvLsps;

  @androidx.annotation.NonNull
  public final android.widget.TextView textCopyright;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvPoweredDsv;

  /**
   * Stores the references without checking them. bind is the path that confirms all ten children
   * exist before it calls this.
   */
  public WarehouseActivityControlBinding(
      @androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull android.widget.ImageButton buttonContinue,
      @androidx.annotation.NonNull android.widget.RelativeLayout headerPart,
      @androidx.annotation.NonNull android.widget.ImageButton imgLogout,
      @androidx.annotation.NonNull android.widget.EditText inputCountry,
      @androidx.annotation.NonNull android.widget.EditText inputFacility,
      @androidx.annotation.NonNull android.widget.RelativeLayout llFooter,
      @androidx.annotation.NonNull android.widget.LinearLayout lspView,
      @androidx.annotation.NonNull android.widget.GridView lvLsps,
      @androidx.annotation.NonNull android.widget.TextView textCopyright,
      @androidx.annotation.NonNull android.widget.TextView tvPoweredDsv) {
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

  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static WarehouseActivityControlBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it directly.
   */
  @androidx.annotation.NonNull
  public static WarehouseActivityControlBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the new root, not parent, is returned and bound. parent only
    // supplies layout parameters here.
    android.view.View root = inflater.inflate(R.layout.warehouse_activity_control, parent, false);
    // Attaching happens before bind, so if bind throws, the view stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static WarehouseActivityControlBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block, skipping the return and reaching the exception
    // with id still set to the failing lookup's id.
    missingId: {
      // Order is alphabetical by field name, so with both input_country and tv_powered_dsv
      // missing, input_country is the one reported.
      id = R.id.button_continue;
      android.widget.ImageButton buttonContinue = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.header_part;
      android.widget.RelativeLayout headerPart = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerPart == null) {
        break missingId;
      }

      id = R.id.img_logout;
      android.widget.ImageButton imgLogout = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgLogout == null) {
        break missingId;
      }

      id = R.id.input_country;
      android.widget.EditText inputCountry = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inputCountry == null) {
        break missingId;
      }

      id = R.id.input_facility;
      android.widget.EditText inputFacility = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inputFacility == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      android.widget.RelativeLayout llFooter = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.lsp_view;
      android.widget.LinearLayout lspView = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lspView == null) {
        break missingId;
      }

      id = R.id.lv_lsps;
      android.widget.GridView lvLsps = (GridView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lvLsps == null) {
        break missingId;
      }

      id = R.id.text_copyright;
      android.widget.TextView textCopyright = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textCopyright == null) {
        break missingId;
      }

      id = R.id.tv_powered_dsv;
      android.widget.TextView tvPoweredDsv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPoweredDsv == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The RelativeLayout cast throws
      // ClassCastException if the root is another class.
      return new WarehouseActivityControlBinding((RelativeLayout) rootView, buttonContinue,
          headerPart, imgLogout, inputCountry, inputFacility, llFooter, lspView, lvLsps,
          textCopyright, tvPoweredDsv);
    }
    // Converts the id to its package:id/entry name for the message, for example one ending in
    // id/lsp_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
