/*
 * Keeps direct references to the views of the privacy_web layout, including two WebViews, their
 * header and footer containers, buttons and text views. inflate builds the tree and hands the root
 * to bind, which resolves all fifteen child views in a fixed order and throws on the first one it
 * cannot find. A successful bind therefore yields an object with every field non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wd.delivers.R;

import androidx.viewbinding.ViewBindings;

/**
 * Fields are final, so each instance stays tied to the single tree it was bound to; binding a new
 * tree means creating a new instance.
 */
public final class PrivacyWebBinding {
  /**
   * bind casts its argument to RelativeLayout, so the root of the bound tree must be a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnTruckerClose;

  @NonNull
  public final TextView buttonAgree;

  @NonNull
  public final TextView buttonTerms;

  @NonNull
  public final RelativeLayout headerPart;

  @NonNull
  public final TextView hintPrivacy;

  @NonNull
  public final ImageButton imgPrivacy;

  @NonNull
  public final TextView lblHeader;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final RelativeLayout relLay;

  @NonNull
  public final RelativeLayout relLayTrucker;

  @NonNull
  public final RelativeLayout rlHeaderTrucker;

  @NonNull
  public final TextView tvPoweredDsv;

  @NonNull
  public final TextView tvVerValue;

  @NonNull
  public final WebView webPrivacy;

  @NonNull
  public final WebView webTrucker;

  /**
   * Stores the views as received with no checks; only bind guarantees that none are null.
   */
  public PrivacyWebBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnTruckerClose, @NonNull TextView buttonAgree,
      @NonNull TextView buttonTerms, @NonNull RelativeLayout headerPart,
      @NonNull TextView hintPrivacy, @NonNull ImageButton imgPrivacy,
      @NonNull TextView lblHeader, @NonNull LinearLayout llFooter, @NonNull RelativeLayout relLay,
      @NonNull RelativeLayout relLayTrucker, @NonNull RelativeLayout rlHeaderTrucker,
      @NonNull TextView tvPoweredDsv, @NonNull TextView tvVerValue, @NonNull WebView webPrivacy,
      @NonNull WebView webTrucker) {
    this.rootView = rootView;
    this.btnTruckerClose = btnTruckerClose;
    this.buttonAgree = buttonAgree;
    this.buttonTerms = buttonTerms;
    this.headerPart = headerPart;
    this.hintPrivacy = hintPrivacy;
    this.imgPrivacy = imgPrivacy;
    this.lblHeader = lblHeader;
    this.llFooter = llFooter;
    this.relLay = relLay;
    this.relLayTrucker = relLayTrucker;
    this.rlHeaderTrucker = rlHeaderTrucker;
    this.tvPoweredDsv = tvPoweredDsv;
    this.tvVerValue = tvVerValue;
    this.webPrivacy = webPrivacy;
    this.webTrucker = webTrucker;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root gets no container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static PrivacyWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to create layout params for the root; attaching happens separately
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.privacy_web, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyWebBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so the error after the block can name the view that was
    // missing.
    int id;
    // Any null lookup breaks to the throw after this block; the return inside is reached only when
    // all views are found.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first is named, for
      // example btn_trucker_close ahead of web_trucker.
      id = R.id.btn_trucker_close;
      ImageButton btnTruckerClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnTruckerClose == null) {
        break missingId;
      }

      id = R.id.button_agree;
      TextView buttonAgree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonAgree == null) {
        break missingId;
      }

      id = R.id.button_terms;
      TextView buttonTerms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonTerms == null) {
        break missingId;
      }

      id = R.id.header_part;
      RelativeLayout headerPart = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerPart == null) {
        break missingId;
      }

      id = R.id.hint_privacy;
      TextView hintPrivacy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintPrivacy == null) {
        break missingId;
      }

      id = R.id.img_privacy;
      ImageButton imgPrivacy = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imgPrivacy == null) {
        break missingId;
      }

      id = R.id.lbl_header;
      TextView lblHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblHeader == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      LinearLayout llFooter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.relLay;
      RelativeLayout relLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relLay == null) {
        break missingId;
      }

      id = R.id.relLay_trucker;
      RelativeLayout relLayTrucker = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relLayTrucker == null) {
        break missingId;
      }

      id = R.id.rl_header_trucker;
      RelativeLayout rlHeaderTrucker = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderTrucker == null) {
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

      id = R.id.web_privacy;
      // A view with this ID that is not a WebView makes the cast throw ClassCastException instead
      // of the missing-view error.
      WebView webPrivacy = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webPrivacy == null) {
        break missingId;
      }

      id = R.id.web_trucker;
      WebView webTrucker = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webTrucker == null) {
        break missingId;
      }

      // All fifteen child views are non-null here; only the root cast can still fail.
      return new PrivacyWebBinding((RelativeLayout) rootView, btnTruckerClose, buttonAgree,
          buttonTerms, headerPart, hintPrivacy, imgPrivacy, lblHeader, llFooter, relLay,
          relLayTrucker, rlHeaderTrucker, tvPoweredDsv, tvVerValue, webPrivacy, webTrucker);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, so the
    // NullPointerException below identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
