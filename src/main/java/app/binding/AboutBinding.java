/*
 * Typed access to the views of the about layout. inflate inflates the layout resource and passes
 * its root to bind, which looks up the close button and three text views by id and builds the
 * holder. A holder is only built when all four children are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.wd.delivers.R;

/**
 * Holds typed references to the views of the about layout.
 */
public final class AboutBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView buttonClose;

  @NonNull
  public final TextView tvAboutContent;

  @NonNull
  public final TextView tvPoweredDsv;

  @NonNull
  public final TextView tvVerValue;

  public AboutBinding(@NonNull RelativeLayout rootView, @NonNull TextView buttonClose, @NonNull TextView tvAboutContent, @NonNull TextView tvPoweredDsv, @NonNull TextView tvVerValue) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.tvAboutContent = tvAboutContent;
    this.tvPoweredDsv = tvPoweredDsv;
    this.tvVerValue = tvVerValue;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false so that bind always receives the layout's own root. When
    // attaching is asked for, the root is added to parent afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every id is required; the first one absent ends the lookup and the method throws naming it.
   */
  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and falls through to the throw, with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.button_close;
      TextView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.tv_about_content;
      TextView tvAboutContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutContent == null) {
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

      // The root must be a RelativeLayout, the layout's top view; any other type throws
      // ClassCastException.
      return new AboutBinding((RelativeLayout) rootView, buttonClose, tvAboutContent, tvPoweredDsv, tvVerValue);
    }
    // getResourceName gives the full resource name, e.g. one ending in ":id/button_close", so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
