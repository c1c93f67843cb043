/*
 * Binds one inflated wd_box view tree: a RelativeLayout root holding a WebView, a close TextView,
 * a footer layout with two text views, and an inner RelativeLayout. It follows the same path as
 * the other binding here. inflate builds the tree and calls bind, and bind finds each child by id.
 * It then either returns an object with every field set or throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.wd.delivers.R;

public final class WdBoxBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView buttonClose;

  @NonNull
  public final RelativeLayout llFooter;

  /**
   * The field name differs from its id. bind fills it from R.id.relLay, just as webView is filled
   * from R.id.webView1, so a search by field name will not find these ids.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvPoweredDsv;

  @NonNull
  public final TextView tvVerValue;

  @NonNull
  public final WebView webView;

  public WdBoxBinding(@NonNull RelativeLayout rootView, @NonNull TextView buttonClose,
      @NonNull RelativeLayout llFooter, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView tvPoweredDsv, @NonNull TextView tvVerValue, @NonNull WebView webView) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.llFooter = llFooter;
    this.relativeLayout = relativeLayout;
    this.tvPoweredDsv = tvPoweredDsv;
    this.tvVerValue = tvVerValue;
    this.webView = webView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WdBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WdBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies LayoutParams here. The add happens on the next line and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wd_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WdBoxBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.button_close;
      TextView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      RelativeLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.relLay;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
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

      id = R.id.webView1;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Every child was found before this runs, but the cast still requires the wd_box root to be
      // a RelativeLayout.
      return new WdBoxBinding((RelativeLayout) rootView, buttonClose, llFooter, relativeLayout,
          tvPoweredDsv, tvVerValue, webView);
    }
    // id holds the lookup that failed. For example, with webView1 absent, the message names
    // webView1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
