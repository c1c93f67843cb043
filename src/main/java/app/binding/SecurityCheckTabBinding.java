/*
 * Holds typed references to the views of the security_check_tab layout, so callers can reach each
 * widget without looking it up again. Either inflate method creates the layout and hands its root
 * to bind, or a caller passes an already inflated root straight to bind. bind looks up every
 * required view under that root and passes them, with the root, to the constructor only after all
 * are found. A missing view stops the lookups and throws NullPointerException naming the resource,
 * so an instance built through bind never holds a null field. getRoot then gives back the root
 * view for the caller to place or attach.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wd.delivers.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is public and final and set once by the constructor, so callers read views directly;
 * the object adds no listeners, state or behaviour of its own beyond holding the references.
 */
public final class SecurityCheckTabBinding {
  /**
   * Outermost view of the layout, not found by lookup but cast from the view given to bind, so the
   * layout's top element must be a RelativeLayout or a subclass of it.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as ImageView rather than ImageButton like the field below; since ImageButton extends
   * ImageView, either widget under btn_add_emails passes the lookup, but callers get only
   * ImageView methods.
   */
  @NonNull
  public final ImageView btnAddEmails;

  @NonNull
  public final ImageButton btnDisplayImages;

  @NonNull
  public final TextView buttonBack;

  @NonNull
  public final TextView buttonSubmit;

  @NonNull
  public final MaterialCardView cardImages;

  /**
   * Filled from the id chck_email_doc, whose spelling differs from this field name, so searching
   * the layout by field name will not find it.
   */
  @NonNull
  public final CheckBox checkEmailDoc;

  @NonNull
  public final LinearLayout chooseCamera;

  @NonNull
  public final LinearLayout chooseGallery;

  @NonNull
  public final TextView clearDriverSignature;

  @NonNull
  public final TextView clearEmployeeSign;

  @NonNull
  public final TextView clearSecuritySignature;

  @NonNull
  public final TextInputEditText driverComments;

  /**
   * The only driver field typed AppCompatAutoCompleteTextView; the other driver inputs are
   * TextInputEditText, so the layout element for driver_first_name must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView driverFirstName;

  @NonNull
  public final TextInputEditText driverLastName;

  @NonNull
  public final TextInputEditText driverNric;

  @NonNull
  public final TextInputEditText driverTruckNum;

  @NonNull
  public final LinearLayout empSignBox;

  @NonNull
  public final TextInputEditText employeeComments;

  @NonNull
  public final TextInputEditText employeeId;

  @NonNull
  public final TextInputEditText employeeName;

  @NonNull
  public final TextInputEditText employeePgiNumber;

  @NonNull
  public final LinearLayout handoverDetails;

  @NonNull
  public final ImageButton handoverStatus;

  @NonNull
  public final LinearLayout header;

  /**
   * A RelativeLayout, while header above is a LinearLayout; each field's declared type must match
   * the element in the layout, not just the id.
   */
  @NonNull
  public final RelativeLayout headerPart;

  @NonNull
  public final TextView hintDriverSign;

  @NonNull
  public final TextView hintEmpSign;

  @NonNull
  public final TextView hintPallet;

  @NonNull
  public final TextView hintSecuritySign;

  @NonNull
  public final ImageButton imgCamera;

  @NonNull
  public final ImageButton imgGallery;

  @NonNull
  public final ImageView imgHandoverPreview;

  @NonNull
  public final ImageView imgSecurityPreview;

  @NonNull
  public final ImageView imgSignTabDriver;

  @NonNull
  public final LinearLayout llDocType;

  @NonNull
  public final LinearLayout llDriverSign;

  @NonNull
  public final LinearLayout llEmailEpoc;

  @NonNull
  public final LinearLayout llEmpDateTime;

  @NonNull
  public final LinearLayout llEmpSign;

  /**
   * Declared RelativeLayout despite the ll prefix that the surrounding LinearLayout fields share,
   * so the ll_footer element must be a RelativeLayout or subclass.
   */
  @NonNull
  public final RelativeLayout llFooter;

  @NonNull
  public final LinearLayout llHandoverSignPreview;

