/*
 * Runs the shared delivery and multi-shipment event flow once a subclass has bound its views and
 * static lists and called setupCommon, which fetches event statuses when none are held. Submitting
 * checks the device, then validate, GPS and the location permission, and takes one location
 * reading. With network, buildRequest turns targets into one request, and the photos are then sent
 * one at a time from the head of imagePaths, each under the batch id the server returned for its
 * shipment. Without network the event and its photos are written to local tables. A 401 re-logs in
 * and reruns the step, and an SSLException runs a certificate check and reruns it. Success leads
 * to the rating or home screen after both state resets.
 */
package com.wd.delivers.ui.dashboard;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.Priority;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.wd.delivers.MainActivity;
import com.wd.delivers.R;
import com.wd.delivers.model.eventStatus.Eventstatus;
import com.wd.delivers.model.eventStatus.ReferencesModel;
import com.wd.delivers.model.eventStatus.ReferencesRequest;
import com.wd.delivers.model.imageSignal.ImageSignal;
import com.wd.delivers.model.shipment.ImageSuccess;
import com.wd.delivers.model.shipment.MultiShipmentDelivery;
import com.wd.delivers.model.shipment.ShipmentResponse;
import com.wd.delivers.model.shipment.ShipmentSubmit;
import com.wd.delivers.model.shipment.ShipmentSubmitDelivery;
import com.wd.delivers.model.shipment.ShipmentSuccessMultiple;
import com.wd.delivers.ui.configFile.BiometricAuthHelper;
import com.wd.delivers.ui.configFile.ConfigPreferences;
import com.wd.delivers.ui.configFile.ImageUtils;
import com.wd.delivers.ui.utils.DatabaseHelper;
import com.wd.delivers.ui.utils.DialogUtils;
import com.wd.delivers.ui.utils.PickupDocuments;
import com.wd.delivers.ui.utils.UserSession;

import org.apache.commons.lang3.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.net.ssl.SSLException;

