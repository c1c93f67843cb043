/*
 * Collects the receiver name, comments, optional ePOC e-mails, a signature and photos for the pick
 * tickets passed in the arguments, then builds a ShipmentSubmit with one MultiShipment and hands
 * it to submitEvent. onCreateView binds the layout through inflateViews, reads the arguments and
 * session, fills the labels, adds the signature pad, loads drivers and statuses, and wires every
 * listener. The Tablet subclass changes only the inflation and how the signature is read. Text,
 * images, e-mails and statuses live in static fields, so a return from the camera or gallery,
 * which rebuilds the view, can restore them once onPickerReturned has set cameraReturned. On
 * submit the fields are checked in a fixed order and the first failure is shown as an alert.
 */
package com.wd.delivers.ui.dashboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wd.delivers.R;
import com.wd.delivers.model.allShipments.Collected_PickTicket;
import com.wd.delivers.model.configResponse.Picktickets;
import com.wd.delivers.model.dashboard.TruckDriver;
import com.wd.delivers.model.eventStatus.Eventstatus;
import com.wd.delivers.model.shipment.MultiShipment;
import com.wd.delivers.model.shipment.ShipmentSubmit;
import com.wd.delivers.ui.configFile.BiometricAuthHelper;
import com.wd.delivers.ui.utils.DialogUtils;
import com.wd.delivers.ui.utils.PickupDocuments;

import java.util.ArrayList;
import java.util.List;

import app.binding.EventPickupMobBinding;
import app.common.AppHelper;
import app.binding.EventPickupTabBinding;

/**
 * Normal pickup event, opened from PickTicketCollectFragment with the chosen pick tickets: event
 * status (remarks) from the server's references, received-by names, comments, ePOC e-mails,
 * signature and photos, then the submission. A phone uses EventPickupMobBinding, where the
 * signature is drawn in a landscape signing mode; PickupSignFragment (tablet) uses
 * EventPickupTabBinding with the pad inline.
 */
public class PickupFragment extends PickupEventFragment {

    /**
     * These statics outlive the fragment instance, like IotCollectionFragment's: typed text, the
     * image queue, the e-mails and the statuses survive a camera or gallery return.
     */
    public static String savedComments = "";
    public static String savedFirstName = "";
    public static String savedLastName = "";
    /** Set to 1 when a camera or gallery result came back. */
    public static int cameraReturned = 0;
    /**
     * Paths of the picked photos; the submitted shipment reports their count and total size.
     */
    public static ArrayList imagePaths = new ArrayList();
    /**
     * addedEmails holds every address entered in the e-mail dialog and selectedEmails the ones
     * ticked; only selectedEmails is shown, and it is submitted only while the e-mail box is
     * checked.
     */
    public static ArrayList addedEmails = new ArrayList();
    public static ArrayList selectedEmails = new ArrayList();
    /**
     * Three parallel lists filled together by onEventStatuses, so one index gives a status, its
     * label and its id; a non-empty eventStatusList means the statuses are loaded and are not
     * fetched again.
     */
    public static ArrayList eventStatusLabels = new ArrayList();
    public static ArrayList eventStatusIds = new ArrayList();
    public static ArrayList eventStatusList = new ArrayList();
    /** Image paths of earlier pickups of several shipments; not used by a single pickup. */
    public static ArrayList multiImagePaths = new ArrayList();
    /**
     * Shipment number read from the session on every onCreateView; it is shown on screen and sent
     * with the shipment.
     */
    public static String selectedShipmentNumber = "";