  @NonNull
  public final LinearLayout llMainUi;

  @NonNull
  public final LinearLayout llPkgType;

  @NonNull
  public final LinearLayout llSecDateTime;

  @NonNull
  public final LinearLayout llSecuritySign;

  @NonNull
  public final LinearLayout llSecuritySignPreview;

  /**
   * This and the next three fields are RecyclerViews that bind only locates; nothing in this class
   * sets an adapter on them, so they show no items until the caller supplies one.
   */
  @NonNull
  public final RecyclerView lvHandover;

  @NonNull
  public final RecyclerView lvSecurity;

  @NonNull
  public final RecyclerView rlDriverDoc;

  @NonNull
  public final RecyclerView rlDriverPkg;

  @NonNull
  public final TextInputEditText securityComments;

  @NonNull
  public final LinearLayout securityDetails;

  @NonNull
  public final TextInputEditText securityId;

  @NonNull
  public final LinearLayout securitySignBox;

  @NonNull
  public final ImageButton securityStatus;

  @NonNull
  public final TextInputEditText securityUsername;

  @NonNull
  public final LinearLayout tabHandover;

  @NonNull
  public final LinearLayout tabSecurityOfficer;

  @NonNull
  public final LinearLayout tabTrucker;

  @NonNull
  public final TextView textPicked;

  /**
   * Filled from text_shipmentID; resource ids are matched by their exact name, so the capital
   * letters in the id matter when the layout is edited.
   */
  @NonNull
  public final TextView textShipmentId;

  @NonNull
  public final TextView textValPicked;

  @NonNull
  public final TextView textValShipmentId;

  @NonNull
  public final LinearLayout truckerDetails;

  /**
   * Filled from tv_notification_count; this and the next two fields drop the tv_ prefix their ids
   * carry, and versionValue comes from tv_ver_value.
   */
  @NonNull
  public final TextView notificationCount;

  @NonNull
  public final TextView poweredDsv;

  @NonNull
  public final TextView versionValue;

  @NonNull
  public final TextView valDateTimeEmp;

  @NonNull
  public final TextView valDateTimeSec;

  /**
   * A TextInputLayout, the container type, unlike the TextInputEditText comment fields; the view
   * under view_comments must be a TextInputLayout or subclass.
   */
  @NonNull
  public final TextInputLayout viewComments;

  /**
   * Typed only as View, as are viewSecurity and viewTrucker, so any widget with the matching id
   * passes the lookup, and callers must cast before using methods beyond View.
   */
  @NonNull
  public final View viewHandover;

  @NonNull
  public final View viewSecurity;

  @NonNull
  public final LinearLayout viewSign;

  @NonNull
  public final View viewTrucker;

  @NonNull
  public final TextView wdTerms;

  @NonNull
  public final TextView wdTermsDriver;

  @NonNull
  public final TextView wdTermsSecurity;

