/*
 * Keeps a tablet pickup form's typed texts, chosen image paths and e-mail lists in static fields,
 * so they outlast the fragment while the image picker is open. The base screen calls the hooks
 * here: keepTyped copies the form into the statics, and after the picker returns onPickerReturned
 * sets the flag that lets restoreTyped write them back. inflateViews must run first, because it
 * hands every view of the tablet layout to the base class's fields, and all other hooks read those
 * fields.
 */
package com.wd.delivers.ui.dashboard;

import android.view.View;

import java.util.ArrayList;

import app.binding.SecurityCheckTabBinding;

/**
 * Factory pickup with the security check on a tablet (SecurityCheckTabBinding), opened from
 * PickTicketsFragment from seven inches: PickTicketSummaryFragment's screen with the three
 * signature pads inline, and its own static state (AppHelper.resetSecondaryState clears it).
 */
public class SignaturePickTicketsFragment extends PickTicketSummaryFragment {

    /**
     * Static, so one copy is shared by every instance and survives the fragment being recreated;
     * each field holds what keepTyped last saved.
     */
    public static String finalComments = "";
    public static String receivedBy = "";
    public static String receivedByLastName = "";
    public static String driverNric = "";
    public static String truckNo = "";
    /**
     * Raised by one for each upload through onImageUploaded; it is never lowered here.
     */
    public static int uploadedImageCount = 0;
    public static ArrayList imagePaths = new ArrayList();
    /**
     * Either 0 or 1; this class only ever sets it to 1, and restoreTyped does nothing while it is
     * 0.
     */
    public static int imagePickerReturned = 0;
    public static ArrayList emailList = new ArrayList();
    public static ArrayList selectedEmails = new ArrayList();

    public SecurityCheckTabBinding tabBinding;

    @Override
    protected ArrayList imagePaths() {
        // Hands the base class the static list itself, so paths it adds are still there after
        // recreation.
        return imagePaths;
    }

    @Override
    protected void onPickerReturned() {
        imagePickerReturned = 1;
        // Shows the image button only when at least one path is held: with no paths it is GONE,
        // with two it is VISIBLE.
        btnDisplayImages.setVisibility(imagePaths.size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onImageUploaded() {
        uploadedImageCount++;
    }

    @Override
    protected ArrayList addedEmails() {
        return emailList;
    }

    @Override
    protected ArrayList selectedEmails() {
        return selectedEmails;
    }

    @Override
    protected void keepTyped() {
        // Reads the views assigned in inflateViews, so this must not run before them; otherwise it
        // would hit null fields.
        receivedBy = firstName.getText().toString();
        receivedByLastName = lastName.getText().toString();
        driverNric = nric.getText().toString();
        // The static String truckNo hides the base class's view field of the same name, so super
        // is needed to reach the view.
        truckNo = super.truckNo.getText().toString();
        finalComments = comments.getText().toString();
    }

    @Override
    protected void restoreTyped() {
        // On a fresh screen the flag is still 0 and the inflated fields stay as they are; only
        // after a picker return are the saved texts put back.
        if (imagePickerReturned == 1) {
            firstName.setText(receivedBy);
            lastName.setText(receivedByLastName);
            nric.setText(driverNric);
            super.truckNo.setText(truckNo);
            comments.setText(finalComments);
        }
    }

    /** What the pad shows, as the tablet has no separate save step. */
    @Override
    protected String signature(SignaturePad pad, String saved) {
        // The saved argument is ignored: a signed pad is encoded on each call, and an unsigned pad
        // gives an empty string.
        return pad.signed ? pad.toBase64() : "";
    }

    @Override
    protected View inflateViews() {
        // The binding is kept in tabBinding as well as in the local b used for the assignments
        // below.
        SecurityCheckTabBinding b = tabBinding = SecurityCheckTabBinding.inflate(getLayoutInflater());
        // Each assignment points a base class field at the matching tablet view; leaving one out
        // would leave that field null for the base class's code.
        shipmentIdLabel = b.textShipmentId;
        shipmentIdValue = b.textValShipmentId;
        pickedLabel = b.textPicked;
        pickedValue = b.textValPicked;
        submitButton = b.buttonSubmit;
        backButton = b.buttonBack;
        firstName = b.driverFirstName;
        lastName = b.driverLastName;
        nric = b.driverNric;
        // As in keepTyped, super is needed because the static truckNo hides this view field.
        super.truckNo = b.driverTruckNum;
        comments = b.driverComments;
        officerName = b.securityUsername;
        officerId = b.securityId;
        officerComments = b.securityComments;
        employeeName = b.employeeName;
        employeeId = b.employeeId;
        pgiNumber = b.employeePgiNumber;
        employeeComments = b.employeeComments;
        packageList = b.rlDriverPkg;
        documentList = b.rlDriverDoc;
        officerList = b.lvSecurity;
        handoverList = b.lvHandover;
        truckerBox = b.llDriverSign;
        officerBox = b.securitySignBox;
        handoverBox = b.empSignBox;
        truckerHint = b.hintDriverSign;
        officerHint = b.hintSecuritySign;
        handoverHint = b.hintEmpSign;
        truckerClear = b.clearDriverSignature;
        officerClear = b.clearSecuritySignature;
        handoverClear = b.clearEmployeeSign;
        officerDate = b.valDateTimeSec;
        handoverDate = b.valDateTimeEmp;
        officerDateRow = b.llSecDateTime;
        handoverDateRow = b.llEmpDateTime;
        officerPreviewBox = b.llSecuritySignPreview;
        handoverPreviewBox = b.llHandoverSignPreview;
        officerPreview = b.imgSecurityPreview;
        handoverPreview = b.imgHandoverPreview;
        officerStatus = b.securityStatus;
        handoverStatus = b.handoverStatus;
        truckerTab = b.tabTrucker;
        officerTab = b.tabSecurityOfficer;
        handoverTab = b.tabHandover;
        truckerLine = b.viewTrucker;
        officerLine = b.viewSecurity;
        handoverLine = b.viewHandover;
        truckerDetails = b.truckerDetails;
        officerDetails = b.securityDetails;
        handoverDetails = b.handoverDetails;
        btnDisplayImages = b.btnDisplayImages;
        chooseCamera = b.chooseCamera;
        chooseGallery = b.chooseGallery;
        imgCamera = b.imgCamera;
        imgGallery = b.imgGallery;
        emailCheck = b.checkEmailDoc;
        emailPart = b.llEmailEpoc;
        addEmails = b.btnAddEmails;
        // The root becomes the fragment's view for the base class to return.
        return b.getRoot();
    }
}
