/*
 * Runs the phone pickup screen. onCreateView reads the tickets, the collected ids and the security
 * details from the arguments, then picks the facility's officer and handover checks. It builds the
 * check lists and signature pads and starts two server calls: one for event statuses and one for
 * checks saved earlier. Each check is saved on its own by saveCheck; a success, like a saved entry
 * found on load, goes through markSaved and sets the flag that onSubmitClicked requires. The
 * trucker's text, photos and e-mail lists sit in static fields so they outlive the fragment
 * instance, and submission builds on the base class's newEvent and submitEvent.
 */
package com.wd.delivers.ui.dashboard;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.wd.delivers.R;
import com.wd.delivers.model.allShipments.Collected_PickTicket;
import com.wd.delivers.model.allShipments.SecurityDetail_Collected;
import com.wd.delivers.model.eventStatus.Eventstatus;
import com.wd.delivers.model.shipment.MultiShipment;
import com.wd.delivers.model.shipment.ShipmentSubmit;
import com.wd.delivers.model.updateSecurityDetails.GetSignRequest;
import com.wd.delivers.model.updateSecurityDetails.GetSignResponse;
import com.wd.delivers.model.updateSecurityDetails.SecurityDetailsResponse;
import com.wd.delivers.model.updateSecurityDetails.UpdateSignRequest;
import com.wd.delivers.model.updateSecurityDetails.UpdateSignResponse;
import com.wd.delivers.ui.configFile.BiometricAuthHelper;
import com.wd.delivers.ui.utils.DialogUtils;
import com.wd.delivers.ui.utils.PickupDocuments;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.binding.SecurityCheckBinding;
import app.common.AppHelper;
import app.network.ApiService;
import app.network.RetrofitProvider;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Factory pickup with the security check on a phone (SecurityCheckBinding), opened from
 * PickTicketsFragment with every open ticket. Three tabs: the trucker (names, NRIC, truck number,
 * package and document types, comments, ePOC e-mails, photos and signature), the security officer
 * and the handover. The officer's and the handover's checks are the facility's security checks
 * (GATE and DOCK): each is signed and saved on the server on its own (updateshipmentsignatures),
 * and the ones saved before are fetched when the screen opens (getshipmentsignatures). Submit
 * sends the trucker's pickup once the checks are saved. SignaturePickTicketsFragment is the tablet
 * twin, with the pads inline.
 */
public class PickTicketSummaryFragment extends PickupEventFragment {

    /** The trucker's typed text, kept across camera and gallery returns. */
    public static String finalCommentsText = "";
    /**
     * Static, so the values outlive this fragment instance; keepTyped rewrites all five on every
     * change to any one of the trucker's fields.
     */
    public static String driverNricText = "";
    public static String truckNumberText = "";
    public static String lastNameText = "";
    public static String firstNameText = "";
    /**
     * onPickerReturned sets this to 1, and restoreTyped copies the statics back into the fields
     * only while it is 1; nothing in this class sets it back to 0.
     */
    public static int returnedFromPicker = 0;
    /** Images of this pickup uploaded so far. */
    public static int uploadIndex = 0;
    /**
     * The queue of local image paths shared with the base class: onImagePicked appends,
     * uploadImage removes from the front as the server accepts each image, and the offline save
     * clears it.
     */
    public static ArrayList imagePaths = new ArrayList();
    /**
     * The addresses collected in the e-mail dialog, seeded with the user's own address when the
     * dialog opens on an empty list.
     */
    public static ArrayList tempEmails = new ArrayList();
    /**
     * The addresses confirmed with the dialog's Done button; onSubmitClicked sends them only while
     * the ePOC box is ticked.
     */
    public static ArrayList savedEmails = new ArrayList();

