/*
 * Holds direct references to the views of the event_delivery_mob layout, so callers can use them
 * without repeated lookups. inflate builds the view tree from that layout, adds it to a parent if
 * asked, and passes the new root to bind. bind finds each of the 43 required child ids under that
 * root in a fixed order, casts each one to its field's type, and hands them all to the
 * constructor. If any id has no view, bind stops at the first missing one and throws a
 * NullPointerException that names it, so it never returns a partly filled binding. The fields are
 * final, so a rebuilt tree needs a new bind call.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class EventDeliveryMobBinding {
  /**
   * Root of the bound tree and the object getRoot returns. bind fills it by casting its argument
   * to RelativeLayout, so the outermost element of the layout must be of that class.
   */
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout rootView;

  /**
   * Each view field's declared class is the cast target in bind. If the view with the matching id
   * is of another class, bind throws ClassCastException before it can reach the missing-view
   * exception. Changing a widget's type in the layout therefore means changing the type here and
   * in bind.
   */
  @androidx.annotation.NonNull
  public final android.widget.ImageView btnAddEmails;

  @androidx.annotation.NonNull
  public final android.widget.ImageButton btnDisplayImages;

  @androidx.annotation.NonNull
  public final android.widget.TextView buttonCancel;

  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton buttonClose;

  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton buttonSave;

  @androidx.annotation.NonNull
  public final android.widget.TextView buttonSubmit;

  @androidx.annotation.NonNull
  public final com.google.android.material.card.MaterialCardView cardImages;

  @androidx.annotation.NonNull
  public final android.widget.CheckBox chckEmailDoc;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout chooseCamera;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout chooseGallery;

  @androidx.annotation.NonNull
  public final android.widget.TextView exceptionHint;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout headerPart;

  @androidx.annotation.NonNull
  public final android.widget.TextView hintSignature;

  @androidx.annotation.NonNull
  public final android.widget.ImageButton imgCamera;

  @androidx.annotation.NonNull
  public final android.widget.ImageButton imgGallery;

  @androidx.annotation.NonNull
  public final com.google.android.material.textfield.TextInputEditText inputComments;

  @androidx.annotation.NonNull
  public final com.google.android.material.textfield.TextInputEditText inputLname;

  @androidx.annotation.NonNull
  public final android.widget.EditText inputRemarks;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatAutoCompleteTextView inputUsername;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout layoutSavedSignature;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llEmailEpod;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout llFooter;

  @androidx.annotation.NonNull
  public final android.widget.ScrollView llMainUi;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llMobSign;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llPicked;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llSaveFooter;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llTotalPts;

  /**
   * The ll prefix matches the container fields, but this field is declared and cast as a
   * MaterialButton, so the view with id ll_your_sign must be one.
   */
  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton llYourSign;

  @androidx.annotation.NonNull
  public final android.widget.ImageView savedSignature;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout signature;

  @androidx.annotation.NonNull
  public final android.widget.TextView textClearSign;

  @androidx.annotation.NonNull
  public final android.widget.TextView textPreview;

  @androidx.annotation.NonNull
  public final android.widget.TextView textShipmentId;

  @androidx.annotation.NonNull
  public final android.widget.TextView textTotal;

  @androidx.annotation.NonNull
  public final android.widget.TextView textValDatetime;

  @androidx.annotation.NonNull
  public final android.widget.TextView textValDelivered;

  @androidx.annotation.NonNull
  public final android.widget.TextView textValShipmentId;

  @androidx.annotation.NonNull
  public final android.widget.TextView textValTotal;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvNotificationCount;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvPoweredDsv;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvVerValue;

  @androidx.annotation.NonNull
  public final com.google.android.material.textfield.TextInputLayout viewComments;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout viewSign;

  /**
   * Stores each argument unchanged in the field of the same name and checks nothing, so the fields
   * are only as non-null as the callers' arguments. bind is the path that confirms all 43 children
   * exist before it calls this.
   */
  public EventDeliveryMobBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull android.widget.ImageView btnAddEmails,
      @androidx.annotation.NonNull android.widget.ImageButton btnDisplayImages,
      @androidx.annotation.NonNull android.widget.TextView buttonCancel,
      @androidx.annotation.NonNull com.google.android.material.button.MaterialButton buttonClose,
      @androidx.annotation.NonNull com.google.android.material.button.MaterialButton buttonSave,
      @androidx.annotation.NonNull android.widget.TextView buttonSubmit,
      @androidx.annotation.NonNull com.google.android.material.card.MaterialCardView cardImages,
      @androidx.annotation.NonNull android.widget.CheckBox chckEmailDoc,
      @androidx.annotation.NonNull android.widget.LinearLayout chooseCamera,
      @androidx.annotation.NonNull android.widget.LinearLayout chooseGallery,
      @androidx.annotation.NonNull android.widget.TextView exceptionHint,
      @androidx.annotation.NonNull android.widget.RelativeLayout headerPart,
      @androidx.annotation.NonNull android.widget.TextView hintSignature,
      @androidx.annotation.NonNull android.widget.ImageButton imgCamera,
      @androidx.annotation.NonNull android.widget.ImageButton imgGallery,
      @androidx.annotation.NonNull com.google.android.material.textfield.TextInputEditText inputComments,
      @androidx.annotation.NonNull com.google.android.material.textfield.TextInputEditText inputLname,
      @androidx.annotation.NonNull android.widget.EditText inputRemarks,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatAutoCompleteTextView inputUsername,
      @androidx.annotation.NonNull android.widget.LinearLayout layoutSavedSignature,
      @androidx.annotation.NonNull android.widget.LinearLayout llEmailEpod,
      @androidx.annotation.NonNull android.widget.RelativeLayout llFooter,
      @androidx.annotation.NonNull android.widget.ScrollView llMainUi,
      @androidx.annotation.NonNull android.widget.LinearLayout llMobSign,
      @androidx.annotation.NonNull android.widget.LinearLayout llPicked,
      @androidx.annotation.NonNull android.widget.LinearLayout llSaveFooter,
      @androidx.annotation.NonNull android.widget.LinearLayout llTotalPts,
      @androidx.annotation.NonNull com.google.android.material.button.MaterialButton llYourSign,
      @androidx.annotation.NonNull android.widget.ImageView savedSignature,
      @androidx.annotation.NonNull android.widget.LinearLayout signature,
      @androidx.annotation.NonNull android.widget.TextView textClearSign,
      @androidx.annotation.NonNull android.widget.TextView textPreview,
      @androidx.annotation.NonNull android.widget.TextView textShipmentId,
      @androidx.annotation.NonNull android.widget.TextView textTotal,
      @androidx.annotation.NonNull android.widget.TextView textValDatetime,
      @androidx.annotation.NonNull android.widget.TextView textValDelivered,
      @androidx.annotation.NonNull android.widget.TextView textValShipmentId,
      @androidx.annotation.NonNull android.widget.TextView textValTotal,
      @androidx.annotation.NonNull android.widget.TextView tvNotificationCount,
      @androidx.annotation.NonNull android.widget.TextView tvPoweredDsv,
      @androidx.annotation.NonNull android.widget.TextView tvVerValue,
      @androidx.annotation.NonNull com.google.android.material.textfield.TextInputLayout viewComments,
      @androidx.annotation.NonNull android.widget.LinearLayout viewSign) {
    // Only references are copied, so the binding shares its view objects with the live tree.
    // Changes made through a field show in the displayed views.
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
    this.exceptionHint = exceptionHint;
    this.headerPart = headerPart;
    this.hintSignature = hintSignature;
    this.imgCamera = imgCamera;
    this.imgGallery = imgGallery;
    this.inputComments = inputComments;
    this.inputLname = inputLname;
    this.inputRemarks = inputRemarks;
    this.inputUsername = inputUsername;
    this.layoutSavedSignature = layoutSavedSignature;
    this.llEmailEpod = llEmailEpod;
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
    this.textPreview = textPreview;
    this.textShipmentId = textShipmentId;
    this.textTotal = textTotal;
    this.textValDatetime = textValDatetime;
    this.textValDelivered = textValDelivered;
    this.textValShipmentId = textValShipmentId;
    this.textValTotal = textValTotal;
    this.tvNotificationCount = tvNotificationCount;
    this.tvPoweredDsv = tvPoweredDsv;
    this.tvVerValue = tvVerValue;
    this.viewComments = viewComments;
    this.viewSign = viewSign;
  }

  /**
   * Returns the stored rootView. When the binding was built through inflate, this is the view
   * inflated from event_delivery_mob.
   */
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container. The caller
   * must place getRoot() in a hierarchy itself.
   */
  @androidx.annotation.NonNull
  public static EventDeliveryMobBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Null parent with false is the only combination that never touches parent.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly. parent may be null only when attachToParent is false.
   */
  @androidx.annotation.NonNull
  public static EventDeliveryMobBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater build the root's layout
    // parameters from the parent's type without adding it. It also keeps inflate returning the new
    // root rather than the parent, which bind needs because it casts that view to RelativeLayout.
    android.view.View root = inflater.inflate(com.wd.delivers.R.layout.event_delivery_mob, parent, false);
    // Attaching happens before bind. If bind then throws for a missing view, the inflated tree has
    // already been added to parent and stays there.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds against the newly inflated root, not the parent, so views elsewhere in parent are
    // never matched.
    return bind(root);
  }

  /**
   * Works on any already built tree whose root is a RelativeLayout containing all 43 required ids.
   * Views are searched under rootView, so every id must belong to one of its descendants.
   */
  @androidx.annotation.NonNull
  public static EventDeliveryMobBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // A failed lookup uses break to leave this labeled block. That skips the return and falls
    // through to the exception code below, where id still holds the id of the failing lookup.
    missingId: {
      // Lookups run in alphabetical order of field name, not in layout order. When several ids are
      // missing, the exception names the first in this sequence: with both chck_email_doc and
      // view_sign absent, only chck_email_doc is reported.
      id = com.wd.delivers.R.id.btn_add_emails;
      // findChildViewById searches the descendants of rootView and returns null when nothing
      // matches. Casting a null succeeds, so the null test below is what detects the absence.
      android.widget.ImageView btnAddEmails = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      // Breaking here skips every later lookup, so a failure costs only the searches already done.
      if (btnAddEmails == null) {
        break missingId;
      }

      id = com.wd.delivers.R.id.btn_display_images;
      android.widget.ImageButton btnDisplayImages = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnDisplayImages == null) {
        break missingId;
      }

      id = com.wd.delivers.R.id.button_cancel;
      android.widget.TextView buttonCancel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = com.wd.delivers.R.id.button_close;
      com.google.android.material.button.MaterialButton buttonClose = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = com.wd.delivers.R.id.button_save;
      com.google.android.material.button.MaterialButton buttonSave = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = com.wd.delivers.R.id.button_submit;
      android.widget.TextView buttonSubmit = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = com.wd.delivers.R.id.card_images;
      com.google.android.material.card.MaterialCardView cardImages = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardImages == null) {
        break missingId;
      }

      id = com.wd.delivers.R.id.chck_email_doc;
      android.widget.CheckBox chckEmailDoc = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (chckEmailDoc == null) {
        break missingId;
      }

      id = com.wd.delivers.R.id.choose_camera;
      android.widget.LinearLayout chooseCamera = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (chooseCamera == null) {
        break missingId;
      }

      id = com.wd.delivers.R.id.choose_gallery;
      android.widget.LinearLayout chooseGallery = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (chooseGallery == null) {
        break missingId;
      }

      id = com.wd.delivers.R.id.exception_hint;
      android.widget.TextView exceptionHint = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (exceptionHint == null) {
        break missingId;
      }

      id = com.wd.delivers.R.id.header_part;
      android.widget.RelativeLayout headerPart = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerPart == null) {
        break missingId;
      }

      id = com.wd.delivers.R.id.hint_signature;
      android.widget.TextView hintSignature = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hintSignature == null) {
        break missingId;
      }

      id = com.wd.delivers.R.id.img_camera;
      android.widget.ImageButton imgCamera = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = com.wd.delivers.R.id.img_gallery;
      android.widget.ImageButton imgGallery = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgGallery == null) {
        break missingId;
      }

      id = com.wd.delivers.R.id.input_comments;
      com.google.android.material.textfield.TextInputEditText inputComments = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inputComments == null) {
        break missingId;
      }

      id = com.wd.delivers.R.id.input_lname;
      com.google.android.material.textfield.TextInputEditText inputLname = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inputLname == null) {
        break missingId;
      }

      id = com.wd.delivers.R.id.input_remarks;
      android.widget.EditText inputRemarks = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inputRemarks == null) {
        break missingId;
      }

      id = com.wd.delivers.R.id.input_username;
      androidx.appcompat.widget.AppCompatAutoCompleteTextView inputUsername = (AppCompatAutoCompleteTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inputUsername == null) {
        break missingId;
      }

      id = com.wd.delivers.R.id.layout_saved_signature;
      android.widget.LinearLayout layoutSavedSignature = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutSavedSignature == null) {
        break missingId;
      }

      id = com.wd.delivers.R.id.ll_email_epod;
      android.widget.LinearLayout llEmailEpod = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llEmailEpod == null) {
        break missingId;
      }

      id = com.wd.delivers.R.id.ll_footer;
      android.widget.RelativeLayout llFooter = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = com.wd.delivers.R.id.ll_main_ui;
      android.widget.ScrollView llMainUi = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llMainUi == null) {
        break missingId;
      }

      id = com.wd.delivers.R.id.ll_mob_sign;
      android.widget.LinearLayout llMobSign = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llMobSign == null) {
        break missingId;
      }

      id = com.wd.delivers.R.id.ll_picked;
      android.widget.LinearLayout llPicked = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llPicked == null) {
        break missingId;
      }

      id = com.wd.delivers.R.id.ll_save_footer;
      android.widget.LinearLayout llSaveFooter = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llSaveFooter == null) {
        break missingId;
      }

      id = com.wd.delivers.R.id.ll_total_pts;
      android.widget.LinearLayout llTotalPts = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llTotalPts == null) {
        break missingId;
      }

      id = com.wd.delivers.R.id.ll_your_sign;
      com.google.android.material.button.MaterialButton llYourSign = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llYourSign == null) {
        break missingId;
      }

      id = com.wd.delivers.R.id.saved_signature;
      android.widget.ImageView savedSignature = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (savedSignature == null) {
        break missingId;
      }

      id = com.wd.delivers.R.id.signature;
      android.widget.LinearLayout signature = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      id = com.wd.delivers.R.id.text_clear_sign;
      android.widget.TextView textClearSign = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textClearSign == null) {
        break missingId;
      }

      id = com.wd.delivers.R.id.text_preview;
      android.widget.TextView textPreview = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textPreview == null) {
        break missingId;
      }

      // The resource name keeps the upper-case ID suffix, while the variable is textShipmentId;
      // text_val_shipmentID below maps to textValShipmentId the same way. Searching the layout for
      // the field name will not find these ids as written.
      id = com.wd.delivers.R.id.text_shipmentID;
      android.widget.TextView textShipmentId = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textShipmentId == null) {
        break missingId;
      }

      id = com.wd.delivers.R.id.text_total;
      android.widget.TextView textTotal = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      id = com.wd.delivers.R.id.text_val_datetime;
      android.widget.TextView textValDatetime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textValDatetime == null) {
        break missingId;
      }

      id = com.wd.delivers.R.id.text_val_delivered;
      android.widget.TextView textValDelivered = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textValDelivered == null) {
        break missingId;
      }

      id = com.wd.delivers.R.id.text_val_shipmentID;
      android.widget.TextView textValShipmentId = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textValShipmentId == null) {
        break missingId;
      }

      id = com.wd.delivers.R.id.text_val_total;
      android.widget.TextView textValTotal = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textValTotal == null) {
        break missingId;
      }

      id = com.wd.delivers.R.id.tv_notification_count;
      android.widget.TextView tvNotificationCount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationCount == null) {
        break missingId;
      }

      id = com.wd.delivers.R.id.tv_powered_dsv;
      android.widget.TextView tvPoweredDsv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPoweredDsv == null) {
        break missingId;
      }

      id = com.wd.delivers.R.id.tv_ver_value;
      android.widget.TextView tvVerValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvVerValue == null) {
        break missingId;
      }

      id = com.wd.delivers.R.id.view_comments;
      com.google.android.material.textfield.TextInputLayout viewComments = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewComments == null) {
        break missingId;
      }

      // Last lookup in the block. A new view field needs its own lookup before the return, a
      // constructor parameter and an argument in the same position.
      id = com.wd.delivers.R.id.view_sign;
      android.widget.LinearLayout viewSign = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewSign == null) {
        break missingId;
      }

      // Reached only when none of the 43 lookups broke out, so every argument is non-null. The
      // argument order must match the constructor's, because many arguments share a type and a
      // swap would still compile but bind the wrong views. The RelativeLayout cast throws
      // ClassCastException if the root is another class, even though all children were found.
      return new EventDeliveryMobBinding((RelativeLayout) rootView, btnAddEmails, btnDisplayImages,
          buttonCancel, buttonClose, buttonSave, buttonSubmit, cardImages, chckEmailDoc,
          chooseCamera, chooseGallery, exceptionHint, headerPart, hintSignature, imgCamera,
          imgGallery, inputComments, inputLname, inputRemarks, inputUsername, layoutSavedSignature,
          llEmailEpod, llFooter, llMainUi, llMobSign, llPicked, llSaveFooter, llTotalPts,
          llYourSign, savedSignature, signature, textClearSign, textPreview, textShipmentId,
          textTotal, textValDatetime, textValDelivered, textValShipmentId, textValTotal,
          tvNotificationCount, tvPoweredDsv, tvVerValue, viewComments, viewSign);
    }
    // getResourceName turns the numeric id into its full name in the form package:id/entry. For
    // example, when the last lookup fails, the name ends in id/view_sign, which can be matched
    // against the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a fully populated binding or
    // none. The exception passes through inflate unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
