/*
 * Typed access to the views of the fragment_version layout. inflate builds the layout and hands
 * its root to bind, which finds the back button, the versions list and two text views by id. The
 * holder exists only when all four are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.wd.delivers.R;

/**
 * Holds typed references to the views of the fragment_version layout.
 */
public final class FragmentVersionBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ListView lvVersions;

  @NonNull
  public final TextView tvPoweredBy;

  @NonNull
  public final TextView tvVersion;

  public FragmentVersionBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBack, @NonNull ListView lvVersions, @NonNull TextView tvPoweredBy, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.lvVersions = lvVersions;
    this.tvPoweredBy = tvPoweredBy;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and added by hand when asked, so bind always gets the layout
    // root; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every id is required; the first one absent ends the lookup and the method throws naming it.
   */
  @NonNull
  public static FragmentVersionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id naming the missing
    // view; the lookups run in field order.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.lv_versions;
      // The view with this id must be a ListView, because findChildViewById's result is cast to
      // the declared type.
      ListView lvVersions = ViewBindings.findChildViewById(rootView, id);
      if (lvVersions == null) {
        break missingId;
      }

      // The field names differ from the ids they read: tvPoweredBy comes from tv_powered_dsv and
      // tvVersion from tv_ver_value.
      id = R.id.tv_powered_dsv;
      TextView tvPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPoweredBy == null) {
        break missingId;
      }

      id = R.id.tv_ver_value;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new FragmentVersionBinding((RelativeLayout) rootView, btnBack, lvVersions, tvPoweredBy, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
