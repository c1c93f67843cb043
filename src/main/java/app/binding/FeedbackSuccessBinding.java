/*
 * Holds typed references to the root and twenty-six child views of the feedback_success layout:
 * per-star count, row and average views, five rating images, total and average labels, a message
 * label and close controls. Callers get an instance from inflate, which inflates the layout and
 * passes the new root to bind, or by calling bind on a root inflated elsewhere. bind resolves the
 * ids one by one in a fixed order and builds the object only when every lookup succeeds. If a
 * lookup fails, it throws a NullPointerException naming the first id it could not find. All fields
 * are final, so an instance keeps pointing at the views found when it was built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wd.delivers.R;

import androidx.viewbinding.ViewBindings;

/**
 * Nothing here looks views up again after construction, so a field stays valid only as long as the
 * caller keeps using the same inflated tree.
 */
public final class FeedbackSuccessBinding {
  /**
   * Root of the inflated layout. bind casts whatever root it receives to RelativeLayout, so the
   * layout's top element must be a RelativeLayout or a subclass.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView buttonClose;

  /**
   * Each star level from one to five has three views: a count TextView, a rating LinearLayout and
   * a star-average TextView, found under ids such as five_count, five_rating and five_star_avg.
   */
  @NonNull
  public final TextView fiveCount;

  @NonNull
  public final LinearLayout fiveRating;

  @NonNull
  public final TextView fiveStarAvg;

  @NonNull
  public final TextView fourCount;

  @NonNull
  public final LinearLayout fourRating;

  @NonNull
  public final TextView fourStarAvg;

  /**
   * The five rating images are resolved inside bind in alphabetical order of their ids (img_bad,
   * img_excellent, img_great, img_not_bad, img_okay), not in order of rating.
   */
  @NonNull
  public final ImageView imgBad;

  @NonNull
  public final ImageView imgExcellent;

  @NonNull
  public final ImageView imgGreat;

  @NonNull
  public final ImageView imgNotBad;

  @NonNull
  public final ImageView imgOkay;

