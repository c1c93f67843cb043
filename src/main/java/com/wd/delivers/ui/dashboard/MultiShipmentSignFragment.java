/*
 * Builds one target per shipment passed in, each holding its pick tickets that have no status yet,
 * and shows them all for a single signed event of type 1 or 2. onCreateView points the inherited
 * fields at this class's static lists and this layout's views before calling setupCommon, and the
 * overridden hooks keep the chosen shipment, remark and picker flag in statics. The signature is
 * drawn on a separate full-screen pad, saved as Base64, and previewed from that same string.
 */
package com.wd.delivers.ui.dashboard;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wd.delivers.R;
import com.wd.delivers.model.allShipments.Collected_PickTicket;
import com.wd.delivers.model.allShipments.Delivery_PickTicket;
import com.wd.delivers.model.allShipments.SaveDataDeliveryModel;
import com.wd.delivers.model.allShipments.SaveDataModel;
import com.wd.delivers.model.shipment.MultiShipmentDelivery;
import com.wd.delivers.ui.configFile.BiometricAuthHelper;
import com.wd.delivers.ui.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import app.binding.EventDeliveryMobBinding;
import app.common.AppHelper;

/**
 * Signature step of a multi-shipment event (EventDeliveryMobBinding): the shipments reviewed in
 * MultipleShipmentsFragment get one event status, one receiver, one signature and one submission
 * (pickup for "multiList", delivery for "multiListDN"); each photo is taken for one chosen
 * shipment. AppHelper.resetSecondaryState clears the statics.
 */
public class MultiShipmentSignFragment extends EventSignFragment {

    /**
     * Shared statics written by the watchers and hooks below and read back when the fragment
     * resumes.
     */
    public static String remarksText = "";
    public static String receivedByText = "";
    public static String receivedByLastText = "";
    public static int activityResultFlag = 0;
    /**
     * Photo paths; multiImagePaths is passed to the base class as imageShipments.
     */
    public static ArrayList imagePaths = new ArrayList();
    public static int imageIndex = 0;
    public static ArrayList emailList = new ArrayList();
    public static ArrayList selectedEmails = new ArrayList();
    public static ArrayList eventStatusNames = new ArrayList();
    public static ArrayList eventStatusIds = new ArrayList();
    public static ArrayList eventStatusList = new ArrayList();
    public static ArrayList multiImagePaths = new ArrayList();
    /**
     * The shipment picked in chooseShipment, which photoShipment returns for the next photo.
     */
    public static String selectedShipmentNumber = "";

    public EventDeliveryMobBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BiometricAuthHelper.secureActivity(requireActivity());
        binding = EventDeliveryMobBinding.inflate(getLayoutInflater());
        try {
            if (container != null) {
                container.removeAllViews();
            }
            // An argument under "multiListDN" makes this a delivery (2); otherwise it is a pickup
            // (1), read from "multiList".
            eventTypeId = requireArguments().containsKey("multiListDN") ? 2 : 1;
            // The inherited fields are given the same list objects, so whatever the base class
            // adds stays in the statics across instances.
            super.imagePaths = imagePaths;
            imageShipments = multiImagePaths;
            statusList = eventStatusList;
            statusNames = eventStatusNames;
            statusIds = eventStatusIds;
            emailCandidates = emailList;
            super.selectedEmails = selectedEmails;
            // The remark starts from the last stored choice.
            remark = remarksText;
            remarksInput = binding.inputRemarks;
            firstNameInput = binding.inputUsername;
            lastNameInput = binding.inputLname;
            commentsInput = binding.inputComments;
            emailCheck = binding.chckEmailDoc;
            emailCount = binding.tvNotificationCount;
            displayImagesButton = binding.btnDisplayImages;
            signatureHint = binding.hintSignature;
            setupCommon(binding.getRoot());
            // loadTargets must run before initViews, which reads targets to build the labels.
            loadTargets();
            initViews();
            addSignaturePad(binding.signature);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Names are copied into the statics on every change so onResume can restore them.
        watch(binding.inputUsername, s -> receivedByText = s);
        watch(binding.inputLname, s -> receivedByLastText = s);
        binding.btnAddEmails.setOnClickListener(this::showEmailDialog);
        // Camera and gallery open only after a shipment has been chosen for the photo.
        binding.chooseCamera.setOnClickListener(v -> chooseShipment(() -> onCameraClicked(v)));
        binding.imgCamera.setOnClickListener(v -> chooseShipment(() -> onCameraClicked(v)));
        binding.chooseGallery.setOnClickListener(v -> chooseShipment(() -> onGalleryClicked(v)));
        binding.imgGallery.setOnClickListener(v -> chooseShipment(() -> onGalleryClicked(v)));
        binding.buttonCancel.setOnClickListener(this::onCancelClicked);
        binding.buttonSubmit.setOnClickListener(this::onSubmitClicked);
        binding.llYourSign.setOnClickListener(v -> showPad(true));
        binding.buttonClose.setOnClickListener(v -> {
            showPad(false);
            binding.layoutSavedSignature.setVisibility(View.GONE);
            // Closing the pad discards both the drawing and any saved preview.
            clearSignature(v);
        });
        binding.textClearSign.setOnClickListener(this::clearSignature);
        binding.buttonSave.setOnClickListener(this::onSaveSignatureClicked);
        return binding.getRoot();
    }

