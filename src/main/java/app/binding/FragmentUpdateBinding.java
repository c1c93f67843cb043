/*
 * Binds the LinearLayout root of the fragment_update layout to six children: two MaterialButtons,
 * a WebView, two LinearLayout containers and a version TextView. inflate builds the tree and
 * passes its root to bind, which resolves each id in order. If an id is missing, bind throws a
 * NullPointerException naming the first one it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.wd.delivers.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentUpdateBinding {
  /**
   * Unlike the other layouts here, this root is a LinearLayout, and bind casts it as such.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The view under btn_cancel is a MaterialButton in this layout, while the settings binding types
   * its btn_cancel as TextView; each binding casts according to its own layout.
   */
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnUpdate;

  /**
   * An android.webkit WebView found under fragment_update_web; this binding only holds the
   * reference and does not configure it.
   */
  @NonNull
  public final WebView fragmentUpdateWeb;

  @NonNull
  public final LinearLayout llLatest;

  @NonNull
  public final LinearLayout llUpdateCard;

  @NonNull
  public final TextView verValue;

  public FragmentUpdateBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnUpdate, @NonNull WebView fragmentUpdateWeb,
      @NonNull LinearLayout llLatest, @NonNull LinearLayout llUpdateCard,
      @NonNull TextView verValue) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
    this.fragmentUpdateWeb = fragmentUpdateWeb;
    this.llLatest = llLatest;
    this.llUpdateCard = llUpdateCard;
    this.verValue = verValue;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned. The parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_update, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup exits this block with id still set to that lookup's id. Example: if
    // btn_cancel is found but btn_update is not, id is R.id.btn_update.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_update;
      MaterialButton btnUpdate = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.fragment_update_web;
      WebView fragmentUpdateWeb = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentUpdateWeb == null) {
        break missingId;
      }

      id = R.id.ll_latest;
      LinearLayout llLatest = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLatest == null) {
        break missingId;
      }

      id = R.id.ll_update_card;
      LinearLayout llUpdateCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUpdateCard == null) {
        break missingId;
      }

      id = R.id.ver_value;
      TextView verValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (verValue == null) {
        break missingId;
      }

      // Runs only after all six children were found; a non-LinearLayout root fails this cast.
      return new FragmentUpdateBinding((LinearLayout) rootView, btnCancel, btnUpdate,
          fragmentUpdateWeb, llLatest, llUpdateCard, verValue);
    }
    // Turns the int id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
