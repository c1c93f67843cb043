/*
 * Builds a typed holder of the views in the event_pickup_tab layout, either by inflating that
 * layout or by wrapping a root that was inflated elsewhere. Both inflate overloads end in bind.
 * bind looks up each required child by resource id in a fixed sequence and constructs the holder
 * only once every lookup has succeeded. The resulting object keeps final references to the root
 * RelativeLayout and its descendants, so callers read views through fields instead of repeating id
 * searches. A missing child becomes a NullPointerException naming that id, and a root of another
 * class fails at the RelativeLayout cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wd.delivers.R;

/**
 * An instance holds nothing beyond the view references taken at construction. Because every field
 * is final, a holder stays tied to the one view tree it was built from, and a new tree needs a new
 * call to bind or inflate.
 */
public final class EventPickupTabBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnAddEmails;

  @NonNull
  public final ImageButton btnDisplayImages;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonPickup;

  @NonNull
  public final MaterialCardView cardImages;

  @NonNull
  public final CheckBox chckEmailDoc;

  @NonNull
  public final LinearLayout chooseCamera;

  @NonNull
  public final LinearLayout chooseGallery;

  @NonNull
  public final AppCompatAutoCompleteTextView etValSignBy;

  @NonNull
  public final TextInputEditText etValSignByLast;

  @NonNull
  public final RelativeLayout headerPart;

  @NonNull
  public final TextView hintSignature;

  @NonNull
  public final ImageButton imgCamera;

  @NonNull
  public final ImageButton imgGallery;

  @NonNull
  public final TextInputEditText inputComments;

  @NonNull
  public final TextInputLayout layoutComments;

  @NonNull
  public final LinearLayout layoutSignBox;

  @NonNull
  public final LinearLayout layoutSignature;

  @NonNull
  public final LinearLayout llEmailEpoc;

  @NonNull
  public final RelativeLayout llFooter;

  @NonNull
  public final LinearLayout llPicked;

  @NonNull
  public final LinearLayout llTotalPts;

  @NonNull
  public final LinearLayout signature;

  @NonNull
  public final TextView textClearSign;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textPicked;

  @NonNull
  public final TextView textRemarks;

  @NonNull
  public final TextView textShipmentID;

  @NonNull
  public final TextView textTotal;

  @NonNull
  public final TextView textValDatetime;

  @NonNull
  public final TextView textValPicked;

  @NonNull
  public final TextView textValRemarks;

  @NonNull
  public final TextView textValShipmentID;

  @NonNull
  public final TextView textValTotal;

  @NonNull
  public final TextView tvNotificationCount;

  @NonNull
  public final TextView tvPoweredDsv;

  @NonNull
  public final TextView tvVerValue;

  public EventPickupTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnAddEmails,
      @NonNull ImageButton btnDisplayImages, @NonNull TextView buttonCancel,
      @NonNull TextView buttonPickup, @NonNull MaterialCardView cardImages,
      @NonNull CheckBox chckEmailDoc, @NonNull LinearLayout chooseCamera,
      @NonNull LinearLayout chooseGallery, @NonNull AppCompatAutoCompleteTextView etValSignBy,
      @NonNull TextInputEditText etValSignByLast, @NonNull RelativeLayout headerPart,
      @NonNull TextView hintSignature, @NonNull ImageButton imgCamera,
      @NonNull ImageButton imgGallery, @NonNull TextInputEditText inputComments,
      @NonNull TextInputLayout layoutComments, @NonNull LinearLayout layoutSignBox,
      @NonNull LinearLayout layoutSignature, @NonNull LinearLayout llEmailEpoc,
      @NonNull RelativeLayout llFooter, @NonNull LinearLayout llPicked,
      @NonNull LinearLayout llTotalPts, @NonNull LinearLayout signature,
      @NonNull TextView textClearSign, @NonNull TextView textDate, @NonNull TextView textPicked,
      @NonNull TextView textRemarks, @NonNull TextView textShipmentID, @NonNull TextView textTotal,
      @NonNull TextView textValDatetime, @NonNull TextView textValPicked,
      @NonNull TextView textValRemarks, @NonNull TextView textValShipmentID,
      @NonNull TextView textValTotal, @NonNull TextView tvNotificationCount,
      @NonNull TextView tvPoweredDsv, @NonNull TextView tvVerValue) {
    this.rootView = rootView;
    this.btnAddEmails = btnAddEmails;
    this.btnDisplayImages = btnDisplayImages;
    this.buttonCancel = buttonCancel;
    this.buttonPickup = buttonPickup;
    this.cardImages = cardImages;
    this.chckEmailDoc = chckEmailDoc;
    this.chooseCamera = chooseCamera;
    this.chooseGallery = chooseGallery;
    this.etValSignBy = etValSignBy;
    this.etValSignByLast = etValSignByLast;
    this.headerPart = headerPart;
    this.hintSignature = hintSignature;
    this.imgCamera = imgCamera;
    this.imgGallery = imgGallery;
    this.inputComments = inputComments;
    this.layoutComments = layoutComments;
    this.layoutSignBox = layoutSignBox;
    this.layoutSignature = layoutSignature;
    this.llEmailEpoc = llEmailEpoc;
    this.llFooter = llFooter;
    this.llPicked = llPicked;
    this.llTotalPts = llTotalPts;
    this.signature = signature;
    this.textClearSign = textClearSign;
    this.textDate = textDate;
    this.textPicked = textPicked;
    this.textRemarks = textRemarks;
    this.textShipmentID = textShipmentID;
    this.textTotal = textTotal;
    this.textValDatetime = textValDatetime;
    this.textValPicked = textValPicked;
    this.textValRemarks = textValRemarks;
    this.textValShipmentID = textValShipmentID;
    this.textValTotal = textValTotal;
    this.tvNotificationCount = tvNotificationCount;
    this.tvPoweredDsv = tvPoweredDsv;
    this.tvVerValue = tvVerValue;
  }

  /**
   * Returns the same RelativeLayout object that bind received, which is the top of the tree that
   * every other field sits under.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the layout's root element that need a
   * container are not turned into layout parameters, and the new tree is attached nowhere until
   * the caller adds it.
   */
  @NonNull
  public static EventPickupTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is dereferenced
   * directly for addView.
   */
  @NonNull
  public static EventPickupTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from the parent while
    // still returning the layout's own root. With true, inflate would return parent itself, and
    // bind would then search the wrong view.
    View root = inflater.inflate(R.layout.event_pickup_tab, parent, false);
    // The view is added before bind runs, so if bind throws, the new view has already been added
    // to parent and stays there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, including one inflated elsewhere, and checks the ids in a fixed order. If
   * both card_images and text_date are absent, id still holds card_images when the block is left,
   * so only that one is named; a later run with card_images present would then report text_date.
   */
  @NonNull
  public static EventPickupTabBinding bind(@NonNull View rootView) {
    // The first view that is not found stops the lookup; its id is reported below.
    int id;
    // The labelled block stands in for a success flag. Each failed lookup breaks out with id still
    // set to the view that failed, which skips the constructor call and falls through to the error
    // path after the block.
    missingId: {
      id = R.id.btn_add_emails;
      // findChildViewById searches the children of the root and their subtrees, not the root
      // itself, and returns null when nothing matches. The result is cast to the declared type, so
      // a view of another class under this id throws ClassCastException instead of taking the
      // missing-id path.
      ImageView btnAddEmails = ViewBindings.findChildViewById(rootView, id);
      if (btnAddEmails == null) {
        break missingId;
      }

      id = R.id.btn_display_images;
      ImageButton btnDisplayImages = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplayImages == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_pickup;
      TextView buttonPickup = ViewBindings.findChildViewById(rootView, id);
      if (buttonPickup == null) {
        break missingId;
      }

      id = R.id.card_images;
      MaterialCardView cardImages = ViewBindings.findChildViewById(rootView, id);
      if (cardImages == null) {
        break missingId;
      }

      id = R.id.chck_email_doc;
      CheckBox chckEmailDoc = ViewBindings.findChildViewById(rootView, id);
      if (chckEmailDoc == null) {
        break missingId;
      }

      id = R.id.choose_camera;
      LinearLayout chooseCamera = ViewBindings.findChildViewById(rootView, id);
      if (chooseCamera == null) {
        break missingId;
      }

      id = R.id.choose_gallery;
      LinearLayout chooseGallery = ViewBindings.findChildViewById(rootView, id);
      if (chooseGallery == null) {
        break missingId;
      }

      id = R.id.et_val_sign_by;
      AppCompatAutoCompleteTextView etValSignBy = ViewBindings.findChildViewById(rootView, id);
      if (etValSignBy == null) {
        break missingId;
      }

      id = R.id.et_val_sign_by_last;
      TextInputEditText etValSignByLast = ViewBindings.findChildViewById(rootView, id);
      if (etValSignByLast == null) {
        break missingId;
      }

      id = R.id.header_part;
      RelativeLayout headerPart = ViewBindings.findChildViewById(rootView, id);
      if (headerPart == null) {
        break missingId;
      }

      id = R.id.hint_signature;
      TextView hintSignature = ViewBindings.findChildViewById(rootView, id);
      if (hintSignature == null) {
        break missingId;
      }

      id = R.id.img_camera;
      ImageButton imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.img_gallery;
      ImageButton imgGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgGallery == null) {
        break missingId;
      }

      id = R.id.input_comments;
      TextInputEditText inputComments = ViewBindings.findChildViewById(rootView, id);
      if (inputComments == null) {
        break missingId;
      }

      id = R.id.layout_comments;
      TextInputLayout layoutComments = ViewBindings.findChildViewById(rootView, id);
      if (layoutComments == null) {
        break missingId;
      }

      id = R.id.layout_sign_box;
      LinearLayout layoutSignBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignBox == null) {
        break missingId;
      }

      id = R.id.layout_signature;
      LinearLayout layoutSignature = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignature == null) {
        break missingId;
      }

      id = R.id.ll_email_epoc;
      LinearLayout llEmailEpoc = ViewBindings.findChildViewById(rootView, id);
      if (llEmailEpoc == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      RelativeLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.ll_picked;
      LinearLayout llPicked = ViewBindings.findChildViewById(rootView, id);
      if (llPicked == null) {
        break missingId;
      }

      id = R.id.ll_total_pts;
      LinearLayout llTotalPts = ViewBindings.findChildViewById(rootView, id);
      if (llTotalPts == null) {
        break missingId;
      }

      // signature is a container distinct from layout_signature and layout_sign_box, and each of
      // the three is required separately for bind to succeed.
      id = R.id.signature;
      LinearLayout signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.text_clear_sign;
      TextView textClearSign = ViewBindings.findChildViewById(rootView, id);
      if (textClearSign == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_picked;
      TextView textPicked = ViewBindings.findChildViewById(rootView, id);
      if (textPicked == null) {
        break missingId;
      }

      id = R.id.text_remarks;
      TextView textRemarks = ViewBindings.findChildViewById(rootView, id);
      if (textRemarks == null) {
        break missingId;
      }

      id = R.id.text_shipmentID;
      TextView textShipmentID = ViewBindings.findChildViewById(rootView, id);
      if (textShipmentID == null) {
        break missingId;
      }

      id = R.id.text_total;
      TextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      id = R.id.text_val_datetime;
      TextView textValDatetime = ViewBindings.findChildViewById(rootView, id);
      if (textValDatetime == null) {
        break missingId;
      }

      id = R.id.text_val_picked;
      TextView textValPicked = ViewBindings.findChildViewById(rootView, id);
      if (textValPicked == null) {
        break missingId;
      }

      id = R.id.text_val_remarks;
      TextView textValRemarks = ViewBindings.findChildViewById(rootView, id);
      if (textValRemarks == null) {
        break missingId;
      }

      id = R.id.text_val_shipmentID;
      TextView textValShipmentID = ViewBindings.findChildViewById(rootView, id);
      if (textValShipmentID == null) {
        break missingId;
      }

      id = R.id.text_val_total;
      TextView textValTotal = ViewBindings.findChildViewById(rootView, id);
      if (textValTotal == null) {
        break missingId;
      }

      id = R.id.tv_notification_count;
      TextView tvNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationCount == null) {
        break missingId;
      }

      id = R.id.tv_powered_dsv;
      TextView tvPoweredDsv = ViewBindings.findChildViewById(rootView, id);
      if (tvPoweredDsv == null) {
        break missingId;
      }

      // This is the last of the 37 child lookups; passing it means every required id was found
      // under the root.
      id = R.id.tv_ver_value;
      TextView tvVerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVerValue == null) {
        break missingId;
      }

      // The root is cast only after all child lookups, so a root that is not a RelativeLayout
      // surfaces here as ClassCastException, not as a missing-id error. A root that is not a
      // ViewGroup fails earlier, at the first lookup, since nothing can be found under it.
      return new EventPickupTabBinding((RelativeLayout) rootView, btnAddEmails, btnDisplayImages,
          buttonCancel, buttonPickup, cardImages, chckEmailDoc, chooseCamera, chooseGallery,
          etValSignBy, etValSignByLast, headerPart, hintSignature, imgCamera, imgGallery,
          inputComments, layoutComments, layoutSignBox, layoutSignature, llEmailEpoc, llFooter,
          llPicked, llTotalPts, signature, textClearSign, textDate, textPicked, textRemarks,
          textShipmentID, textTotal, textValDatetime, textValPicked, textValRemarks,
          textValShipmentID, textValTotal, tvNotificationCount, tvPoweredDsv, tvVerValue);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as a name ending
    // in id/btn_add_emails, so the message identifies the view. It throws its own
    // NotFoundException if the resources cannot resolve the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException even though nothing was dereferenced,
    // so callers that catch it must read the message to learn which id was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
