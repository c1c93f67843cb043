/*
 * Gives typed access to the views of the event_pickup_mob layout. A caller either calls inflate,
 * which builds the view tree and passes it to bind, or calls bind directly on a tree it already
 * has. bind looks up each child by its ID, stops at the first one that is absent, and otherwise
 * hands all of them, with the root, to the constructor. The resulting object only holds final
 * references, so it stays tied to one view tree and adds no state of its own.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wd.delivers.R;

public final class EventPickupMobBinding {
  /**
   * Root of the bound tree and the value getRoot returns. bind casts it to RelativeLayout, so a
   * root of another type fails construction.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnAddEmails;

  @NonNull
  public final ImageButton btnDisplayImages;

  /**
   * Declared as a TextView rather than a button type, so only TextView methods are available here
   * without a cast.
   */
  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final MaterialButton buttonClose;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final TextView buttonSubmit;

  @NonNull
  public final MaterialCardView cardImages;

  @NonNull
  public final CheckBox chckEmailDoc;

  @NonNull
  public final LinearLayout chooseCamera;

  @NonNull
  public final LinearLayout chooseGallery;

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
  public final TextInputEditText inputLname;

  @NonNull
  public final AppCompatAutoCompleteTextView inputUsername;

  @NonNull
  public final LinearLayout layoutSavedSignature;

  @NonNull
  public final LinearLayout llEmailEpoc;

  @NonNull
  public final RelativeLayout llFooter;

  @NonNull
  public final ScrollView llMainUi;

  @NonNull
  public final LinearLayout llMobSign;

  @NonNull
  public final LinearLayout llPicked;

  @NonNull
  public final LinearLayout llSaveFooter;

  @NonNull
  public final LinearLayout llTotalPts;

  /**
   * Typed as a MaterialButton despite the ll prefix that the LinearLayout fields carry, so callers
   * get the button API without casting.
   */
  @NonNull
  public final MaterialButton llYourSign;

  @NonNull
  public final ImageView savedSignature;

  @NonNull
  public final LinearLayout signature;

  @NonNull
  public final TextView textClearSign;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textPicked;

  @NonNull
  public final TextView textPreview;

  @NonNull
  public final TextView textRemarks;

  @NonNull
  public final TextView textShipmentId;

  @NonNull
  public final TextView textTotal;

  @NonNull
  public final TextView textValDatetime;

  @NonNull
  public final TextView textValPicked;

  @NonNull
  public final TextView textValRemarks;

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
   * The TextInputLayout wrapper. The editable text field sits in its own reference, inputComments,
   * so hints and errors and the typed text are reached through different fields.
   */
  @NonNull
  public final TextInputLayout viewComments;

  @NonNull
  public final LinearLayout viewSign;

  public EventPickupMobBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnAddEmails,
      @NonNull ImageButton btnDisplayImages, @NonNull TextView buttonCancel,
      @NonNull MaterialButton buttonClose, @NonNull MaterialButton buttonSave,
      @NonNull TextView buttonSubmit, @NonNull MaterialCardView cardImages,
      @NonNull CheckBox chckEmailDoc, @NonNull LinearLayout chooseCamera,
      @NonNull LinearLayout chooseGallery, @NonNull RelativeLayout headerPart,
      @NonNull TextView hintSignature, @NonNull ImageButton imgCamera, @NonNull ImageButton imgGallery,
      @NonNull TextInputEditText inputComments, @NonNull TextInputEditText inputLname,
      @NonNull AppCompatAutoCompleteTextView inputUsername,
      @NonNull LinearLayout layoutSavedSignature, @NonNull LinearLayout llEmailEpoc,
      @NonNull RelativeLayout llFooter, @NonNull ScrollView llMainUi, @NonNull LinearLayout llMobSign,
      @NonNull LinearLayout llPicked, @NonNull LinearLayout llSaveFooter,
      @NonNull LinearLayout llTotalPts, @NonNull MaterialButton llYourSign,
      @NonNull ImageView savedSignature, @NonNull LinearLayout signature,
      @NonNull TextView textClearSign, @NonNull TextView textDate, @NonNull TextView textPicked,
      @NonNull TextView textPreview, @NonNull TextView textRemarks, @NonNull TextView textShipmentId,
      @NonNull TextView textTotal, @NonNull TextView textValDatetime,
      @NonNull TextView textValPicked, @NonNull TextView textValRemarks,
      @NonNull TextView textValShipmentId, @NonNull TextView textValTotal,
      @NonNull TextView tvNotificationCount, @NonNull TextView tvPoweredDsv,
      @NonNull TextView tvVerValue, @NonNull TextInputLayout viewComments,
      @NonNull LinearLayout viewSign) {
    this.rootView = rootView;
    this.btnAddEmails = btnAddEmails;
    this.btnDisplayImages = btnDisplayImages;
    this.buttonCancel = buttonCancel;
    this.buttonClose = buttonClose;
    this.buttonSave = buttonSave;
    this.buttonSubmit = buttonSubmit;
    this.cardImages = cardImages;
    this.chckEmailDoc = chckEmailDoc;
    this.chooseCamera = chooseCamera;
    this.chooseGallery = chooseGallery;
    this.headerPart = headerPart;
    this.hintSignature = hintSignature;
    this.imgCamera = imgCamera;
    this.imgGallery = imgGallery;
    this.inputComments = inputComments;
    this.inputLname = inputLname;
    this.inputUsername = inputUsername;
    this.layoutSavedSignature = layoutSavedSignature;
    this.llEmailEpoc = llEmailEpoc;
    this.llFooter = llFooter;
    this.llMainUi = llMainUi;
    this.llMobSign = llMobSign;
    this.llPicked = llPicked;
    this.llSaveFooter = llSaveFooter;
    this.llTotalPts = llTotalPts;
    this.llYourSign = llYourSign;
    this.savedSignature = savedSignature;
    this.signature = signature;
    this.textClearSign = textClearSign;
    this.textDate = textDate;
    this.textPicked = textPicked;
    this.textPreview = textPreview;
    this.textRemarks = textRemarks;
    this.textShipmentId = textShipmentId;
    this.textTotal = textTotal;
    this.textValDatetime = textValDatetime;
    this.textValPicked = textValPicked;
    this.textValRemarks = textValRemarks;
    this.textValShipmentId = textValShipmentId;
    this.textValTotal = textValTotal;
    this.tvNotificationCount = tvNotificationCount;
    this.tvPoweredDsv = tvPoweredDsv;
    this.tvVerValue = tvVerValue;
    this.viewComments = viewComments;
    this.viewSign = viewSign;
  }

  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object that bind received, so code holding the binding and code
    // holding the root act on one tree.
    return rootView;
  }

  @NonNull
  public static EventPickupMobBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no layout params from a
    // container and the caller must add it to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventPickupMobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params that suit it, but always with attach
    // set to false. That makes inflate return the new root instead of the parent, which bind
    // needs, and leaves attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.event_pickup_mob, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventPickupMobBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID of the
    // lookup that failed, for the error message below.
    int id;
    // Labelled block used as a single exit. Any break jumps past the return to the throw after the
    // block, so the first missing view in this order is the one reported and later IDs are not
    // examined.
    missingId: {
      // Each ID is stored before its lookup, so id always names the view whose search returned
      // null.
      id = R.id.btn_add_emails;
      // The lookup searches the views beneath rootView for this ID. The generic result is cast to
      // the local's declared type, so a view with this ID but another class raises
      // ClassCastException here, not the missing-view error.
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

      id = R.id.button_close;
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_save;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.button_submit;
      TextView buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.card_images;
      MaterialCardView cardImages = ViewBindings.findChildViewById(rootView, id);
      if (cardImages == null) {
        break missingId;
      }

      // Typed as a CheckBox, so the view laid out under chck_email_doc must be a CheckBox or a
      // subclass of it.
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

      id = R.id.input_lname;
      TextInputEditText inputLname = ViewBindings.findChildViewById(rootView, id);
      if (inputLname == null) {
        break missingId;
      }

      // This view must be an AppCompatAutoCompleteTextView or a subclass, because the result is
      // cast to that type.
      id = R.id.input_username;
      AppCompatAutoCompleteTextView inputUsername = ViewBindings.findChildViewById(rootView, id);
      if (inputUsername == null) {
        break missingId;
      }

      id = R.id.layout_saved_signature;
      LinearLayout layoutSavedSignature = ViewBindings.findChildViewById(rootView, id);
      if (layoutSavedSignature == null) {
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

      // A ScrollView is found by ID like the other views, so it can be bound even though it wraps
      // other bound views. Nesting does not change the search.
      id = R.id.ll_main_ui;
      ScrollView llMainUi = ViewBindings.findChildViewById(rootView, id);
      if (llMainUi == null) {
        break missingId;
      }

      id = R.id.ll_mob_sign;
      LinearLayout llMobSign = ViewBindings.findChildViewById(rootView, id);
      if (llMobSign == null) {
        break missingId;
      }

      id = R.id.ll_picked;
      LinearLayout llPicked = ViewBindings.findChildViewById(rootView, id);
      if (llPicked == null) {
        break missingId;
      }

      id = R.id.ll_save_footer;
      LinearLayout llSaveFooter = ViewBindings.findChildViewById(rootView, id);
      if (llSaveFooter == null) {
        break missingId;
      }

      id = R.id.ll_total_pts;
      LinearLayout llTotalPts = ViewBindings.findChildViewById(rootView, id);
      if (llTotalPts == null) {
        break missingId;
      }

      // Looked up as a MaterialButton, matching the field type; a plain Button with this ID would
      // fail the cast.
      id = R.id.ll_your_sign;
      MaterialButton llYourSign = ViewBindings.findChildViewById(rootView, id);
      if (llYourSign == null) {
        break missingId;
      }

      id = R.id.saved_signature;
      ImageView savedSignature = ViewBindings.findChildViewById(rootView, id);
      if (savedSignature == null) {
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

      id = R.id.text_preview;
      TextView textPreview = ViewBindings.findChildViewById(rootView, id);
      if (textPreview == null) {
        break missingId;
      }

      id = R.id.text_remarks;
      TextView textRemarks = ViewBindings.findChildViewById(rootView, id);
      if (textRemarks == null) {
        break missingId;
      }

      // The resource ID uses the spelling shipmentID while the local and field use textShipmentId.
      // Renaming one side does not rename the other.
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

      // Same spelling split as text_shipmentID: the ID keeps the upper-case ID suffix and the
      // field does not.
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

      // Looked up as the TextInputLayout itself, not its inner edit text. That inner field comes
      // from the separate input_comments lookup.
      id = R.id.view_comments;
      TextInputLayout viewComments = ViewBindings.findChildViewById(rootView, id);
      if (viewComments == null) {
        break missingId;
      }

      // Last lookup. Only when it and all earlier ones succeed does control reach the constructor
      // call.
      id = R.id.view_sign;
      LinearLayout viewSign = ViewBindings.findChildViewById(rootView, id);
      if (viewSign == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root that is not a
      // RelativeLayout fails with ClassCastException and not with the missing-view message.
      return new EventPickupMobBinding((RelativeLayout) rootView, btnAddEmails, btnDisplayImages,
          buttonCancel, buttonClose, buttonSave, buttonSubmit, cardImages, chckEmailDoc,
          chooseCamera, chooseGallery, headerPart, hintSignature, imgCamera, imgGallery,
          inputComments, inputLname, inputUsername, layoutSavedSignature, llEmailEpoc, llFooter,
          llMainUi, llMobSign, llPicked, llSaveFooter, llTotalPts, llYourSign, savedSignature,
          signature, textClearSign, textDate, textPicked, textPreview, textRemarks, textShipmentId,
          textTotal, textValDatetime, textValPicked, textValRemarks, textValShipmentId,
          textValTotal, tvNotificationCount, tvPoweredDsv, tvVerValue, viewComments, viewSign);
    }
    // Reached only through a break, when a lookup returned null. getResourceName turns the numeric
    // ID into its full resource name, in the form package:id/entry, for example
    // package:id/view_sign if the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view by throwing NullPointerException rather than
    // returning null, so callers of bind and inflate always get a complete binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