    public EventPickupMobBinding binding;
    /**
     * Status id and label sent with the event and given to every ticket; they keep the default 1
     * and the collection label until a server status is chosen, because showRemarks ignores an
     * index past the loaded list.
     */
    public int eventStatusId = 1;
    public String remarks = "";
    /** Base64 of the saved signature (phone); the tablet reads its pad on submit. */
    public String signatureData = "";
    public SignaturePad signaturePad;
    /**
     * Every pick ticket of the shipment, from the "ptList" argument; only those whose id is in
     * collectedIds are submitted.
     */
    public List<Collected_PickTicket> ptList = new ArrayList<>();
    /**
     * Ids of the chosen tickets as strings, from the "collectedPT" argument; its size is the
     * picked count shown on screen.
     */
    public ArrayList collectedIds = new ArrayList();
    /**
     * Parallel lists by index: the full driver name offered as a suggestion, and the first and
     * last name it splits into.
     */
    public List driverNames = new ArrayList(), firstNames = new ArrayList(), lastNames = new ArrayList();

    // The views both layouts have
    public TextView shipmentIdValue, totalValue, pickedValue, remarksValue, dateValue, hintSignature, clearSign;
    public TextView shipmentIdLabel, totalLabel, pickedLabel, remarksLabel, dateLabel, submitButton, cancelButton, emailsShown;
    public AppCompatAutoCompleteTextView firstName;
    public EditText lastName, comments;
    public TextInputLayout commentsLayout;
    public ViewGroup signatureBox;
    public View chooseCamera, chooseGallery, imgCamera, imgGallery, emailPart, addEmails;
    public ImageButton btnDisplayImages;
    public CheckBox emailCheck;

    @Override
    protected ArrayList imagePaths() {
        // Gives the base class the static queue rather than a per-instance list, so photos taken
        // before a camera or gallery return are still there afterwards.
        return imagePaths;
    }