    /** Every selected shipment with its pick tickets that have no status yet. */
    private void loadTargets() {
        // Cleared first, so a recreated view does not list the shipments twice.
        targets.clear();
        // Items are cast by event type, to SaveDataDeliveryModel for deliveries and SaveDataModel
        // for pickups; a wrong type throws and is caught in onCreateView.
        for (Object item : (List) requireArguments().getSerializable(eventTypeId == 2 ? "multiListDN" : "multiList")) {
            MultiShipmentDelivery target = new MultiShipmentDelivery();
            List<Delivery_PickTicket> tickets = new ArrayList<>();
            if (eventTypeId == 2) {
                SaveDataDeliveryModel model = (SaveDataDeliveryModel) item;
                target.setShipmentId(model.getShipmentID());
                target.setShipmentNumber(model.getShipmentNum());
                for (Delivery_PickTicket pt : model.getDelivery_pickTickets()) {
                    // Only tickets with no status are kept; for example, statuses null, 3 and null
                    // leave two tickets.
                    if (pt.getPtStatusId() == null) tickets.add(ticket(pt.getPtId(), pt.getPtNumber()));
                }
            } else {
                SaveDataModel model = (SaveDataModel) item;
                target.setShipmentId(model.getShipmentID());
                target.setShipmentNumber(model.getShipmentNum());
                for (Collected_PickTicket pt : model.getCollected_pickTickets()) {
                    if (pt.getPtStatusId() == null) tickets.add(ticket(pt.getPtId(), pt.getPtNumber()));
                }
            }
            target.setPickTickets(tickets);
            targets.add(target);
        }
    }

    /**
     * Both kinds of ticket become a Delivery_PickTicket that holds only the id and the number.
     */
    private static Delivery_PickTicket ticket(Integer id, String number) {
        Delivery_PickTicket pt = new Delivery_PickTicket();
        pt.setPtId(id);
        pt.setPtNumber(number);
        return pt;
    }

    private void initViews() {
        BiometricAuthHelper.setToolbarTitle(activity, "Comments");
        BiometricAuthHelper.showCommentsIcon(activity);
        List<String> numbers = new ArrayList<>();
        StringBuilder tickets = new StringBuilder();
        int count = 0;
        // For example, shipment A with two open tickets and shipment B with one show as "A, B"
        // with a total of 3.
        for (MultiShipmentDelivery target : targets) {
            numbers.add(target.getShipmentNumber());
            for (Delivery_PickTicket pt : target.getPickTickets()) {
                // Each ticket is a bullet and its number followed by two spaces; trim then drops
                // the trailing pair.
                tickets.append("\u2022").append(pt.getPtNumber()).append("  ");
                count++;
            }
        }
        binding.textShipmentId.setText(R.string.label_shipments);
        binding.textValShipmentId.setText(TextUtils.join(", ", numbers));
        binding.textTotal.setText(R.string.label_total_pts);
        binding.textValTotal.setText(String.valueOf(count));
        binding.textValDelivered.setText(tickets.toString().trim());
        binding.textValDatetime.setText(AppHelper.getFormattedDateTime());
        binding.exceptionHint.setVisibility(View.GONE);
        binding.chckEmailDoc.setText(eventTypeId == 2 ? R.string.label_email_epod : R.string.label_email_epoc);
        binding.viewComments.setHint(getString(R.string.label_comments));
        binding.textPreview.setText(R.string.label_preview);
        binding.buttonCancel.setText(R.string.label_back);
        binding.buttonSubmit.setText(R.string.label_submit);
        binding.tvPoweredDsv.setText(BiometricAuthHelper.getPoweredDsvLabel(context, requireActivity()));
        binding.tvVerValue.setText(BiometricAuthHelper.getVersionLabel(requireContext(), requireActivity()));
    }

    /** A photo belongs to one shipment: the user picks which before the camera or gallery opens. */
    private void chooseShipment(Runnable then) {
        String[] numbers = new String[targets.size()];
        // Numbers are listed in target order, so the chosen index maps straight back into the
        // array.
        for (int i = 0; i < numbers.length; i++) numbers[i] = targets.get(i).getShipmentNumber();
        new AlertDialog.Builder(context).setTitle(R.string.label_photo_for).setItems(numbers, (d, which) -> {
            // Dismissing the list runs nothing and keeps the previous choice.
            selectedShipmentNumber = numbers[which];
            then.run();
        }).show();
    }

    @Override
    protected String photoShipment() {
        return selectedShipmentNumber;
    }

    @Override
    protected void onRemarkChosen(String name) {
        remarksText = name;
    }

    @Override
    protected void onReturnedFromPicker() {
        // Set when a picker returns, so onResume restores the typed names.
        activityResultFlag = 1;
    }

    private void showPad(boolean pad) {
        // true swaps the form and its footer for the full-screen pad and its save footer; false
        // swaps them back.
        binding.llMainUi.setVisibility(pad ? View.GONE : View.VISIBLE);
        binding.llFooter.setVisibility(pad ? View.GONE : View.VISIBLE);
        binding.llSaveFooter.setVisibility(pad ? View.VISIBLE : View.GONE);
        binding.llMobSign.setVisibility(pad ? View.VISIBLE : View.GONE);
        BiometricAuthHelper.setToolbarTitle(activity, pad ? getString(R.string.label_sign) : "Comments");
    }

    private void onSaveSignatureClicked(View v) {
        // Saving requires a touched pad; the capture is kept in signatureData.
        if (signatureState == 1) {
            signatureData = signaturePad.capture();
            showPad(false);
            binding.layoutSavedSignature.setVisibility(View.VISIBLE);
            binding.textPreview.setVisibility(View.VISIBLE);
            // The preview is decoded back from the saved Base64, so it shows exactly what was
            // stored.
            byte[] decoded = Base64.decode(signatureData, 0);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
            binding.savedSignature.setImageBitmap(bitmap);
        } else {
            DialogUtils.showAlertDialog(context, "Place your signature in the above box");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is not cleared here, so every later resume rewrites the names from the statics.
        if (activityResultFlag == 1) {
            binding.inputUsername.setText(receivedByText);
            binding.inputLname.setText(receivedByLastText);
        }
    }
}