    /**
     * showSigning reads the main, header and footer layouts straight from this binding, so it
     * needs inflateViews to have run first.
     */
    public SecurityCheckBinding binding;
    /**
     * Every ticket passed in; onSubmitClicked sends only those whose id appears in collectedIds.
     */
    public List<Collected_PickTicket> ptList = new ArrayList<>();
    /**
     * Ticket ids held as strings: onSubmitClicked matches them against
     * String.valueOf(pt.getPtId()), and their count is shown as the picked total.
     */
    public ArrayList collectedIds = new ArrayList();
    /**
     * Untyped list from the arguments; findChecks casts every item to SecurityDetail_Collected.
     */
    public List securityList = new ArrayList();
    /** The facility's GATE check (security officer) and DOCK check (handover); null when it has none. */
    public SecurityDetail_Collected officerCheck, handoverCheck;
    /**
     * Set only by markSaved, either from a saved entry found by loadSignatures or after a
     * successful saveCheck; onSubmitClicked refuses to send while a check that exists is still
     * unsaved.
     */
    public boolean officerSaved, handoverSaved;
    /**
     * Defaults used until onEventStatuses replaces them with the first status the server lists;
     * with no network they go out with the event unchanged.
     */
    public int eventStatusId = 1;
    public String remarks = "";
    /** Saved signatures (phone); the tablet reads its pads. */
    public String truckerSign = "", officerSign = "", handoverSign = "";
    /**
     * Created in onCreateView by SignaturePad.addTo, so they stay null until then.
     */
    public SignaturePad truckerPad, officerPad, handoverPad;
    /**
     * The officer and handover adapters are built from their check's detail names and are empty
     * when that check is null.
     */
    public CheckListAdapter packageTypes, documentTypes, officerChecks, handoverChecks;

    // The views both layouts have
    public TextView shipmentIdLabel, shipmentIdValue, pickedLabel, pickedValue, submitButton, backButton, emailsShown;
    public AppCompatAutoCompleteTextView firstName;
    public EditText lastName, nric, truckNo, comments, officerName, officerId, officerComments, employeeName, employeeId, pgiNumber, employeeComments;
    public RecyclerView packageList, documentList, officerList, handoverList;
    public ViewGroup truckerBox, officerBox, handoverBox;
    public TextView truckerHint, officerHint, handoverHint, truckerClear, officerClear, handoverClear, officerDate, handoverDate;
    public View truckerTab, officerTab, handoverTab, truckerLine, officerLine, handoverLine, truckerDetails, officerDetails, handoverDetails;
    public View officerDateRow, handoverDateRow, officerPreviewBox, handoverPreviewBox;
    public ImageView officerPreview, handoverPreview;
    public ImageButton officerStatus, handoverStatus, btnDisplayImages;
    public View chooseCamera, chooseGallery, imgCamera, imgGallery, emailPart, addEmails;
    public CheckBox emailCheck;

    @Override
    protected ArrayList imagePaths() {
        return imagePaths;
    }

