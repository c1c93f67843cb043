/*
 * Drives the tablet delivery form by pointing the base class's lists and text at this class's
 * static fields, so that photos, statuses, e-mails and the chosen remark survive when the view is
 * rebuilt. onCreateView first wires those references and the bound views into EventSignFragment.
 * It then runs setupCommon, builds the one target shipment from the arguments, fills the header
 * and places the signature pad. Text watchers copy the receiver's names into statics, and onResume
 * writes them back after a camera or gallery return. The pad's drawing is captured only when the
 * user submits, just before the base class validates the form.
 */
package com.wd.delivers.ui.dashboard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wd.delivers.R;
import com.wd.delivers.model.allShipments.Delivery_PickTicket;
import com.wd.delivers.model.configResponse.Picktickets;
import com.wd.delivers.model.shipment.MultiShipmentDelivery;
import com.wd.delivers.ui.configFile.BiometricAuthHelper;
import com.wd.delivers.ui.configFile.ConfigLoader;

import java.util.ArrayList;
import java.util.List;

import app.binding.EventDeliveryTabBinding;
import app.common.AppHelper;

/**
 * Delivery event on a tablet (EventDeliveryTabBinding), opened from PickTicketFragment for screens
 * of seven inches or more with the same arguments as DeliveryFragment: the same form with the
 * signature pad beside it and a confirmation the receiver ticks. AppHelper.resetSecondaryState
 * clears the statics.
 */
public class DeliverySignFragment extends EventSignFragment {

    /**
     * Hides the base class's instance field of the same name. It is set to 1 only after a capture
     * at submit and reset to 0 by the clear link, while the pad's touch callback sets the base
     * field instead.
     */
    public static int signatureState = 0;
    /**
     * Hides the base field of the same name. onCreateView assigns this very list object to the
     * base field, so photos the base class adds or removes land here and are still present when
     * the fragment is created again.
     */
    public static ArrayList imagePaths = new ArrayList();
    public static int returnedFromActivity = 0;
    public static int currentImageIndex = 0;
    public static ArrayList statusNames = new ArrayList();
    public static ArrayList statusIds = new ArrayList();
    /**
     * Rebuilt from the arguments on every onCreateView: loadTickets clears it before adding, and
     * it becomes the only target's pick-ticket list.
     */
    public static ArrayList pickTicketList = new ArrayList();
    /**
     * A copy of the captured signature. It is set at submit and emptied by the clear link
     * alongside the base field.
     */
    public static String signatureBase64 = "";
    public static String selectedRemark = "";
    public static String notDeliveredText = "";
    public static String receiverFirstName = "";
    public static String receiverLastName = "";
    public static ArrayList remarkItems = new ArrayList();
    public static ArrayList emailList = new ArrayList();
    public static ArrayList selectedEmails = new ArrayList();
    public static boolean emailChecked = false;
    public static ArrayList shipmentImageEntries = new ArrayList();
    /**
     * Taken from the session's shipment name in loadTickets and used as the target's shipment
     * number, which is also what every new photo is filed under.
     */
    public static String pendingShipmentNumber = "";

