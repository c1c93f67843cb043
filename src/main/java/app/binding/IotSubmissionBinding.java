/*
 * Binds the iot_submission layout, the largest of these holders, to 34 typed view fields plus its
 * RelativeLayout root. Calls flow from either inflate overload into bind, which resolves every
 * child by ID in a fixed sequence. Any single absent view makes bind throw, so a binding either
 * holds every view or is never created. The declared field types set what the layout must contain:
 * the view found under each ID has to be that class or a subclass, which is checked at each
 * lookup's assignment.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class IotSubmissionBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as ImageButton, so the layout's view under R.id.btn_display_images must be an
   * ImageButton or a subclass of it.
   */
  @NonNull
  public final ImageButton btnDisplayImages;

  /**
   * Declared as a plain TextView, so the view under R.id.button_cancel only has to be a TextView
   * or subclass. Changing this to a button type would make bind reject a layout that uses a
   * TextView there.
   */
  @NonNull
  public final TextView buttonCancel;

  /**
   * A MaterialButton, unlike buttonCancel and buttonSubmit; the layout must supply that class
   * under R.id.button_close or bind throws at this lookup.
   */
  @NonNull
  public final MaterialButton buttonClose;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final TextView buttonSubmit;

  @NonNull
  public final MaterialCardView cardImages;

  @NonNull
  public final LinearLayout chooseCamera;

  @NonNull
  public final LinearLayout chooseGallery;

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
  public final RelativeLayout llFooter;

  /**
   * The ScrollView under R.id.ll_main_ui; code that walks its children should not assume a
   * LinearLayout here.
   */
  @NonNull
  public final ScrollView llMainUi;

  @NonNull
  public final LinearLayout llMobSign;

  @NonNull
  public final LinearLayout llSaveFooter;

  /**
   * Bound to R.id.ll_your_sign and typed MaterialButton, so the layout must put a MaterialButton
   * or subclass under that ID.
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

  /**
   * Bound to R.id.text_iotID, whose casing differs from the field name. Renaming that ID in the
   * layout requires updating the lookup in bind.
   */
  @NonNull
  public final TextView textIotId;

  @NonNull
  public final TextView textPreview;

  @NonNull
  public final TextView textRemarks;

  @NonNull
  public final TextView textValDatetime;

  /**
   * Bound to R.id.text_val_iotID. Like textIotId, its resource ID keeps a mixed-case suffix.
   */
  @NonNull
  public final TextView textValIotId;

  @NonNull
  public final TextView textValRemarks;

  @NonNull
  public final TextView tvPoweredDsv;

  @NonNull
  public final TextView tvVerValue;

  /**
   * The TextInputLayout under R.id.view_comments, held separately from inputComments, the
   * TextInputEditText under R.id.input_comments.
   */
  @NonNull
  public final TextInputLayout viewComments;

  @NonNull
  public final LinearLayout viewSign;

  /**
   * Assigns all 34 views and the root with no checks. The parameter order must match the argument
   * order in bind, since many neighbouring parameters share a type and a swap would still compile.
   */
  public IotSubmissionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnDisplayImages, @NonNull TextView buttonCancel,
      @NonNull MaterialButton buttonClose, @NonNull MaterialButton buttonSave,
      @NonNull TextView buttonSubmit, @NonNull MaterialCardView cardImages,
      @NonNull LinearLayout chooseCamera, @NonNull LinearLayout chooseGallery,
      @NonNull TextView hintSignature, @NonNull ImageButton imgCamera,
      @NonNull ImageButton imgGallery, @NonNull TextInputEditText inputComments,
      @NonNull TextInputEditText inputLname,
      @NonNull AppCompatAutoCompleteTextView inputUsername,
      @NonNull LinearLayout layoutSavedSignature, @NonNull RelativeLayout llFooter,
      @NonNull ScrollView llMainUi, @NonNull LinearLayout llMobSign,
      @NonNull LinearLayout llSaveFooter, @NonNull MaterialButton llYourSign,
      @NonNull ImageView savedSignature, @NonNull LinearLayout signature,
      @NonNull TextView textClearSign, @NonNull TextView textDate, @NonNull TextView textIotId,
      @NonNull TextView textPreview, @NonNull TextView textRemarks,
      @NonNull TextView textValDatetime, @NonNull TextView textValIotId,
      @NonNull TextView textValRemarks, @NonNull TextView tvPoweredDsv,
      @NonNull TextView tvVerValue, @NonNull TextInputLayout viewComments,
      @NonNull LinearLayout viewSign) {
    this.rootView = rootView;
    this.btnDisplayImages = btnDisplayImages;
    this.buttonCancel = buttonCancel;
    this.buttonClose = buttonClose;
    this.buttonSave = buttonSave;
    this.buttonSubmit = buttonSubmit;
    this.cardImages = cardImages;
    this.chooseCamera = chooseCamera;
    this.chooseGallery = chooseGallery;
    this.hintSignature = hintSignature;
    this.imgCamera = imgCamera;
    this.imgGallery = imgGallery;
    this.inputComments = inputComments;
    this.inputLname = inputLname;
    this.inputUsername = inputUsername;
    this.layoutSavedSignature = layoutSavedSignature;
    this.llFooter = llFooter;
    this.llMainUi = llMainUi;
    this.llMobSign = llMobSign;
    this.llSaveFooter = llSaveFooter;
    this.llYourSign = llYourSign;
    this.savedSignature = savedSignature;
    this.signature = signature;
    this.textClearSign = textClearSign;
    this.textDate = textDate;
    this.textIotId = textIotId;
    this.textPreview = textPreview;
    this.textRemarks = textRemarks;
    this.textValDatetime = textValDatetime;
    this.textValIotId = textValIotId;
    this.textValRemarks = textValRemarks;
    this.tvPoweredDsv = tvPoweredDsv;
    this.tvVerValue = tvVerValue;
    this.viewComments = viewComments;
    this.viewSign = viewSign;
  }

  /**
   * Returns the root that bind cast from the inflated view; it is the one view to show or attach
   * for this screen.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IotSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent, and the result must
    // be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IotSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater build fitting layout params, while false defers
    // attaching to the explicit addView below. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.iot_submission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IotSubmissionBinding bind(@NonNull View rootView) {
    int id;
    // Thirty-four lookups share one exit through this label. id is overwritten before every
    // lookup, so the exception always names the first view that failed in this order, even when
    // more are missing.
    missingId: {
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

      id = R.id.input_username;
      // The declared type is AppCompatAutoCompleteTextView, so the view under R.id.input_username
      // must be that class or a subclass. A plain AutoCompleteTextView there would fail this
      // assignment with a ClassCastException.
      AppCompatAutoCompleteTextView inputUsername = ViewBindings.findChildViewById(rootView, id);
      if (inputUsername == null) {
        break missingId;
      }

      id = R.id.layout_saved_signature;
      LinearLayout layoutSavedSignature = ViewBindings.findChildViewById(rootView, id);
      if (layoutSavedSignature == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      RelativeLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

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

      id = R.id.ll_save_footer;
      LinearLayout llSaveFooter = ViewBindings.findChildViewById(rootView, id);
      if (llSaveFooter == null) {
        break missingId;
      }

      id = R.id.ll_your_sign;
      MaterialButton llYourSign = ViewBindings.findChildViewById(rootView, id);
      if (llYourSign == null) {
        break missingId;
      }

      id = R.id.saved_signature;
      // An ImageView under R.id.saved_signature, separate from the LinearLayout under
      // R.id.layout_saved_signature.
      ImageView savedSignature = ViewBindings.findChildViewById(rootView, id);
      if (savedSignature == null) {
        break missingId;
      }

      id = R.id.signature;
      // The view under R.id.signature is required to be a LinearLayout, so any other view class
      // there throws at this assignment.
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

      id = R.id.text_iotID;
      TextView textIotId = ViewBindings.findChildViewById(rootView, id);
      if (textIotId == null) {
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

      id = R.id.text_val_datetime;
      TextView textValDatetime = ViewBindings.findChildViewById(rootView, id);
      if (textValDatetime == null) {
        break missingId;
      }

      id = R.id.text_val_iotID;
      TextView textValIotId = ViewBindings.findChildViewById(rootView, id);
      if (textValIotId == null) {
        break missingId;
      }

      id = R.id.text_val_remarks;
      TextView textValRemarks = ViewBindings.findChildViewById(rootView, id);
      if (textValRemarks == null) {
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

      id = R.id.view_comments;
      TextInputLayout viewComments = ViewBindings.findChildViewById(rootView, id);
      if (viewComments == null) {
        break missingId;
      }

      id = R.id.view_sign;
      LinearLayout viewSign = ViewBindings.findChildViewById(rootView, id);
      if (viewSign == null) {
        break missingId;
      }

      // Runs only once every lookup has found its view. The arguments follow the constructor's
      // parameter order, and the RelativeLayout cast of rootView can still throw.
      return new IotSubmissionBinding((RelativeLayout) rootView, btnDisplayImages, buttonCancel,
          buttonClose, buttonSave, buttonSubmit, cardImages, chooseCamera, chooseGallery,
          hintSignature, imgCamera, imgGallery, inputComments, inputLname, inputUsername,
          layoutSavedSignature, llFooter, llMainUi, llMobSign, llSaveFooter, llYourSign,
          savedSignature, signature, textClearSign, textDate, textIotId, textPreview, textRemarks,
          textValDatetime, textValIotId, textValRemarks, tvPoweredDsv, tvVerValue, viewComments,
          viewSign);
    }
    // The resource name comes back in package:type/entry form. For example, if view_sign alone is
    // absent, id still holds R.id.view_sign, and the message ends in id/view_sign.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