    @Override
    protected void onPickerReturned() {
        // Tells the next onCreateView to restore the saved texts and e-mails; the image button
        // shows only while the queue holds a photo.
        cameraReturned = 1;
        btnDisplayImages.setVisibility(imagePaths.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /** The phone layout and its signing mode. */
    protected View inflateViews() {
        // Copies each binding view into the shared fields so the rest of the class works the same
        // on both layouts; the three signing-mode listeners exist only in the phone layout, and
        // Tablet overrides this method without them.
        binding = EventPickupMobBinding.inflate(getLayoutInflater());
        shipmentIdValue = binding.textValShipmentId;
        totalValue = binding.textValTotal;
        pickedValue = binding.textValPicked;
        remarksValue = binding.textValRemarks;
        dateValue = binding.textValDatetime;
        shipmentIdLabel = binding.textShipmentId;
        totalLabel = binding.textTotal;
        pickedLabel = binding.textPicked;
        remarksLabel = binding.textRemarks;
        dateLabel = binding.textDate;
        hintSignature = binding.hintSignature;
        clearSign = binding.textClearSign;
        submitButton = binding.buttonSubmit;
        cancelButton = binding.buttonCancel;
        firstName = binding.inputUsername;
        lastName = binding.inputLname;
        comments = binding.inputComments;
        commentsLayout = binding.viewComments;
        signatureBox = binding.signature;
        chooseCamera = binding.chooseCamera;
        chooseGallery = binding.chooseGallery;
        imgCamera = binding.imgCamera;
        imgGallery = binding.imgGallery;
        btnDisplayImages = binding.btnDisplayImages;
        emailCheck = binding.chckEmailDoc;
        emailPart = binding.llEmailEpoc;
        addEmails = binding.btnAddEmails;
        binding.llYourSign.setOnClickListener(this::onSignClicked);
        binding.buttonClose.setOnClickListener(this::onSignCancelClicked);
        binding.buttonSave.setOnClickListener(this::onSignSaveClicked);
        return binding.getRoot();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Applies the helper's window protection before any view of this screen exists.
        BiometricAuthHelper.secureActivity(requireActivity());
        // inflateViews runs before the try, so rootView is set even when a later step throws; any
        // exception in the block is printed and the partly wired view is still returned.
        rootView = inflateViews();
        try {
            // Removes the views the container already holds before this one is attached.
            if (container != null) container.removeAllViews();
            // The session must be set up before the shipment name and the other session values
            // below are read.
            initSession();
            ptList = (List<Collected_PickTicket>) requireArguments().getSerializable("ptList");
            collectedIds = (ArrayList) requireArguments().getSerializable("collectedPT");
            selectedShipmentNumber = session.getShipmentName();
            emailsShown = rootView.findViewById(R.id.text_val_emails);
            // initViews sets the default remark, which showRemarks then replaces once statuses
            // exist.
            initViews();
            // The pad is placed inside signatureBox, and the lambda given to it hides the
            // signature hint when it is called.
            signaturePad = SignaturePad.addTo(signatureBox, () -> hintSignature.setVisibility(View.GONE));
            loadDrivers();
            // Statuses are fetched only on the first open; after a camera return the cached lists
            // are reused and the first status is preselected again.
            if (eventStatusList.isEmpty()) {
                loadEventStatuses(this::onEventStatuses);
            } else {
                showRemarks(0);
            }
            // After a picker return, the typed texts and the chosen e-mails come back from the
            // statics.
            if (cameraReturned == 1) {
                comments.setText(savedComments);
                firstName.setText(savedFirstName);
                lastName.setText(savedLastName);
                emailsShown.setText(TextUtils.join("\n", selectedEmails));
            }
            // Set here as well because the queue may already hold photos from before the view was
            // rebuilt.
            btnDisplayImages.setVisibility(imagePaths.size() > 0 ? View.VISIBLE : View.GONE);
            btnDisplayImages.setOnClickListener(this::onViewImagesClicked);
            chooseCamera.setOnClickListener(this::onCameraClicked);
            imgCamera.setOnClickListener(this::onCameraClicked);
            chooseGallery.setOnClickListener(this::onGalleryClicked);
            imgGallery.setOnClickListener(this::onGalleryClicked);
            bindEmailCheck(emailCheck, emailPart);
            addEmails.setOnClickListener(v -> showEmailDialog(addedEmails, selectedEmails, emailsShown));
            remarksValue.setOnClickListener(v -> chooseEventStatus(eventStatusLabels, this::showRemarks));
            clearSign.setOnClickListener(this::onClearSignClicked);
            // Each keystroke stores the whole text in a static so it survives the view being
            // rebuilt.
            comments.addTextChangedListener(watcher(s -> savedComments = s));
            firstName.addTextChangedListener(watcher(s -> savedFirstName = s));
            lastName.addTextChangedListener(watcher(s -> savedLastName = s));
            // A tap on a driver suggestion replaces the full name with its first part and fills in
            // the last name.
            firstName.setOnItemClickListener((parent, view, position, id) -> onDriverSelected());
            cancelButton.setOnClickListener(this::confirmBack);
            submitButton.setOnClickListener(this::onSubmitClicked);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    /** Labels from the stored pick-ticket configuration, else from the resources. */
    public void initViews() {
        BiometricAuthHelper.setToolbarTitle(activity, "Comments");
        BiometricAuthHelper.showCommentsIcon(activity);
        shipmentIdValue.setText(selectedShipmentNumber);
        // Total comes from the session and picked is the number of chosen ticket ids, for example
        // 4 and 2 when two of four tickets were chosen.
        totalValue.setText(session.getTotalPts());
        pickedValue.setText(String.valueOf(collectedIds.size()));
        dateValue.setText(AppHelper.getFormattedDateTime());
        // Default remark until statuses load; it is assigned to remarks as well, so a submit
        // before loading sends this label.
        remarksValue.setText(remarks = getString(R.string.label_collection));
        // When labels() gives null every caption falls back to its string resource; otherwise the
        // configured text is used as is.
        Picktickets labels = labels();
        shipmentIdLabel.setText(labels == null ? getString(R.string.label_sID) : labels.getPtSID());
        totalLabel.setText(labels == null ? getString(R.string.label_total_pts) : labels.getPtTotal());
        pickedLabel.setText(labels == null ? getString(R.string.pickup_selected_pts) : labels.getCollectedPts());
        remarksLabel.setText(labels == null ? getString(R.string.label_remarks) : labels.getLblRemarks());
        dateLabel.setText(labels == null ? getString(R.string.label_date) : labels.getLblDateTime());
        commentsLayout.setHint(labels == null ? getString(R.string.label_comments) : labels.getLblComments());
        cancelButton.setText(labels == null ? getString(R.string.label_back) : labels.getBack());
        submitButton.setText(labels == null ? getString(R.string.label_submit) : labels.getLblSubmit());
        TextView powered = rootView.findViewById(R.id.tv_powered_dsv);
        TextView version = rootView.findViewById(R.id.tv_ver_value);
        powered.setText(BiometricAuthHelper.getPoweredDsvLabel(context, requireActivity()));
        version.setText(BiometricAuthHelper.getVersionLabel(requireContext(), requireActivity()));
    }

    /** The server's statuses replace the default remark; the first one is preselected. */
    public void onEventStatuses(List<Eventstatus> statuses) {
        // All three lists are cleared first, so a repeated load never leaves stale or doubled
        // entries.
        eventStatusList.clear();
        eventStatusLabels.clear();
        eventStatusIds.clear();
        for (Eventstatus status : statuses) {
            eventStatusList.add(status);
            eventStatusLabels.add(status.getEventStatusName());
            eventStatusIds.add(status.getEventStatusId());
        }
        showRemarks(0);
    }

    /**
     * Picks one status by index into the parallel lists; an index past the loaded list, such as 0
     * when none are loaded, leaves the id, the remark and the text unchanged.
     */
    public void showRemarks(int position) {
        if (position < eventStatusIds.size()) {
            eventStatusId = (Integer) eventStatusIds.get(position);
            remarks = (String) eventStatusLabels.get(position);
            remarksValue.setText(remarks);
        }
    }

    /** Warehouse users get the LSP's truck drivers as name suggestions, as IotCollectionFragment. */
    public void loadDrivers() {
        try {
            // Only the warehouse role gets suggestions; other roles return here with empty lists
            // and a plain text field.
            if (!session.getIdpRole().equalsIgnoreCase(getString(R.string.role_warehouse))) return;
            List<TruckDriver> drivers = new Gson().fromJson(AppHelper.getTruckDrivers(context), new TypeToken<List<TruckDriver>>() {
            }.getType());
            for (TruckDriver driver : drivers) {
                driverNames.add(driver.getDriverName());
                firstNames.add(driver.getDriverFirstName());
                lastNames.add(driver.getDriverLastName());
            }
            // Threshold 0 lets the list open without typing; no adapter is set when there are no
            // drivers.
            if (driverNames.size() > 0) {
                firstName.setThreshold(0);
                firstName.setAdapter(new ArrayAdapter<CharSequence>(context, R.layout.list_item, driverNames));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** A chosen suggestion ("first last") is split into the two name fields. */
    public void onDriverSelected() {
        // Looks the shown text up among the full names; choosing the third suggestion gives index
        // 2 and fills in firstNames[2] and lastNames[2]. Text that matches no name leaves both
        // fields as they are.
        int index = driverNames.indexOf(firstName.getText().toString().trim());
        if (index >= 0) {
            firstName.setText((CharSequence) firstNames.get(index));
            lastName.setText((CharSequence) lastNames.get(index));
        }
    }

    /**
     * Wraps a Consumer as a TextWatcher that forwards only onTextChanged, passing the whole
     * current text rather than the changed part.
     */
    public static TextWatcher watcher(java.util.function.Consumer<String> onText) {
        return new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onText.accept(s.toString());
            }

            public void afterTextChanged(Editable s) {
            }
        };
    }

    // ---- signature (phone: a landscape signing mode)

    public void onSignClicked(View v) {
        // Hides the soft keyboard first, using the window of whichever view has focus; with no
        // focused view there is nothing to hide.
        View focus = requireActivity().getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        // 0 is ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, which gives the pad a wide surface;
        // showSigning(false) requests 1, portrait, on the way back.
        requireActivity().setRequestedOrientation(0);
        showSigning(true);
        Picktickets labels = labels();
        BiometricAuthHelper.setToolbarTitle(activity, labels == null ? getString(R.string.label_sign) : labels.getLblSign());
        BiometricAuthHelper.showSignIcon(activity);
    }

    /**
     * Swaps the main form and its footer for the pad and its save footer, and back again; leaving
     * also restores portrait and the comments title and icon.
     */
    public void showSigning(boolean signing) {
        binding.llMainUi.setVisibility(signing ? View.GONE : View.VISIBLE);
        binding.llFooter.setVisibility(signing ? View.GONE : View.VISIBLE);
        binding.llSaveFooter.setVisibility(signing ? View.VISIBLE : View.GONE);
        binding.llMobSign.setVisibility(signing ? View.VISIBLE : View.GONE);
        if (!signing) {
            requireActivity().setRequestedOrientation(1);
            BiometricAuthHelper.setToolbarTitle(activity, "Comments");
            BiometricAuthHelper.showCommentsIcon(activity);
        }
    }

    public void onSignSaveClicked(View v) {
        // An unsigned pad is refused with an alert, and the signing mode stays open.
        if (!signaturePad.signed) {
            DialogUtils.showAlertDialog(context, "Place your signature in the above box");
            return;
        }
        // The saved Base64 is decoded at once (flag 0 is Base64.DEFAULT) into a preview bitmap, so
        // the user sees exactly what will be sent.
        signatureData = signaturePad.toBase64();
        byte[] decoded = Base64.decode(signatureData, 0);
        Bitmap preview = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
        binding.savedSignature.setImageBitmap(preview);
        binding.layoutSavedSignature.setVisibility(View.VISIBLE);
        binding.textPreview.setVisibility(View.VISIBLE);
        showSigning(false);
    }

    /** Leaving the pad discards the signature, the saved preview included. */
    public void onSignCancelClicked(View v) {
        onClearSignClicked(v);
        binding.layoutSavedSignature.setVisibility(View.GONE);
        binding.textPreview.setVisibility(View.GONE);
        showSigning(false);
    }

    public void onClearSignClicked(View v) {
        // Emptying signatureData makes a phone submit fail its signature check until a new
        // signature is saved; the hint shows again over the blank pad.
        signatureData = "";
        signaturePad.clear();
        hintSignature.setVisibility(View.VISIBLE);
    }

    /** The phone sends the saved signature; the tablet sends what its pad shows. */
    protected String signature() {
        return signatureData;
    }

    // ---- submit

    /** The checks run in a fixed order and only the first failure is shown. */
    public void onSubmitClicked(View v) {
        try {
            String first = firstName.getText().toString().trim(), last = lastName.getText().toString().trim();
            String error = null;
            // Example: a first name of "Al" and a last name of "Li" both pass the empty checks,
            // then fail on the first name's minimum of 3, so only that message shows.
            if (TextUtils.isEmpty(first)) {
                error = "Enter First name";
            } else if (TextUtils.isEmpty(last)) {
                error = "Enter Last name";
            } else if (first.length() < 3) {
                error = "The minimum length for the first name is 3";
            } else if (last.length() < 2) {
                error = "The minimum length for the last name is 2";
            } else {
                // The image size check runs before the signature check; the signature is asked for
                // only when the images pass.
                error = imagesSizeError();
                if (error == null && TextUtils.isEmpty(signature())) {
                    error = "Place your signature";
                }
            }
            if (error != null) {
                DialogUtils.showAlertDialog(context, error);
                return;
            }
            // E-mails go with the event only when the box is checked; otherwise null is passed.
            ShipmentSubmit event = newEvent(eventStatusId, remarks, emailCheck.isChecked() ? selectedEmails : null);
            event.setReceivedByOrFrom(first);
            event.setReceivedByOrFromLastName(last);
            String text = comments.getText().toString().trim();
            // Blank or whitespace-only comments are sent as null, not as an empty string.
            event.setFinalComments(TextUtils.isEmpty(text) ? null : text);
            event.setDriverSignatureString(signature());
            List<MultiShipment> shipments = new ArrayList<>();
            // A single pickup always submits exactly one shipment in the list.
            shipments.add(shipment());
            event.setMultiShipments(shipments);
            submitEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The shipment with its chosen tickets, each carrying the event status. */
    public MultiShipment shipment() {
        MultiShipment shipment = new MultiShipment();
        // The session's shipment id must be numeric; otherwise parseInt throws, and the catch in
        // onSubmitClicked ends the submit without sending.
        shipment.setShipmentId(Integer.parseInt(session.getSid()));
        shipment.setShipmentNumber(selectedShipmentNumber);
        List<Collected_PickTicket> tickets = new ArrayList<>();
        for (Collected_PickTicket pt : ptList) {
            // collectedIds holds strings, so the numeric id is converted before the lookup; ids
            // 11, 12 and 13 with collectedIds "11" and "13" give two tickets.
            if (collectedIds.contains(String.valueOf(pt.getPtId()))) {
                // The fresh copies carry only the id, the number and the chosen status, not the
                // rest of the ticket.
                Collected_PickTicket ticket = new Collected_PickTicket();
                ticket.setPtId(pt.getPtId());
                ticket.setPtNumber(pt.getPtNumber());
                ticket.setPtStatusId(eventStatusId);
                tickets.add(ticket);
            }
        }
        shipment.setPickTickets(tickets);
        shipment.setRequestedImagesCount(imagePaths.size());
        // The total size is computed only when photos exist; with none, both the count and the
        // size are 0.
        shipment.setRequestedImagesSizeKB(imagePaths.size() > 0 ? PickupDocuments.getTotalFileSize(imagePaths) : 0);
        return shipment;
    }

    /**
     * The tablet twin: EventPickupTabBinding, with the pad inline (no signing mode).
     */
    public static class Tablet extends PickupFragment {
        public EventPickupTabBinding tabBinding;

        @Override
        protected View inflateViews() {
            // Fills the same fields from the tablet layout; no signing-mode listeners are set
            // because the pad sits inside the form.
            tabBinding = EventPickupTabBinding.inflate(getLayoutInflater());
            shipmentIdValue = tabBinding.textValShipmentID;
            totalValue = tabBinding.textValTotal;
            pickedValue = tabBinding.textValPicked;
            remarksValue = tabBinding.textValRemarks;
            dateValue = tabBinding.textValDatetime;
            shipmentIdLabel = tabBinding.textShipmentID;
            totalLabel = tabBinding.textTotal;
            pickedLabel = tabBinding.textPicked;
            remarksLabel = tabBinding.textRemarks;
            dateLabel = tabBinding.textDate;
            hintSignature = tabBinding.hintSignature;
            clearSign = tabBinding.textClearSign;
            submitButton = tabBinding.buttonPickup;
            cancelButton = tabBinding.buttonCancel;
            firstName = tabBinding.etValSignBy;
            lastName = tabBinding.etValSignByLast;
            comments = tabBinding.inputComments;
            commentsLayout = tabBinding.layoutComments;
            signatureBox = tabBinding.signature;
            chooseCamera = tabBinding.chooseCamera;
            chooseGallery = tabBinding.chooseGallery;
            imgCamera = tabBinding.imgCamera;
            imgGallery = tabBinding.imgGallery;
            btnDisplayImages = tabBinding.btnDisplayImages;
            emailCheck = tabBinding.chckEmailDoc;
            emailPart = tabBinding.llEmailEpoc;
            addEmails = tabBinding.btnAddEmails;
            return tabBinding.getRoot();
        }

        @Override
        protected String signature() {
            // Read at submit time, so whatever is on the pad then is sent; an untouched pad gives
            // "" and the submit asks for a signature.
            return signaturePad.signed ? signaturePad.toBase64() : "";
        }
    }
}