  /**
   * Typed as RelativeLayout, so a view of another class under ll_close_footer fails the cast in
   * bind with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final RelativeLayout llCloseFooter;

  @NonNull
  public final TextView oneCount;

  @NonNull
  public final LinearLayout oneRating;

  @NonNull
  public final TextView oneStarAvg;

  @NonNull
  public final TextView threeCount;

  @NonNull
  public final LinearLayout threeRating;

  @NonNull
  public final TextView threeStarAvg;

  @NonNull
  public final TextView totalProcessed;

  @NonNull
  public final TextView totalRatings;

  @NonNull
  public final TextView tvAvgRating;

  @NonNull
  public final TextView tvValSuccessMsg;

  @NonNull
  public final TextView twoCount;

  @NonNull
  public final LinearLayout twoRating;

  @NonNull
  public final TextView twoStarAvg;

  /**
   * Stores each argument as given and checks none of them. The NonNull annotations are only hints,
   * so a caller using this constructor directly instead of bind must supply real views.
   */
  public FeedbackSuccessBinding(@NonNull RelativeLayout rootView, @NonNull TextView buttonClose,
      @NonNull TextView fiveCount, @NonNull LinearLayout fiveRating,
      @NonNull TextView fiveStarAvg, @NonNull TextView fourCount,
      @NonNull LinearLayout fourRating, @NonNull TextView fourStarAvg,
      @NonNull ImageView imgBad, @NonNull ImageView imgExcellent, @NonNull ImageView imgGreat,
      @NonNull ImageView imgNotBad, @NonNull ImageView imgOkay,
      @NonNull RelativeLayout llCloseFooter, @NonNull TextView oneCount,
      @NonNull LinearLayout oneRating, @NonNull TextView oneStarAvg, @NonNull TextView threeCount,
      @NonNull LinearLayout threeRating, @NonNull TextView threeStarAvg,
      @NonNull TextView totalProcessed, @NonNull TextView totalRatings,
      @NonNull TextView tvAvgRating, @NonNull TextView tvValSuccessMsg, @NonNull TextView twoCount,
      @NonNull LinearLayout twoRating, @NonNull TextView twoStarAvg) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.fiveCount = fiveCount;
    this.fiveRating = fiveRating;
    this.fiveStarAvg = fiveStarAvg;
    this.fourCount = fourCount;
    this.fourRating = fourRating;
    this.fourStarAvg = fourStarAvg;
    this.imgBad = imgBad;
    this.imgExcellent = imgExcellent;
    this.imgGreat = imgGreat;
    this.imgNotBad = imgNotBad;
    this.imgOkay = imgOkay;
    this.llCloseFooter = llCloseFooter;
    this.oneCount = oneCount;
    this.oneRating = oneRating;
    this.oneStarAvg = oneStarAvg;
    this.threeCount = threeCount;
    this.threeRating = threeRating;
    this.threeStarAvg = threeStarAvg;
    this.totalProcessed = totalProcessed;
    this.totalRatings = totalRatings;
    this.tvAvgRating = tvAvgRating;
    this.tvValSuccessMsg = tvValSuccessMsg;
    this.twoCount = twoCount;
    this.twoRating = twoRating;
    this.twoStarAvg = twoStarAvg;
  }

  /**
   * Returns the root that bind received. A caller adds this view to its hierarchy or sets it as
   * content; the child fields all live inside it.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflated root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static FeedbackSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout parameters
    // suited to the parent while leaving the root detached. The inflater then returns the layout's
    // own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.feedback_success, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing an id still throws here even though its root
    // was already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FeedbackSuccessBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // The first null lookup breaks out of this labeled block and the remaining lookups are
    // skipped, so only the first missing id in this order is reported. Example: if button_close is
    // found but five_count is not, control leaves the block with id equal to R.id.five_count.
    missingId: {
      id = R.id.button_close;
      // findChildViewById searches below the root, not the root itself. Each cast assumes the view
      // found under the id has the declared class.
      TextView buttonClose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.five_count;
      TextView fiveCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fiveCount == null) {
        break missingId;
      }

      id = R.id.five_rating;
      LinearLayout fiveRating = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fiveRating == null) {
        break missingId;
      }

      id = R.id.five_star_avg;
      TextView fiveStarAvg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fiveStarAvg == null) {
        break missingId;
      }

      id = R.id.four_count;
      TextView fourCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourCount == null) {
        break missingId;
      }

      id = R.id.four_rating;
      LinearLayout fourRating = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fourRating == null) {
        break missingId;
      }

      id = R.id.four_star_avg;
      TextView fourStarAvg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourStarAvg == null) {
        break missingId;
      }

      id = R.id.img_bad;
      ImageView imgBad = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBad == null) {
        break missingId;
      }

      id = R.id.img_excellent;
      ImageView imgExcellent = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgExcellent == null) {
        break missingId;
      }

      id = R.id.img_great;
      ImageView imgGreat = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgGreat == null) {
        break missingId;
      }

      id = R.id.img_not_bad;
      ImageView imgNotBad = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgNotBad == null) {
        break missingId;
      }

      id = R.id.img_okay;
      ImageView imgOkay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgOkay == null) {
        break missingId;
      }

      id = R.id.ll_close_footer;
      RelativeLayout llCloseFooter = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCloseFooter == null) {
        break missingId;
      }

      id = R.id.one_count;
      TextView oneCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (oneCount == null) {
        break missingId;
      }

      id = R.id.one_rating;
      LinearLayout oneRating = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (oneRating == null) {
        break missingId;
      }

      id = R.id.one_star_avg;
      TextView oneStarAvg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (oneStarAvg == null) {
        break missingId;
      }

      id = R.id.three_count;
      TextView threeCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (threeCount == null) {
        break missingId;
      }

      id = R.id.three_rating;
      LinearLayout threeRating = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (threeRating == null) {
        break missingId;
      }

      id = R.id.three_star_avg;
      TextView threeStarAvg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (threeStarAvg == null) {
        break missingId;
      }

      id = R.id.total_processed;
      TextView totalProcessed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalProcessed == null) {
        break missingId;
      }

      id = R.id.total_ratings;
      TextView totalRatings = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalRatings == null) {
        break missingId;
      }

      id = R.id.tv_avg_rating;
      TextView tvAvgRating = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvgRating == null) {
        break missingId;
      }

      id = R.id.tv_val_success_msg;
      TextView tvValSuccessMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValSuccessMsg == null) {
        break missingId;
      }

      id = R.id.two_count;
      TextView twoCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (twoCount == null) {
        break missingId;
      }

      id = R.id.two_rating;
      LinearLayout twoRating = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (twoRating == null) {
        break missingId;
      }

      id = R.id.two_star_avg;
      TextView twoStarAvg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (twoStarAvg == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned non-null. The root is cast to
      // RelativeLayout here, after the child checks.
      return new FeedbackSuccessBinding((RelativeLayout) rootView, buttonClose, fiveCount,
          fiveRating, fiveStarAvg, fourCount, fourRating, fourStarAvg, imgBad, imgExcellent,
          imgGreat, imgNotBad, imgOkay, llCloseFooter, oneCount, oneRating, oneStarAvg, threeCount,
          threeRating, threeStarAvg, totalProcessed, totalRatings, tvAvgRating, tvValSuccessMsg,
          twoCount, twoRating, twoStarAvg);
    }
    // getResourceName turns the int id into its package:type/entry form, so for the example above
    // the message ends in ":id/five_count".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