  public SecurityCheckTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnAddEmails,
      @NonNull ImageButton btnDisplayImages, @NonNull TextView buttonBack,
      @NonNull TextView buttonSubmit, @NonNull MaterialCardView cardImages,
      @NonNull CheckBox checkEmailDoc, @NonNull LinearLayout chooseCamera,
      @NonNull LinearLayout chooseGallery, @NonNull TextView clearDriverSignature,
      @NonNull TextView clearEmployeeSign, @NonNull TextView clearSecuritySignature,
      @NonNull TextInputEditText driverComments,
      @NonNull AppCompatAutoCompleteTextView driverFirstName,
      @NonNull TextInputEditText driverLastName, @NonNull TextInputEditText driverNric,
      @NonNull TextInputEditText driverTruckNum, @NonNull LinearLayout empSignBox,
      @NonNull TextInputEditText employeeComments, @NonNull TextInputEditText employeeId,
      @NonNull TextInputEditText employeeName, @NonNull TextInputEditText employeePgiNumber,
      @NonNull LinearLayout handoverDetails, @NonNull ImageButton handoverStatus,
      @NonNull LinearLayout header, @NonNull RelativeLayout headerPart,
      @NonNull TextView hintDriverSign, @NonNull TextView hintEmpSign, @NonNull TextView hintPallet,
      @NonNull TextView hintSecuritySign, @NonNull ImageButton imgCamera,
      @NonNull ImageButton imgGallery, @NonNull ImageView imgHandoverPreview,
      @NonNull ImageView imgSecurityPreview, @NonNull ImageView imgSignTabDriver,
      @NonNull LinearLayout llDocType, @NonNull LinearLayout llDriverSign,
      @NonNull LinearLayout llEmailEpoc, @NonNull LinearLayout llEmpDateTime,
      @NonNull LinearLayout llEmpSign, @NonNull RelativeLayout llFooter,
      @NonNull LinearLayout llHandoverSignPreview, @NonNull LinearLayout llMainUi,
      @NonNull LinearLayout llPkgType, @NonNull LinearLayout llSecDateTime,
      @NonNull LinearLayout llSecuritySign, @NonNull LinearLayout llSecuritySignPreview,
      @NonNull RecyclerView lvHandover, @NonNull RecyclerView lvSecurity,
      @NonNull RecyclerView rlDriverDoc, @NonNull RecyclerView rlDriverPkg,
      @NonNull TextInputEditText securityComments, @NonNull LinearLayout securityDetails,
      @NonNull TextInputEditText securityId, @NonNull LinearLayout securitySignBox,
      @NonNull ImageButton securityStatus, @NonNull TextInputEditText securityUsername,
      @NonNull LinearLayout tabHandover, @NonNull LinearLayout tabSecurityOfficer,
      @NonNull LinearLayout tabTrucker, @NonNull TextView textPicked,
      @NonNull TextView textShipmentId, @NonNull TextView textValPicked,
      @NonNull TextView textValShipmentId, @NonNull LinearLayout truckerDetails,
      @NonNull TextView notificationCount, @NonNull TextView poweredDsv,
      @NonNull TextView versionValue, @NonNull TextView valDateTimeEmp,
      @NonNull TextView valDateTimeSec, @NonNull TextInputLayout viewComments,
      @NonNull View viewHandover, @NonNull View viewSecurity, @NonNull LinearLayout viewSign,
      @NonNull View viewTrucker, @NonNull TextView wdTerms, @NonNull TextView wdTermsDriver,
      @NonNull TextView wdTermsSecurity) {
    // Each final field must be assigned exactly once here or the class will not compile; there is
    // no other place that sets them.
    this.rootView = rootView;
    this.btnAddEmails = btnAddEmails;
    this.btnDisplayImages = btnDisplayImages;
    this.buttonBack = buttonBack;
    this.buttonSubmit = buttonSubmit;
    this.cardImages = cardImages;
    this.checkEmailDoc = checkEmailDoc;
    this.chooseCamera = chooseCamera;
    this.chooseGallery = chooseGallery;
    this.clearDriverSignature = clearDriverSignature;
    this.clearEmployeeSign = clearEmployeeSign;
    this.clearSecuritySignature = clearSecuritySignature;
    this.driverComments = driverComments;
    this.driverFirstName = driverFirstName;
    this.driverLastName = driverLastName;
    this.driverNric = driverNric;
    this.driverTruckNum = driverTruckNum;
    this.empSignBox = empSignBox;
    this.employeeComments = employeeComments;
    this.employeeId = employeeId;
    this.employeeName = employeeName;
    this.employeePgiNumber = employeePgiNumber;
    this.handoverDetails = handoverDetails;
    this.handoverStatus = handoverStatus;
    this.header = header;
    this.headerPart = headerPart;
    this.hintDriverSign = hintDriverSign;
    this.hintEmpSign = hintEmpSign;
    this.hintPallet = hintPallet;
    this.hintSecuritySign = hintSecuritySign;
    this.imgCamera = imgCamera;
    this.imgGallery = imgGallery;
    this.imgHandoverPreview = imgHandoverPreview;
    this.imgSecurityPreview = imgSecurityPreview;
    this.imgSignTabDriver = imgSignTabDriver;
    this.llDocType = llDocType;
    this.llDriverSign = llDriverSign;
    this.llEmailEpoc = llEmailEpoc;
    this.llEmpDateTime = llEmpDateTime;
    this.llEmpSign = llEmpSign;
    this.llFooter = llFooter;
    this.llHandoverSignPreview = llHandoverSignPreview;
    this.llMainUi = llMainUi;
    this.llPkgType = llPkgType;
    this.llSecDateTime = llSecDateTime;
    this.llSecuritySign = llSecuritySign;
    this.llSecuritySignPreview = llSecuritySignPreview;
    this.lvHandover = lvHandover;
    this.lvSecurity = lvSecurity;
    this.rlDriverDoc = rlDriverDoc;
    this.rlDriverPkg = rlDriverPkg;
    this.securityComments = securityComments;
    this.securityDetails = securityDetails;
    this.securityId = securityId;
    this.securitySignBox = securitySignBox;
    this.securityStatus = securityStatus;
    this.securityUsername = securityUsername;
    this.tabHandover = tabHandover;
    this.tabSecurityOfficer = tabSecurityOfficer;
    this.tabTrucker = tabTrucker;
    this.textPicked = textPicked;
    this.textShipmentId = textShipmentId;
    this.textValPicked = textValPicked;
    this.textValShipmentId = textValShipmentId;
    this.truckerDetails = truckerDetails;
    this.notificationCount = notificationCount;
    this.poweredDsv = poweredDsv;
    this.versionValue = versionValue;
    this.valDateTimeEmp = valDateTimeEmp;
    this.valDateTimeSec = valDateTimeSec;
    this.viewComments = viewComments;
    this.viewHandover = viewHandover;
    this.viewSecurity = viewSecurity;
    this.viewSign = viewSign;
    this.viewTrucker = viewTrucker;
    this.wdTerms = wdTerms;
    this.wdTermsDriver = wdTermsDriver;
    this.wdTermsSecurity = wdTermsSecurity;
  }

  /**
   * Returns the RelativeLayout given to the constructor; for an instance from bind this is the
   * same object that was passed in, and for one from inflate it is the newly inflated layout root.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the result detached: without a parent the root gets no
   * layout params from one, and the caller must add it to a view hierarchy itself.
   */
  @NonNull
  public static SecurityCheckTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.security_check_tab and binds it. parent may be null only when attachToParent
   * is false; with a null parent and attachToParent true, the addView call below throws
   * NullPointerException.
   */
  @NonNull
  public static SecurityCheckTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, which is what bind needs; a non-null parent still supplies the layout params the
    // root is given.
    View root = inflater.inflate(R.layout.security_check_tab, parent, false);
    // Attaching is done by hand after inflating, so root above stays the layout root; when true,
    // the view is added as parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw if the inflated layout lacks a required id, and when attachToParent was
    // true the view is already inside parent at that point.
    return bind(root);
  }

  /**
   * Checks that rootView holds every view this class exposes, then wraps them. Each
   * findChildViewById searches the children of rootView and their descendants and returns null
   * when no view has the id. A view that has the id but is of a different class than the local
   * variable makes the implicit generic cast throw ClassCastException instead of reaching the
   * missing-view path.
   */
  @NonNull
  public static SecurityCheckTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Every failed lookup breaks out of this labelled block with id still holding the id that
    // failed; the block ends in a return, so execution reaches the code after it only through a
    // break.
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so the error names only the
      // earliest missing id even when several are absent, and later views are never searched.
      // Example: if both button_back and wd_terms were missing, only button_back would be
      // reported.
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

      id = R.id.card_images;
      MaterialCardView cardImages = ViewBindings.findChildViewById(rootView, id);
      if (cardImages == null) {
        break missingId;
      }

      id = R.id.chck_email_doc;
      CheckBox checkEmailDoc = ViewBindings.findChildViewById(rootView, id);
      if (checkEmailDoc == null) {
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

      id = R.id.clear_driver_signature;
      TextView clearDriverSignature = ViewBindings.findChildViewById(rootView, id);
      if (clearDriverSignature == null) {
        break missingId;
      }

      id = R.id.clear_employee_sign;
      TextView clearEmployeeSign = ViewBindings.findChildViewById(rootView, id);
      if (clearEmployeeSign == null) {
        break missingId;
      }

      id = R.id.clear_security_signature;
      TextView clearSecuritySignature = ViewBindings.findChildViewById(rootView, id);
      if (clearSecuritySignature == null) {
        break missingId;
      }

      id = R.id.driver_comments;
      TextInputEditText driverComments = ViewBindings.findChildViewById(rootView, id);
      if (driverComments == null) {
        break missingId;
      }

      // The assignment below casts to AppCompatAutoCompleteTextView; a plain TextInputEditText
      // under driver_first_name fails here with ClassCastException, so the layout and this
      // declared type must change together.
      id = R.id.driver_first_name;
      AppCompatAutoCompleteTextView driverFirstName = ViewBindings.findChildViewById(rootView, id);
      if (driverFirstName == null) {
        break missingId;
      }

      id = R.id.driver_last_name;
      TextInputEditText driverLastName = ViewBindings.findChildViewById(rootView, id);
      if (driverLastName == null) {
        break missingId;
      }

      id = R.id.driver_nric;
      TextInputEditText driverNric = ViewBindings.findChildViewById(rootView, id);
      if (driverNric == null) {
        break missingId;
      }

      id = R.id.driver_truck_num;
      TextInputEditText driverTruckNum = ViewBindings.findChildViewById(rootView, id);
      if (driverTruckNum == null) {
        break missingId;
      }

      id = R.id.emp_sign_box;
      LinearLayout empSignBox = ViewBindings.findChildViewById(rootView, id);
      if (empSignBox == null) {
        break missingId;
      }

      id = R.id.employee_comments;
      TextInputEditText employeeComments = ViewBindings.findChildViewById(rootView, id);
      if (employeeComments == null) {
        break missingId;
      }

      id = R.id.employee_id;
      TextInputEditText employeeId = ViewBindings.findChildViewById(rootView, id);
      if (employeeId == null) {
        break missingId;
      }

      id = R.id.employee_name;
      TextInputEditText employeeName = ViewBindings.findChildViewById(rootView, id);
      if (employeeName == null) {
        break missingId;
      }

      id = R.id.employee_pgi_number;
      TextInputEditText employeePgiNumber = ViewBindings.findChildViewById(rootView, id);
      if (employeePgiNumber == null) {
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

      id = R.id.hint_driver_sign;
      TextView hintDriverSign = ViewBindings.findChildViewById(rootView, id);
      if (hintDriverSign == null) {
        break missingId;
      }

      id = R.id.hint_emp_sign;
      TextView hintEmpSign = ViewBindings.findChildViewById(rootView, id);
      if (hintEmpSign == null) {
        break missingId;
      }

      id = R.id.hint_pallet;
      TextView hintPallet = ViewBindings.findChildViewById(rootView, id);
      if (hintPallet == null) {
        break missingId;
      }

      id = R.id.hint_security_sign;
      TextView hintSecuritySign = ViewBindings.findChildViewById(rootView, id);
      if (hintSecuritySign == null) {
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

      id = R.id.img_handover_preview;
      ImageView imgHandoverPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgHandoverPreview == null) {
        break missingId;
      }

      id = R.id.img_security_preview;
      ImageView imgSecurityPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgSecurityPreview == null) {
        break missingId;
      }

      id = R.id.img_sign_tab_driver;
      ImageView imgSignTabDriver = ViewBindings.findChildViewById(rootView, id);
      if (imgSignTabDriver == null) {
        break missingId;
      }

      id = R.id.ll_doc_type;
      LinearLayout llDocType = ViewBindings.findChildViewById(rootView, id);
      if (llDocType == null) {
        break missingId;
      }

      id = R.id.ll_driver_sign;
      LinearLayout llDriverSign = ViewBindings.findChildViewById(rootView, id);
      if (llDriverSign == null) {
        break missingId;
      }

      id = R.id.ll_email_epoc;
      LinearLayout llEmailEpoc = ViewBindings.findChildViewById(rootView, id);
      if (llEmailEpoc == null) {
        break missingId;
      }

      id = R.id.ll_emp_date_time;
      LinearLayout llEmpDateTime = ViewBindings.findChildViewById(rootView, id);
      if (llEmpDateTime == null) {
        break missingId;
      }

      id = R.id.ll_emp_sign;
      LinearLayout llEmpSign = ViewBindings.findChildViewById(rootView, id);
      if (llEmpSign == null) {
        break missingId;
      }

      // Cast to RelativeLayout, not LinearLayout as the other ll_ lookups are, so the element must
      // be a RelativeLayout or subclass even though the id prefix suggests otherwise.
      id = R.id.ll_footer;
      RelativeLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.ll_handover_sign_preview;
      LinearLayout llHandoverSignPreview = ViewBindings.findChildViewById(rootView, id);
      if (llHandoverSignPreview == null) {
        break missingId;
      }

      id = R.id.ll_main_ui;
      LinearLayout llMainUi = ViewBindings.findChildViewById(rootView, id);
      if (llMainUi == null) {
        break missingId;
      }

      id = R.id.ll_pkg_type;
      LinearLayout llPkgType = ViewBindings.findChildViewById(rootView, id);
      if (llPkgType == null) {
        break missingId;
      }

      id = R.id.ll_sec_date_time;
      LinearLayout llSecDateTime = ViewBindings.findChildViewById(rootView, id);
      if (llSecDateTime == null) {
        break missingId;
      }

      id = R.id.ll_security_sign;
      LinearLayout llSecuritySign = ViewBindings.findChildViewById(rootView, id);
      if (llSecuritySign == null) {
        break missingId;
      }

      id = R.id.ll_security_sign_preview;
      LinearLayout llSecuritySignPreview = ViewBindings.findChildViewById(rootView, id);
      if (llSecuritySignPreview == null) {
        break missingId;
      }

      // The four RecyclerView lookups start here; only their presence and class are checked, and
      // any list setup is left to the caller.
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

      id = R.id.security_comments;
      TextInputEditText securityComments = ViewBindings.findChildViewById(rootView, id);
      if (securityComments == null) {
        break missingId;
      }

      id = R.id.security_details;
      LinearLayout securityDetails = ViewBindings.findChildViewById(rootView, id);
      if (securityDetails == null) {
        break missingId;
      }

      id = R.id.security_id;
      TextInputEditText securityId = ViewBindings.findChildViewById(rootView, id);
      if (securityId == null) {
        break missingId;
      }

      id = R.id.security_sign_box;
      LinearLayout securitySignBox = ViewBindings.findChildViewById(rootView, id);
      if (securitySignBox == null) {
        break missingId;
      }

      id = R.id.security_status;
      ImageButton securityStatus = ViewBindings.findChildViewById(rootView, id);
      if (securityStatus == null) {
        break missingId;
      }

      id = R.id.security_username;
      TextInputEditText securityUsername = ViewBindings.findChildViewById(rootView, id);
      if (securityUsername == null) {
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

      id = R.id.text_picked;
      TextView textPicked = ViewBindings.findChildViewById(rootView, id);
      if (textPicked == null) {
        break missingId;
      }

      // The id and field differ in letter case (text_shipmentID versus textShipmentId), and the
      // generated constant follows the id exactly, so renaming either side means updating this
      // line.
      id = R.id.text_shipmentID;
      TextView textShipmentId = ViewBindings.findChildViewById(rootView, id);
      if (textShipmentId == null) {
        break missingId;
      }

      id = R.id.text_val_picked;
      TextView textValPicked = ViewBindings.findChildViewById(rootView, id);
      if (textValPicked == null) {
        break missingId;
      }

      id = R.id.text_val_shipmentID;
      TextView textValShipmentId = ViewBindings.findChildViewById(rootView, id);
      if (textValShipmentId == null) {
        break missingId;
      }

      id = R.id.trucker_details;
      LinearLayout truckerDetails = ViewBindings.findChildViewById(rootView, id);
      if (truckerDetails == null) {
        break missingId;
      }

      // The last three TextView lookups use ids with a tv_ prefix that their fields drop, so field
      // names alone will not lead to these entries in the layout.
      id = R.id.tv_notification_count;
      TextView notificationCount = ViewBindings.findChildViewById(rootView, id);
      if (notificationCount == null) {
        break missingId;
      }

      id = R.id.tv_powered_dsv;
      TextView poweredDsv = ViewBindings.findChildViewById(rootView, id);
      if (poweredDsv == null) {
        break missingId;
      }

      id = R.id.tv_ver_value;
      TextView versionValue = ViewBindings.findChildViewById(rootView, id);
      if (versionValue == null) {
        break missingId;
      }

      id = R.id.val_date_time_emp;
      TextView valDateTimeEmp = ViewBindings.findChildViewById(rootView, id);
      if (valDateTimeEmp == null) {
        break missingId;
      }

      id = R.id.val_date_time_sec;
      TextView valDateTimeSec = ViewBindings.findChildViewById(rootView, id);
      if (valDateTimeSec == null) {
        break missingId;
      }

      // Cast to TextInputLayout, the wrapper type, while the driver, employee and security comment
      // lookups above use TextInputEditText; each id must point to the class named on its own
      // line.
      id = R.id.view_comments;
      TextInputLayout viewComments = ViewBindings.findChildViewById(rootView, id);
      if (viewComments == null) {
        break missingId;
      }

      // Assigned to a plain View, as are view_security and view_trucker below, so any widget class
      // with this id passes; these three lookups can only fail by the id being absent.
      id = R.id.view_handover;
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

      id = R.id.view_trucker;
      View viewTrucker = ViewBindings.findChildViewById(rootView, id);
      if (viewTrucker == null) {
        break missingId;
      }

      id = R.id.wd_terms;
      TextView wdTerms = ViewBindings.findChildViewById(rootView, id);
      if (wdTerms == null) {
        break missingId;
      }

      id = R.id.wd_terms_driver;
      TextView wdTermsDriver = ViewBindings.findChildViewById(rootView, id);
      if (wdTermsDriver == null) {
        break missingId;
      }

      // Last of the 77 lookups; reaching the return below means every required id was found under
      // rootView with a compatible class.
      id = R.id.wd_terms_security;
      TextView wdTermsSecurity = ViewBindings.findChildViewById(rootView, id);
      if (wdTermsSecurity == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a RelativeLayout and throws ClassCastException
      // otherwise, even after every lookup succeeded. Arguments must stay in constructor order;
      // swapping two adjacent views of the same type here would still compile but bind the wrong
      // widgets to the fields.
      return new SecurityCheckTabBinding((RelativeLayout) rootView, btnAddEmails, btnDisplayImages,
          buttonBack, buttonSubmit, cardImages, checkEmailDoc, chooseCamera, chooseGallery,
          clearDriverSignature, clearEmployeeSign, clearSecuritySignature, driverComments,
          driverFirstName, driverLastName, driverNric, driverTruckNum, empSignBox, employeeComments,
          employeeId, employeeName, employeePgiNumber, handoverDetails, handoverStatus, header,
          headerPart, hintDriverSign, hintEmpSign, hintPallet, hintSecuritySign, imgCamera,
          imgGallery, imgHandoverPreview, imgSecurityPreview, imgSignTabDriver, llDocType,
          llDriverSign, llEmailEpoc, llEmpDateTime, llEmpSign, llFooter, llHandoverSignPreview,
          llMainUi, llPkgType, llSecDateTime, llSecuritySign, llSecuritySignPreview, lvHandover,
          lvSecurity, rlDriverDoc, rlDriverPkg, securityComments, securityDetails, securityId,
          securitySignBox, securityStatus, securityUsername, tabHandover, tabSecurityOfficer,
          tabTrucker, textPicked, textShipmentId, textValPicked, textValShipmentId, truckerDetails,
          notificationCount, poweredDsv, versionValue, valDateTimeEmp, valDateTimeSec, viewComments,
          viewHandover, viewSecurity, viewSign, viewTrucker, wdTerms, wdTermsDriver,
          wdTermsSecurity);
    }
    // Reached only through a break, so id is the first id that came back null; getResourceName
    // turns it into a full name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled by throwing rather than by returning null, which keeps the
    // @NonNull return of bind and of both inflate methods; callers that want to recover from a bad
    // layout must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
