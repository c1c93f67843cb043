/*
 * Builds a typed holder of the views in the feedback_page layout in the same way as the pickup tab
 * holder: both inflate overloads inflate the layout and hand the root to bind, which checks
 * fourteen child ids in order and only then constructs the object. The first absent id ends the
 * lookup with a NullPointerException naming it, and a root that is not a RelativeLayout fails at
 * the final cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.wd.delivers.R;

public final class FeedbackPageBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView buttonBack;

  @NonNull
  public final TextView buttonSubmit;

  @NonNull
  public final EditText inputComments;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final RelativeLayout llFooter;

  @NonNull
  public final LinearLayout llListData;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingValue;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvHeaderReview;

  @NonNull
  public final TextView tvPoweredDsv;

  @NonNull
  public final TextView tvVerValue;

  @NonNull
  public final TextView valError;

  @NonNull
  public final TextView valErrorType;

  /**
   * Takes the root plus fourteen child views in field order and keeps them unchanged. It does no
   * lookups or checks, so bind is the path that ensures they all come from one tree.
   */
  public FeedbackPageBinding(@NonNull RelativeLayout rootView, @NonNull TextView buttonBack,
      @NonNull TextView buttonSubmit, @NonNull EditText inputComments,
      @NonNull LinearLayout llComments, @NonNull RelativeLayout llFooter,
      @NonNull LinearLayout llListData, @NonNull RatingBar ratingBar, @NonNull TextView ratingValue,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvHeaderReview,
      @NonNull TextView tvPoweredDsv, @NonNull TextView tvVerValue, @NonNull TextView valError,
      @NonNull TextView valErrorType) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonSubmit = buttonSubmit;
    this.inputComments = inputComments;
    this.llComments = llComments;
    this.llFooter = llFooter;
    this.llListData = llListData;
    this.ratingBar = ratingBar;
    this.ratingValue = ratingValue;
    this.recyclerView = recyclerView;
    this.tvHeaderReview = tvHeaderReview;
    this.tvPoweredDsv = tvPoweredDsv;
    this.tvVerValue = tvVerValue;
    this.valError = valError;
    this.valErrorType = valErrorType;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the returned tree is detached, and its root gets no
    // container-derived layout parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false still makes inflate return the layout root, which bind
    // needs. If attachToParent is true, parent must be non-null for the addView that follows, and
    // the view stays added even if bind then throws.
    View root = inflater.inflate(R.layout.feedback_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackPageBinding bind(@NonNull View rootView) {
    // The first view that is not found stops the lookup; its id is reported below.
    int id;
    // The block exits on the first null lookup, leaving id set to that view's resource id for the
    // message after it. For example, if both rating_value and val_error are missing, only
    // rating_value is reported.
    missingId: {
      id = R.id.button_back;
      TextView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_submit;
      TextView buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.input_comments;
      EditText inputComments = ViewBindings.findChildViewById(rootView, id);
      if (inputComments == null) {
        break missingId;
      }

      id = R.id.ll_comments;
      LinearLayout llComments = ViewBindings.findChildViewById(rootView, id);
      if (llComments == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      RelativeLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.ll_list_data;
      LinearLayout llListData = ViewBindings.findChildViewById(rootView, id);
      if (llListData == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // A view of another class under one of these ids makes the typed assignment fail with
      // ClassCastException rather than taking the missing-id path, so ratingBar must be a
      // RatingBar and recyclerView a RecyclerView.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_value;
      TextView ratingValue = ViewBindings.findChildViewById(rootView, id);
      if (ratingValue == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_header_review;
      TextView tvHeaderReview = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderReview == null) {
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

      id = R.id.val_error;
      TextView valError = ViewBindings.findChildViewById(rootView, id);
      if (valError == null) {
        break missingId;
      }

      id = R.id.val_error_type;
      TextView valErrorType = ViewBindings.findChildViewById(rootView, id);
      if (valErrorType == null) {
        break missingId;
      }

      // Reaching this line means all fourteen lookups succeeded. The root cast comes last, so a
      // wrongly typed root is detected only after every child has been found.
      return new FeedbackPageBinding((RelativeLayout) rootView, buttonBack, buttonSubmit,
          inputComments, llComments, llFooter, llListData, ratingBar, ratingValue, recyclerView,
          tvHeaderReview, tvPoweredDsv, tvVerValue, valError, valErrorType);
    }
    // Runs only when the labelled block was left by a break, and resolves the failing id into its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
