/*
 * Wraps one inflated event_delivery_tab view tree and holds a final reference to its root
 * RelativeLayout and to each named child view. Callers either inflate the layout through one of
 * the inflate overloads, both of which end in bind, or call bind on a view tree that already
 * exists. bind looks up every child by id in a fixed order. It builds the object only when all of
 * them are found; otherwise it throws, naming the first absent id. Because every reference is
 * final, an instance maps the same view tree for its whole life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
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
 * The class is final and its fields are public final, so an instance is created only through the
 * constructor or bind and can never be re-pointed at other views.
 */
public final class EventDeliveryTabBinding {
  /**
   * Top of the layout tree. bind casts the view it is given to RelativeLayout, so the layout's
   * root element must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnAddEmails;

  @NonNull
  public final ImageButton btnDisplayImages;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonDelivery;

  @NonNull
  public final MaterialCardView cardImages;

  @NonNull
  public final CheckBox cbxTerms;

  @NonNull
  public final CheckBox chckEmailDoc;

  @NonNull
  public final LinearLayout chooseCamera;

  @NonNull
  public final LinearLayout chooseGallery;

  /**
   * etValSignBy and etValSignByLast are different widget types. If the layout swapped the view
   * types behind their ids, bind would fail with a ClassCastException when it assigns the lookup
   * result.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView etValSignBy;

  @NonNull
  public final TextInputEditText etValSignByLast;

  @NonNull
  public final TextView exceptionHint;

  @NonNull
  public final RelativeLayout headerPart;

  @NonNull
  public final TextView hintSignature;

  @NonNull
  public final ImageButton imgCamera;

  @NonNull
  public final ImageButton imgGallery;

  @NonNull
  public final ImageView imgSign;

  @NonNull
  public final TextInputEditText inputComments;

  @NonNull
  public final EditText inputRemarks;

  @NonNull
  public final TextInputLayout layoutComments;

  @NonNull
  public final LinearLayout layoutSignBox;

  @NonNull
  public final LinearLayout layoutSignature;

  @NonNull
  public final LinearLayout llEmailEpod;

  @NonNull
  public final RelativeLayout llFooter;

  @NonNull
  public final LinearLayout llPicked;

  @NonNull
  public final LinearLayout llTermsConditions;

  @NonNull
  public final LinearLayout llTotalPts;

  @NonNull
  public final LinearLayout signature;

  @NonNull
  public final TextView textClearSign;

  /**
   * This field is filled from R.id.text_shipmentID, and textValShipmentId from
   * R.id.text_val_shipmentID. The ids keep a capital ID that the field names drop, so searching
   * for one name will not find the other.
   */
  @NonNull
  public final TextView textShipmentId;

  @NonNull
  public final TextView textTotal;

  @NonNull
  public final TextView textValDatetime;

  @NonNull
  public final TextView textValDelivered;

  @NonNull
  public final TextView textValShipmentId;

  @NonNull
  public final TextView textValTotal;

  @NonNull
  public final TextView tvNotificationCount;

  @NonNull
  public final TextView tvPoweredDsv;

  @NonNull
  public final TextView tvVerValue;

