/*
 * Typed access to the views of the lsp_list layout. inflate builds it and passes the root to bind,
 * which finds the country and branch text views and the list view by id. A binding is returned
 * only when all three are present; otherwise bind throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.wd.delivers.R;

/**
 * Holds typed references to the views of the lsp_list layout.
 */
public final class LspListBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textCountryName;

  @NonNull
  public final TextView textBranchName;

  @NonNull
  public final ListView listLsps;

  public LspListBinding(@NonNull LinearLayout rootView, @NonNull TextView textCountryName, @NonNull TextView textBranchName, @NonNull ListView listLsps) {
    this.rootView = rootView;
    this.textCountryName = textCountryName;
    this.textBranchName = textBranchName;
    this.listLsps = listLsps;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LspListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LspListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the returned root is the layout itself. When attachToParent is
    // true the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.lsp_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every id is required; the first one absent ends the lookup and the method throws naming it.
   */
  @NonNull
  public static LspListBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block, and the code after it turns the last id tried
    // into the exception message.
    missingId: {
      id = R.id.text_country_name;
      TextView textCountryName = ViewBindings.findChildViewById(rootView, id);
      if (textCountryName == null) {
        break missingId;
      }

      id = R.id.text_branch_name;
      TextView textBranchName = ViewBindings.findChildViewById(rootView, id);
      if (textBranchName == null) {
        break missingId;
      }

      id = R.id.list_lsps;
      ListView listLsps = ViewBindings.findChildViewById(rootView, id);
      if (listLsps == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top view must have that type.
      return new LspListBinding((LinearLayout) rootView, textCountryName, textBranchName, listLsps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