    @Override
    protected void onPickerReturned() {
        returnedFromPicker = 1;
        btnDisplayImages.setVisibility(imagePaths().size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onImageUploaded() {
        uploadIndex++;
    }

    /**
     * The list showEmailDialog fills as addresses are typed in.
     */
    protected ArrayList addedEmails() {
        return tempEmails;
    }

    /**
     * The list Done copies into, and the one newEvent receives when the ePOC box is ticked.
     */
    protected ArrayList selectedEmails() {
        return savedEmails;
    }

    /** Copies the trucker's typed text into the statics. */
    protected void keepTyped() {
        // Copies all five fields each time, so the statics always match the screen at the moment
        // of the last keystroke.
        firstNameText = firstName.getText().toString();
        lastNameText = lastName.getText().toString();
        driverNricText = nric.getText().toString();
        truckNumberText = truckNo.getText().toString();
        finalCommentsText = comments.getText().toString();
    }

    /** After a camera or gallery return the typed text comes back from the statics. */
    protected void restoreTyped() {
        // onCreateView calls this before it attaches the text watchers, so these setText calls do
        // not trigger keepTyped.
        if (returnedFromPicker == 1) {
            firstName.setText(firstNameText);
            lastName.setText(lastNameText);
            nric.setText(driverNricText);
            truckNo.setText(truckNumberText);
            comments.setText(finalCommentsText);
        }
    }

    /** The phone layout, with a signing mode for each of the three signatures. */
    protected View inflateViews() {
        // Each layout field below is a fixed alias of a binding view; the listeners after them run
        // the landscape signing mode of the three pads.
        binding = SecurityCheckBinding.inflate(getLayoutInflater());
        SecurityCheckBinding b = binding;
        shipmentIdLabel = b.shipmentIdText;
        shipmentIdValue = b.shipmentIdValueText;
        pickedLabel = b.pickedText;
        pickedValue = b.pickedValueText;
        submitButton = b.submitText;
        backButton = b.backText;
        firstName = b.truckerUsernameInput;
        lastName = b.truckerLastNameInput;
        nric = b.nricInput;
        truckNo = b.truckNumInput;
        comments = b.truckerCommentsInput;
        officerName = b.securityUsernameInput;
        officerId = b.secIdInput;
        officerComments = b.commentsSecInput;
        employeeName = b.empNameInput;
        employeeId = b.empIdInput;
        pgiNumber = b.pgiNumberInput;
        employeeComments = b.commentsInput;
        packageList = b.driverPkgRecyclerView;
        documentList = b.driverDocRecyclerView;
        officerList = b.securityRecyclerView;
        handoverList = b.handoverRecyclerView;
        truckerBox = b.signatureTruckerLayout;
        officerBox = b.signatureSecLayout;
        handoverBox = b.signatureLayout;
        truckerHint = b.truckerSignatureHintText;
        officerHint = b.signatureSecHintText;
        handoverHint = b.signatureHintText;
        truckerClear = b.clearSignTruckerText;
        officerClear = b.clearSignSecText;
        handoverClear = b.clearSignText;
        officerDate = b.securityDateValueText;
        handoverDate = b.handoverDateValueText;
        officerDateRow = b.securityDateTimeLayout;
        handoverDateRow = b.handoverDateTimeLayout;
        officerPreviewBox = b.savedSignatureSecLayout;
        handoverPreviewBox = b.savedSignatureLayout;
        officerPreview = b.savedSignatureSecImage;
        handoverPreview = b.savedSignatureImage;
        officerStatus = b.securityStatusButton;
        handoverStatus = b.handoverStatusButton;
        truckerTab = b.truckerTabLayout;
        officerTab = b.securityOfficerTabLayout;
        handoverTab = b.handoverTabLayout;
        truckerLine = b.truckerView;
        officerLine = b.securityView;
        handoverLine = b.handoverView;
        truckerDetails = b.truckerDetailsLayout;
        officerDetails = b.securityDetailsLayout;
        handoverDetails = b.handoverDetailsLayout;
        btnDisplayImages = b.displayImagesButton;
        chooseCamera = b.chooseCameraLayout;
        chooseGallery = b.chooseGalleryLayout;
        imgCamera = b.cameraImageButton;
        imgGallery = b.galleryImageButton;
        emailCheck = b.emailDocCheckBox;
        emailPart = b.emailEpocLayout;
        addEmails = b.addEmailsButton;
        // A "your sign" button switches the form to its landscape pad; Save accepts only a touched
        // pad, and Close wipes it, both returning to the form.
        b.yourSignTruckerButton.setOnClickListener(v -> showSigning(b.mobSignTruckerLayout, b.saveFooterTruckerLayout, true));
        b.yourSignSecurityButton.setOnClickListener(v -> showSigning(b.mobSignSecLayout, b.saveFooterSecLayout, true));
        b.yourSignButton.setOnClickListener(v -> showSigning(b.mobSignLayout, b.saveFooterLayout, true));
        b.saveTruckerButton.setOnClickListener(v -> {
            if (saveSigning(truckerPad, b.savedSignatureTruckerImage, b.savedSignatureTruckerLayout)) {
                // On the phone the stored string, not the pad, is what signature() returns, so a
                // drawing that was never saved is not sent.
                truckerSign = truckerPad.toBase64();
                showSigning(b.mobSignTruckerLayout, b.saveFooterTruckerLayout, false);
            }
        });
        b.saveSecButton.setOnClickListener(v -> {
            if (saveSigning(officerPad, officerPreview, officerPreviewBox)) {
                officerSign = officerPad.toBase64();
                showSigning(b.mobSignSecLayout, b.saveFooterSecLayout, false);
            }
        });
        b.saveButton.setOnClickListener(v -> {
            if (saveSigning(handoverPad, handoverPreview, handoverPreviewBox)) {
                handoverSign = handoverPad.toBase64();
                showSigning(b.mobSignLayout, b.saveFooterLayout, false);
            }
        });
        b.closeTruckerButton.setOnClickListener(v -> {
            // clearPad returns an empty string, so this one assignment drops the saved signature
            // together with the drawing.
            truckerSign = clearPad(truckerPad, truckerHint);
            showSigning(b.mobSignTruckerLayout, b.saveFooterTruckerLayout, false);
        });
        b.closeSecButton.setOnClickListener(v -> {
            officerSign = clearPad(officerPad, officerHint);
            showSigning(b.mobSignSecLayout, b.saveFooterSecLayout, false);
        });
        b.closeButton.setOnClickListener(v -> {
            handoverSign = clearPad(handoverPad, handoverHint);
            showSigning(b.mobSignLayout, b.saveFooterLayout, false);
        });
        return b.getRoot();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BiometricAuthHelper.secureActivity(requireActivity());
        rootView = inflateViews();
        try {
            // Clears views left in the container before this fragment's root is returned.
            if (container != null) container.removeAllViews();
            initSession();
            // These casts are unchecked; an exception anywhere in this setup is caught below and
            // only printed, so the screen is returned as far as it got.
            ptList = (List<Collected_PickTicket>) requireArguments().getSerializable("ptList");
            collectedIds = (ArrayList) requireArguments().getSerializable("collectedPT");
            securityList = (List) requireArguments().getSerializable("securityList");
            emailsShown = rootView.findViewById(R.id.text_val_emails);
            // Must follow the reading of securityList and come before the adapters and tab
            // visibility below, which read officerCheck and handoverCheck.
            findChecks();
            BiometricAuthHelper.setToolbarTitle(activity, getString(R.string.security_tab_trucker));
            BiometricAuthHelper.showCommentsIcon(activity);
            shipmentIdLabel.setText(R.string.label_sID);
            shipmentIdValue.setText(session.getShipmentName());
            pickedLabel.setText(R.string.pickup_selected_pts);
            pickedValue.setText(String.valueOf(collectedIds.size()));
            ((TextView) rootView.findViewById(R.id.tv_powered_dsv)).setText(BiometricAuthHelper.getPoweredDsvLabel(context, requireActivity()));
            ((TextView) rootView.findViewById(R.id.tv_ver_value)).setText(BiometricAuthHelper.getVersionLabel(requireContext(), requireActivity()));
            packageTypes = CheckListAdapter.show(packageList, Arrays.asList(getResources().getStringArray(R.array.security_package_type_list)));
            documentTypes = CheckListAdapter.show(documentList, Arrays.asList(getResources().getStringArray(R.array.security_document_type_list)));
            // A null list gives an empty adapter, because CheckListAdapter substitutes an empty
            // list.
            officerChecks = CheckListAdapter.show(officerList, officerCheck == null ? null : officerCheck.getDetailsName());
            handoverChecks = CheckListAdapter.show(handoverList, handoverCheck == null ? null : handoverCheck.getDetailsName());
            // A facility with no officer or handover check hides that tab, and onSubmitClicked
            // then does not ask for it.
            officerTab.setVisibility(officerCheck == null ? View.GONE : View.VISIBLE);
            handoverTab.setVisibility(handoverCheck == null ? View.GONE : View.VISIBLE);
            // The callback hides the hint on the first stroke; clearPad shows it again.
            truckerPad = SignaturePad.addTo(truckerBox, () -> truckerHint.setVisibility(View.GONE));
            officerPad = SignaturePad.addTo(officerBox, () -> officerHint.setVisibility(View.GONE));
            handoverPad = SignaturePad.addTo(handoverBox, () -> handoverHint.setVisibility(View.GONE));
            // The inline clear links behave like Close without leaving signing mode: the drawing
            // and the saved signature both go.
            truckerClear.setOnClickListener(v -> truckerSign = clearPad(truckerPad, truckerHint));
            officerClear.setOnClickListener(v -> officerSign = clearPad(officerPad, officerHint));
            handoverClear.setOnClickListener(v -> handoverSign = clearPad(handoverPad, handoverHint));
            truckerTab.setOnClickListener(v -> showTab(0));
            officerTab.setOnClickListener(v -> showTab(1));
            handoverTab.setOnClickListener(v -> showTab(2));
            officerStatus.setOnClickListener(v -> saveCheck(true));
            handoverStatus.setOnClickListener(v -> saveCheck(false));
            restoreTyped();
            // savedEmails is static, so addresses confirmed before a picker round trip are shown
            // again.
            emailsShown.setText(TextUtils.join("\n", selectedEmails()));
            btnDisplayImages.setVisibility(imagePaths().size() > 0 ? View.VISIBLE : View.GONE);
            btnDisplayImages.setOnClickListener(this::onViewImagesClicked);
            chooseCamera.setOnClickListener(this::onCameraClicked);
            imgCamera.setOnClickListener(this::onCameraClicked);
            chooseGallery.setOnClickListener(this::onGalleryClicked);
            imgGallery.setOnClickListener(this::onGalleryClicked);
            bindEmailCheck(emailCheck, emailPart);
            addEmails.setOnClickListener(v -> showEmailDialog(addedEmails(), selectedEmails(), emailsShown));
            // Each change to any of these five fields re-copies all of them into the statics.
            for (EditText field : new EditText[]{firstName, lastName, nric, truckNo, comments}) {
                field.addTextChangedListener(PickupFragment.watcher(s -> keepTyped()));
            }
            backButton.setOnClickListener(this::confirmBack);
            submitButton.setOnClickListener(this::onSubmitClicked);
            showTab(0);
            // Both calls return asynchronously in any order; loadSignatures overwrites the officer
            // and handover fields with saved values, even if the user has already typed in them.
            loadEventStatuses(this::onEventStatuses);
            loadSignatures();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    /** The facility's pickup checks among those HomeFragment passed: GATE for the officer, DOCK for the handover. */
    public void findChecks() {
        // Keeps only checks of the session's pickup facility (compared ignoring case) with event
        // type 1. The first DOCK check becomes the handover check and the first check of any other
        // type becomes the officer check. For example, [GATE a, DOCK b, DOCK c] gives officer a
        // and handover b, and c is ignored.
        for (Object item : securityList) {
            SecurityDetail_Collected check = (SecurityDetail_Collected) item;
            // The null test comes before the comparison with 1, so a missing event type is skipped
            // rather than unboxed; a check without a facility code fails equalsIgnoreCase and is
            // skipped too.
            if (!session.getPtFacilityCode().equalsIgnoreCase(check.getFacilityCode()) || check.getEventTypeId() == null || check.getEventTypeId() != 1) {
                continue;
            }
            if ("DOCK".equalsIgnoreCase(check.getSecurityTypeCode())) {
                if (handoverCheck == null) handoverCheck = check;
            } else if (officerCheck == null) {
                officerCheck = check;
            }
        }
    }

    /**
     * Only the first status is used; an empty list keeps the defaults.
     */
    public void onEventStatuses(List<Eventstatus> statuses) {
        if (!statuses.isEmpty()) {
            eventStatusId = statuses.get(0).getEventStatusId();
            remarks = statuses.get(0).getEventStatusName();
        }
    }

    /**
     * Remembered so that leaving signing mode returns to the tab the user was on.
     */
    public int currentTab = 0;

    public void showTab(int tab) {
        // tab must be 0, 1 or 2, since it indexes titles; the underline views use INVISIBLE so the
        // tab row keeps its spacing.
        currentTab = tab;
        truckerDetails.setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
        officerDetails.setVisibility(tab == 1 ? View.VISIBLE : View.GONE);
        handoverDetails.setVisibility(tab == 2 ? View.VISIBLE : View.GONE);
        truckerLine.setVisibility(tab == 0 ? View.VISIBLE : View.INVISIBLE);
        officerLine.setVisibility(tab == 1 ? View.VISIBLE : View.INVISIBLE);
        handoverLine.setVisibility(tab == 2 ? View.VISIBLE : View.INVISIBLE);
        int[] titles = {R.string.security_tab_trucker, R.string.security_tab_officer, R.string.security_tab_handover};
        BiometricAuthHelper.setToolbarTitle(activity, getString(titles[tab]));
    }

    // ---- signatures

    /** Phone: the signing pad replaces the form (landscape) until it is saved or closed. */
    public void showSigning(View pad, View saveFooter, boolean signing) {
        // 0 and 1 are Android's landscape and portrait orientation values, so leaving signing mode
        // always forces portrait, whatever the orientation was before.
        requireActivity().setRequestedOrientation(signing ? 0 : 1);
        binding.mainUiLayout.setVisibility(signing ? View.GONE : View.VISIBLE);
        binding.headerLayout.setVisibility(signing ? View.GONE : View.VISIBLE);
        binding.footerLayout.setVisibility(signing ? View.GONE : View.VISIBLE);
        pad.setVisibility(signing ? View.VISIBLE : View.GONE);
        saveFooter.setVisibility(signing ? View.VISIBLE : View.GONE);
        if (signing) {
            BiometricAuthHelper.setToolbarTitle(activity, getString(R.string.label_sign));
        } else {
            // Restores the tab's toolbar title, which signing mode replaced.
            showTab(currentTab);
        }
    }

    /** Shows the drawn signature as a preview; an untouched pad is refused. */
    public boolean saveSigning(SignaturePad pad, ImageView preview, View previewBox) {
        // signed turns true on the first move or lift, so even a single tap counts as a signature.
        if (!pad.signed) {
            DialogUtils.showAlertDialog(context, "Place your signature in the above box");
            return false;
        }
        showSignature(pad.toBase64(), preview, previewBox);
        return true;
    }

    public void showSignature(String base64, ImageView preview, View previewBox) {
        try {
            // Flag 0 is Base64.DEFAULT. Malformed text throws and is only printed, leaving the
            // preview as it was.
            byte[] decoded = Base64.decode(base64, 0);
            preview.setImageBitmap(BitmapFactory.decodeByteArray(decoded, 0, decoded.length));
            previewBox.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String clearPad(SignaturePad pad, TextView hint) {
        // Returns an empty string so callers can clear their stored signature in the same
        // statement.
        pad.clear();
        hint.setVisibility(View.VISIBLE);
        return "";
    }

    /** The signature to send: the saved one on a phone, what the pad shows on a tablet. */
    protected String signature(SignaturePad pad, String saved) {
        // The phone ignores the pad: an empty string, meaning never saved or cleared since, is
        // what the validators treat as a missing signature.
        return saved;
    }

    // ---- the officer's and the handover's checks on the server

    public void loadSignatures() {
        // Without network nothing is fetched, so both checks stay unsaved and must be saved again
        // before submitting.
        if (!AppHelper.isNetworkConnected(context)) return;
        GetSignRequest request = new GetSignRequest();
        request.setAppType(getString(R.string.appOS));
        request.setAppVersion(getString(R.string.appVersion));
        request.setEventTypeId(1);
        request.setShipmentId(Integer.parseInt(session.getSid()));
        RetrofitProvider.getRetrofitPinned(context).create(ApiService.class)
                .getSigns(AppHelper.getAuthHeader(context), AppHelper.getAndroidId(context), request)
                .enqueue(new Callback<GetSignResponse>() {
                    @Override
                    public void onResponse(Call<GetSignResponse> call, Response<GetSignResponse> response) {
                        // isAdded stops a late response from touching views after the fragment has
                        // left.
                        if (response.code() != 200 || response.body() == null || response.body().getSecurityDetails() == null || !isAdded()) {
                            return;
                        }
                        for (SecurityDetailsResponse saved : response.body().getSecurityDetails()) {
                            // Entries are matched by security code; those matching neither check
                            // are ignored, and if both checks share a code the officer side takes
                            // the entry.
                            boolean officer = officerCheck != null && officerCheck.getSecurityCode().equals(saved.getSecurityCode());
                            boolean handover = handoverCheck != null && handoverCheck.getSecurityCode().equals(saved.getSecurityCode());
                            if (officer || handover) {
                                (officer ? officerName : employeeName).setText(saved.getPersonFirstName());
                                (officer ? officerId : employeeId).setText(saved.getPersonId());
                                (officer ? officerComments : employeeComments).setText(saved.getComments());
                                (officer ? officerChecks : handoverChecks).check(saved.getDocumentDetails());
                                // Only the handover form has a PGI field; the officer's request
                                // carries the trucker's truck number in that slot instead.
                                if (handover) pgiNumber.setText(saved.getPgIorTruckNo());
                                // Passes the server's date and stored signature, so a check saved
                                // on an earlier visit counts as saved without signing again.
                                markSaved(officer, saved.getMobDateTime(), saved.getPersonSignature());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetSignResponse> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
    }

    public void markSaved(boolean officer, String date, String signature) {
        // Sets the flag onSubmitClicked looks at, shows the date row, and shows a preview only
        // when a signature came with it.
        if (officer) {
            officerSaved = true;
            officerDate.setText(date);
            officerDateRow.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(signature)) showSignature(signature, officerPreview, officerPreviewBox);
        } else {
            handoverSaved = true;
            handoverDate.setText(date);
            handoverDateRow.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(signature)) showSignature(signature, handoverPreview, handoverPreviewBox);
        }
    }

    /** Saves the officer's (or the handover's) check: name, id, ticked checks, comments and signature. */
    public void saveCheck(boolean officer) {
        // Validation stops at the first gap, in the order name, id, signature, and nothing is sent
        // until all three are present.
        String name = (officer ? officerName : employeeName).getText().toString().trim();
        String id = (officer ? officerId : employeeId).getText().toString().trim();
        String signature = officer ? signature(officerPad, officerSign) : signature(handoverPad, handoverSign);
        String error = TextUtils.isEmpty(name) ? "Enter name" : TextUtils.isEmpty(id) ? "Enter ID"
                : TextUtils.isEmpty(signature) ? "Place your signature" : null;
        if (error != null) {
            DialogUtils.showAlertDialog(context, error);
            return;
        }
        if (!AppHelper.isNetworkConnected(context)) {
            DialogUtils.showNetworkAlert(context);
            return;
        }
        UpdateSignRequest request = new UpdateSignRequest();
        request.setAppType(getString(R.string.appOS));
        request.setAppVersion(getString(R.string.appVersion));
        request.setShipmentId(Integer.parseInt(session.getSid()));
        request.setEventTypeId(1);
        request.setSecurityCode((officer ? officerCheck : handoverCheck).getSecurityCode());
        request.setPersonFirstName(name);
        request.setPersonId(id);
        String text = (officer ? officerComments : employeeComments).getText().toString().trim();
        // Empty comments are sent as null, not as an empty string.
        request.setComments(TextUtils.isEmpty(text) ? null : text);
        request.setDocumentDetails((officer ? officerChecks : handoverChecks).checked());
        request.setPersonSignature(signature);
        // The officer's request carries the trucker's truck number from the first tab; the
        // handover's carries the PGI number.
        request.setPgIorTruckNo((officer ? truckNo : pgiNumber).getText().toString().trim());
        request.setMobDateTime(AppHelper.getCurrentDateTime());
        request.setGmtOffset(AppHelper.getTimeZoneOffset());
        // The progress dialog shown here is dismissed first in onResponse, and by onCallFailure on
        // a failed call.
        DialogUtils.showProgress(context);
        RetrofitProvider.getRetrofitPinned(context).create(ApiService.class)
                .updateSigns(AppHelper.getAuthHeader(context), AppHelper.getAndroidId(context), request)
                .enqueue(new Callback<UpdateSignResponse>() {
                    @Override
                    public void onResponse(Call<UpdateSignResponse> call, Response<UpdateSignResponse> response) {
                        DialogUtils.dismissProgressDialog();
                        // Only HTTP 200 with an inner status of 200 marks the check saved, using
                        // the signature captured before the call, so the preview shows what was
                        // sent. Any other inner status only shows its message, and the submit gate
                        // stays closed.
                        if (response.code() == 200 && response.body().getStatusCode() == 200) {
                            markSaved(officer, response.body().getMobDateTime(), signature);
                            DialogUtils.showAlertDialog(context, response.body().getStatusMessage());
                        } else if (response.code() == 200) {
                            DialogUtils.showAlertDialog(context, response.body().getStatusMessage());
                        } else {
                            onHttpError(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateSignResponse> call, Throwable t) {
                        onCallFailure(t);
                    }
                });
    }

    // ---- the trucker's pickup

    public void onSubmitClicked(View v) {
        try {
            // Example: "Al" with "Ng" fails on the first name's minimum of 3, and "Ali" with "N"
            // on the last name's minimum of 2; names are trimmed before both the empty and the
            // length tests.
            String first = firstName.getText().toString().trim(), last = lastName.getText().toString().trim();
            String signature = signature(truckerPad, truckerSign);
            String error = null;
            if (TextUtils.isEmpty(first)) {
                error = "Enter First name";
            } else if (TextUtils.isEmpty(last)) {
                error = "Enter Last name";
            } else if (first.length() < 3) {
                error = "The minimum length for the first name is 3";
            } else if (last.length() < 2) {
                error = "The minimum length for the last name is 2";
            } else if (officerCheck != null && !officerSaved) {
                error = getString(R.string.security_officer_missing);
            } else if (handoverCheck != null && !handoverSaved) {
                error = getString(R.string.security_handover_missing);
            } else {
                // The image size is checked before the signature, so the signature message appears
                // only once the images fit.
                error = imagesSizeError();
                if (error == null && TextUtils.isEmpty(signature)) {
                    error = "Place your signature";
                }
            }
            if (error != null) {
                DialogUtils.showAlertDialog(context, error);
                return;
            }
            // With the ePOC box unticked no list is passed; newEvent also turns an empty list into
            // no addresses.
            ShipmentSubmit event = newEvent(eventStatusId, remarks, emailCheck.isChecked() ? selectedEmails() : null);
            event.setReceivedByOrFrom(first);
            event.setReceivedByOrFromLastName(last);
            String text = comments.getText().toString().trim();
            event.setFinalComments(TextUtils.isEmpty(text) ? null : text);
            event.setDriverSignatureString(signature);
            event.setDriverNricNo(nric.getText().toString().trim());
            event.setPgIorTruckNo(truckNo.getText().toString().trim());
            event.setPackageDetails(packageTypes.checked());
            event.setDocumentDetails(documentTypes.checked());
            // The security code and category come only from the officer check; without one they
            // stay unset on the event and on the shipment below.
            if (officerCheck != null) {
                event.setSecurityCode(officerCheck.getSecurityCode());
                event.setCategoryName(officerCheck.getCategoryName());
            }
            MultiShipment shipment = new MultiShipment();
            shipment.setShipmentId(Integer.parseInt(session.getSid()));
            shipment.setShipmentNumber(session.getShipmentName());
            shipment.setCategoryName(event.getCategoryName());
            List<Collected_PickTicket> tickets = new ArrayList<>();
            // Fresh ticket objects carry just the id, the number and a status equal to the event's
            // status id; tickets not collected are left out.
            for (Collected_PickTicket pt : ptList) {
                if (collectedIds.contains(String.valueOf(pt.getPtId()))) {
                    Collected_PickTicket ticket = new Collected_PickTicket();
                    ticket.setPtId(pt.getPtId());
                    ticket.setPtNumber(pt.getPtNumber());
                    ticket.setPtStatusId(eventStatusId);
                    tickets.add(ticket);
                }
            }
            shipment.setPickTickets(tickets);
            shipment.setRequestedImagesCount(imagePaths().size());
            // Image count and total size as they stand at submit; the size is 0 without images.
            shipment.setRequestedImagesSizeKB(imagePaths().size() > 0 ? PickupDocuments.getTotalFileSize(imagePaths()) : 0);
            List<MultiShipment> shipments = new ArrayList<>();
            shipments.add(shipment);
            event.setMultiShipments(shipments);
            // Reset before submitEvent so the count of accepted uploads starts from zero for this
            // submission.
            uploadIndex = 0;
            submitEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