  /**
   * The constructor only assigns; it makes no null or type checks. A caller who bypasses bind must
   * pass views from the same tree. Parameter order matches the argument list in bind, and many
   * parameters share the TextView type. Swapping two of them, such as textTotal and textValTotal,
   * still compiles but silently cross-wires the fields.
   */
  public EventDeliveryTabBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnAddEmails, @NonNull ImageButton btnDisplayImages,
      @NonNull TextView buttonCancel, @NonNull TextView buttonDelivery,
      @NonNull MaterialCardView cardImages, @NonNull CheckBox cbxTerms,
      @NonNull CheckBox chckEmailDoc, @NonNull LinearLayout chooseCamera,
      @NonNull LinearLayout chooseGallery, @NonNull AppCompatAutoCompleteTextView etValSignBy,
      @NonNull TextInputEditText etValSignByLast, @NonNull TextView exceptionHint,
      @NonNull RelativeLayout headerPart, @NonNull TextView hintSignature,
      @NonNull ImageButton imgCamera, @NonNull ImageButton imgGallery, @NonNull ImageView imgSign,
      @NonNull TextInputEditText inputComments, @NonNull EditText inputRemarks,
      @NonNull TextInputLayout layoutComments, @NonNull LinearLayout layoutSignBox,
      @NonNull LinearLayout layoutSignature, @NonNull LinearLayout llEmailEpod,
      @NonNull RelativeLayout llFooter, @NonNull LinearLayout llPicked,
      @NonNull LinearLayout llTermsConditions, @NonNull LinearLayout llTotalPts,
      @NonNull LinearLayout signature, @NonNull TextView textClearSign,
      @NonNull TextView textShipmentId, @NonNull TextView textTotal,
      @NonNull TextView textValDatetime, @NonNull TextView textValDelivered,
      @NonNull TextView textValShipmentId, @NonNull TextView textValTotal,
      @NonNull TextView tvNotificationCount, @NonNull TextView tvPoweredDsv,
      @NonNull TextView tvVerValue) {
    // Each line stores the reference exactly as given, so the binding and the view tree share the
    // same view objects.
    this.rootView = rootView;
    this.btnAddEmails = btnAddEmails;
    this.btnDisplayImages = btnDisplayImages;
    this.buttonCancel = buttonCancel;
    this.buttonDelivery = buttonDelivery;
    this.cardImages = cardImages;
    this.cbxTerms = cbxTerms;
    this.chckEmailDoc = chckEmailDoc;
    this.chooseCamera = chooseCamera;
    this.chooseGallery = chooseGallery;
    this.etValSignBy = etValSignBy;
    this.etValSignByLast = etValSignByLast;
    this.exceptionHint = exceptionHint;
    this.headerPart = headerPart;
    this.hintSignature = hintSignature;
    this.imgCamera = imgCamera;
    this.imgGallery = imgGallery;
    this.imgSign = imgSign;
    this.inputComments = inputComments;
    this.inputRemarks = inputRemarks;
    this.layoutComments = layoutComments;
    this.layoutSignBox = layoutSignBox;
    this.layoutSignature = layoutSignature;
    this.llEmailEpod = llEmailEpod;
    this.llFooter = llFooter;
    this.llPicked = llPicked;
    this.llTermsConditions = llTermsConditions;
    this.llTotalPts = llTotalPts;
    this.signature = signature;
    this.textClearSign = textClearSign;
    this.textShipmentId = textShipmentId;
    this.textTotal = textTotal;
    this.textValDatetime = textValDatetime;
    this.textValDelivered = textValDelivered;
    this.textValShipmentId = textValShipmentId;
    this.textValTotal = textValTotal;
    this.tvNotificationCount = tvNotificationCount;
    this.tvPoweredDsv = tvPoweredDsv;
    this.tvVerValue = tvVerValue;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventDeliveryTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventDeliveryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams that suit parent
    // without adding the view. The add is done separately and only on request, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.event_delivery_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown while the new
    // view is already in parent.
    return bind(root);
  }

  @NonNull
  public static EventDeliveryTabBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // Every null check breaks out of this labeled block to one shared error path below. The
    // success return sits inside the block, so code after it runs only on a miss.
    missingId: {
      id = R.id.btn_add_emails;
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

      id = R.id.button_delivery;
      TextView buttonDelivery = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelivery == null) {
        break missingId;
      }

      // Example: with the first four views present and card_images absent, the break leaves id
      // equal to R.id.card_images. The error then names card_images, and none of the lookups below
      // run.
      id = R.id.card_images;
      MaterialCardView cardImages = ViewBindings.findChildViewById(rootView, id);
      if (cardImages == null) {
        break missingId;
      }

      id = R.id.cbx_terms;
      CheckBox cbxTerms = ViewBindings.findChildViewById(rootView, id);
      if (cbxTerms == null) {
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

      id = R.id.exception_hint;
      TextView exceptionHint = ViewBindings.findChildViewById(rootView, id);
      if (exceptionHint == null) {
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

      id = R.id.img_sign;
      ImageView imgSign = ViewBindings.findChildViewById(rootView, id);
      if (imgSign == null) {
        break missingId;
      }

      id = R.id.input_comments;
      TextInputEditText inputComments = ViewBindings.findChildViewById(rootView, id);
      if (inputComments == null) {
        break missingId;
      }

      id = R.id.input_remarks;
      EditText inputRemarks = ViewBindings.findChildViewById(rootView, id);
      if (inputRemarks == null) {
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

      id = R.id.ll_email_epod;
      LinearLayout llEmailEpod = ViewBindings.findChildViewById(rootView, id);
      if (llEmailEpod == null) {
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

      id = R.id.ll_terms_conditions;
      LinearLayout llTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (llTermsConditions == null) {
        break missingId;
      }

      id = R.id.ll_total_pts;
      LinearLayout llTotalPts = ViewBindings.findChildViewById(rootView, id);
      if (llTotalPts == null) {
        break missingId;
      }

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

      // The id is spelled text_shipmentID with capital letters, unlike the snake_case ids around
      // it.
      id = R.id.text_shipmentID;
      TextView textShipmentId = ViewBindings.findChildViewById(rootView, id);
      if (textShipmentId == null) {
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

      id = R.id.text_val_delivered;
      TextView textValDelivered = ViewBindings.findChildViewById(rootView, id);
      if (textValDelivered == null) {
        break missingId;
      }

      id = R.id.text_val_shipmentID;
      TextView textValShipmentId = ViewBindings.findChildViewById(rootView, id);
      if (textValShipmentId == null) {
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

      id = R.id.tv_ver_value;
      TextView tvVerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVerValue == null) {
        break missingId;
      }

      // This is reached only when every lookup returned non-null. Only the children were checked,
      // so if rootView is not a RelativeLayout the cast throws ClassCastException here, after all
      // lookups passed.
      return new EventDeliveryTabBinding((RelativeLayout) rootView, btnAddEmails, btnDisplayImages,
          buttonCancel, buttonDelivery, cardImages, cbxTerms, chckEmailDoc, chooseCamera,
          chooseGallery, etValSignBy, etValSignByLast, exceptionHint, headerPart, hintSignature,
          imgCamera, imgGallery, imgSign, inputComments, inputRemarks, layoutComments,
          layoutSignBox, layoutSignature, llEmailEpod, llFooter, llPicked, llTermsConditions,
          llTotalPts, signature, textClearSign, textShipmentId, textTotal, textValDatetime,
          textValDelivered, textValShipmentId, textValTotal, tvNotificationCount, tvPoweredDsv,
          tvVerValue);
    }
    // id still holds the value from the failed lookup. getResourceName turns it into the
    // resource's full name, of the form package:id/entry, such as one ending in id/card_images,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is built on this path, so a caller gets either a binding with every view set or
    // this exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