    public EventDeliveryTabBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BiometricAuthHelper.secureActivity(requireActivity());
        binding = EventDeliveryTabBinding.inflate(getLayoutInflater());
        try {
            // Drops any views still in the container before this form's root is returned.
            if (container != null) {
                container.removeAllViews();
            }
            // These are reference assignments, not copies. They must come before setupCommon,
            // which reads imagePaths.size() to show the images button and statusList.isEmpty() to
            // decide whether to fetch statuses again.
            super.imagePaths = imagePaths;
            imageShipments = shipmentImageEntries;
            statusList = remarkItems;
            super.statusNames = statusNames;
            super.statusIds = statusIds;
            emailCandidates = emailList;
            super.selectedEmails = selectedEmails;
            // Restores the last chosen status name. When statusList is already filled, setupCommon
            // writes it back into the remarks field instead of reloading.
            remark = selectedRemark;
            // The base class has no views of its own, so every field it touches must be bound here
            // before setupCommon attaches listeners to remarksInput, emailCheck and
            // displayImagesButton.
            remarksInput = binding.inputRemarks;
            firstNameInput = binding.etValSignBy;
            lastNameInput = binding.etValSignByLast;
            commentsInput = binding.inputComments;
            emailCheck = binding.chckEmailDoc;
            termsCheck = binding.cbxTerms;
            emailCount = binding.tvNotificationCount;
            displayImagesButton = binding.btnDisplayImages;
            signatureHint = binding.hintSignature;
            // Restored before setupCommon registers the check listener, so setting it here does
            // not run onEmailChecked.
            binding.chckEmailDoc.setChecked(emailChecked);
            setupCommon(binding.getRoot());
            // Must run before initViews, which uses pickTicketList.size() in the partial-delivery
            // hint.
            loadTickets();
            initViews();
            // Placed last because the pad is built with the context that setupCommon assigns.
            addSignaturePad(binding.signature);
        } catch (Exception e) {
            // Any exception in the setup skips the remaining setup steps, but the listeners below
            // are still attached.
            e.printStackTrace();
        }
        // Watchers fire on every change, including the setText calls in onResume, so the statics
        // always hold the fields' current text.
        watch(binding.etValSignBy, s -> receiverFirstName = s);
        watch(binding.etValSignByLast, s -> receiverLastName = s);
        binding.btnAddEmails.setOnClickListener(this::showEmailDialog);
        binding.chooseCamera.setOnClickListener(this::onCameraClicked);
        binding.imgCamera.setOnClickListener(this::onCameraClicked);
        binding.chooseGallery.setOnClickListener(this::onGalleryClicked);
        binding.imgGallery.setOnClickListener(this::onGalleryClicked);
        binding.buttonCancel.setOnClickListener(this::onCancelClicked);
        binding.buttonDelivery.setOnClickListener(this::onSubmitClicked);
        // clearSignature resets only the base class's fields, so the static copies are cleared
        // here as well.
        binding.textClearSign.setOnClickListener(v -> {
            clearSignature(v);
            signatureBase64 = "";
            DeliverySignFragment.signatureState = 0;
        });
        return binding.getRoot();
    }

    /** The tickets PickTicketFragment passed as chosen ("deliveredPT" holds their ids). */
    private void loadTickets() {
        // Both arguments must be present, or the loop throws and onCreateView catches it. A ticket
        // is kept when its id, as a string, is in "deliveredPT" and it has no status yet. For
        // example, with tickets 11, 12 and 13, ids ["11","13"], and 13 already holding a status,
        // only 11 is kept.
        List ptList = (List) requireArguments().getSerializable("ptList");
        List deliveredPt = (List) requireArguments().getSerializable("deliveredPT");
        pickTicketList.clear();
        for (Object item : ptList) {
            Delivery_PickTicket pt = (Delivery_PickTicket) item;
            if (deliveredPt.contains(String.valueOf(pt.getPtId())) && pt.getPtStatusId() == null) {
                // Only id, number and shipment id are copied; buildRequest later stamps the chosen
                // event status on each copy.
                Delivery_PickTicket chosen = new Delivery_PickTicket();
                chosen.setPtId(pt.getPtId());
                chosen.setPtNumber(pt.getPtNumber());
                chosen.setShipmentId(pt.getShipmentId());
                pickTicketList.add(chosen);
            }
        }
        pendingShipmentNumber = session.getShipmentName();
        MultiShipmentDelivery target = new MultiShipmentDelivery();
        target.setShipmentId(Integer.valueOf(session.getSid()));
        target.setShipmentNumber(pendingShipmentNumber);
        target.setPickTickets(pickTicketList);
        // Cleared first, so creating the view again leaves exactly one target instead of adding
        // another.
        targets.clear();
        targets.add(target);
    }

    private void initViews() {
        BiometricAuthHelper.setToolbarTitle(activity, "Comments");
        BiometricAuthHelper.showCommentsIcon(activity);
        binding.textValShipmentId.setText(session.getShipmentName());
        binding.textValTotal.setText(session.getTotalPts());
        // The list's elements are joined with no separator, so any spacing between ticket names
        // must already be in the elements; trim removes only the outer whitespace.
        binding.textValDelivered.setText(TextUtils.join("", (List) requireArguments().getSerializable("selectedPT")).trim());
        binding.textValDatetime.setText(AppHelper.getFormattedDateTime());
        // A missing "partialFlag" reads as 0 and shows the hint. "notDelivered" defaults to "0",
        // and a non-numeric value throws, which onCreateView catches.
        if (requireArguments().getInt("partialFlag") == 0) {
            notDeliveredText = getString(R.string.hint_partial_delivery, pickTicketList.size(),
                    Integer.parseInt(requireArguments().getString("notDelivered", "0")));
            binding.exceptionHint.setText(notDeliveredText);
            binding.exceptionHint.setVisibility(View.VISIBLE);
        } else {
            binding.exceptionHint.setVisibility(View.GONE);
        }
        // With no PT-details config the built-in string resources are used; otherwise the labels
        // come from the first Picktickets entry ConfigLoader returns.
        if (TextUtils.isEmpty(config.getPtDetails())) {
            binding.textShipmentId.setText(R.string.label_sID);
            binding.textTotal.setText(R.string.label_total_pts);
            binding.layoutComments.setHint(getString(R.string.label_comments));
            binding.buttonCancel.setText(R.string.label_back);
            binding.buttonDelivery.setText(R.string.label_submit);
        } else {
            Picktickets labels = (Picktickets) ConfigLoader.loadPicktickets(context).get(0);
            binding.textShipmentId.setText(labels.getPtSID());
            binding.textTotal.setText(labels.getPtTotal());
            binding.layoutComments.setHint(labels.getLblComments());
            binding.buttonCancel.setText(labels.getBack());
            binding.buttonDelivery.setText(labels.getLblSubmit());
        }
        binding.tvPoweredDsv.setText(BiometricAuthHelper.getPoweredDsvLabel(context, requireActivity()));
        binding.tvVerValue.setText(BiometricAuthHelper.getVersionLabel(requireContext(), requireActivity()));
    }

    /** The pad sits on the form, so the drawn signature is taken when the user submits. */
    @Override
    public void onSubmitClicked(View v) {
        // Reads the base field that the pad's touch callback sets, not this class's static.
        // Capturing before the base submit matters because validate rejects an empty
        // signatureData; with nothing drawn, signatureData stays empty and the user sees "Place
        // your signature".
        if (super.signatureState == 1) {
            signatureData = signaturePad.capture();
            signatureBase64 = signatureData;
            DeliverySignFragment.signatureState = 1;
        }
        super.onSubmitClicked(v);
    }

    @Override
    protected void onEmailChecked(boolean checked) {
        // Kept in a static so the tick survives a rebuild; the base call may then add the user's
        // own address and refresh the count.
        emailChecked = checked;
        super.onEmailChecked(checked);
    }

    @Override
    protected void onRemarkChosen(String name) {
        // Only the name is kept. When the view is rebuilt, chosenStatusId looks its id up again
        // from the status lists.
        selectedRemark = name;
    }

    @Override
    protected void onReturnedFromPicker() {
        // Nothing in this class resets it to 0, so once it is set every later resume restores the
        // names from the statics.
        returnedFromActivity = 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (returnedFromActivity == 1) {
            // Restores the names the watchers stored. The setText calls fire the watchers again,
            // which store the same values back.
            binding.etValSignBy.setText(receiverFirstName);
            binding.etValSignByLast.setText(receiverLastName);
        }
    }
}
