/*
 * Holds typed references to the views of the security_check layout, so screen code can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads or passes an already inflated root to bind. Both inflate overloads end in bind, which
 * looks up each required child by resource id and hands the results to the constructor only when
 * every lookup succeeds. The constructor copies each reference into a public final field, so the
 * set of views is fixed for the life of the binding object. If any id is absent, bind throws
 * instead of returning a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wd.delivers.R;

/**
 * Declared final, so it cannot be subclassed. Its only state is the final fields below, each set
 * once in the constructor and never reassigned.
 */
public final class SecurityCheckBinding
    {

public SecurityCheckBinding(@NonNull RelativeLayout rootView,
    @NonNull ImageView btnAddEmails, @NonNull ImageButton btnDisplayImages,
    @NonNull TextView buttonBack, @NonNull MaterialButton buttonClose,
    @NonNull MaterialButton buttonCloseSec, @NonNull MaterialButton buttonCloseTrucker,
    @NonNull MaterialButton buttonSave, @NonNull MaterialButton buttonSaveSec,
    @NonNull MaterialButton buttonSaveTrucker, @NonNull TextView buttonSubmit,
    @NonNull MaterialCardView cardImages, @NonNull CheckBox chckEmailDoc,
    @NonNull LinearLayout chooseCamera, @NonNull LinearLayout chooseGallery,
    @NonNull LinearLayout handoverDetails, @NonNull ImageButton handoverStatus,
    @NonNull LinearLayout header, @NonNull RelativeLayout headerPart,
    @NonNull TextView hintPallet, @NonNull TextView hintSignature,
    @NonNull TextView hintSignatureSec, @NonNull TextView hintSignatureTrucker,
    @NonNull ImageButton imgCamera, @NonNull ImageButton imgGallery,
    @NonNull ImageButton imgSignHandover, @NonNull ImageButton imgSignSecurity,
    @NonNull ImageButton imgSignTrucker, @NonNull TextInputEditText inputComments,
    @NonNull TextInputEditText inputCommentsSec, @NonNull TextInputEditText inputCommentsTrucker,
    @NonNull TextInputEditText inputEmpId, @NonNull TextInputEditText inputEmpName,
    @NonNull TextInputEditText inputLnameTrucker, @NonNull TextInputEditText inputNric,
    @NonNull TextInputEditText inputPgiNumber, @NonNull TextInputEditText inputSecId,
    @NonNull TextInputEditText inputTruckNum, @NonNull TextInputEditText inputUsernameSecurity,
    @NonNull AppCompatAutoCompleteTextView inputUsernameTrucker,
    @NonNull LinearLayout layoutSavedSignature, @NonNull LinearLayout layoutSavedSignatureSec,
    @NonNull LinearLayout layoutSavedSignatureTrucker, @NonNull LinearLayout llDocType,
    @NonNull LinearLayout llEmailEpoc, @NonNull RelativeLayout llFooter,
    @NonNull LinearLayout llHandoverDateTime, @NonNull LinearLayout llMainUi,
    @NonNull LinearLayout llMobSign, @NonNull LinearLayout llMobSignSec,
    @NonNull LinearLayout llMobSignTrucker, @NonNull LinearLayout llPkgType,
    @NonNull LinearLayout llSaveFooter, @NonNull LinearLayout llSaveFooterSec,
    @NonNull LinearLayout llSaveFooterTrucker, @NonNull LinearLayout llSecurityDateTime,
    @NonNull MaterialButton llYourSign, @NonNull MaterialButton llYourSignSecurity,
    @NonNull MaterialButton llYourSignTrucker, @NonNull RecyclerView lvHandover,
    @NonNull RecyclerView lvSecurity, @NonNull RecyclerView rlDriverDoc,
    @NonNull RecyclerView rlDriverPkg, @NonNull ImageView savedSignature,
    @NonNull ImageView savedSignatureSec, @NonNull ImageView savedSignatureTrucker,
    @NonNull LinearLayout securityDetails, @NonNull ImageButton securityStatus,
    @NonNull LinearLayout signature, @NonNull LinearLayout signatureSec,
    @NonNull LinearLayout signatureTrucker, @NonNull LinearLayout tabHandover,
    @NonNull LinearLayout tabSecurityOfficer, @NonNull LinearLayout tabTrucker,
    @NonNull TextView textClearSign, @NonNull TextView textClearSignSec,
    @NonNull TextView textClearSignTrucker, @NonNull TextView textPicked,
    @NonNull TextView textRemarks, @NonNull TextView textShipmentID,
    @NonNull TextView textValPicked, @NonNull TextView textValShipmentID,
    @NonNull LinearLayout truckerDetails, @NonNull TextView tvNotificationCount,
    @NonNull TextView tvPoweredBy, @NonNull TextView tvVerValue,
    @NonNull TextView valHandoverDate, @NonNull TextView valSecurityDate,
    @NonNull TextInputLayout viewComments, @NonNull TextInputLayout viewCommentsSec,
    @NonNull TextInputLayout viewCommentsTrucker, @NonNull LinearLayout viewDriverDetails,
    @NonNull View viewHandover, @NonNull View viewSecurity, @NonNull LinearLayout viewSign,
    @NonNull LinearLayout viewSignSec, @NonNull LinearLayout viewSignTrucker,
    @NonNull View viewTrucker) {
// The same object that bind received, now typed as RelativeLayout. getRoot returns it.
this.rootLayout = rootView;
this.addEmailsButton = btnAddEmails;
this.displayImagesButton = btnDisplayImages;
this.backText = buttonBack;
this.closeButton = buttonClose;
this.closeSecButton = buttonCloseSec;
this.closeTruckerButton = buttonCloseTrucker;
this.saveButton = buttonSave;
this.saveSecButton = buttonSaveSec;
this.saveTruckerButton = buttonSaveTrucker;
this.submitText = buttonSubmit;
this.imagesCard = cardImages;
this.emailDocCheckBox = chckEmailDoc;
this.chooseCameraLayout = chooseCamera;
this.chooseGalleryLayout = chooseGallery;
this.handoverDetailsLayout = handoverDetails;
this.handoverStatusButton = handoverStatus;
this.headerLayout = header;
this.headerPartLayout = headerPart;
this.palletHintText = hintPallet;
this.signatureHintText = hintSignature;
this.signatureSecHintText = hintSignatureSec;
this.truckerSignatureHintText = hintSignatureTrucker;
this.cameraImageButton = imgCamera;
this.galleryImageButton = imgGallery;
this.handoverSignImageButton = imgSignHandover;
this.securitySignImageButton = imgSignSecurity;
this.truckerSignImageButton = imgSignTrucker;
this.commentsInput = inputComments;
this.commentsSecInput = inputCommentsSec;
this.truckerCommentsInput = inputCommentsTrucker;
this.empIdInput = inputEmpId;
this.empNameInput = inputEmpName;
this.truckerLastNameInput = inputLnameTrucker;
this.nricInput = inputNric;
this.pgiNumberInput = inputPgiNumber;
this.secIdInput = inputSecId;
this.truckNumInput = inputTruckNum;
this.securityUsernameInput = inputUsernameSecurity;
this.truckerUsernameInput = inputUsernameTrucker;
this.savedSignatureLayout = layoutSavedSignature;
this.savedSignatureSecLayout = layoutSavedSignatureSec;
this.savedSignatureTruckerLayout = layoutSavedSignatureTrucker;
this.docTypeLayout = llDocType;
this.emailEpocLayout = llEmailEpoc;
this.footerLayout = llFooter;
this.handoverDateTimeLayout = llHandoverDateTime;
this.mainUiLayout = llMainUi;
this.mobSignLayout = llMobSign;
this.mobSignSecLayout = llMobSignSec;
this.mobSignTruckerLayout = llMobSignTrucker;
this.pkgTypeLayout = llPkgType;
this.saveFooterLayout = llSaveFooter;
this.saveFooterSecLayout = llSaveFooterSec;
this.saveFooterTruckerLayout = llSaveFooterTrucker;
this.securityDateTimeLayout = llSecurityDateTime;
this.yourSignButton = llYourSign;
this.yourSignSecurityButton = llYourSignSecurity;
this.yourSignTruckerButton = llYourSignTrucker;
this.handoverRecyclerView = lvHandover;
this.securityRecyclerView = lvSecurity;
this.driverDocRecyclerView = rlDriverDoc;
this.driverPkgRecyclerView = rlDriverPkg;
this.savedSignatureImage = savedSignature;
this.savedSignatureSecImage = savedSignatureSec;
this.savedSignatureTruckerImage = savedSignatureTrucker;
this.securityDetailsLayout = securityDetails;
this.securityStatusButton = securityStatus;
this.signatureLayout = signature;
this.signatureSecLayout = signatureSec;
this.signatureTruckerLayout = signatureTrucker;
this.handoverTabLayout = tabHandover;
this.securityOfficerTabLayout = tabSecurityOfficer;
this.truckerTabLayout = tabTrucker;
this.clearSignText = textClearSign;
this.clearSignSecText = textClearSignSec;
this.clearSignTruckerText = textClearSignTrucker;
this.pickedText = textPicked;
this.remarksText = textRemarks;
this.shipmentIdText = textShipmentID;
this.pickedValueText = textValPicked;
this.shipmentIdValueText = textValShipmentID;
this.truckerDetailsLayout = truckerDetails;
this.notificationCountText = tvNotificationCount;
this.poweredByText = tvPoweredBy;
this.versionValueText = tvVerValue;
this.handoverDateValueText = valHandoverDate;
this.securityDateValueText = valSecurityDate;
this.commentsLayout = viewComments;
this.commentsSecLayout = viewCommentsSec;
this.truckerCommentsLayout = viewCommentsTrucker;
this.driverDetailsLayout = viewDriverDetails;
this.handoverView = viewHandover;
this.securityView = viewSecurity;
this.signLayout = viewSign;
this.signSecLayout = viewSignSec;
this.signTruckerLayout = viewSignTrucker;
this.truckerView = viewTrucker;
}

@NonNull
public final RelativeLayout rootLayout;

/**
 * Typed as ImageView rather than a button class, so clicks are handled through the plain View
 * listener API. The view with id btn_add_emails must be an ImageView or a subclass, or bind fails
 * with a ClassCastException.
 */
@NonNull
public final ImageView addEmailsButton;

@NonNull
public final ImageButton displayImagesButton;

/**
 * Typed as TextView even though its id is button_back, so only text and View APIs are available
 * without a cast. submitText is held the same way for button_submit.
 */
@NonNull
public final TextView backText;

@NonNull
public final MaterialButton closeButton;

@NonNull
public final MaterialButton closeSecButton;

@NonNull
public final MaterialButton closeTruckerButton;

@NonNull
public final MaterialButton saveButton;

@NonNull
public final MaterialButton saveSecButton;

@NonNull
public final MaterialButton saveTruckerButton;

@NonNull
public final TextView submitText;

@NonNull
public final MaterialCardView imagesCard;

@NonNull
public final CheckBox emailDocCheckBox;

@NonNull
public final LinearLayout chooseCameraLayout;

@NonNull
public final LinearLayout chooseGalleryLayout;

@NonNull
public final LinearLayout handoverDetailsLayout;

@NonNull
public final ImageButton handoverStatusButton;

@NonNull
public final LinearLayout headerLayout;

@NonNull
public final RelativeLayout headerPartLayout;

@NonNull
public final TextView palletHintText;

@NonNull
public final TextView signatureHintText;

@NonNull
public final TextView signatureSecHintText;

@NonNull
public final TextView truckerSignatureHintText;

@NonNull
public final ImageButton cameraImageButton;

@NonNull
public final ImageButton galleryImageButton;

@NonNull
public final ImageButton handoverSignImageButton;

@NonNull
public final ImageButton securitySignImageButton;

@NonNull
public final ImageButton truckerSignImageButton;

/**
 * Holds only the edit field. The TextInputLayout fields near the end are separate objects, and
 * bind pairs none of them with any of these inputs.
 */
@NonNull
public final TextInputEditText commentsInput;

@NonNull
public final TextInputEditText commentsSecInput;

@NonNull
public final TextInputEditText truckerCommentsInput;

@NonNull
public final TextInputEditText empIdInput;

@NonNull
public final TextInputEditText empNameInput;

@NonNull
public final TextInputEditText truckerLastNameInput;

@NonNull
public final TextInputEditText nricInput;

@NonNull
public final TextInputEditText pgiNumberInput;

@NonNull
public final TextInputEditText secIdInput;

@NonNull
public final TextInputEditText truckNumInput;

@NonNull
public final TextInputEditText securityUsernameInput;

/**
 * The only text input typed as AppCompatAutoCompleteTextView rather than TextInputEditText, so it
 * takes an adapter of suggestions. Code that handles all inputs alike must not cast this one to
 * TextInputEditText.
 */
@NonNull
public final AppCompatAutoCompleteTextView truckerUsernameInput;

@NonNull
public final LinearLayout savedSignatureLayout;

@NonNull
public final LinearLayout savedSignatureSecLayout;

@NonNull
public final LinearLayout savedSignatureTruckerLayout;

@NonNull
public final LinearLayout docTypeLayout;

@NonNull
public final LinearLayout emailEpocLayout;

/**
 * A RelativeLayout, unlike the other ll-prefixed containers, which are LinearLayouts. Code that
 * casts ll fields to LinearLayout must leave this one out.
 */
@NonNull
public final RelativeLayout footerLayout;

@NonNull
public final LinearLayout handoverDateTimeLayout;

@NonNull
public final LinearLayout mainUiLayout;

@NonNull
public final LinearLayout mobSignLayout;

@NonNull
public final LinearLayout mobSignSecLayout;

@NonNull
public final LinearLayout mobSignTruckerLayout;

@NonNull
public final LinearLayout pkgTypeLayout;

@NonNull
public final LinearLayout saveFooterLayout;

@NonNull
public final LinearLayout saveFooterSecLayout;

@NonNull
public final LinearLayout saveFooterTruckerLayout;

@NonNull
public final LinearLayout securityDateTimeLayout;

/**
 * Held as a MaterialButton even though its id starts with ll_. bind requires the view at
 * ll_your_sign to be a MaterialButton, and the two fields after this one follow the same rule.
 */
@NonNull
public final MaterialButton yourSignButton;

@NonNull
public final MaterialButton yourSignSecurityButton;

@NonNull
public final MaterialButton yourSignTruckerButton;

/**
 * bind only finds these lists and sets no adapter or layout manager on them. The screen code must
 * set both before any rows appear.
 */
@NonNull
public final RecyclerView handoverRecyclerView;

@NonNull
public final RecyclerView securityRecyclerView;

@NonNull
public final RecyclerView driverDocRecyclerView;

@NonNull
public final RecyclerView driverPkgRecyclerView;

@NonNull
public final ImageView savedSignatureImage;

@NonNull
public final ImageView savedSignatureSecImage;

@NonNull
public final ImageView savedSignatureTruckerImage;

@NonNull
public final LinearLayout securityDetailsLayout;

@NonNull
public final ImageButton securityStatusButton;

@NonNull
public final LinearLayout signatureLayout;

@NonNull
public final LinearLayout signatureSecLayout;

@NonNull
public final LinearLayout signatureTruckerLayout;

@NonNull
public final LinearLayout handoverTabLayout;

@NonNull
public final LinearLayout securityOfficerTabLayout;

@NonNull
public final LinearLayout truckerTabLayout;

@NonNull
public final TextView clearSignText;

@NonNull
public final TextView clearSignSecText;

@NonNull
public final TextView clearSignTruckerText;

@NonNull
public final TextView pickedText;

@NonNull
public final TextView remarksText;

@NonNull
public final TextView shipmentIdText;

@NonNull
public final TextView pickedValueText;

@NonNull
public final TextView shipmentIdValueText;

@NonNull
public final LinearLayout truckerDetailsLayout;

@NonNull
public final TextView notificationCountText;

/**
 * Filled from the view with id tv_powered_dsv, whose name differs from this field's name. A search
 * of the layout by the field name will not find that id.
 */
@NonNull
public final TextView poweredByText;

@NonNull
public final TextView versionValueText;

@NonNull
public final TextView handoverDateValueText;

@NonNull
public final TextView securityDateValueText;

@NonNull
public final TextInputLayout commentsLayout;

@NonNull
public final TextInputLayout commentsSecLayout;

@NonNull
public final TextInputLayout truckerCommentsLayout;

@NonNull
public final LinearLayout driverDetailsLayout;

/**
 * Typed as a plain View, so bind accepts any view class at view_handover. Only View methods such
 * as visibility or background are available on it without a cast, and securityView and truckerView
 * are held the same way.
 */
@NonNull
public final View handoverView;

@NonNull
public final View securityView;

@NonNull
public final LinearLayout signLayout;

@NonNull
public final LinearLayout signSecLayout;

@NonNull
public final LinearLayout signTruckerLayout;

@NonNull
public final View truckerView;

/**
 * Inflates with no parent and no attachment. Because of that, root layout params from the XML are
 * not generated, and the caller must add getRoot to a container or set it as the content view
 * itself.
 */
@NonNull
public static SecurityCheckBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

/**
 * Inflates the layout, adds the root to parent when attachToParent is true, and returns a binding
 * built by bind.
 */
@NonNull
public static SecurityCheckBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
// Always passes false for attachment, even when attachToParent is true. In that case
// LayoutInflater uses parent only to build layout params for the root and returns the layout's own
// root. Passing true would make inflate return parent instead, and bind would then search and cast
// the wrong view.
View root = inflater.inflate(R.layout.security_check, parent, false);
if (attachToParent) {
// Added after inflation, so the root keeps the layout params that the call above generated from
// parent.
parent.addView(root);
}
// When attachToParent is true, the root is already in parent before bind runs. If bind throws,
// nothing here removes the root from parent again.
return bind(root);
}

