/*
 * Shows the user's shipment history as a list that can be filtered by typed text. From it the user
 * can open one shipment's pick tickets, download a single document, or select up to ten shipments
 * and email their documents to a list of addresses. onCreateView creates the session and calls
 * loadShipments. Its response fills the shared shipments list, checkedStates and visibleCount,
 * which the search watcher, ShipmentHistoryAdapter and the select-all handler then read. The
 * adapter writes the selection lists that showEmailDialog and sendHistoryEmail later consume. Each
 * network call shows a progress dialog, re-logs in through retryAfterAuth on HTTP 401, and sends
 * SSL failures to handleSslError.
 */
package com.wd.delivers.ui.history;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.rajat.pdfviewer.PdfViewerActivity;
import com.skydoves.balloon.ArrowOrientationRules;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.wd.delivers.MainActivity;
import com.wd.delivers.R;
import com.wd.delivers.model.authModel.IDPResponse;
import com.wd.delivers.model.documents.DocumentRequest;
import com.wd.delivers.model.documents.DocumentResponse;
import com.wd.delivers.model.history.HistoryPickTicket;
import com.wd.delivers.model.history.HistoryRequest;
import com.wd.delivers.model.history.ShipmentModel;
import com.wd.delivers.model.history.ShipmentsHistory;
import com.wd.delivers.model.sslPinning.CertificateResPonse;
import com.wd.delivers.model.updateHistoryEmail.HistoryEmailRequest;
import com.wd.delivers.model.updateHistoryEmail.HistoryEmailResponse;
import com.wd.delivers.model.updateHistoryEmail.ShipmentEmail;

import com.rajat.pdfviewer.util.saveTo;
import com.skydoves.balloon.ArrowOrientation;
import com.wd.delivers.ui.configFile.BiometricAuthHelper;
import com.wd.delivers.ui.utils.DialogUtils;
import com.wd.delivers.ui.utils.UserSession;

