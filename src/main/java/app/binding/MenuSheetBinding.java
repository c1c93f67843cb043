/*
 * Typed access to the views of the menu_sheet layout: inflate builds the layout, and bind finds
 * its feedback, scan and facility text views by id and returns the holder, or throws naming the
 * first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.wd.delivers.R;

/**
 * Holds typed references to the views of the menu_sheet layout.
 */
public final class MenuSheetBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView menuFeedback;

  @NonNull
  public final TextView menuScan;

  @NonNull
  public final TextView menuFacility;

  public MenuSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView menuFeedback, @NonNull TextView menuScan, @NonNull TextView menuFacility) {
    this.rootView = rootView;
    this.menuFeedback = menuFeedback;
    this.menuScan = menuScan;
    this.menuFacility = menuFacility;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Nothing is attached during inflation; attaching happens afterwards with addView, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every id is required; the first one absent ends the lookup and the method throws naming it.
   */
  @NonNull
  public static MenuSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order feedback, scan, facility; a missing one breaks here with id set to
    // it, so only the first gap is reported.
    missingId: {
      id = R.id.menu_feedback;
      TextView menuFeedback = ViewBindings.findChildViewById(rootView, id);
      if (menuFeedback == null) {
        break missingId;
      }

      id = R.id.menu_scan;
      TextView menuScan = ViewBindings.findChildViewById(rootView, id);
      if (menuScan == null) {
        break missingId;
      }

      id = R.id.menu_facility;
      TextView menuFacility = ViewBindings.findChildViewById(rootView, id);
      if (menuFacility == null) {
        break missingId;
      }

      // The root view must itself be a LinearLayout for this cast to succeed.
      return new MenuSheetBinding((LinearLayout) rootView, menuFeedback, menuScan, menuFacility);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException with its full resource name appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
