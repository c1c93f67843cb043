package com.wd.delivers.ui.dashboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.wd.delivers.R;
import com.wd.delivers.model.allShipments.Delivery_PickTicket;
import com.wd.delivers.model.configResponse.Picktickets;
import com.wd.delivers.model.shipment.MultiShipmentDelivery;
import com.wd.delivers.ui.configFile.BiometricAuthHelper;
import com.wd.delivers.ui.configFile.ConfigLoader;

import java.util.ArrayList;
import java.util.List;

import app.binding.EventDeliveryMobBinding;
import app.common.AppHelper;

/**
 * Delivery event on a phone (EventDeliveryMobBinding), opened from PickTicketFragment for screens
 * under seven inches with the chosen pick tickets: event status, received-by names, comments,
 * ePOD e-mails, photos and the signature (drawn on its own landscape pad), then submit. The
 * statics keep the form across a camera or gallery return; AppHelper.resetDashboardState clears
 * them.
 */
public class DeliveryFragment extends EventSignFragment {

    public static int activityResumed = 0;
    public static int imageIndex = 0;
    public static ArrayList imagePaths = new ArrayList();
    public static int signatureStatus = 0;
    public static ArrayList remarksValues = new ArrayList();
    public static ArrayList eventStatusIds = new ArrayList();
    public static ArrayList pickTicketsDelivery = new ArrayList();
    public static String signatureBase64 = "";
    public static String remarks = "";
    public static String finalComments = "";
    public static String receivedByFirstName = "";
    public static String receivedByLastName = "";
    public static ArrayList eventStatusList = new ArrayList();
    public static ArrayList emailCandidates = new ArrayList();
    public static ArrayList selectedEmails = new ArrayList();
    public static boolean emailChecked = false;
    public static ArrayList multiImagePaths = new ArrayList();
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
            bindState();
            remarksInput = binding.inputRemarks;
            firstNameInput = binding.inputUsername;
            lastNameInput = binding.inputLname;
            commentsInput = binding.inputComments;
            emailCheck = binding.chckEmailDoc;
            emailCount = binding.tvNotificationCount;
            displayImagesButton = binding.btnDisplayImages;
            signatureHint = binding.hintSignature;
            setupCommon(binding.getRoot());
            loadTickets();
            initViews();
            addSignaturePad(binding.signature);
            signatureData = signatureBase64;
            signatureState = signatureStatus;
            if (!TextUtils.isEmpty(signatureData)) showSavedSignature();
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.chckEmailDoc.setChecked(emailChecked);
        watch(binding.inputUsername, s -> receivedByFirstName = s);
        watch(binding.inputLname, s -> receivedByLastName = s);
        watch(binding.inputComments, s -> finalComments = s);
        binding.btnAddEmails.setOnClickListener(this::showEmailDialog);
        binding.chooseCamera.setOnClickListener(this::onCameraClicked);
        binding.imgCamera.setOnClickListener(this::onCameraClicked);
        binding.chooseGallery.setOnClickListener(this::onGalleryClicked);
        binding.imgGallery.setOnClickListener(this::onGalleryClicked);
        binding.buttonCancel.setOnClickListener(this::onCancelClicked);
        binding.buttonSubmit.setOnClickListener(this::onSubmitClicked);
        binding.llYourSign.setOnClickListener(this::onSignClicked);
        binding.buttonClose.setOnClickListener(this::onSignCancelClicked);
        binding.textClearSign.setOnClickListener(this::onClearClicked);
        binding.buttonSave.setOnClickListener(this::onSaveSignatureClicked);
        return binding.getRoot();
    }

    /** Points the shared lists at this screen's statics. */
    private void bindState() {
        super.imagePaths = imagePaths;
        imageShipments = multiImagePaths;
        statusList = eventStatusList;
        statusNames = remarksValues;
        statusIds = eventStatusIds;
        super.emailCandidates = emailCandidates;
        super.selectedEmails = selectedEmails;
        remark = remarks;
    }

    /** The shipment with the tickets chosen in PickTicketFragment ("deliveredPT" holds their ids). */
    private void loadTickets() {
        List ptList = (List) requireArguments().getSerializable("ptList");
        List deliveredPt = (List) requireArguments().getSerializable("deliveredPT");
        pickTicketsDelivery.clear();
        for (Object item : ptList) {
            Delivery_PickTicket pt = (Delivery_PickTicket) item;
            // Select all can list an id twice; each ticket is sent once.
            if (deliveredPt.contains(String.valueOf(pt.getPtId())) && pt.getPtStatusId() == null) {
                Delivery_PickTicket chosen = new Delivery_PickTicket();
                chosen.setPtId(pt.getPtId());
                chosen.setPtNumber(pt.getPtNumber());
                chosen.setShipmentId(pt.getShipmentId());
                pickTicketsDelivery.add(chosen);
            }
        }
        selectedShipmentNumber = session.getShipmentName();
        MultiShipmentDelivery target = new MultiShipmentDelivery();
        target.setShipmentId(Integer.valueOf(session.getSid()));
        target.setShipmentNumber(selectedShipmentNumber);
        target.setPickTickets(pickTicketsDelivery);
        targets.clear();
        targets.add(target);
    }

    private void initViews() {
        BiometricAuthHelper.setToolbarTitle(activity, "Comments");
        BiometricAuthHelper.showCommentsIcon(activity);
        binding.textValShipmentId.setText(session.getShipmentName());
        binding.textValTotal.setText(session.getTotalPts());
        List selected = (List) requireArguments().getSerializable("selectedPT");
        binding.textValDelivered.setText(TextUtils.join("", selected).trim());
        binding.textValDatetime.setText(AppHelper.getFormattedDateTime());
        // A subset of the open tickets is a partial delivery; the rest stay not delivered.
        if (requireArguments().getInt("partialFlag") == 0) {
            binding.exceptionHint.setText(getString(R.string.hint_partial_delivery, pickTicketsDelivery.size(),
                    Integer.parseInt(requireArguments().getString("notDelivered", "0"))));
            binding.exceptionHint.setVisibility(View.VISIBLE);
        } else {
            binding.exceptionHint.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(config.getPtDetails())) {
            binding.textShipmentId.setText(R.string.label_sID);
            binding.textTotal.setText(R.string.label_total_pts);
            binding.viewComments.setHint(getString(R.string.label_comments));
            binding.textPreview.setText(R.string.label_preview);
            binding.buttonCancel.setText(R.string.label_back);
            binding.buttonSubmit.setText(R.string.label_submit);
        } else {
            Picktickets labels = (Picktickets) ConfigLoader.loadPicktickets(context).get(0);
            binding.textShipmentId.setText(labels.getPtSID());
            binding.textTotal.setText(labels.getPtTotal());
            binding.viewComments.setHint(labels.getLblComments());
            binding.textPreview.setText(labels.getPreview());
            binding.buttonCancel.setText(labels.getBack());
            binding.buttonSubmit.setText(labels.getLblSubmit());
        }
        binding.tvPoweredDsv.setText(BiometricAuthHelper.getPoweredDsvLabel(context, requireActivity()));
        binding.tvVerValue.setText(BiometricAuthHelper.getVersionLabel(requireContext(), requireActivity()));
    }

    @Override
    protected void onEmailChecked(boolean checked) {
        emailChecked = checked;
        super.onEmailChecked(checked);
    }

    @Override
    protected void onRemarkChosen(String name) {
        remarks = name;
    }

    @Override
    protected void onReturnedFromPicker() {
        activityResumed = 1;
    }

    /** The pad opens in landscape over the form, as in IotCollectionFragment. */
    private void onSignClicked(View v) {
        View focus = requireActivity().getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        requireActivity().setRequestedOrientation(0);
        showPad(true);
        BiometricAuthHelper.setToolbarTitle(activity, TextUtils.isEmpty(config.getPtDetails()) ? getString(R.string.label_sign)
                : ((Picktickets) ConfigLoader.loadPicktickets(context).get(0)).getLblSign());
        BiometricAuthHelper.showSignIcon(activity);
    }

    private void showPad(boolean pad) {
        binding.llMainUi.setVisibility(pad ? View.GONE : View.VISIBLE);
        binding.llFooter.setVisibility(pad ? View.GONE : View.VISIBLE);
        binding.llSaveFooter.setVisibility(pad ? View.VISIBLE : View.GONE);
        binding.llMobSign.setVisibility(pad ? View.VISIBLE : View.GONE);
        if (!pad) {
            requireActivity().setRequestedOrientation(1);
            BiometricAuthHelper.setToolbarTitle(activity, "Comments");
            BiometricAuthHelper.showCommentsIcon(activity);
        }
    }

    private void onSaveSignatureClicked(View v) {
        if (signatureState == 1) {
            signatureData = signaturePad.capture();
            signatureBase64 = signatureData;
            signatureStatus = 1;
            showPad(false);
            showSavedSignature();
        } else {
            AppHelper.hideKeyboard(v, context);
            com.wd.delivers.ui.utils.DialogUtils.showAlertDialog(context, "Place your signature in the above box");
        }
    }

    private void showSavedSignature() {
        binding.layoutSavedSignature.setVisibility(View.VISIBLE);
        binding.textPreview.setVisibility(View.VISIBLE);
        byte[] decoded = Base64.decode(signatureData, 0);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
        binding.savedSignature.setImageBitmap(bitmap);
    }

    /** Leaving the pad discards the signature, the saved preview included. */
    private void onSignCancelClicked(View v) {
        showPad(false);
        binding.layoutSavedSignature.setVisibility(View.GONE);
        onClearClicked(v);
    }

    private void onClearClicked(View v) {
        clearSignature(v);
        signatureBase64 = "";
        signatureStatus = 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (activityResumed == 1) {
            binding.inputUsername.setText(receivedByFirstName);
            binding.inputLname.setText(receivedByLastName);
            binding.inputComments.setText(finalComments);
        }
    }
}