import app.binding.FragmentShipmentSearchBinding;
import app.common.AppHelper;
import app.core.common.support.pickup.PickUpHistory;
import app.network.ApiService;
import app.network.RetrofitProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.SSLException;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShipmentsFilter extends Fragment {
    /**
     * Created in onCreateView from the fragment's context; supplies the role, facility codes,
     * country code and LSP id used to build every request.
     */
    public UserSession session;
    /**
     * Set from getContext() in onCreateView before anything else runs; dialogs, network checks and
     * the Retrofit calls all use this stored reference.
     */
    public Context context;
    public FragmentShipmentSearchBinding binding;
    /**
     * Length of the search box text, refreshed on each keystroke; only a value of zero is acted
     * on, by hiding the keyboard.
     */
    public int searchLength = 0;
    /**
     * Replaced with a new adapter whenever the full list is loaded or the search text changes, so
     * it always wraps the list currently shown.
     */
    public ShipmentHistoryAdapter historyAdapter;
    /**
     * 0 while the list shows shipments and 1 after any search keystroke, when it shows
     * filteredShipments; openShipmentHistory uses it to choose which list a tapped position
     * indexes.
     */
    public int listMode = 0;
    /**
     * Set to min(list size, 10) for the list being shown; the select-all handler uses it as its
     * starting scan bound, so at most ten rows get selected in one go.
     */
    public int visibleCount = 0;
    /**
     * Allocated by each ShipmentHistoryAdapter with one slot per row of the list that adapter
     * wraps.
     */
    public boolean[] itemChecked;
    public View rootView;
    /**
     * Set to 2 when the user unchecks a single row and back to 0 when select-all is checked; while
     * it is 2, unchecking select-all returns without clearing anything.
     */
    public int selectAllState = 0;
    /**
     * Working loop bound for the select-all handler; it starts from a row count and grows by one
     * for each row the loop skips.
     */
    public int selectionCount = 0;
    /**
     * Full list from the last successful history response; checkedStates is indexed by positions
     * in this list, even when the filtered list is on screen.
     */
    public List<ShipmentsHistory> shipments = new ArrayList<>();
    /**
     * Rebuilt from shipments on every change of the search text, keeping the original order of the
     * matches.
     */
    public List<ShipmentsHistory> filteredShipments = new ArrayList<>();
    /**
     * Error label of the email dialog most recently built; showEmailDialog reassigns it, and the
     * checkbox, text and submit handlers all write to it.
     */
    public TextView errorText;
    public AlertDialog.Builder dialogBuilder;
    /**
     * Kept so that opening the dialog again first dismisses the previous instance, and so a
     * successful send can close it.
     */
    public AlertDialog emailDialog = null;
    /**
     * Kept so that a new alert from showAlertDialog first dismisses any earlier one.
     */
    public AlertDialog alertDialog = null;
    /**
     * Document selection chosen in validateAndSubmit: 1 for the first checkbox only, 2 for the
     * second only, 3 for both.
     */
    public int docType;
    /**
     * One flag per entry of shipments, reallocated all false on each load; rows look up their flag
     * with shipments.indexOf(row), so check state survives filtering.
     */
    public boolean[] checkedStates;
    /**
     * Set true during a load when at least one shipment has a selectable document; it decides
     * whether header_part, which holds the selection controls, is shown.
     */
    public boolean hasDocuments = false;
    /**
     * Plain shipment numbers of the checked rows, in the order they were checked; sendHistoryEmail
     * builds one entry per element.
     */
    public ArrayList<String> selectedShipmentNumbers = new ArrayList<>();
    /**
     * Display labels of the checked rows, built as a bullet, the shipment number and two spaces;
     * its size is the selection count, and removal must rebuild the identical string.
     */
    public ArrayList<String> selectedShipmentLabels = new ArrayList<>();
    /**
     * Static so that the static EmailAdapter can delete addresses from it by position; the adapter
     * and the request share this one list.
     */
    public static List<String> selectedEmails = new ArrayList<>();

    /**
     * Android recreates fragments through a public no-argument constructor, so one must exist even
     * though it does nothing.
     */
    public ShipmentsFilter() {
    }

    /**
     * Opens the tapped shipment's pick-ticket history in place of this screen, only when the
     * network is connected; otherwise a network alert is shown and nothing else happens.
     */
    private void openShipmentHistory(AdapterView<?> parent, View view, int position, long id) {
        try {
            if (AppHelper.isNetworkConnected(context)) {
                Fragment pickUpHistory = new PickUpHistory();
                // Hides any keyboard left open by the search box before the fragment is swapped
                // out.
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                ShipmentsHistory shipments;
                // The position is relative to the adapter on screen; after a search that adapter
                // wraps filteredShipments, so indexing shipments here would open the wrong row.
                if (listMode == 1) {
                    shipments = filteredShipments.get(position);
                } else {
                    shipments = this.shipments.get(position);
                }
                Bundle args = new Bundle();
                // The cast throws ClassCastException if the returned list type is not
                // Serializable; the catch below then swallows it and no navigation happens.
                args.putSerializable("historyList", (Serializable) shipments.getHistoryPickTickets());
                args.putSerializable("sID", shipments.getShipmentNumber());
                pickUpHistory.setArguments(args);
                // Replaces the fragment in nav_host_fragment without adding the transaction to the
                // back stack.
                FragmentTransaction fm = requireActivity().getSupportFragmentManager().beginTransaction();
                fm.replace(R.id.nav_host_fragment, pickUpHistory);
                fm.commit();
            } else {
                DialogUtils.showNetworkAlert(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves this screen by starting MainActivity; overridePendingTransition must come right after
     * startActivity to apply the slide animations to that transition.
     */
    private void openMainActivity(View v) {
        startActivity(new Intent(getContext(), MainActivity.class));
        requireActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * The label list's size is the selection count, so the email dialog opens only when at least
     * one row is checked.
     */
    private void onEmailDocsClicked(View v) {
        if (selectedShipmentLabels.size() > 0) {
            this.showEmailDialog();
        } else {
            DialogUtils.showAlertDialog(context, "Please select shipment ID");
        }
    }

    /**
     * Shows a non-cancelable message whose OK button clears every selection and reloads the list;
     * sendHistoryEmail uses it to report a successful send.
     */
    @SuppressLint("InflateParams")
    public void showAlertDialog(final Context activity, String msg) {

        // Dismisses an earlier alert first so that only one is on screen at a time.
        if (this.alertDialog != null) {
            alertDialog.dismiss();
        }
        View alertDialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_alerts, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setView(alertDialogView);
        this.alertDialog = alertDialogBuilder.create();
        TextView txtMessage = alertDialogView.findViewById(R.id.alert_msg);
        txtMessage.setText(msg);
        Button alert_positiveBtn = alertDialogView.findViewById(R.id.button_ok);
        alert_positiveBtn.setOnClickListener(this::dismissAlertAndClear);
        alertDialog.show();
    }

    /**
     * Resets the screen after an alert: clears the selected numbers, labels and addresses,
     * unchecks select-all and calls loadShipments, which reallocates checkedStates as all false so
     * no row stays ticked.
     */
    private void dismissAlertAndClear(View view) {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        selectedShipmentNumbers.clear();
        selectedShipmentLabels.clear();
        selectedEmails.clear();
        // Set programmatically, so onSelectAllChanged sees isPressed() false and ignores this
        // change.
        binding.chkSelectMultiple.setChecked(false);
        loadShipments();
    }

    /**
     * Builds a new email dialog on every call, showing the selection count and the selected
     * labels. Both document checkboxes start checked and the address list is seeded with the
     * user's stored email. Submit, add and close are wired to validateAndSubmit, addEmailFromInput
     * and closeEmailDialog. Any exception while building is printed and no dialog appears.
     */
    public final void showEmailDialog() {
        try {
            // Dismisses a previous instance so repeated taps don't stack dialogs.
            if (emailDialog != null) {
                emailDialog.dismiss();
            }
            View alertDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_email_docs, null);
            dialogBuilder = new AlertDialog.Builder(context);
            dialogBuilder.setCancelable(false);
            dialogBuilder.setView(alertDialogView);
            emailDialog = dialogBuilder.create();
            ImageButton btnClose = alertDialogView.findViewById(R.id.img_close);
            CheckBox epocCheckBox = alertDialogView.findViewById(R.id.chck_epoc);
            CheckBox epodCheckBox = alertDialogView.findViewById(R.id.chck_epod);

            LinearLayout llSelectedShipments = alertDialogView.findViewById(R.id.ll_selected_shipments);
            TextView tvNotifyCount = alertDialogView.findViewById(R.id.tv_notification_count);
            // The badge shows how many shipments are checked, taken from the label list.
            tvNotifyCount.setText(String.valueOf(selectedShipmentLabels.size()));

            TextView tvShipments = alertDialogView.findViewById(R.id.tv_shipments);
            // Underlines the shipments label, which is tapped to show the balloon of selected
            // labels.
            tvShipments.setPaintFlags(tvShipments.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            LinearLayout epocLayout = alertDialogView.findViewById(R.id.ll_epoc);
            LinearLayout epodLayout = alertDialogView.findViewById(R.id.ll_epod);
            TextInputEditText emailIds = alertDialogView.findViewById(R.id.input_emails);
            // A Done action with a plain text raw input type makes the keyboard offer a Done key
            // instead of a newline.
            emailIds.requestFocus();
            emailIds.setImeOptions(EditorInfo.IME_ACTION_DONE);
            emailIds.setRawInputType(InputType.TYPE_CLASS_TEXT);
            FloatingActionButton btnAdd = alertDialogView.findViewById(R.id.add_emails);
            ExtendedFloatingActionButton btnSubmit = alertDialogView.findViewById(R.id.btn_submit);
            btnSubmit.setVisibility(View.VISIBLE);
            ListView emailList = alertDialogView.findViewById(R.id.lv_email_ids);

            // Reassigned to this dialog's error label; every handler below writes to this field,
            // not to a local view.
            errorText = alertDialogView.findViewById(R.id.tv_error_msg);
            // The list is static, so it is emptied here to keep addresses from an earlier dialog
            // out of this request.
            selectedEmails.clear();
            // Adds the user's own stored address when one exists, so a send can go ahead without
            // typing any address.
            if (!TextUtils.isEmpty(AppHelper.getUserEmail(context)) && !isEmailAdded(AppHelper.getUserEmail(context))) {
                selectedEmails.add(AppHelper.getUserEmail(context));
            }
            // The adapter wraps the same static list that sendHistoryEmail reads, so deleting a
            // row in the dialog removes it from the request.
            emailList.setAdapter(new EmailAdapter(getContext(), R.id.lv_email_ids, selectedEmails));
            epocLayout.setVisibility(View.VISIBLE);
            epodLayout.setVisibility(View.VISIBLE);
            epocCheckBox.setChecked(true);
            epodCheckBox.setChecked(true);
            llSelectedShipments.setVisibility(View.VISIBLE);
            // Tapping the selected-shipments area shows a balloon listing the checked labels next
            // to it.
            llSelectedShipments.setOnClickListener(v -> {
                showSelectedBalloon(llSelectedShipments, v);
            });
            epocCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onEpocChecked(buttonView, isChecked));
            epodCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onEpodChecked(buttonView, isChecked));

            emailIds.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Any edit to the address field hides the current error message.
                    errorText.setVisibility(View.GONE);
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
            // Submit validates the two checkboxes and the address list before any request is sent.
            btnSubmit.setOnClickListener(v -> validateAndSubmit(epocCheckBox, epodCheckBox, v));
            btnAdd.setOnClickListener(v -> addEmailFromInput(emailIds, emailList, v));
            btnClose.setOnClickListener(v -> closeEmailDialog(v));
            emailDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checking the box clears the error; unchecking leaves the current message in place, since the
     * missing-type error only appears on submit.
     */
    private void onEpocChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            errorText.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as the first checkbox: only checking clears the error.
     */
    private void onEpodChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            errorText.setVisibility(View.GONE);
        }
    }

    /**
     * Checks the inputs in a fixed order: at least one document type, then at least one address.
     * Only when both pass does it map the checkboxes to docType and send, and only if the network
     * is connected. For example, with only the second box checked and one address listed, docType
     * becomes 2 and sendHistoryEmail(2) runs.
     */
    private void validateAndSubmit(CheckBox epocCheckBox, CheckBox epodCheckBox, View v) {
        try {

            if (!epocCheckBox.isChecked() && !epodCheckBox.isChecked()) {
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(getString(R.string.select_doc_type));
            } else if (selectedEmails.size() == 0) {
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(getString(R.string.add_email_id));
            } else {
                // Both boxes checked gives 3; the first alone 1; the second alone 2. The outer
                // check means at least one branch always matches here.
                if (epocCheckBox.isChecked() && epodCheckBox.isChecked()) {
                    docType = 3;
                } else if (epocCheckBox.isChecked()) {
                    docType = 1;
                } else if (epodCheckBox.isChecked()) {
                    docType = 2;
                }
                if (AppHelper.isNetworkConnected(context)) {
                    sendHistoryEmail(docType);
                } else {
                    DialogUtils.showNetworkAlert(context);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addEmailFromInput(TextInputEditText emailIds, ListView emailList, View v) {
        try {
            if (TextUtils.isEmpty(emailIds.getText().toString().trim())) {
                emailIds.setError("Enter Email ID");
            } else if (!emailIds.getText().toString().contains("@")) {
                emailIds.setError("Enter Valid Email ID");
            } else {
                if (!isEmailAdded(emailIds.getText().toString().trim())) {
                    selectedEmails.add(emailIds.getText().toString().trim());
                    emailList.setAdapter(new EmailAdapter(getContext(), R.id.lv_email_ids, selectedEmails));
                    emailIds.setText("");
                } else {
                    // Duplicates are reported through the dialog's error label rather than the
                    // field error used for the two format checks.
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(getString(R.string.duplicate_values));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the checked labels in a tooltip balloon anchored to the right of the
     * selected-shipments area, with an arrow pointing left.
     */
    private void showSelectedBalloon(LinearLayout llSelectedShipments, View v) {
        try {
            Typeface typeface = ResourcesCompat.getFont(context, R.font.grotesk_regular);
            // Arrays.toString joins with ", " inside brackets; removing brackets and commas leaves
            // the labels separated by spaces. For example, labels '•123  ' and '•456  ' give
            // '[•123  , •456  ]', then '•123   •456  '.
            String result = Arrays.toString(selectedShipmentLabels.toArray()).replace("[", "").replace("]", "").replace(",", "");
            Balloon balloon;
            balloon = new Balloon.Builder(context)
                    .setArrowSize(12)
                    .setArrowOrientation(ArrowOrientation.LEFT)
                    .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                    .setArrowOrientationRules(ArrowOrientationRules.ALIGN_FIXED)
                    .setArrowPosition(0.7f)
                    .setWidth(190)
                    .setHeight(Integer.MIN_VALUE)
                    .setPadding(8)
                    .setArrowColor(ContextCompat.getColor(context, R.color.colorBlack))
                    .setTextSize(13f)
                    .setTextTypeface(typeface)
                    .setCornerRadius(8f)
                    .setText(result)
                    .setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite))
                    .setTextColor(ContextCompat.getColor(context, R.color.colorBlack))
                    .setBalloonAnimation(BalloonAnimation.CIRCULAR)
                    .build();
            balloon.showAlignRight(llSelectedShipments);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Closes the email dialog without sending: the addresses are cleared and the keyboard hidden,
     * but the checked shipments stay selected.
     */
    private void closeEmailDialog(View v) {
        try {
            selectedEmails.clear();
            AppHelper.hideKeyboard(v, context);
            emailDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear scan comparing ignoring case; an empty list gives false. The loop does not stop at
     * the first match, which doesn't change the result.
     */
    public final boolean isEmailAdded(String email) {
        boolean status = false;
        try {
            for (int i = 0; i < selectedEmails.size(); i++) {
                if (selectedEmails.get(i).equalsIgnoreCase(email)) {
                    status = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * Emails the checked shipments' documents in one request. It builds one ShipmentEmail per
     * selected shipment number, and every entry carries the whole address list and docType.
     * docType is also placed in the request's and each entry's user-profile-id field, while the
     * top-level email is null and the shipment number empty. The checked selection must already be
     * filled, because only selectedShipmentNumbers is read.
     */
    public void sendHistoryEmail(Integer docType) {
        try {
            DialogUtils.showProgress(context);
            HistoryEmailRequest emailRequest = new HistoryEmailRequest();
            emailRequest.setUserProfileId(docType);
            emailRequest.setFacilityCodes(getFacilityCodes());
            emailRequest.setEmail(null);
            List<ShipmentEmail> emails = new ArrayList<>();
            for (int i = 0; i < selectedShipmentNumbers.size(); i++) {
                ShipmentEmail shipmentEmail = new ShipmentEmail();
                shipmentEmail.setEmail(selectedEmails);
                shipmentEmail.setShipmentNumber(selectedShipmentNumbers.get(i));
                shipmentEmail.setUserProfileId(docType);
                emails.add(shipmentEmail);

            }
            emailRequest.setShipmentsEmails(emails);
            emailRequest.setShipmentNumber("");
            emailRequest.setAppType(getString(R.string.appOS));
            emailRequest.setLspCode(session.getLspId());
            emailRequest.setAppVersion(getString(R.string.appVersion));
            RetrofitProvider.getRetrofitPinned(context).create(ApiService.class)
                    .emailDocuments(AppHelper.getAuthHeader(requireContext()), AppHelper.getAndroidId(requireContext()), emailRequest)
                    .enqueue(new Callback<HistoryEmailResponse>() {
                        // On HTTP 200 the body carries its own status. A 200 there closes the
                        // email dialog and shows the alert whose OK clears the selection and
                        // reloads. Any other body status leaves the dialog open and shows the
                        // server's message in its error label.
                        @Override
                        public void onResponse(Call<HistoryEmailResponse> call, Response<HistoryEmailResponse> response) {
                            int statusCode = response.code();
                            DialogUtils.dismissProgressDialog();
                            try {

                                if (statusCode == 200) {
                                    HistoryEmailResponse emailResponse = response.body();
                                    if (emailResponse.getStatusCode() == 200) {
                                        emailDialog.dismiss();
                                        showAlertDialog(context, emailResponse.getStatusMessage());
                                    } else {
                                        errorText.setVisibility(View.VISIBLE);
                                        errorText.setText(emailResponse.getStatusMessage());
                                    }
                                } else if (statusCode == 429) {
                                    AppHelper.showApiError(context, response);
                                } else if (statusCode == 401) {
                                    // After a fresh login, retryAfterAuth with type 2 calls
                                    // sendHistoryEmail again with the same docType and the
                                    // still-selected shipments.
                                    retryAfterAuth(2, docType, "");
                                } else {
                                    DialogUtils.showUnableAlertDialog(getContext());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Transport failures: SSL handshake errors go to the certificate check,
                        // and everything else gets the generic unable-to-connect alert.
                        @Override
                        public void onFailure(Call<HistoryEmailResponse> call, Throwable t) {
                            DialogUtils.dismissProgressDialog();
                            if (t instanceof SSLException) {
                                handleSslError(t.toString());
                            } else {
                                DialogUtils.showUnableAlertDialog(getContext());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches one shipment's document URL and opens it. shipmentNumber here is the encrypted
     * number passed by the adapter's download handlers. A 200 with an empty URL shows
     * doc_not_available, and a 401 re-logs in and repeats this call with the same arguments.
     */
    public void downloadDocument(Integer docType, String shipmentNumber) {
        try {
            DialogUtils.showProgress(context);
            DocumentRequest documentRequest = new DocumentRequest();
            documentRequest.setDocumentType(docType);
            documentRequest.setAppType(getString(R.string.appOS));
            documentRequest.setShipmentNumber(shipmentNumber);
            documentRequest.setFacilityCodes(getFacilityCodes());
            documentRequest.setAppVersion(getString(R.string.appVersion));
            documentRequest.setLspCode(session.getLspId());
            RetrofitProvider.getRetrofitPinned(context).create(ApiService.class)
                    .getDocuments(AppHelper.getAuthHeader(requireContext()), AppHelper.getAndroidId(requireContext()), documentRequest)
                    .enqueue(new Callback<DocumentResponse>() {
                        @Override
                        public void onResponse(Call<DocumentResponse> call, Response<DocumentResponse> response) {
                            int statusCode = response.code();
                            DialogUtils.dismissProgressDialog();
                            try {
                                if (statusCode == 200) {
                                    DocumentResponse documentResponse = response.body();
                                    if (documentResponse.getStatusCode() == 200) {
                                        if (TextUtils.isEmpty(documentResponse.getDocumentUrl())) {
                                            DialogUtils.showAlertDialog(context, getString(R.string.doc_not_available));
                                        } else {

                                            final Intent intent;
                                            // When the print status is true the PDF opens in an
                                            // external viewer through a chooser; otherwise it
                                            // opens in the in-app viewer.
                                            if (documentResponse.getPrintStatus()) {
                                                Intent pdf_intent = new Intent(Intent.ACTION_VIEW);
                                                pdf_intent.setDataAndType(Uri.parse(documentResponse.getDocumentUrl()), "application/pdf");
                                                intent = Intent.createChooser(pdf_intent, "Delivers");
                                                // FLAG_ACTIVITY_NEW_TASK is set on the chooser
                                                // intent, which is then started from the fragment.
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(intent);
                                            } else {
                                                String title;
                                                // Any docType other than 1 gets the ePOD title; the
                                                // adapter only ever calls with 1 or 2.
                                                if (docType == 1) {
                                                    title = "ePOC Document";
                                                } else {
                                                    title = "ePOD Document";
                                                }
                                                // The in-app viewer loads the URL directly, and
                                                // saveTo.ASK_EVERYTIME lets the user pick where to
                                                // save the file each time.
                                                intent = PdfViewerActivity.Companion.launchPdfFromUrl(context, documentResponse.getDocumentUrl(), title, saveTo.ASK_EVERYTIME, false, new HashMap<>());
                                                startActivity(intent);
                                            }
                                        }
                                    } else {
                                        DialogUtils.showAlertDialog(context, documentResponse.getStatusMessage());
                                    }
                                } else if (statusCode == 429) {
                                    AppHelper.showApiError(context, response);
                                } else if (statusCode == 401) {
                                    retryAfterAuth(1, docType, shipmentNumber);
                                } else {
                                    DialogUtils.showUnableAlertDialog(getContext());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<DocumentResponse> call, Throwable t) {
                            DialogUtils.dismissProgressDialog();
                            if (t instanceof SSLException) {
                                handleSslError(t.toString());
                            } else {
                                DialogUtils.showUnableAlertDialog(getContext());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the facility code list for document requests from the session role. Trucker: the
     * single trucker facility code. Warehouse: the stored string with brackets removed, kept as
     * one element, so '[A, B]' becomes ['A, B']. Other roles: a list holding one null when the
     * stored string is empty; otherwise it is split on commas and trimmed, so '[A, B]' becomes
     * ['A', 'B'].
     */
    public final List<String> getFacilityCodes() {
        List<String> warehouseCodes = new ArrayList<>();
        List<String> content = new ArrayList<>();
        try {
            if (session.getIdpRole().equalsIgnoreCase(getString(R.string.role_trucker))) {
                content.add(session.getTruckerFacilityCode());
            } else if (session.getIdpRole().equalsIgnoreCase(getString(R.string.role_warehouse))) {
                warehouseCodes.add(session.getFacilityCodes());
                // The stored string is wrapped in a one-element list, printed with Arrays.toString
                // and stripped of every bracket; '[A, B]' passes through '[[A, B]]' and ends as
                // 'A, B'.
                String result = Arrays.toString(warehouseCodes.toArray()).replace("[", "").replace("]", "");
                content.add(result);
            } else if (TextUtils.isEmpty(session.getFacilityCodes())) {
                content.add(null);
            } else {
                String result = session.getFacilityCodes().replace("[", "").replace("]", "");
                String[] values = result.split(",");
                // StringUtils.stripAll trims each piece, removing the space that follows each
                // comma.
                content.addAll(Arrays.asList(StringUtils.stripAll(values)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * Asks the certificate helper to check the pinned certificate using the failure text.
     * Whichever request failed, a passing check reloads the shipment list rather than repeating
     * that request, and a failed check shows the helper's alert with the error.
     */
    public void handleSslError(String errorMessage) {
        try {
            DialogUtils.showProgress(context);
            BiometricAuthHelper.sslCheckCall(context, errorMessage)
                    .enqueue(new Callback<CertificateResPonse>() {
                        @Override
                        public void onResponse(Call<CertificateResPonse> call, Response<CertificateResPonse> response) {
                            boolean status = BiometricAuthHelper.handleCertificateResponse(response, context);
                            if (status) {
                                loadShipments();
                            }
                        }

                        @Override
                        public void onFailure(Call<CertificateResPonse> call, Throwable t) {
                            BiometricAuthHelper.showAlertDialog(context, t.toString());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs in again and then repeats the request that got HTTP 401, chosen by type: 1 calls
     * downloadDocument with the given docType and shipment number, 2 calls sendHistoryEmail with
     * the docType, and any other value calls loadShipments. For example, loadShipments passes (0,
     * 0, '') and so is simply reloaded. A login the helper rejects sends the user to the login
     * screen.
     */
    public void retryAfterAuth(int type, Integer midMileTripId, String shipmentNumber) {
        try {
            DialogUtils.showProgress(context);
            RetrofitProvider.getRetrofitPinned(context).create(ApiService.class)
                    .getDSVLogin(AppHelper.getAndroidId(requireContext()), BiometricAuthHelper.buildLoginRequest(context))
                    .enqueue(new Callback<IDPResponse>() {
                        @Override
                        public void onResponse(Call<IDPResponse> call, Response<IDPResponse> response) {
                            try {
                                DialogUtils.dismissProgressDialog();
                                // The helper reads the login response and stores what the repeated
                                // call needs; only its boolean result decides between retrying and
                                // logging out.
                                boolean status = BiometricAuthHelper.handleIdpResponse(response, requireActivity(), context);
                                if (status) {
                                    if (type == 1) {
                                        downloadDocument(midMileTripId, shipmentNumber);
                                    } else if (type == 2) {
                                        sendHistoryEmail(midMileTripId);
                                    } else {
                                        loadShipments();
                                    }
                                } else {
                                    AppHelper.navigateToLogin(requireActivity(), context);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<IDPResponse> call, Throwable t) {
                            DialogUtils.dismissProgressDialog();
                            if (t instanceof SSLException) {
                                handleSslError(t.toString());
                            } else {
                                DialogUtils.showUnableAlertDialog(getContext());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the full shipment history and resets the list state from the response. On success
     * it replaces shipments, sets a new adapter, returns to listMode 0, reallocates checkedStates
     * all false, sets visibleCount and updates hasDocuments. An empty history shows no_data and
     * disables the search box. Runs at start, after a successful email alert, after re-login and
     * after a passing certificate check.
     */
    public void loadShipments() {
        try {
            DialogUtils.showProgress(context);
            List<String> driverCodes = new ArrayList<>();
            List<String> countryCodes = new ArrayList<>();
            List<String> warehouseCodes = new ArrayList<>();
            List<String> content = new ArrayList<>();
            HistoryRequest shipmentRequest = new HistoryRequest();
            shipmentRequest.setAppType(getString(R.string.appOS));
            shipmentRequest.setAppVersion(getString(R.string.appVersion));
            // Truckers are filtered by country rather than facility: the session's country code
            // goes in as one bracket-stripped element, and no facility codes are set.
            if (session.getIdpRole().equalsIgnoreCase(getString(R.string.role_trucker))) {
                driverCodes.add(session.getIotCountryCode());
                String result = Arrays.toString(driverCodes.toArray()).replace("[", "").replace("]", "");
                countryCodes.add(result);
                shipmentRequest.setCountryCodes(countryCodes);
            } else if (session.getIdpRole().equalsIgnoreCase(getString(R.string.role_warehouse))) {
                warehouseCodes.add(session.getFacilityCodes());
                String result = Arrays.toString(warehouseCodes.toArray()).replace("[", "").replace("]", "");
                content.add(result);
                shipmentRequest.setFacilityCodes(content);
                shipmentRequest.setLspCode(session.getLspId());
            } else if (TextUtils.isEmpty(session.getFacilityCodes())) {
                shipmentRequest.setFacilityCodes(null);
            } else {
                // Other roles with stored codes: '[A, B]' loses its brackets, splits on commas and
                // is trimmed to ['A', 'B'].
                String result = session.getFacilityCodes().replace("[", "").replace("]", "");
                String[] values = result.split(",");
                content.addAll(Arrays.asList(StringUtils.stripAll(values)));
                shipmentRequest.setFacilityCodes(content);
            }
            RetrofitProvider.getRetrofitPinned(context).create(ApiService.class)
                    .shipmentshistory(AppHelper.getAuthHeader(requireContext()), AppHelper.getAndroidId(requireContext()), shipmentRequest)
                    .enqueue(new Callback<ShipmentModel>() {
                        @Override
                        public void onResponse(Call<ShipmentModel> call, Response<ShipmentModel> response) {
                            int statusCode = response.code();
                            DialogUtils.dismissProgressDialog();
                            try {
                                if (statusCode == 200) {
                                    ShipmentModel shipmentResponse = response.body();
                                    if (shipmentResponse.getStatusCode() == 200) {
                                        // The response list becomes the shared list; every later
                                        // index into checkedStates is a position in this list.
                                        shipments = shipmentResponse.getShipmentsHistory();
                                        if (shipments.size() > 0) {
                                            historyAdapter = new ShipmentHistoryAdapter(context, R.id.lv_shipment_history, shipments);
                                            binding.lvShipmentHistory.setAdapter(historyAdapter);
                                            listMode = 0;
                                            rootView.findViewById(R.id.no_data).setVisibility(View.GONE);
                                            binding.inputSearchSid.setEnabled(true);
                                            // Fresh all-false flags sized to the new list, so the
                                            // indexes used by the adapter stay in range.
                                            checkedStates = new boolean[shipments.size()];
                                            // Caps the select-all scan at ten rows; a list of 4
                                            // gives 4 and a list of 25 gives 10.
                                            visibleCount = Math.min(shipments.size(), 10);
                                            for (int i = 0; i < shipments.size(); i++) {
                                                // A row has no documents when it was picked up by
                                                // CARRIER and was either not delivered or delivered
                                                // by CARRIER. For example, a CARRIER pickup
                                                // delivered with a non-CARRIER type skips this
                                                // branch and is checked for documents.
                                                if ((shipments.get(i).getPickupType().equalsIgnoreCase("CARRIER")) && (!shipments.get(i).getDeliveryStatus().equalsIgnoreCase("Yes") || shipments.get(i).getDeliveryType().equalsIgnoreCase("CARRIER"))) {
                                                    // Carrier-handled shipments have no selectable documents
                                                } else {
                                                    // A row counts when either its pickup or delivery
                                                    // document status is 'Yes'; one such row is enough
                                                    // to show the header.
                                                    if (shipments.get(i).getPickupDocumentStatus().equalsIgnoreCase("Yes") || shipments.get(i).getDeliveryDocumentStatus().equalsIgnoreCase("Yes")) {
                                                        hasDocuments = true;
                                                    }
                                                }
                                            }
                                            if (hasDocuments) {
                                                rootView.findViewById(R.id.header_part).setVisibility(View.VISIBLE);
                                            } else {
                                                rootView.findViewById(R.id.header_part).setVisibility(View.GONE);
                                            }
                                        } else {
                                            rootView.findViewById(R.id.no_data).setVisibility(View.VISIBLE);
                                            binding.inputSearchSid.setEnabled(false);

                                        }
                                    } else {
                                        DialogUtils.showAlertDialog(context, shipmentResponse.getStatusMessage());
                                    }
                                } else if (statusCode == 429) {
                                    AppHelper.showApiError(context, response);
                                } else if (statusCode == 401) {
                                    // After a fresh login, type 0 makes retryAfterAuth call
                                    // loadShipments again.
                                    retryAfterAuth(0, 0, "");
                                } else {
                                    DialogUtils.showUnableAlertDialog(getContext());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<ShipmentModel> call, Throwable t) {
                            DialogUtils.dismissProgressDialog();
                            if (t instanceof SSLException) {
                                handleSslError(t.toString());
                            } else {
                                DialogUtils.showUnableAlertDialog(getContext());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the screen and starts the first load. The helper's secureActivity is applied to the
     * host activity before the layout is inflated. context and session are set before any call
     * that needs them. Item, close and share clicks are wired here, along with the search watcher
     * that rebuilds filteredShipments on every keystroke.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BiometricAuthHelper.secureActivity(requireActivity());
        binding = FragmentShipmentSearchBinding.inflate(getLayoutInflater());
        rootView = binding.getRoot();
        try {
            if (container != null) {
                // Clears any views already in the container before this fragment's view is
                // returned.
                container.removeAllViews();
            }
            context = getContext();
            // requireNonNull throws if the fragment has no context yet; the catch below then
            // leaves the screen without a load or listeners.
            session = new UserSession(Objects.requireNonNull(context));
            binding.inputSearchSid.setImeOptions(EditorInfo.IME_ACTION_DONE);
            binding.inputSearchSid.setRawInputType(InputType.TYPE_CLASS_TEXT);
            binding.tvPoweredBy.setText(BiometricAuthHelper.getPoweredDsvLabel(context, requireActivity()));
            binding.tvVerValue.setText(BiometricAuthHelper.getVersionLabel(requireContext(), requireActivity()));
            // The first load runs only with a connection; otherwise only the network alert is
            // shown and the list stays empty until a later load.
            if (AppHelper.isNetworkConnected(context)) {
                loadShipments();
            } else {
                DialogUtils.showNetworkAlert(context);
            }
            binding.lvShipmentHistory.setOnItemClickListener((parent, view, position, id) -> openShipmentHistory(parent, view, position, id));
            binding.buttonClose.setOnClickListener(view -> openMainActivity(view));
            binding.btnMultipleShare.setOnClickListener(view -> onEmailDocsClicked(view));
            binding.inputSearchSid.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                // Rebuilds filteredShipments from every shipment on each change, then switches the
                // list to it. An empty box keeps every shipment, since every string contains ''.
                // Typing '12' keeps shipments whose number contains '12', whose pick ticket number
                // contains '12' ignoring case, or whose formatted collected or delivered date
                // contains '12'. A shipment whose ticket count is exactly 12 is kept too.
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        searchLength = binding.inputSearchSid.getText().length();
                        // When the box is emptied the keyboard is hidden, since the full list is
                        // back on screen.
                        if (searchLength == 0) {
                            View view = requireActivity().getCurrentFocus();
                            if (view != null) {
                                InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            }
                        }
                        filteredShipments.clear();
                        String pts = "";
                        String collectedDate = "";
                        String deliveredDate = "";
                        // Insertion index for matches; it counts up from zero, so matches keep the
                        // order of shipments.
                        int j = 0;
                        for (int i = 0; i < shipments.size(); i++) {
                            String ptsCount = String.valueOf(shipments.get(i).getPtsCount());
                            // collectedDate, deliveredDate and pts are reset for each shipment, so
                            // a shipment with no date, or with no matching ticket, is not compared
                            // against a value set by an earlier one.
                            pts = "";
                            collectedDate = "";
                            deliveredDate = "";
                            if (!TextUtils.isEmpty(shipments.get(i).getCollectedLocalDate())) {
                                // The raw date is lowercased before formatting, and the formatted
                                // text is matched against the search text as typed, without
                                // lowercasing it.
                                collectedDate = AppHelper.formatTimeZone(shipments.get(i).getCollectedLocalDate().toLowerCase());
                            }
                            if (!TextUtils.isEmpty(shipments.get(i).getDeliveredLocalDate())) {
                                deliveredDate = AppHelper.formatTimeZone(shipments.get(i).getDeliveredLocalDate().toLowerCase());
                            }
                            List<HistoryPickTicket> historyPickTickets = shipments.get(i).getHistoryPickTickets();
                            for (int k = 0; k < historyPickTickets.size(); k++) {
                                String ptNumbers = historyPickTickets.get(k).getPtNumber();
                                // Ticket numbers are matched ignoring case; any one matching
                                // ticket marks the whole shipment through pts.
                                if (!TextUtils.isEmpty(ptNumbers) && ptNumbers.toLowerCase().contains(binding.inputSearchSid.getText().toString().toLowerCase())) {
                                    pts = shipments.get(i).getShipmentNumber().toLowerCase();
                                }
                            }
                            // Shipment numbers are matched case-sensitively, while pts holds the
                            // lowercased number only when a ticket matched, so its contains test
                            // is true exactly in that case. The ticket count must equal the
                            // trimmed text, so '1' does not match a count of 12.
                            if (shipments.get(i).getShipmentNumber().contains(binding.inputSearchSid.getText().toString()) || pts.contains(shipments.get(i).getShipmentNumber().toLowerCase()) || (collectedDate.contains(binding.inputSearchSid.getText().toString())) || (deliveredDate.contains(binding.inputSearchSid.getText().toString())) || ptsCount.equalsIgnoreCase(binding.inputSearchSid.getText().toString().trim())) {
                                filteredShipments.add(j, shipments.get(i));
                                j++;
                                rootView.findViewById(R.id.no_data).setVisibility(View.GONE);
                                if (hasDocuments) {
                                    rootView.findViewById(R.id.header_part).setVisibility(View.VISIBLE);
                                } else {
                                    rootView.findViewById(R.id.header_part).setVisibility(View.GONE);
                                }
                            } else {
                                // The filtered list only grows, so once a match is found later
                                // non-matches keep no_data hidden; it stays visible only when
                                // nothing matched.
                                if (filteredShipments.size() <= 0) {
                                    rootView.findViewById(R.id.no_data).setVisibility(View.VISIBLE);
                                    rootView.findViewById(R.id.header_part).setVisibility(View.GONE);
                                } else {
                                    rootView.findViewById(R.id.no_data).setVisibility(View.GONE);
                                    if (hasDocuments) {
                                        rootView.findViewById(R.id.header_part).setVisibility(View.VISIBLE);
                                    } else {
                                        rootView.findViewById(R.id.header_part).setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                        // Set even for an empty search, so from the first keystroke on, taps index
                        // filteredShipments.
                        listMode = 1;
                        historyAdapter = new ShipmentHistoryAdapter(context, R.id.lv_shipment_history, filteredShipments);
                        binding.lvShipmentHistory.setAdapter(historyAdapter);
                        // Resets the select-all scan bound to the filtered list, capped at ten.
                        visibleCount = Math.min(filteredShipments.size(), 10);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    /**
     * Inner adapter for shipment rows that reads and writes the fragment's state directly. This
     * covers shipments, checkedStates, the selection lists, selectAllState and the binding.
     * Document availability and check state are always looked up in the full shipments list,
     * whichever list the adapter wraps.
     */
    public class ShipmentHistoryAdapter extends ArrayAdapter<ShipmentsHistory> {
        public final List<ShipmentsHistory> shipmentItems;

        public ShipmentHistoryAdapter(Context context, int id, List<ShipmentsHistory> items) {
            super(context, id, items);
            shipmentItems = items;
            // Allocates the fragment-level itemChecked array with one slot per row of this
            // adapter's list.
            itemChecked = new boolean[items.size()];
        }

        /**
         * Binds one row, reusing a recycled view's ViewHolder when available. It shows the
         * shipment number, dates and ticket count, and decides from the document rules whether the
         * checkbox and document links appear. It restores the check state from checkedStates. It
         * also refreshes the screen-wide selection count, the select-all enable state and the
         * ten-shipment limit notice.
         */
        @SuppressLint("InflateParams")
        public View getView(final int position, View convertView, ViewGroup parent) {
            try {
                final ViewHolder holder;
                LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                if (convertView == null) {
                    convertView = vi.inflate(R.layout.shipment_history_items, null);
                    holder = new ViewHolder();
                    holder.selectCheck = (CheckBox) convertView.findViewById(R.id.check_select_all);
                    holder.epocLayout = (LinearLayout) convertView.findViewById(R.id.ll_epoc_doc);
                    holder.epodLayout = (LinearLayout) convertView.findViewById(R.id.ll_epod_doc);
                    holder.collectedDate = (TextView) convertView.findViewById(R.id._collected_date);
                    holder.deliveryDate = (TextView) convertView.findViewById(R.id._delivery_date);
                    holder.deliveredLayout = (LinearLayout) convertView.findViewById(R.id.ll_delivered);
                    holder.epocText = (TextView) convertView.findViewById(R.id.tv_ePOC);
                    holder.epodText = (TextView) convertView.findViewById(R.id.tv_ePOD);
                    holder.docLayout = (LinearLayout) convertView.findViewById(R.id.ll_doc_layout);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                final ShipmentsHistory rowItem = shipmentItems.get(position);
                if (rowItem != null) {
                    // The number, dates and ticket count are looked up by id on each bind rather
                    // than cached in the ViewHolder.
                    TextView txt_sID = (TextView) convertView.findViewById(R.id.tv_val_sID);
                    txt_sID.setText(String.valueOf(rowItem.getShipmentNumber()));
                    TextView txt_collected_date = convertView.findViewById(R.id.val_collected_date);
                    if (TextUtils.isEmpty(rowItem.getCollectedLocalDate())) {
                        txt_collected_date.setText(R.string.label_dash);
                    } else {
                        txt_collected_date.setText(AppHelper.formatTimeZone(rowItem.getCollectedLocalDate()));
                    }
                    TextView txt_tickets_picked = convertView.findViewById(R.id.val_tickets_picked);
                    txt_tickets_picked.setText(String.valueOf(rowItem.getPtsCount()));
                    TextView txt_delivered_date = convertView.findViewById(R.id.val_delivered_date);
                    if (TextUtils.isEmpty(rowItem.getDeliveredLocalDate())) {
                        txt_delivered_date.setText(R.string.label_dash);
                    } else {
                        txt_delivered_date.setText(AppHelper.formatTimeZone(rowItem.getDeliveredLocalDate()));
                    }
                    // Rows in filteredShipments are the same objects as in shipments, so indexOf
                    // gives the row's position in the full list, which checkedStates and the click
                    // handlers use.
                    int index = shipments.indexOf(rowItem);
                    // Same no-document rule as in loadShipments; INVISIBLE keeps the checkbox's
                    // space so rows stay aligned, while GONE removes the document area.
                    if ((shipments.get(index).getPickupType().equalsIgnoreCase("CARRIER")) && (!shipments.get(index).getDeliveryStatus().equalsIgnoreCase("Yes") || shipments.get(index).getDeliveryType().equalsIgnoreCase("CARRIER"))) {
                        holder.selectCheck.setVisibility(View.INVISIBLE);
                        holder.docLayout.setVisibility(View.GONE);
                    } else {
                        if (shipments.get(index).getPickupDocumentStatus().equalsIgnoreCase("Yes") || shipments.get(index).getDeliveryDocumentStatus().equalsIgnoreCase("Yes")) {

                            holder.selectCheck.setVisibility(View.VISIBLE);
                            holder.docLayout.setVisibility(View.VISIBLE);
                        } else {

                            holder.selectCheck.setVisibility(View.INVISIBLE);
                            holder.docLayout.setVisibility(View.GONE);
                        }
                    }
                    Typeface typeface = ResourcesCompat.getFont(requireContext(), R.font.grotesk_regular);
                    // A CARRIER pickup always hides the first document link; otherwise the link
                    // shows only when the pickup document status is 'Yes'.
                    if (shipments.get(index).getPickupType().equalsIgnoreCase("CARRIER")) {
                        holder.collectedDate.setText(getString(R.string.carrier_collected));
                        holder.collectedDate.setTextColor(ContextCompat.getColor(context, R.color.color_mobile));
                        holder.collectedDate.setTypeface(typeface, Typeface.BOLD);
                        holder.epocLayout.setVisibility(View.GONE);
                    } else {
                        holder.collectedDate.setText(getString(R.string.mobile_collected));
                        holder.collectedDate.setTextColor(ContextCompat.getColor(context, R.color.color_gray));
                        holder.collectedDate.setTypeface(typeface, Typeface.BOLD);
                        if (shipments.get(index).getPickupDocumentStatus().equalsIgnoreCase("Yes")) {
                            holder.epocLayout.setVisibility(View.VISIBLE);
                            holder.epocText.setPaintFlags(holder.epocText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        } else {
                            holder.epocLayout.setVisibility(View.GONE);
                        }
                    }
                    // The delivery section and second document link appear only for delivered
                    // shipments; the link also needs a non-CARRIER delivery type and a delivery
                    // document status of 'Yes'.
                    if (shipments.get(index).getDeliveryStatus().equalsIgnoreCase("Yes")) {
                        holder.deliveredLayout.setVisibility(View.VISIBLE);
                        if (shipments.get(index).getDeliveryType().equalsIgnoreCase("CARRIER")) {
                            holder.deliveryDate.setText(getString(R.string.carrier_delivered));
                            holder.deliveryDate.setTextColor(ContextCompat.getColor(context, R.color.color_mobile));
                            holder.deliveryDate.setTypeface(typeface, Typeface.BOLD);
                            holder.epodLayout.setVisibility(View.GONE);
                        } else {
                            holder.deliveryDate.setText(getString(R.string.mobile_delivered));
                            holder.deliveryDate.setTextColor(ContextCompat.getColor(context, R.color.color_gray));
                            holder.deliveryDate.setTypeface(typeface, Typeface.BOLD);
                            if (shipments.get(index).getDeliveryDocumentStatus().equalsIgnoreCase("Yes")) {
                                holder.epodLayout.setVisibility(View.VISIBLE);
                                holder.epodText.setPaintFlags(holder.epodText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            } else {
                                holder.epodLayout.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        holder.deliveredLayout.setVisibility(View.GONE);
                        holder.epodLayout.setVisibility(View.GONE);
                    }
                    // The listeners capture the index into shipments, not the adapter position, so
                    // they act on the correct shipment while filtered.
                    holder.epocLayout.setOnClickListener(v -> onEpocDownloadClick(index, v));
                    holder.epodLayout.setOnClickListener(v -> onEpodDownloadClick(index, v));
                    // Every bind refreshes the screen-wide selection count badge, hidden when
                    // nothing is checked.
                    if (selectedShipmentLabels.size() > 0) {
                        binding.tvSelectedCount.setVisibility(View.VISIBLE);
                        binding.tvSelectedCount.setText(String.valueOf(selectedShipmentLabels.size()));
                    } else {
                        binding.tvSelectedCount.setVisibility(View.GONE);
                    }
                    // Select-all is re-enabled during binding while ten or fewer are selected,
                    // reversing the disabling done when the limit was hit.
                    if (selectedShipmentLabels.size() <= 10) {
                        binding.chkSelectMultiple.setClickable(true);
                        binding.chkSelectMultiple.setEnabled(true);
                    }

                    // The limit notice shows once ten shipments are selected.
                    if (selectedShipmentLabels.size() >= 10) {
                        binding.tvLimitShipments.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvLimitShipments.setVisibility(View.GONE);
                    }
                    // Recycled views carry the previous row's checkbox state, so it is always set
                    // from checkedStates.
                    if (checkedStates[shipments.indexOf(rowItem)]) {
                        holder.selectCheck.setChecked(true);
                    } else {
                        holder.selectCheck.setChecked(false);
                    }
                    holder.selectCheck.setOnClickListener(v -> onItemCheckClick(holder, rowItem, v));
                    // The select-all listener is replaced on every bind, so the row item it passes
                    // is whichever row was bound most recently.
                    binding.chkSelectMultiple.setOnCheckedChangeListener((buttonView, isChecked) -> onSelectAllChanged(rowItem, buttonView, isChecked));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }

        /**
         * Requests the first document type (1) for the row's encrypted shipment number,
         * re-checking its pickup document status and the connection first; the list is made
         * non-clickable before the request.
         */
        private void onEpocDownloadClick(int index, View v) {
            binding.lvShipmentHistory.setClickable(false);
            if (shipments.get(index).getPickupDocumentStatus().equalsIgnoreCase("Yes")) {
                if (AppHelper.isNetworkConnected(context)) {
                    downloadDocument(1, shipments.get(index).getEncryptedShipmentNumber());
                } else {
                    DialogUtils.showNetworkAlert(context);
                }
            } else {
                DialogUtils.showAlertDialog(context, getString(R.string.doc_not_available));
            }
        }

        /**
         * Same flow as the first document link, using the delivery document status and document
         * type 2.
         */
        private void onEpodDownloadClick(int index, View v) {
            binding.lvShipmentHistory.setClickable(false);
            if (shipments.get(index).getDeliveryDocumentStatus().equalsIgnoreCase("Yes")) {
                if (AppHelper.isNetworkConnected(context)) {
                    downloadDocument(2, shipments.get(index).getEncryptedShipmentNumber());
                } else {
                    DialogUtils.showNetworkAlert(context);
                }
            } else {
                DialogUtils.showAlertDialog(context, getString(R.string.doc_not_available));
            }
        }

        /**
         * Handles user taps on select-all; isPressed() filters out programmatic setChecked calls.
         * Unchecking clears selected rows scanning from the top, unless selectAllState is 2.
         * Checking selects rows with documents until the visible cap is reached, or shows the
         * limit alert when ten are already selected. Rows without documents or already in the
         * wanted state extend the scan bound by one.
         */
        private void onSelectAllChanged(ShipmentsHistory rowItem, CompoundButton buttonView, boolean isChecked) {
            try {
                if (buttonView.isPressed()) {
                    if (!isChecked) {
                        // Example of the uncheck scan: two rows selected at positions 0 and 3.
                        // selectionCount starts at 2, row 0 is cleared, rows 1 and 2 each raise it
                        // (to 3, then 4), and row 3 is cleared as the loop ends.
                        if (selectAllState != 2) {
                            if (selectedShipmentLabels.size() > 0) {
                                selectionCount = selectedShipmentLabels.size();
                            } else {
                                selectionCount = visibleCount;
                            }
                            for (int i = 0; i < selectionCount; i++) {
                                if (checkedStates[shipments.indexOf(shipmentItems.get(i))]) {
                                    int index = shipments.indexOf(shipmentItems.get(i));
                                    if ((shipments.get(index).getPickupType().equalsIgnoreCase("CARRIER")) && (!shipments.get(index).getDeliveryStatus().equalsIgnoreCase("Yes") || shipments.get(index).getDeliveryType().equalsIgnoreCase("CARRIER"))) {
                                        selectionCount = selectionCount + 1;
                                    } else if (shipments.get(index).getPickupDocumentStatus().equalsIgnoreCase("Yes") || shipments.get(index).getDeliveryDocumentStatus().equalsIgnoreCase("Yes")) {
                                        checkedStates[index] = false;
                                        rowItem.setChecked(false);
                                        // Removal builds the same bullet-number-two-spaces string
                                        // used when adding, or the label would stay in the list.
                                        selectedShipmentLabels.remove("•" + shipments.get(index).getShipmentNumber() + "  ");
                                        selectedShipmentNumbers.remove(shipments.get(index).getShipmentNumber());
                                    } else {
                                        selectionCount = selectionCount + 1;
                                    }
                                } else {
                                    selectionCount = selectionCount + 1;
                                }
                            }
                        } else {
                            return;
                        }
                    } else {
                        selectAllState = 0;
                        // Example of the check scan: visibleCount 10 with rows 0–2 already
                        // selected gives selectionCount 7. Rows 0–2 raise it to 10 and rows 3–9
                        // get selected, if they have documents, for ten in total.
                        if (selectedShipmentLabels.size() < 10) {
                            if (selectedShipmentLabels.size() > 0) {
                                selectionCount = visibleCount - selectedShipmentLabels.size();
                            } else {
                                selectionCount = visibleCount;
                            }
                            for (int i = 0; i < selectionCount; i++) {
                                if (!checkedStates[shipments.indexOf(shipmentItems.get(i))]) {
                                    int index = shipments.indexOf(shipmentItems.get(i));
                                    if ((shipments.get(index).getPickupType().equalsIgnoreCase("CARRIER")) && (!shipments.get(index).getDeliveryStatus().equalsIgnoreCase("Yes") || shipments.get(index).getDeliveryType().equalsIgnoreCase("CARRIER"))) {
                                        selectionCount = selectionCount + 1;
                                    } else if (shipments.get(index).getPickupDocumentStatus().equalsIgnoreCase("Yes") || shipments.get(index).getDeliveryDocumentStatus().equalsIgnoreCase("Yes")) {
                                        checkedStates[index] = true;
                                        rowItem.setChecked(true);
                                        selectedShipmentLabels.add("•" + shipments.get(index).getShipmentNumber() + "  ");
                                        selectedShipmentNumbers.add(shipments.get(index).getShipmentNumber());
                                        notifyDataSetChanged();
                                    } else {
                                        selectionCount = selectionCount + 1;
                                    }
                                } else {
                                    selectionCount = selectionCount + 1;
                                }
                            }
                        } else {
                            // With ten already selected, select-all is disabled and unchecked;
                            // getView re-enables it once the count is ten or fewer.
                            binding.chkSelectMultiple.setClickable(false);
                            binding.chkSelectMultiple.setEnabled(false);
                            binding.chkSelectMultiple.setChecked(false);
                            DialogUtils.showAlertDialog(context, getString(R.string.validate_shipments));
                        }
                    }
                    // Redraws all rows so checkboxes, the count badge and the limit notice match
                    // the new selection.
                    notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Runs on a click, after the checkbox has already toggled, so isChecked() gives the new
         * state. Checking records the row unless ten are already selected; then it reverts the
         * box, makes it unclickable and alerts. Unchecking removes the row, unchecks select-all
         * and sets selectAllState to 2.
         */
        private void onItemCheckClick(ViewHolder holder, ShipmentsHistory rowItem, View view) {
            try {
                if (holder.selectCheck.isChecked()) {
                    // The eleventh tap is the first rejected: with ten labels already present the
                    // new check is undone.
                    if (selectedShipmentLabels.size() >= 10) {
                        holder.selectCheck.setChecked(false);
                        holder.selectCheck.setClickable(false);
                        DialogUtils.showAlertDialog(context, getString(R.string.validate_shipments));
                    } else {
                        int index = shipments.indexOf(rowItem);
                        checkedStates[index] = true;
                        rowItem.setChecked(true);
                        selectedShipmentLabels.add("•" + shipments.get(index).getShipmentNumber() + "  ");
                        selectedShipmentNumbers.add(shipments.get(index).getShipmentNumber());
                    }
                    notifyDataSetChanged();
                } else {
                    int index = shipments.indexOf(rowItem);
                    checkedStates[index] = false;
                    rowItem.setChecked(false);
                    selectedShipmentLabels.remove("•" + shipments.get(index).getShipmentNumber() + "  ");
                    selectedShipmentNumbers.remove(shipments.get(index).getShipmentNumber());
                    notifyDataSetChanged();
                    // Unchecked programmatically, so onSelectAllChanged ignores it; setting
                    // selectAllState to 2 then makes a later user uncheck of select-all return
                    // early.
                    binding.chkSelectMultiple.setChecked(false);
                    selectAllState = 2;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static adapter for the address list in the email dialog. It displays the list it was given,
     * and its delete button removes entries from the static selectedEmails, which is the same list
     * showEmailDialog passes in.
     */
    public static class EmailAdapter extends ArrayAdapter<String> {
        public final List<String> emails;

        public EmailAdapter(Context context, int id, List<String> items) {
            super(context, id, items);
            emails = items;
        }

        @SuppressLint("InflateParams")
        public View getView(final int position, View convertView, ViewGroup parent) {
            try {
                if (convertView == null) {
                    LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = vi.inflate(R.layout.list_emails, null);
                }
                // Rows are bound from the wrapped list, so a deletion followed by
                // notifyDataSetChanged shows the shortened list at once.
                final String rowItem = emails.get(position);

                if (rowItem != null) {
                    TextView tv_email = (TextView) convertView.findViewById(R.id.tv_emails_ids);
                    tv_email.setText(rowItem);
                }
                ImageView btn_delete = convertView.findViewById(R.id.button_delete);
                // The listener is rebound on every bind so the captured position matches the row
                // currently shown.
                btn_delete.setOnClickListener(v -> removeEmail(position, v));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }

        /**
         * Removes by position from the shared static list, then refreshes the rows; the addresses
         * later sent are read from this same list.
         */
        private void removeEmail(final int position, View view) {
            selectedEmails.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Caches the recycled row's checkbox, document links, date labels and document area so getView
     * can find them through the view's tag.
     */
    public static class ViewHolder {
        public CheckBox selectCheck;
        public LinearLayout epocLayout;
        public LinearLayout epodLayout;
        public LinearLayout deliveredLayout;
        public LinearLayout docLayout;
        public TextView collectedDate;
        public TextView deliveryDate;
        public TextView epocText;
        public TextView epodText;
    }
}