import app.common.AppHelper;
import app.feedback.RatingFeedbackFragment;
import app.network.AppConfig;
import app.network.ApiService;
import app.network.RetrofitProvider;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * What the delivery and multi-shipment event screens share, in the way IotCollectionFragment
 * works: the event statuses from the server's references, the ePOD e-mails, photos from the camera
 * or gallery, the signature, the location fix and the submission (online: the event, then each
 * image under its shipment's batch; offline: the event and images into the local database). Each
 * screen binds its own views and points the lists here at its static state.
 */
public abstract class EventSignFragment extends EventFragment {

    /** 1 pickup, 2 delivery. */
    public int eventTypeId = 2;
    /**
     * Set to 1 by the pad's touch callback and to 0 by clearSignature; subclasses read it to
     * decide whether the pad needs capturing.
     */
    public int signatureState = 0;
    /**
     * Empty until a subclass captures the pad. validate rejects it when empty, and buildRequest
     * sends it as the driver signature.
     */
    public String signatureData = "";
    /**
     * Filled in onLocationReceived just before buildRequest reads them; they stay 0.0 until the
     * first reading.
     */
    public double latitude, longitude;
    /**
     * Each is dismissed before a replacement is built, so repeated taps never stack two copies of
     * the same dialog.
     */
    public AlertDialog successDialog, alertDialog, confirmDialog, emailDialog;
    /**
     * Non-null only while a reading is awaited, so onDestroyView can unregister it.
     */
    private LocationCallback locationCallback;
    public SignaturePad signaturePad;

    // Views the screen binds.
    public EditText remarksInput, firstNameInput, lastNameInput, commentsInput;
    public CheckBox emailCheck, termsCheck;
    public TextView emailCount;
    public View displayImagesButton, signatureHint;

    // The screen's static state.
    public List<MultiShipmentDelivery> targets = new ArrayList<>();
    /**
     * Parallel lists: imageShipments holds, at the same index, the shipment number of the photo in
     * imagePaths. Every add and remove in this class touches both.
     */
    public ArrayList imagePaths = new ArrayList(), imageShipments = new ArrayList();
    /**
     * Filled together by loadReferences, so a name and its id share an index.
     */
    public ArrayList statusList = new ArrayList(), statusNames = new ArrayList(), statusIds = new ArrayList();
    /**
     * emailCandidates is the dialog's working copy; selectedEmails changes only when Save is
     * pressed or a tick seeds it.
     */
    public ArrayList emailCandidates = new ArrayList(), selectedEmails = new ArrayList();
    public String remark = "";
    /**
     * The id of the last status setRemark chose; it stays null until a status is chosen, and it is
     * not restored when a rebuilt screen restores only the name.
     */
    public Integer eventStatusId;

    /**
     * The last online response, read by onSuccessOk for the feedback flag.
     */
    private ShipmentSuccessMultiple submitted;
    /**
     * Maps shipment id to batch id for the shipments the server reported as saved; refilled on
     * each response.
     */
    private final Map<Integer, Integer> batchIds = new HashMap<>();

    /** Called with the chosen event status name, so the screen can keep it. */
    protected abstract void onRemarkChosen(String name);

    /** Called once an activity result has come back. */
    protected abstract void onReturnedFromPicker();

    /** The shipment a new photo belongs to. */
    protected String photoShipment() {
        // Photos are filed under the first target's shipment number, or "" when there are no
        // targets.
        return targets.isEmpty() ? "" : targets.get(0).getShipmentNumber();
    }

    /**
     * Must run after the subclass has set remarksInput and displayImagesButton, which are used
     * without null checks, and its lists. It also assigns the context that other methods need.
     */
    public final void setupCommon(View root) {
        rootView = root;
        context = getContext();
        activity = (MainActivity) context;
        session = new UserSession(context);
        config = new ConfigPreferences(requireContext());
        // Not focusable, so a tap opens the status chooser instead of the keyboard.
        remarksInput.setFocusable(false);
        remarksInput.setOnClickListener(v -> chooseRemark());
        if (emailCheck != null) {
            emailCheck.setOnCheckedChangeListener((b, checked) -> onEmailChecked(checked));
        }
        displayImagesButton.setVisibility(imagePaths.size() > 0 ? View.VISIBLE : View.GONE);
        displayImagesButton.setOnClickListener(this::onViewImagesClicked);
        updateEmailCount();
        // A filled statusList means the statuses came from an earlier load held in the screen's
        // statics, so only the name is put back; chosenStatusId later finds its id.
        if (statusList.isEmpty()) {
            loadReferences();
        } else {
            remarksInput.setText(remark);
        }
    }

    /** Copies each edit of the field into the screen's static text. */
    public static void watch(EditText field, Consumer<String> store) {
        // The watcher fires on every text change, programmatic ones included, so the stored text
        // always follows the field.
        field.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                store.accept(s.toString());
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** A pad in the given container; touching it marks the signature as present. */
    public final void addSignaturePad(ViewGroup container) {
        // The pad is given a callback it calls when touched. That callback only marks the
        // signature as present; the drawing is read later by capture().
        signaturePad = new SignaturePad(context, () -> {
            signatureState = 1;
            if (signatureHint != null) signatureHint.setVisibility(View.GONE);
        });
        // -1 is MATCH_PARENT for both width and height, so the pad fills its container.
        container.addView(signaturePad, -1, -1);
    }

    public void clearSignature(View v) {
        signatureState = 0;
        signatureData = "";
        signaturePad.clear();
        if (signatureHint != null) signatureHint.setVisibility(View.VISIBLE);
    }

    // ---- event statuses

    public final void loadReferences() {
        try {
            // The progress shown here is dismissed first thing in both callbacks.
            DialogUtils.showProgress(context);
            ReferencesRequest request = new ReferencesRequest();
            request.setAppType(getString(R.string.appOS));
            request.setAppVersion(getString(R.string.appVersion));
            request.setEventTypeId(eventTypeId);
            request.setFacilityCode(session.getPtFacilityCode());
            Call<ReferencesModel> call = RetrofitProvider.getRetrofitPinned(context).create(ApiService.class)
                    .references(AppHelper.getAuthHeader(context), AppHelper.getAndroidId(context), request);
            call.enqueue(new Callback<ReferencesModel>() {
                @Override
                public void onResponse(Call<ReferencesModel> call, Response<ReferencesModel> response) {
                    DialogUtils.dismissProgressDialog();
                    try {
                        // Both the HTTP code and the body's own status must be 200. A null body
                        // throws, and the catch swallows it with the progress already dismissed.
                        if (response.code() == 200 && response.body().getStatusCode() == 200) {
                            // Cleared before refilling, so a reload after a 401 or a certificate
                            // retry does not duplicate entries.
                            statusList.clear();
                            statusNames.clear();
                            statusIds.clear();
                            for (Eventstatus status : response.body().getEventStatus()) {
                                statusList.add(status);
                                statusNames.add(status.getEventStatusName());
                                statusIds.add(status.getEventStatusId());
                            }
                            // The first status is the normal outcome and is chosen until the user
                            // picks another.
                            if (!statusNames.isEmpty()) setRemark(0);
                        } else if (response.code() == 401) {
                            // A 401 logs in again and then repeats the whole status fetch.
                            refreshLogin(EventSignFragment.this::loadReferences);
                        } else if (response.code() == 429) {
                            AppHelper.showApiError(context, response);
                        } else {
                            DialogUtils.showUnableAlertDialog(context);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ReferencesModel> call, Throwable t) {
                    DialogUtils.dismissProgressDialog();
                    if (t instanceof SSLException) {
                        // An SSLException triggers the certificate check, then the fetch runs
                        // again if that check passes.
                        retryAfterSsl(t.toString(), EventSignFragment.this::loadReferences);
                    } else {
                        DialogUtils.showUnableAlertDialog(context);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setRemark(int index) {
        // The name and id come from the same index, which relies on the lists staying parallel.
        remark = (String) statusNames.get(index);
        eventStatusId = (Integer) statusIds.get(index);
        remarksInput.setText(remark);
        // Lets the subclass store the name in its static state.
        onRemarkChosen(remark);
    }

    private void chooseRemark() {
        // With no statuses yet it fetches them instead of opening an empty chooser. A successful
        // fetch selects the first status, so the field fills without a second tap.
        if (statusNames.isEmpty()) {
            loadReferences();
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(getString(R.string.label_remarks))
                .setItems((CharSequence[]) statusNames.toArray(new CharSequence[0]), (d, which) -> setRemark(which))
                .show();
    }

    /** The id of the chosen status name, looked up again so a restored name keeps its id. */
    public final Integer chosenStatusId() {
        // For example, with names ["A","B"], ids [5,7] and remark "B", the result is 7. A remark
        // not in the list falls back to eventStatusId, which may be null.
        int index = statusNames.indexOf(remark);
        return index >= 0 ? (Integer) statusIds.get(index) : eventStatusId;
    }

    // ---- e-mails for the ePOD

    protected void onEmailChecked(boolean checked) {
        // Ticking the box with no addresses chosen seeds the user's own address when one is known.
        // Unticking changes nothing here; buildRequest sends no e-mails while the box is unticked.
        if (checked && selectedEmails.isEmpty() && !TextUtils.isEmpty(AppHelper.getUserEmail(context))) {
            selectedEmails.add(AppHelper.getUserEmail(context));
        }
        updateEmailCount();
    }

    public final void updateEmailCount() {
        // Optional view: the count is hidden at zero and shown otherwise.
        if (emailCount != null) {
            emailCount.setText(String.valueOf(selectedEmails.size()));
            emailCount.setVisibility(selectedEmails.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    public final void showEmailDialog(View v) {
        try {
            if (emailDialog != null) emailDialog.dismiss();
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_email_docs, null);
            emailDialog = new AlertDialog.Builder(context).setCancelable(false).setView(view).create();
            view.findViewById(R.id.ll_selected_shipments).setVisibility(View.GONE);
            // eventTypeId 1 shows the ePOC section and 2 the ePOD section.
            view.findViewById(R.id.ll_epoc).setVisibility(eventTypeId == 1 ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.ll_epod).setVisibility(eventTypeId == 2 ? View.VISIBLE : View.GONE);
            ((CheckBox) view.findViewById(R.id.chck_epoc)).setChecked(true);
            ((CheckBox) view.findViewById(R.id.chck_epoc)).setText(R.string.label_email_epoc);
            ((CheckBox) view.findViewById(R.id.chck_epod)).setChecked(true);
            ((CheckBox) view.findViewById(R.id.chck_epod)).setText(R.string.label_email_epod);
            ((TextView) view.findViewById(R.id.btn_submit)).setText(R.string.label_save);
            TextInputEditText input = view.findViewById(R.id.input_emails);
            ListView list = view.findViewById(R.id.lv_email_ids);
            TextView error = view.findViewById(R.id.tv_error_msg);
            error.setVisibility(View.GONE);
            // The working list starts from the saved selection, so closing without Save discards
            // any additions or deletions.
            emailCandidates.clear();
            emailCandidates.addAll(selectedEmails);
            list.setAdapter(new EmailAdapter(list));
            view.findViewById(R.id.add_emails).setOnClickListener(b -> {
                String email = input.getText().toString().trim();
                // Checks run in order: blank, no "@", then an exact, case-sensitive duplicate.
                // "a@x" and "A@x" are therefore both accepted.
                if (TextUtils.isEmpty(email)) {
                    input.setError("Enter Email ID");
                } else if (!email.contains("@")) {
                    input.setError("Enter Valid Email ID");
                } else if (emailCandidates.contains(email)) {
                    error.setVisibility(View.VISIBLE);
                    error.setText(getString(R.string.duplicate_values));
                } else {
                    emailCandidates.add(email);
                    // A new adapter is set to redraw the list with the added address.
                    list.setAdapter(new EmailAdapter(list));
                    input.setText("");
                    error.setVisibility(View.GONE);
                }
            });
            view.findViewById(R.id.btn_submit).setOnClickListener(b -> {
                // Save refuses an empty list, so the dialog cannot clear every address; unticking
                // the box is what stops e-mails being sent.
                if (emailCandidates.isEmpty()) {
                    error.setVisibility(View.VISIBLE);
                    error.setText(getString(R.string.add_email_id));
                    return;
                }
                selectedEmails.clear();
                selectedEmails.addAll(emailCandidates);
                // setChecked(true) fires onEmailChecked, which adds nothing because selectedEmails
                // is already filled, and then refreshes the count.
                if (emailCheck != null) emailCheck.setChecked(true);
                updateEmailCount();
                AppHelper.hideKeyboard(b, context);
                emailDialog.dismiss();
            });
            view.findViewById(R.id.img_close).setOnClickListener(b -> {
                AppHelper.hideKeyboard(b, context);
                emailDialog.dismiss();
            });
            emailDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Rows of the e-mail dialog; the delete icon takes an address out of the list. */
    public class EmailAdapter extends ArrayAdapter {
        private final ListView list;

        public EmailAdapter(ListView list) {
            super(context, R.id.lv_email_ids, emailCandidates);
            this.list = list;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) view = LayoutInflater.from(context).inflate(R.layout.list_emails, null);
            ((TextView) view.findViewById(R.id.tv_emails_ids)).setText((String) emailCandidates.get(position));
            view.findViewById(R.id.button_delete).setOnClickListener(v -> {
                // Removes by the row's position and then replaces the adapter, so the positions
                // captured by row listeners always match the list.
                emailCandidates.remove(position);
                list.setAdapter(new EmailAdapter(list));
            });
            return view;
        }
    }

    // ---- photos

    private void onViewImagesClicked(View v) {
        if (imagePaths.size() == 0) {
            DialogUtils.showAlertDialog(context, "No images attached");
        } else if (targets.size() > 1) {
            DialogUtils.showShipmentPreview(requireActivity(), context, imagePaths, imageShipments);
        } else {
            DialogUtils.showImagePreview(requireActivity(), context, imagePaths);
        }
    }

    @Override
    protected ArrayList imagePaths() {
        return imagePaths;
    }

    @Override
    protected void onImagePicked(String path) {
        // Called even when path is null, so a cancelled pick still counts as a return.
        onReturnedFromPicker();
        if (path != null) {
            imagePaths.add(path);
            // Recorded at the same index as the path, keeping the two lists parallel.
            imageShipments.add(photoShipment());
        }
        if (displayImagesButton != null) {
            displayImagesButton.setVisibility(imagePaths.size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    // ---- validation and location

    /** The first problem with the form, in the order IotCollectionFragment checks them; null if none. */
    public String validate() {
        // Returns the first failing check only. Lengths are measured after trimming, so a first
        // name "Al" fails the minimum of 3 while a last name "Li" passes the minimum of 2.
        String first = firstNameInput.getText().toString().trim(), last = lastNameInput.getText().toString().trim();
        if (TextUtils.isEmpty(remark)) return "Select the remarks";
        if (TextUtils.isEmpty(first)) return "Enter First name";
        if (TextUtils.isEmpty(last)) return "Enter Last name";
        if (first.length() < 3) return "The minimum length for the first name is 3";
        if (last.length() < 2) return "The minimum length for the last name is 2";
        int maxSizeBytes = config.getImagesSize();
        // The total must stay strictly under the limit. The message divides the limit by 1000, so
        // a limit of 5000 reads "5.0 MB".
        if (PickupDocuments.getTotalFileSize(imagePaths) >= maxSizeBytes) {
            return "Images size exceeds limit. Max allowed: " + config.getImagesCount() + " images/" + (maxSizeBytes / 1000.0) + " MB.";
        }
        // Checks the captured data rather than signatureState, so a subclass must capture the pad
        // before this runs.
        if (TextUtils.isEmpty(signatureData)) return "Place your signature";
        if (emailCheck != null && emailCheck.isChecked() && selectedEmails.isEmpty()) return getString(R.string.add_email_id);
        if (termsCheck != null && !termsCheck.isChecked()) return "Accept the terms and conditions";
        return null;
    }

    public void onSubmitClicked(View v) {
        // A rooted device or an emulator stops the submission before any validation.
        if (AppHelper.isRooted() || AppHelper.isEmulator()) {
            DialogUtils.showAlertDialog(requireContext(), getString(R.string.dialog_rooted));
            return;
        }
        String error = validate();
        if (error != null) {
            DialogUtils.showAlertDialog(context, error);
        } else {
            // Setting pendingAction to 0 routes the location permission result to
            // startLocationUpdates.
            pendingAction = 0;
            checkLocationAndSubmit();
        }
    }

    public final void checkLocationAndSubmit() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // With GPS off only a dialog is shown, and the user must press submit again.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            DialogUtils.showLocationDialog(context);
        } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives in onRequestPermissionsResult with code 1, which starts the
            // location reading when granted.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        } else {
            startLocationUpdates();
        }
    }

    /** One fix drives one submission: the callback removes itself first. */
    @Override
    public final void startLocationUpdates() {
        try {
            // This progress stays up through the submission and is dismissed by the online
            // callbacks, the upload chain or the offline branch.
            DialogUtils.showProgress(context);
            // A one-second, high-accuracy request, of which only the first result is used.
            LocationRequest locationRequest = new LocationRequest();
            locationRequest.setInterval(1000L);
            locationRequest.setFastestInterval(1000L);
            locationRequest.setPriority(Priority.PRIORITY_HIGH_ACCURACY);
            LocationServices.getFusedLocationProviderClient(context).requestLocationUpdates(locationRequest, locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult result) {
                    // Unregistering before handling the result means later readings cannot submit
                    // the event again.
                    LocationServices.getFusedLocationProviderClient(context).removeLocationUpdates(this);
                    locationCallback = null;
                    onLocationReceived(result.getLastLocation());
                }
            }, Looper.getMainLooper());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a pending request when the view goes away before any reading arrived.
        if (locationCallback != null) {
            LocationServices.getFusedLocationProviderClient(context).removeLocationUpdates(locationCallback);
            locationCallback = null;
        }
    }

    /** Online the event goes to the server; without network it is kept in the local database. */
    public void onLocationReceived(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        // Offline, the event is saved locally, the progress is closed and a titled message is
        // shown; no success dialog follows.
        if (AppHelper.isNetworkConnected(context)) {
            submitEvent();
        } else {
            saveOffline();
            DialogUtils.dismissProgressDialog();
            DialogUtils.showTitledAlertDialog(context, getString(R.string.msg_event_saved_offline), "0");
        }
    }

    // ---- the event

    /** Returns a one-element list like IotCollectionFragment.buildFacilityCodes. */
    public final List<String> buildFacilityCodes() {
        // Trucker gives [null]. Warehouse gives the whole stored text without brackets as one
        // element, commas included. Other roles split on commas and strip spaces, and empty codes
        // give [null]. For example, "[A1, B2]" becomes ["A1","B2"] for other roles but ["A1, B2"]
        // for a warehouse.
        List<String> codes = new ArrayList<>();
        if (session.getIdpRole().equalsIgnoreCase(getString(R.string.role_trucker))) {
            codes.add(null);
        } else if (session.getIdpRole().equalsIgnoreCase(getString(R.string.role_warehouse))) {
            codes.add(session.getFacilityCodes().replace("[", "").replace("]", ""));
        } else if (!TextUtils.isEmpty(session.getFacilityCodes())) {
            codes.addAll(Arrays.asList(StringUtils.stripAll(session.getFacilityCodes().replace("[", "").replace("]", "").split(","))));
        } else {
            codes.add(null);
        }
        return codes;
    }

    private String lspCode() {
        // Truckers send no LSP code; every other role sends the session's LSP id.
        return session.getIdpRole().equalsIgnoreCase(getString(R.string.role_trucker)) ? null : session.getLspId();
    }

    private String comments() {
        String text = commentsInput.getText().toString().trim();
        // Blank comments become null rather than an empty string.
        return TextUtils.isEmpty(text) ? null : text;
    }

    public final ShipmentSubmitDelivery buildRequest() {
        // Resolved once and stamped on every pick ticket of every target, so the whole event
        // carries a single status.
        Integer statusId = chosenStatusId();
        for (MultiShipmentDelivery target : targets) {
            // Counts each target's photos by matching shipment number. For example,
            // ["S1","S1","S2"] gives S1 2 and S2 1. This changes targets in place, so
            // saveOffline's JSON carries the same counts.
            target.setRequestedImagesCount((int) imageShipments.stream().filter(n -> n.equals(target.getShipmentNumber())).count());
            for (int i = 0; i < target.getPickTickets().size(); i++) {
                target.getPickTickets().get(i).setPtStatusId(statusId);
            }
        }
        ShipmentSubmitDelivery request = new ShipmentSubmitDelivery();
        // One target fills the single-shipment fields; several are sent as the multiShipments list
        // instead.
        if (targets.size() == 1) {
            request.setShipmentId(targets.get(0).getShipmentId());
            request.setShipmentNumber(targets.get(0).getShipmentNumber());
            request.setPickTickets(targets.get(0).getPickTickets());
        } else {
            request.setMultiShipments(targets);
        }
        request.setEventStatusId(statusId);
        request.setEventTypeId(eventTypeId);
        request.setRemarks(remark);
        request.setReceivedByOrFrom(firstNameInput.getText().toString().trim());
        request.setReceivedByOrFromLastName(lastNameInput.getText().toString().trim());
        request.setFinalComments(comments());
        request.setLatitude(latitude);
        request.setLongitude(longitude);
        request.setFacilityCodes(buildFacilityCodes());
        request.setLspCode(lspCode());
        request.setDeviceId(AppHelper.getAndroidId(context));
        request.setOs(getString(R.string.appOS));
        request.setAppVersion(getString(R.string.appVersion));
        request.setModel(Build.MODEL);
        request.setOsVersion(AppHelper.getOsVersion());
        request.setDeliveredBy(AppHelper.getIdpName(context));
        request.setDriverSignatureString(signatureData);
        request.setGmtOffset(AppHelper.getTimeZoneOffset());
        request.setMobDateTime(AppHelper.getCurrentDateTime());
        // Screens of 7 inches or more are reported as a tablet.
        request.setDeviceType(AppHelper.getScreenSizeInches(requireContext()) >= 7.0 ? getString(R.string.tablet) : getString(R.string.device));
        request.setUpdateShipmentType("NEW");
        // Totals across every shipment's photos, beside the per-target counts set above.
        request.setRequestedImagesCount(imagePaths.size());
        request.setRequestedImagesSizeKB(PickupDocuments.getTotalFileSize(imagePaths));
        // E-mails are sent only when the box exists and is ticked, as a new list so later edits to
        // selectedEmails do not change this request.
        request.setEmail(emailCheck != null && emailCheck.isChecked() ? new ArrayList<String>(selectedEmails) : null);
        return request;
    }

    public final void submitEvent() {
        try {
            ShipmentSubmitDelivery request = buildRequest();
            ApiService api = RetrofitProvider.getRetrofitPinned(context).create(ApiService.class);
            // A pickup carries the same keys; its own body class only types the pick tickets.
            Gson gson = new Gson();
            // The JSON round trip copies every field whose key matches into ShipmentSubmit.
            Call<ShipmentSuccessMultiple> call = eventTypeId == 1
                    ? api.pickupSubmission(AppHelper.getAuthHeader(context), AppHelper.getAndroidId(context), AppConfig.shipmentSubmissionUrl, gson.fromJson(gson.toJson(request), ShipmentSubmit.class))
                    : api.deliverySubmission(AppHelper.getAuthHeader(context), AppHelper.getAndroidId(context), AppConfig.shipmentSubmissionUrl, request);
            call.enqueue(new Callback<ShipmentSuccessMultiple>() {
                @Override
                public void onResponse(Call<ShipmentSuccessMultiple> call, Response<ShipmentSuccessMultiple> response) {
                    try {
                        int code = response.code();
                        if (code == 200) {
                            ShipmentSuccessMultiple result = response.body();
                            submitted = result;
                            // A body status of 500 is handled like 200: photos still go to each
                            // shipment whose own entry reports 200, and a success message follows.
                            if (result.getStatusCode() == 200 || result.getStatusCode() == 500) {
                                // Images go only to the shipments the server saved, under their batch.
                                batchIds.clear();
                                for (ShipmentResponse r : result.getShipmentsResponse()) {
                                    // Shipments without a 200 entry get no batch id, so
                                    // uploadImage drops their photos.
                                    if (r.getStatusCode() == 200) batchIds.put(r.getShipmentId(), r.getBatchId());
                                }
                                // The progress dialog stays up through the upload chain, which
                                // dismisses it when done or on error.
                                if (imagePaths.size() > 0) {
                                    uploadImage(result.getStatusMessage());
                                } else {
                                    DialogUtils.dismissProgressDialog();
                                    showSuccessDialog(result.getStatusMessage());
                                }
                            } else if (result.getStatusCode() == 209) {
                                DialogUtils.dismissProgressDialog();
                                // A 209 shows a message whose OK button leaves the form for the
                                // home screen.
                                showAlert(result.getStatusMessage());
                            } else {
                                DialogUtils.dismissProgressDialog();
                                DialogUtils.showAlertDialog(context, result.getStatusMessage());
                            }
                        } else if (code == 401) {
                            DialogUtils.dismissProgressDialog();
                            // After a 401 login the flow restarts at the location reading, which
                            // rebuilds and resends the whole request.
                            refreshLogin(EventSignFragment.this::startLocationUpdates);
                        } else if (code == 429) {
                            DialogUtils.dismissProgressDialog();
                            AppHelper.showApiError(context, response);
                        } else if (code >= 500) {
                            DialogUtils.dismissProgressDialog();
                            // Server errors from 500 up show the titled message with the "1" flag.
                            DialogUtils.showTitledAlertDialog(context, getString(R.string.str_offline_error), "1");
                        } else {
                            DialogUtils.dismissProgressDialog();
                            DialogUtils.showUnableAlertDialog(context);
                        }
                    } catch (Exception e) {
                        DialogUtils.dismissProgressDialog();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ShipmentSuccessMultiple> call, Throwable t) {
                    DialogUtils.dismissProgressDialog();
                    if (t instanceof SSLException) {
                        // After the certificate check the flow restarts at the location reading as
                        // well.
                        retryAfterSsl(t.toString(), EventSignFragment.this::startLocationUpdates);
                    } else {
                        DialogUtils.showUnableAlertDialog(context);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An unknown shipment number falls back to the first target, and an empty targets list throws.
     */
    private MultiShipmentDelivery targetOf(String shipmentNumber) {
        for (MultiShipmentDelivery target : targets) {
            if (target.getShipmentNumber().equals(shipmentNumber)) return target;
        }
        return targets.get(0);
    }

    /** Sends the first image left; each success removes it and sends the next, as IotCollectionFragment does. */
    public final void uploadImage(String message) {
        try {
            MultiShipmentDelivery target = targetOf((String) imageShipments.get(0));
            // The server saved no event for this shipment, so its photo has no batch to join and
            // is dropped without being sent.
            if (!batchIds.containsKey(target.getShipmentId())) {
                // The server did not save this shipment's event, so its photos have no batch.
                imagePaths.remove(0);
                imageShipments.remove(0);
                nextImage(message);
                return;
            }
            String base64 = encodeImage((String) imagePaths.get(0));
            ImageSignal signal = new ImageSignal();
            // The size is measured on the Base64 text in thousands of characters, so 250,000
            // characters report as 250.
            signal.setProcessedImagesSizeKB(base64.length() / 1000);
            // Only the warehouse role sends its LSP id; other roles send the literal text "null".
            signal.setLspCode(session.getIdpRole().equalsIgnoreCase(getString(R.string.role_warehouse)) ? session.getLspId() : "null");
            signal.setFacilityCodes(buildFacilityCodes());
            signal.setOs(getString(R.string.appOS));
            signal.setAppVersion(getString(R.string.appVersion));
            signal.setShipmentId(target.getShipmentId());
            signal.setShipmentNumber(target.getShipmentNumber());
            signal.setIotNumber(null);
            signal.setEventStatusId(chosenStatusId());
            signal.setEventTypeId(eventTypeId);
            signal.setMobDateTime(AppHelper.getCurrentDateTime());
            signal.setGmtOffset(AppHelper.getTimeZoneOffset());
            signal.setImages(null);
            signal.setDocumentImage(base64);
            // The batch id from the event response ties this photo to its shipment's saved event.
            signal.setBatchId(batchIds.get(target.getShipmentId()));
            Call<ImageSuccess> call = RetrofitProvider.getRetrofitPinned(context).create(ApiService.class)
                    .imageSignal(AppHelper.getAuthHeader(context), AppHelper.getAndroidId(context), signal);
            call.enqueue(new Callback<ImageSuccess>() {
                @Override
                public void onResponse(Call<ImageSuccess> call, Response<ImageSuccess> response) {
                    try {
                        if (response.code() == 200 && response.body().getStatusCode() == 200) {
                            imagePaths.remove(0);
                            imageShipments.remove(0);
                            nextImage(message);
                        } else if (response.code() == 200) {
                            DialogUtils.dismissProgressDialog();
                            DialogUtils.showAlertDialog(context, response.body().getStatusMessage());
                        } else if (response.code() == 401) {
                            DialogUtils.dismissProgressDialog();
                            // After a 401 login the same head photo is sent again.
                            refreshLogin(() -> uploadImage(message));
                        } else if (response.code() == 429) {
                            DialogUtils.dismissProgressDialog();
                            AppHelper.showApiError(context, response);
                        } else {
                            DialogUtils.dismissProgressDialog();
                            DialogUtils.showUnableAlertDialog(context);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ImageSuccess> call, Throwable t) {
                    DialogUtils.dismissProgressDialog();
                    if (t instanceof SSLException) {
                        retryAfterSsl(t.toString(), () -> uploadImage(message));
                    } else {
                        DialogUtils.showUnableAlertDialog(context);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the chain once every photo is sent or dropped: the progress closes, success is shown
     * and the images button is hidden.
     */
    private void nextImage(String message) {
        if (imagePaths.isEmpty()) {
            DialogUtils.dismissProgressDialog();
            showSuccessDialog(message);
            if (displayImagesButton != null) displayImagesButton.setVisibility(View.GONE);
        } else {
            uploadImage(message);
        }
    }

    /**
     * Keeps the event in DeliveryEvent (PickupEvent for a pickup) with its shipments as JSON, and
     * each photo in DeliveryImages (PickupImages) under its shipment, in the columns the offline
     * upload reads them from.
     */
    public final void saveOffline() {
        try {
            // Building the request also stamps statuses and photo counts into targets before they
            // are written as JSON below.
            ShipmentSubmitDelivery request = buildRequest();
            String prefix = eventTypeId == 1 ? "Pickup" : "Delivery";
            DatabaseHelper db = DatabaseHelper.getInstance(context);
            // The shared database is reopened before the inserts.
            db.reopen();
            ContentValues event = new ContentValues();
            // Lists are stored as their toString text, such as "[A1, B2]" or "[null]".
            event.put("facilityCodes", String.valueOf(request.getFacilityCodes()));
            event.put("lspCode", request.getLspCode());
            // Only the first target's id goes in this column; every target is in the
            // multiShipments JSON.
            event.put("shipmentId", String.valueOf(targets.get(0).getShipmentId()));
            event.put("eventStatusId", String.valueOf(request.getEventStatusId()));
            event.put("remarks", request.getRemarks());
            event.put("receivedByOrFrom", request.getReceivedByOrFrom());
            event.put("receivedByOrFromLastName", request.getReceivedByOrFromLastName());
            event.put("deliveredBy", request.getDeliveredBy());
            event.put("finalComments", request.getFinalComments());
            event.put("driverSignature", request.getDriverSignatureString());
            event.put("longitude", String.valueOf(longitude));
            event.put("latitude", String.valueOf(latitude));
            event.put("deviceId", request.getDeviceId());
            event.put("deviceType", request.getDeviceType());
            event.put("mobDateTime", request.getMobDateTime());
            event.put("gmtOffset", request.getGmtOffset());
            event.put("erpStatus", "");
            // Stored as the list's text when e-mails are sent, else "".
            event.put("emails", request.getEmail() == null ? "" : request.getEmail().toString());
            event.put("multiShipments", new Gson().toJson(targets));
            db.insert(prefix + "Event", null, event);
            for (int i = 0; i < imagePaths.size(); i++) {
                // Each photo row takes its shipment from the parallel list; unknown numbers fall
                // back to the first target.
                MultiShipmentDelivery target = targetOf((String) imageShipments.get(i));
                ContentValues image = new ContentValues();
                image.put("facilityCodes", String.valueOf(request.getFacilityCodes()));
                image.put("lspCode", request.getLspCode());
                image.put("shipmentId", String.valueOf(target.getShipmentId()));
                image.put("shipmentNumber", target.getShipmentNumber());
                image.put("eventStatusId", String.valueOf(request.getEventStatusId()));
                // File size in KB using integer division by 1024.
                image.put("processedImagesSizeKB", String.valueOf(ImageUtils.getFolderSize(new File((String) imagePaths.get(i))) / 1024));
                // No batch exists yet offline, so every photo row starts with "0".
                image.put("batchID", "0");
                image.put("mobDateTime", request.getMobDateTime());
                image.put("gmtOffset", request.getGmtOffset());
                image.put("imagePath", (String) imagePaths.get(i));
                db.insert(prefix + "Images", null, image);
            }
            // The photo lists, and with them the screen's statics, are emptied once the rows are
            // written, and the list selections are cleared.
            imagePaths.clear();
            imageShipments.clear();
            ShipmentProcessAdapter.selectedShipments.clear();
            InProcessAdapter.selectedModels.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ---- dialogs and leaving

    public final void showSuccessDialog(String message) {
        // the saved shipments leave the list's selection, as Dashboard's list openings clear it
        ShipmentProcessAdapter.selectedShipments.clear();
        InProcessAdapter.selectedModels.clear();
        // Any earlier success dialog is closed first, so only one is ever shown.
        if (successDialog != null) successDialog.dismiss();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_success, null);
        successDialog = new AlertDialog.Builder(context).setCancelable(false).setView(view).create();
        ((TextView) view.findViewById(R.id.alert_msg)).setText(message);
        // The only way out of this non-cancelable dialog is its button, which goes on to
        // onSuccessOk.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> onSuccessOk());
        successDialog.show();
    }

    /** After a saved event: the rating screen when the server asks for feedback, else the shipment list. */
    private void onSuccessOk() {
        successDialog.dismiss();
        Fragment next;
        Bundle bundle = new Bundle();
        // A null feedback flag counts as false, and so does a missing response.
        if (submitted != null && Boolean.TRUE.equals(submitted.getFeedBackStatus())) {
            next = new RatingFeedbackFragment();
            // The rating screen gets the first target's shipment id, the event type and the page
            // name.
            bundle.putInt("sID", targets.get(0).getShipmentId());
            bundle.putInt("eventType", eventTypeId);
            bundle.putString("page", eventTypeId == 1 ? "pickup" : "delivery");
        } else {
            next = new HomeFragment();
            // "0" for pickup and "1" for delivery, the same flag navigateToHome passes.
            bundle.putString("flag", eventTypeId == 1 ? "0" : "1");
        }
        next.setArguments(bundle);
        // Both resets run before the next screen replaces this one, so the next event starts with
        // empty static state.
        AppHelper.resetDashboardState();
        AppHelper.resetSecondaryState();
        requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, next).commit();
    }

    public void showAlert(String message) {
        if (alertDialog != null) alertDialog.dismiss();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_alerts, null);
        alertDialog = new AlertDialog.Builder(context).setCancelable(false).setView(view).create();
        ((TextView) view.findViewById(R.id.alert_msg)).setText(message);
        ((Button) view.findViewById(R.id.button_ok)).setOnClickListener(v -> {
            // The message's OK button also leaves the form for the home screen.
            alertDialog.dismiss();
            navigateToHome();
        });
        alertDialog.show();
    }

    /** The cancel button: asks first, and "yes" leaves the form. */
    public void onCancelClicked(View v) {
        if (confirmDialog != null) confirmDialog.dismiss();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirmation, null);
        confirmDialog = new AlertDialog.Builder(context).setCancelable(false).setView(view).create();
        // "No" only closes the dialog and keeps everything entered.
        view.findViewById(R.id.button_no).setOnClickListener(b -> confirmDialog.dismiss());
        view.findViewById(R.id.button_yes).setOnClickListener(b -> {
            confirmDialog.dismiss();
            navigateToHome();
        });
        confirmDialog.show();
    }

    public final void navigateToHome() {
        // Resets the static state first, so a later form starts empty.
        AppHelper.resetDashboardState();
        AppHelper.resetSecondaryState();
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        // Home opens on the tab that matches this event type.
        bundle.putString("flag", eventTypeId == 1 ? "0" : "1");
        fragment.setArguments(bundle);
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.nav_host_fragment, fragment);
        transaction.commit();
    }

    // ---- session and certificate recovery, as in IotCollectionFragment

    public void refreshLogin(Runnable then) {
        // Sends a fresh login. When the response is handled, the given step runs again; otherwise
        // the app goes to the login screen.
        DialogUtils.showProgress(context);
        Call call = RetrofitProvider.getRetrofitPinned(context).create(ApiService.class)
                .getDSVLogin(AppHelper.getAndroidId(context), BiometricAuthHelper.buildLoginRequest(context));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                DialogUtils.dismissProgressDialog();
                // An SSL failure during login runs the certificate check and then the given step
                // directly, without logging in again.
                if (t instanceof SSLException) retryAfterSsl(t.toString(), then);
                else DialogUtils.showUnableAlertDialog(getContext());
            }

            @Override
            public void onResponse(Call call, Response response) {
                DialogUtils.dismissProgressDialog();
                if (BiometricAuthHelper.handleIdpResponse(response, getActivity(), context)) then.run();
                else AppHelper.navigateToLogin(getActivity(), context);
            }
        });
    }

    public void retryAfterSsl(String message, Runnable then) {
        // The given step runs only when handleCertificateResponse reports success. A failed call
        // shows the error and nothing is retried.
        DialogUtils.showProgress(context);
        Call call = BiometricAuthHelper.sslCheckCall(context, message);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                BiometricAuthHelper.showAlertDialog(context, t.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (BiometricAuthHelper.handleCertificateResponse(response, context)) then.run();
            }
        });
    }
}