/**
 * Checks that every required child id is present under rootView and returns a binding that holds
 * them all. Otherwise it throws a NullPointerException that names the first missing id.
 */
@NonNull
public static SecurityCheckBinding bind(@NonNull View rootView) {
// Declared outside the labeled block, so after a break it still holds the id of the lookup that
// failed, and the code after the block can name it.
int id;
// A labeled block that serves as a structured jump. Each null lookup breaks out, which skips the
// constructor call and lands on the throw after the block. Control never falls off the end of the
// block, because the block ends in a return.
missingId: {
id = R.id.btn_add_emails;
// findChildViewById searches the children of rootView rather than rootView itself and returns the
// first match it meets, or null. The generic type is inferred from this variable. If the view
// found has another class, the cast fails right here with a ClassCastException instead of taking
// the null path.
ImageView btnAddEmails = ViewBindings.findChildViewById(rootView, id);
// For example, if the layout has no btn_add_emails, this check breaks out with id still equal to
// R.id.btn_add_emails, and no later lookup runs.
if (btnAddEmails == null) {
break missingId;
}

// The lookups run in this fixed order, so the first missing id decides which name the error
// reports, even when later ids are missing too.
id = R.id.btn_display_images;
ImageButton btnDisplayImages = ViewBindings.findChildViewById(rootView, id);
if (btnDisplayImages == null) {
break missingId;
}

id = R.id.button_back;
TextView buttonBack = ViewBindings.findChildViewById(rootView, id);
if (buttonBack == null) {
break missingId;
}

id = R.id.button_close;
MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
if (buttonClose == null) {
break missingId;
}

id = R.id.button_close_sec;
MaterialButton buttonCloseSec = ViewBindings.findChildViewById(rootView, id);
if (buttonCloseSec == null) {
break missingId;
}

id = R.id.button_close_trucker;
MaterialButton buttonCloseTrucker = ViewBindings.findChildViewById(rootView, id);
if (buttonCloseTrucker == null) {
break missingId;
}

id = R.id.button_save;
MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
if (buttonSave == null) {
break missingId;
}

id = R.id.button_save_sec;
MaterialButton buttonSaveSec = ViewBindings.findChildViewById(rootView, id);
if (buttonSaveSec == null) {
break missingId;
}

id = R.id.button_save_trucker;
MaterialButton buttonSaveTrucker = ViewBindings.findChildViewById(rootView, id);
if (buttonSaveTrucker == null) {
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

id = R.id.handover_details;
LinearLayout handoverDetails = ViewBindings.findChildViewById(rootView, id);
if (handoverDetails == null) {
break missingId;
}

id = R.id.handover_status;
ImageButton handoverStatus = ViewBindings.findChildViewById(rootView, id);
if (handoverStatus == null) {
break missingId;
}

id = R.id.header;
LinearLayout header = ViewBindings.findChildViewById(rootView, id);
if (header == null) {
break missingId;
}

id = R.id.header_part;
RelativeLayout headerPart = ViewBindings.findChildViewById(rootView, id);
if (headerPart == null) {
break missingId;
}

id = R.id.hint_pallet;
TextView hintPallet = ViewBindings.findChildViewById(rootView, id);
if (hintPallet == null) {
break missingId;
}

id = R.id.hint_signature;
TextView hintSignature = ViewBindings.findChildViewById(rootView, id);
if (hintSignature == null) {
break missingId;
}

id = R.id.hint_signature_sec;
TextView hintSignatureSec = ViewBindings.findChildViewById(rootView, id);
if (hintSignatureSec == null) {
break missingId;
}

id = R.id.hint_signature_trucker;
TextView hintSignatureTrucker = ViewBindings.findChildViewById(rootView, id);
if (hintSignatureTrucker == null) {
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

id = R.id.img_sign_handover;
ImageButton imgSignHandover = ViewBindings.findChildViewById(rootView, id);
if (imgSignHandover == null) {
break missingId;
}

id = R.id.img_sign_security;
ImageButton imgSignSecurity = ViewBindings.findChildViewById(rootView, id);
if (imgSignSecurity == null) {
break missingId;
}

id = R.id.img_sign_trucker;
ImageButton imgSignTrucker = ViewBindings.findChildViewById(rootView, id);
if (imgSignTrucker == null) {
break missingId;
}

id = R.id.input_comments;
TextInputEditText inputComments = ViewBindings.findChildViewById(rootView, id);
if (inputComments == null) {
break missingId;
}

id = R.id.input_comments_sec;
TextInputEditText inputCommentsSec = ViewBindings.findChildViewById(rootView, id);
if (inputCommentsSec == null) {
break missingId;
}

id = R.id.input_comments_trucker;
TextInputEditText inputCommentsTrucker = ViewBindings.findChildViewById(rootView, id);
if (inputCommentsTrucker == null) {
break missingId;
}

id = R.id.input_emp_id;
TextInputEditText inputEmpId = ViewBindings.findChildViewById(rootView, id);
if (inputEmpId == null) {
break missingId;
}

id = R.id.input_emp_name;
TextInputEditText inputEmpName = ViewBindings.findChildViewById(rootView, id);
if (inputEmpName == null) {
break missingId;
}

id = R.id.input_lname_trucker;
TextInputEditText inputLnameTrucker = ViewBindings.findChildViewById(rootView, id);
if (inputLnameTrucker == null) {
break missingId;
}

id = R.id.input_nric;
TextInputEditText inputNric = ViewBindings.findChildViewById(rootView, id);
if (inputNric == null) {
break missingId;
}

id = R.id.input_pgi_number;
TextInputEditText inputPgiNumber = ViewBindings.findChildViewById(rootView, id);
if (inputPgiNumber == null) {
break missingId;
}

id = R.id.input_sec_id;
TextInputEditText inputSecId = ViewBindings.findChildViewById(rootView, id);
if (inputSecId == null) {
break missingId;
}

id = R.id.input_truck_num;
TextInputEditText inputTruckNum = ViewBindings.findChildViewById(rootView, id);
if (inputTruckNum == null) {
break missingId;
}

id = R.id.input_username_security;
TextInputEditText inputUsernameSecurity = ViewBindings.findChildViewById(rootView, id);
if (inputUsernameSecurity == null) {
break missingId;
}

id = R.id.input_username_trucker;
// The view at input_username_trucker must be an AppCompatAutoCompleteTextView or a subclass of it,
// or this assignment throws a ClassCastException.
AppCompatAutoCompleteTextView inputUsernameTrucker = ViewBindings.findChildViewById(rootView, id);
if (inputUsernameTrucker == null) {
break missingId;
}

id = R.id.layout_saved_signature;
LinearLayout layoutSavedSignature = ViewBindings.findChildViewById(rootView, id);
if (layoutSavedSignature == null) {
break missingId;
}

id = R.id.layout_saved_signature_sec;
LinearLayout layoutSavedSignatureSec = ViewBindings.findChildViewById(rootView, id);
if (layoutSavedSignatureSec == null) {
break missingId;
}

id = R.id.layout_saved_signature_trucker;
LinearLayout layoutSavedSignatureTrucker = ViewBindings.findChildViewById(rootView, id);
if (layoutSavedSignatureTrucker == null) {
break missingId;
}

id = R.id.ll_doc_type;
LinearLayout llDocType = ViewBindings.findChildViewById(rootView, id);
if (llDocType == null) {
break missingId;
}

id = R.id.ll_email_epoc;
LinearLayout llEmailEpoc = ViewBindings.findChildViewById(rootView, id);
if (llEmailEpoc == null) {
break missingId;
}

id = R.id.ll_footer;
// Looked up as a RelativeLayout even though the id begins with ll_. A LinearLayout at this id
// would throw a ClassCastException here.
RelativeLayout llFooter = ViewBindings.findChildViewById(rootView, id);
if (llFooter == null) {
break missingId;
}

id = R.id.ll_handover_date_time;
LinearLayout llHandoverDateTime = ViewBindings.findChildViewById(rootView, id);
if (llHandoverDateTime == null) {
break missingId;
}

id = R.id.ll_main_ui;
LinearLayout llMainUi = ViewBindings.findChildViewById(rootView, id);
if (llMainUi == null) {
break missingId;
}

id = R.id.ll_mob_sign;
LinearLayout llMobSign = ViewBindings.findChildViewById(rootView, id);
if (llMobSign == null) {
break missingId;
}

id = R.id.ll_mob_sign_sec;
LinearLayout llMobSignSec = ViewBindings.findChildViewById(rootView, id);
if (llMobSignSec == null) {
break missingId;
}

id = R.id.ll_mob_sign_trucker;
LinearLayout llMobSignTrucker = ViewBindings.findChildViewById(rootView, id);
if (llMobSignTrucker == null) {
break missingId;
}

id = R.id.ll_pkg_type;
LinearLayout llPkgType = ViewBindings.findChildViewById(rootView, id);
if (llPkgType == null) {
break missingId;
}

id = R.id.ll_save_footer;
LinearLayout llSaveFooter = ViewBindings.findChildViewById(rootView, id);
if (llSaveFooter == null) {
break missingId;
}

id = R.id.ll_save_footer_sec;
LinearLayout llSaveFooterSec = ViewBindings.findChildViewById(rootView, id);
if (llSaveFooterSec == null) {
break missingId;
}

id = R.id.ll_save_footer_trucker;
LinearLayout llSaveFooterTrucker = ViewBindings.findChildViewById(rootView, id);
if (llSaveFooterTrucker == null) {
break missingId;
}

id = R.id.ll_security_date_time;
LinearLayout llSecurityDateTime = ViewBindings.findChildViewById(rootView, id);
if (llSecurityDateTime == null) {
break missingId;
}

id = R.id.ll_your_sign;
MaterialButton llYourSign = ViewBindings.findChildViewById(rootView, id);
if (llYourSign == null) {
break missingId;
}

id = R.id.ll_your_sign_security;
MaterialButton llYourSignSecurity = ViewBindings.findChildViewById(rootView, id);
if (llYourSignSecurity == null) {
break missingId;
}

id = R.id.ll_your_sign_trucker;
MaterialButton llYourSignTrucker = ViewBindings.findChildViewById(rootView, id);
if (llYourSignTrucker == null) {
break missingId;
}

id = R.id.lv_handover;
RecyclerView lvHandover = ViewBindings.findChildViewById(rootView, id);
if (lvHandover == null) {
break missingId;
}

id = R.id.lv_security;
RecyclerView lvSecurity = ViewBindings.findChildViewById(rootView, id);
if (lvSecurity == null) {
break missingId;
}

id = R.id.rl_driver_doc;
RecyclerView rlDriverDoc = ViewBindings.findChildViewById(rootView, id);
if (rlDriverDoc == null) {
break missingId;
}

id = R.id.rl_driver_pkg;
RecyclerView rlDriverPkg = ViewBindings.findChildViewById(rootView, id);
if (rlDriverPkg == null) {
break missingId;
}

id = R.id.saved_signature;
ImageView savedSignature = ViewBindings.findChildViewById(rootView, id);
if (savedSignature == null) {
break missingId;
}

id = R.id.saved_signature_sec;
ImageView savedSignatureSec = ViewBindings.findChildViewById(rootView, id);
if (savedSignatureSec == null) {
break missingId;
}

id = R.id.saved_signature_trucker;
ImageView savedSignatureTrucker = ViewBindings.findChildViewById(rootView, id);
if (savedSignatureTrucker == null) {
break missingId;
}

id = R.id.security_details;
LinearLayout securityDetails = ViewBindings.findChildViewById(rootView, id);
if (securityDetails == null) {
break missingId;
}

id = R.id.security_status;
ImageButton securityStatus = ViewBindings.findChildViewById(rootView, id);
if (securityStatus == null) {
break missingId;
}

id = R.id.signature;
LinearLayout signature = ViewBindings.findChildViewById(rootView, id);
if (signature == null) {
break missingId;
}

id = R.id.signature_sec;
LinearLayout signatureSec = ViewBindings.findChildViewById(rootView, id);
if (signatureSec == null) {
break missingId;
}

id = R.id.signature_trucker;
LinearLayout signatureTrucker = ViewBindings.findChildViewById(rootView, id);
if (signatureTrucker == null) {
break missingId;
}

id = R.id.tab_handover;
LinearLayout tabHandover = ViewBindings.findChildViewById(rootView, id);
if (tabHandover == null) {
break missingId;
}

id = R.id.tab_security_officer;
LinearLayout tabSecurityOfficer = ViewBindings.findChildViewById(rootView, id);
if (tabSecurityOfficer == null) {
break missingId;
}

id = R.id.tab_trucker;
LinearLayout tabTrucker = ViewBindings.findChildViewById(rootView, id);
if (tabTrucker == null) {
break missingId;
}

id = R.id.text_clear_sign;
TextView textClearSign = ViewBindings.findChildViewById(rootView, id);
if (textClearSign == null) {
break missingId;
}

id = R.id.text_clear_sign_sec;
TextView textClearSignSec = ViewBindings.findChildViewById(rootView, id);
if (textClearSignSec == null) {
break missingId;
}

id = R.id.text_clear_sign_trucker;
TextView textClearSignTrucker = ViewBindings.findChildViewById(rootView, id);
if (textClearSignTrucker == null) {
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

id = R.id.text_val_picked;
TextView textValPicked = ViewBindings.findChildViewById(rootView, id);
if (textValPicked == null) {
break missingId;
}

id = R.id.text_val_shipmentID;
TextView textValShipmentID = ViewBindings.findChildViewById(rootView, id);
if (textValShipmentID == null) {
break missingId;
}

id = R.id.trucker_details;
LinearLayout truckerDetails = ViewBindings.findChildViewById(rootView, id);
if (truckerDetails == null) {
break missingId;
}

id = R.id.tv_notification_count;
TextView tvNotificationCount = ViewBindings.findChildViewById(rootView, id);
if (tvNotificationCount == null) {
break missingId;
}

id = R.id.tv_powered_dsv;
TextView tvPoweredBy = ViewBindings.findChildViewById(rootView, id);
if (tvPoweredBy == null) {
break missingId;
}

id = R.id.tv_ver_value;
TextView tvVerValue = ViewBindings.findChildViewById(rootView, id);
if (tvVerValue == null) {
break missingId;
}

id = R.id.val_handover_date;
TextView valHandoverDate = ViewBindings.findChildViewById(rootView, id);
if (valHandoverDate == null) {
break missingId;
}

id = R.id.val_security_date;
TextView valSecurityDate = ViewBindings.findChildViewById(rootView, id);
if (valSecurityDate == null) {
break missingId;
}

id = R.id.view_comments;
TextInputLayout viewComments = ViewBindings.findChildViewById(rootView, id);
if (viewComments == null) {
break missingId;
}

id = R.id.view_comments_sec;
TextInputLayout viewCommentsSec = ViewBindings.findChildViewById(rootView, id);
if (viewCommentsSec == null) {
break missingId;
}

id = R.id.view_comments_trucker;
TextInputLayout viewCommentsTrucker = ViewBindings.findChildViewById(rootView, id);
if (viewCommentsTrucker == null) {
break missingId;
}

id = R.id.view_driver_details;
LinearLayout viewDriverDetails = ViewBindings.findChildViewById(rootView, id);
if (viewDriverDetails == null) {
break missingId;
}

id = R.id.view_handover;
// This lookup, and those for view_security and view_trucker, accept any View subclass, so only the
// presence of each id is checked, not its kind.
View viewHandover = ViewBindings.findChildViewById(rootView, id);
if (viewHandover == null) {
break missingId;
}

id = R.id.view_security;
View viewSecurity = ViewBindings.findChildViewById(rootView, id);
if (viewSecurity == null) {
break missingId;
}

id = R.id.view_sign;
LinearLayout viewSign = ViewBindings.findChildViewById(rootView, id);
if (viewSign == null) {
break missingId;
}

id = R.id.view_sign_sec;
LinearLayout viewSignSec = ViewBindings.findChildViewById(rootView, id);
if (viewSignSec == null) {
break missingId;
}

id = R.id.view_sign_trucker;
LinearLayout viewSignTrucker = ViewBindings.findChildViewById(rootView, id);
if (viewSignTrucker == null) {
break missingId;
}

// Once this last check passes, every required id has been found and control goes on to build the
// binding.
id = R.id.view_trucker;
View viewTrucker = ViewBindings.findChildViewById(rootView, id);
if (viewTrucker == null) {
break missingId;
}

// Reached only after every lookup above has returned non-null. The cast of rootView throws a
// ClassCastException if the root of the layout is not a RelativeLayout. The arguments follow the
// constructor's parameter order one for one.
return new SecurityCheckBinding((RelativeLayout) rootView, btnAddEmails, btnDisplayImages,
  buttonBack, buttonClose, buttonCloseSec, buttonCloseTrucker, buttonSave, buttonSaveSec,
  buttonSaveTrucker, buttonSubmit, cardImages, chckEmailDoc, chooseCamera, chooseGallery,
  handoverDetails, handoverStatus, header, headerPart, hintPallet, hintSignature, hintSignatureSec,
  hintSignatureTrucker, imgCamera, imgGallery, imgSignHandover, imgSignSecurity, imgSignTrucker,
  inputComments, inputCommentsSec, inputCommentsTrucker, inputEmpId, inputEmpName,
  inputLnameTrucker, inputNric, inputPgiNumber, inputSecId, inputTruckNum, inputUsernameSecurity,
  inputUsernameTrucker, layoutSavedSignature, layoutSavedSignatureSec, layoutSavedSignatureTrucker,
  llDocType, llEmailEpoc, llFooter, llHandoverDateTime, llMainUi, llMobSign, llMobSignSec,
  llMobSignTrucker, llPkgType, llSaveFooter, llSaveFooterSec, llSaveFooterTrucker,
  llSecurityDateTime, llYourSign, llYourSignSecurity, llYourSignTrucker, lvHandover, lvSecurity,
  rlDriverDoc, rlDriverPkg, savedSignature, savedSignatureSec, savedSignatureTrucker,
  securityDetails, securityStatus, signature, signatureSec, signatureTrucker, tabHandover,
  tabSecurityOfficer, tabTrucker, textClearSign, textClearSignSec, textClearSignTrucker,
  textPicked, textRemarks, textShipmentID, textValPicked, textValShipmentID, truckerDetails,
  tvNotificationCount, tvPoweredBy, tvVerValue, valHandoverDate, valSecurityDate, viewComments,
  viewCommentsSec, viewCommentsTrucker, viewDriverDetails, viewHandover, viewSecurity, viewSign,
  viewSignSec, viewSignTrucker, viewTrucker);
}
// Reached only through a break, with id holding the resource id of the failed lookup.
// getResourceName gives the full name in the form package:id/entry, so a missing button_close
// produces a message ending in id/button_close. This local reuses the label's name, which Java
// allows because labels and variables live in separate namespaces.
String missingId = rootView.getResources().getResourceName(id);
// Throwing here makes a missing view fail at bind time, where the layout is known. Otherwise the
// failure would come later, at the first use of a null field.
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

/**
 * Returns the RelativeLayout that bind received. A caller that inflated without attaching adds
 * this view to its container or passes it to setContentView.
 */
@NonNull
public RelativeLayout getRoot() {
return rootLayout;
}
    }
