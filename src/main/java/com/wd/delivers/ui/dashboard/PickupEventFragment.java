/*
 * Shared base of the pickup screens. Subclasses supply the image list and the picker callback.
 * newEvent fills the fields common to every pickup event, and submitEvent checks the device, keeps
 * the event in pendingEvent and waits for one GPS fix. onLocationReceived then sends the event
 * with sendEvent, which chains uploadImage over the queued images and ends in showSuccess, or
 * writes it with saveOffline when there is no network. The progress dialog spans that whole path,
 * and every end of it dismisses the dialog.
 */
package com.wd.delivers.ui.dashboard;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.wd.delivers.MainActivity;
import com.wd.delivers.R;
import com.wd.delivers.model.configResponse.Picktickets;
import com.wd.delivers.model.eventStatus.Eventstatus;
import com.wd.delivers.model.eventStatus.ReferencesModel;
import com.wd.delivers.model.eventStatus.ReferencesRequest;
import com.wd.delivers.model.imageSignal.ImageSignal;
import com.wd.delivers.model.shipment.ImageSuccess;
import com.wd.delivers.model.shipment.ShipmentSubmit;
import com.wd.delivers.model.shipment.ShipmentSuccessMultiple;
import com.wd.delivers.ui.configFile.BiometricAuthHelper;
import com.wd.delivers.ui.configFile.ConfigLoader;
import com.wd.delivers.ui.configFile.ConfigPreferences;
import com.wd.delivers.ui.configFile.ImageUtils;
import com.wd.delivers.ui.utils.DatabaseHelper;
import com.wd.delivers.ui.utils.DialogUtils;
import com.wd.delivers.ui.utils.PickupDocuments;
import com.wd.delivers.ui.utils.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import javax.net.ssl.SSLException;

import app.common.AppHelper;
import app.feedback.RatingFeedbackFragment;
import app.network.ApiService;
import app.network.AppConfig;
import app.network.RetrofitProvider;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * What the pickup event screens share (PickupFragment, PickTicketSummaryFragment,
 * SignaturePickTicketsFragment): signature pads, photos from the camera or the gallery, the ePOC
 * e-mail list, the pickup event statuses of the references call, and the submission: a location
 * fix, then the event and its images to the server, or both into the local database (tables
 * PickupEvent and PickupImages, which HomeFragment sends later) while the phone is offline.
 */
public abstract class PickupEventFragment extends EventFragment {

    /** The event waiting for its location fix. */
    public ShipmentSubmit pendingEvent;
    /**
     * Non-null only while waiting for a GPS fix; onDestroyView relies on that to know it must
     * unregister.
     */
    public LocationListener locationListener;
    /**
     * Kept so each opening can first dismiss the previous instance, leaving at most one of each on
     * screen.
     */
    public AlertDialog successDialog, confirmDialog, emailDialog;

    /** The camera or gallery came back: the screen notes it and updates its preview button. */
    protected abstract void onPickerReturned();

    /** One more queued image was accepted by the server. */
    protected void onImageUploaded() {
    }

    /**
     * Must run before the other methods here, which all read context, session or config; the cast
     * requires the host activity to be MainActivity.
     */
    protected void initSession() {
        context = getContext();
        activity = (MainActivity) context;
        session = new UserSession(context);
        config = new ConfigPreferences(requireContext());
    }

    /** The configured pick-ticket labels, or null when none are stored (the resources apply). */
    protected Picktickets labels() {
        // Uses the first entry of the loaded list.
        return TextUtils.isEmpty(config.getPtDetails()) ? null : (Picktickets) ConfigLoader.loadPicktickets(context).get(0);
    }

    // ---- signature pad

    /**
     * Freehand signature surface. The first touch reports through onSigned, and toBase64 renders
     * the pad as a JPEG in Base64 (white background) as the server expects it.
     */
    public static class SignaturePad extends View {
        /**
         * One path collects every stroke since the last clear; the pen is opaque black, 5 pixels
         * wide, with round joins.
         */
        public final Paint paint = new Paint();
        public final Path path = new Path();
        public boolean signed;
        public Runnable onSigned;

        public SignaturePad(Context context, AttributeSet attrs) {
            super(context, attrs);
            paint.setAntiAlias(true);
            paint.setColor(0xFF000000);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(5.0f);
            // The opaque white background is painted by View.draw, so the snapshot in toBase64
            // shows black ink on white.
            setBackgroundColor(0xFFFFFFFF);
        }

        /** Puts a new pad into the container, filling it. */
        public static SignaturePad addTo(ViewGroup container, Runnable onSigned) {
            // Built in code with no attributes; MATCH_PARENT in both directions makes the pad fill
            // its container.
            SignaturePad pad = new SignaturePad(container.getContext(), null);
            pad.onSigned = onSigned;
            container.addView(pad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return pad;
        }

        public void clear() {
            // Resets the flag as well, so onSigned fires again on the next stroke and hides the
            // hint again.
            path.reset();
            signed = false;
            invalidate();
        }

        public String toBase64() {
            // The bitmap takes the view's current size, so the pad must be laid out first (a zero
            // width or height makes createBitmap throw); RGB_565 has no alpha and keeps the white
            // background.
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
            draw(new Canvas(bitmap));
            return AppHelper.bitmapToBase64(bitmap);
        }

        @Override
        public void onDraw(Canvas canvas) {
            // Draws only the ink; the background was drawn before onDraw is called.
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // getAction is not masked, so the actions of a second finger carry other codes and
            // fall to the default branch.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    path.moveTo(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP:
                    // Adds the samples batched since the last event, so a fast stroke follows the
                    // finger instead of jumping between reported points.
                    for (int i = 0; i < event.getHistorySize(); i++) {
                        path.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                    }
                    path.lineTo(event.getX(), event.getY());
                    // The first move or lift flips signed and runs onSigned once; later strokes do
                    // not run it again until clear.
                    if (!signed) {
                        signed = true;
                        if (onSigned != null) onSigned.run();
                    }
                    invalidate();
                    break;
                default:
                    // Other actions, such as cancel, are not consumed.
                    return false;
            }
            return true;
        }
    }

    /** A list of check boxes (package and document types, security checks); checked() keeps list order. */
    public static class CheckListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * items and checked run in parallel; checked is sized once in the constructor, so items
         * must keep its length afterwards.
         */
        public final List<String> items;
        public final boolean[] checked;

        public CheckListAdapter(List<String> items) {
            // A null list becomes an empty one, so the adapter for a missing check simply shows
            // nothing.
            this.items = items == null ? new ArrayList<>() : items;
            this.checked = new boolean[this.items.size()];
        }

        /** Fills a list view: vertical, laid out in full inside the screen's scroll view. */
        public static CheckListAdapter show(RecyclerView list, List<String> items) {
            CheckListAdapter adapter = new CheckListAdapter(items);
            list.setLayoutManager(new LinearLayoutManager(list.getContext()));
            // With nested scrolling off, the screen's outer scroll view does all the scrolling.
            list.setNestedScrollingEnabled(false);
            list.setAdapter(adapter);
            return adapter;
        }

        /**
         * Example: items [Box, Pallet, Crate] with flags [true, false, true] give [Box, Crate].
         */
        public List<String> checked() {
            List<String> out = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                if (checked[i]) out.add(items.get(i));
            }
            return out;
        }

        /**
         * Each item is set to whether names contains it, so ticks not named are cleared and names
         * that are not items are ignored; a null list changes no flag but still redraws.
         */
        public void check(List<String> names) {
            for (int i = 0; names != null && i < items.size(); i++) {
                checked[i] = names.contains(items.get(i));
            }
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            CheckBox box = new CheckBox(parent.getContext());
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(box) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CheckBox box = (CheckBox) holder.itemView;
            box.setText(items.get(position));
            box.setChecked(checked[position]);
            // The position is read at click time, so a recycled box writes to the row it currently
            // shows; each bind replaces the box's previous listener.
            box.setOnClickListener(v -> checked[holder.getAdapterPosition()] = box.isChecked());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    // ---- event statuses

    /**
     * Asks the server for the pickup event statuses of the shipment's facility and hands them
     * over; without network or on any failure nothing is handed over and the screen keeps its
     * default remark.
     */
    protected void loadEventStatuses(Consumer<List<Eventstatus>> onLoaded) {
        try {
            // Without network it returns at once and the screen keeps its default status and
            // remark.
            if (!AppHelper.isNetworkConnected(context)) return;
            ReferencesRequest request = new ReferencesRequest();
            request.setAppType(getString(R.string.appOS));
            request.setAppVersion(getString(R.string.appVersion));
            request.setEventTypeId(1);
            request.setFacilityCode(session.getPtFacilityCode());
            RetrofitProvider.getRetrofitPinned(context).create(ApiService.class)
                    .references(AppHelper.getAuthHeader(context), AppHelper.getAndroidId(context), request)
                    .enqueue(new Callback<ReferencesModel>() {
                        @Override
                        public void onResponse(Call<ReferencesModel> call, Response<ReferencesModel> response) {
                            // isAdded keeps a late response from reaching a screen that has gone.
                            if (response.code() == 200 && response.body() != null && response.body().getEventStatus() != null && isAdded()) {
                                onLoaded.accept(response.body().getEventStatus());
                            }
                        }

                        @Override
                        public void onFailure(Call<ReferencesModel> call, Throwable t) {
                            t.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** A list dialog of the status names; the chosen position goes to onChosen. */
    protected void chooseEventStatus(List labels, Consumer<Integer> onChosen) {
        // An empty list shows no dialog; onChosen receives the tapped index into labels.
        if (labels.isEmpty()) return;
        // The labels must be CharSequence values such as strings, or the array copy throws.
        new AlertDialog.Builder(context).setTitle(R.string.label_remarks)
                .setItems((CharSequence[]) labels.toArray(new CharSequence[0]), (d, which) -> onChosen.accept(which))
                .show();
    }

    // ---- photos

    protected void onViewImagesClicked(View v) {
        if (imagePaths().size() > 0) {
            DialogUtils.showImagePreview(requireActivity(), context, imagePaths());
        } else {
            DialogUtils.showAlertDialog(context, "No images attached");
        }
    }

    @Override
    protected void onImagePicked(String path) {
        // A null path, such as a cancelled pick, still notifies the screen so it can update its
        // state.
        if (path != null) {
            imagePaths().add(path);
        }
        onPickerReturned();
    }

    /** The image check of the submit: null when the images fit the configured total size. */
    protected String imagesSizeError() {
        int maxSize = config.getImagesSize();
        // The limit is inclusive: with getImagesSize 5000, a total of exactly 5000 is already
        // refused, and the message shows "5.0 MB". The configured count appears only in the
        // message and is not checked here.
        if (imagePaths().size() > 0 && PickupDocuments.getTotalFileSize(imagePaths()) >= maxSize) {
            return "Images size exceeds limit. Max allowed: " + config.getImagesCount() + " images/" + (maxSize / 1000.0) + " MB.";
        }
        return null;
    }

    // ---- e-mails for the ePOC

    /**
     * The e-mail dialog: addresses typed in are collected in `added` (the user's own address
     * first); Done copies them into `selected` and shows them in `shown`.
     */
    protected void showEmailDialog(ArrayList added, ArrayList selected, TextView shown) {
        try {
            // A dialog still open is dismissed before the new one is built.
            if (emailDialog != null) emailDialog.dismiss();
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_email_docs, null);
            emailDialog = new AlertDialog.Builder(context).setCancelable(false).setView(dialogView).create();
            // The shared layout's shipment list and ePOC/ePOD sections are hidden; only the
            // address entry is used here.
            dialogView.findViewById(R.id.ll_selected_shipments).setVisibility(View.GONE);
            dialogView.findViewById(R.id.ll_epoc).setVisibility(View.GONE);
            dialogView.findViewById(R.id.ll_epod).setVisibility(View.GONE);
            TextView error = dialogView.findViewById(R.id.tv_error_msg);
            error.setVisibility(View.GONE);
            TextInputEditText input = dialogView.findViewById(R.id.input_emails);
            ListView list = dialogView.findViewById(R.id.lv_email_ids);
            // The user's own address is added only to an empty list, so reopening the dialog does
            // not add it twice.
            if (added.isEmpty() && !TextUtils.isEmpty(AppHelper.getUserEmail(context))) {
                added.add(AppHelper.getUserEmail(context));
            }
            list.setAdapter(new ArrayAdapter<>(context, R.layout.list_item, added));
            dialogView.findViewById(R.id.add_emails).setOnClickListener(v -> {
                String email = input.getText().toString().trim();
                if (TextUtils.isEmpty(email)) {
                    input.setError("Enter Email ID");
                } else if (!email.contains("@")) {
                    input.setError("Enter Valid Email ID");
                } else if (added.contains(email)) {
                    error.setVisibility(View.VISIBLE);
                    error.setText(R.string.duplicate_values);
                } else {
                    added.add(email);
                    // A new adapter on each add refreshes the list view.
                    list.setAdapter(new ArrayAdapter<>(context, R.layout.list_item, added));
                    input.setText("");
                }
            });
            dialogView.findViewById(R.id.btn_submit).setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.btn_submit).setOnClickListener(v -> {
                // Done replaces selected with the whole of added; closing with the X leaves
                // selected as it was, though added keeps the new addresses.
                selected.clear();
                selected.addAll(added);
                shown.setText(TextUtils.join("\n", selected));
                emailDialog.dismiss();
            });
            ((ImageButton) dialogView.findViewById(R.id.img_close)).setOnClickListener(v -> emailDialog.dismiss());
            emailDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The ePOC check box opens or closes the e-mail part; unticked, no address is sent. */
    protected void bindEmailCheck(CheckBox check, View emailPart) {
        // The initial visibility follows the box's current state.
        emailPart.setVisibility(check.isChecked() ? View.VISIBLE : View.GONE);
        check.setOnCheckedChangeListener((b, isChecked) -> emailPart.setVisibility(isChecked ? View.VISIBLE : View.GONE));
    }

    // ---- the event

    /**
     * The fields every pickup event carries: user, device, time, facility and LSP, ERP status and
     * the ePOC addresses. The screen sets the rest (names, signature, shipments ...).
     */
    protected ShipmentSubmit newEvent(int eventStatusId, String remarks, List emails) {
        ShipmentSubmit event = new ShipmentSubmit();
        // Every event built here has event type 1, matching the type used by the status and
        // signature calls.
        event.setEventTypeId(1);
        event.setEventStatusId(eventStatusId);
        event.setRemarks(remarks);
        event.setUpdateShipmentType("NEW");
        event.setFacilityCodes(Arrays.asList(session.getPtFacilityCode()));
        event.setLspCode(session.getLspId());
        event.setDeliveredBy(AppHelper.getIdpName(context));
        event.setDeviceId(AppHelper.getAndroidId(context));
        // A screen of 7.0 inches or more counts as a tablet; 6.5 gives the device string.
        event.setDeviceType(AppHelper.getScreenSizeInches(requireContext()) >= 7.0 ? getString(R.string.tablet) : getString(R.string.device));
        event.setModel(Build.MODEL);
        event.setOs(getString(R.string.appOS));
        event.setOsVersion(AppHelper.getOsVersion());
        event.setAppVersion(getString(R.string.appVersion));
        event.setMobDateTime(AppHelper.getCurrentDateTime());
        event.setGmtOffset(AppHelper.getTimeZoneOffset());
        event.setShipmentErpStatus(session.getPickupErpStatus());
        event.setPersonCompany(session.getPersonCompany());
        // A new list is sent, or null when there are no addresses.
        event.setEmail(emails == null || emails.isEmpty() ? null : new ArrayList<String>(emails));
        return event;
    }

    /** Rooted devices and emulators are refused; otherwise the event waits for a location fix. */
    protected void submitEvent(ShipmentSubmit event) {
        // Refused before anything is kept, so nothing is sent or stored from a rooted device or an
        // emulator.
        if (AppHelper.isRooted() || AppHelper.isEmulator()) {
            DialogUtils.showAlertDialog(requireContext(), getString(R.string.dialog_rooted));
            return;
        }
        // The event waits here; with GPS off or the permission missing this method returns without
        // sending.
        pendingEvent = event;
        pendingAction = 0;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            DialogUtils.showLocationDialog(context);
        } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        } else {
            startLocationUpdates();
        }
    }

    /** One fix drives one submission: the last known one, else the next one the GPS reports. */
    @SuppressWarnings("MissingPermission")
    @Override
    public final void startLocationUpdates() {
        // The progress dialog shown here is dismissed by the offline path, by the end of the send
        // or the upload chain, or by onDestroyView while a fix is still awaited.
        DialogUtils.showProgress(context);
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A last known fix of any age is used as is.
        Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null) {
            onLocationReceived(last);
            return;
        }
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Unregistering on the first fix means exactly one fix feeds one submission, and
                // the null field shows that nothing is awaited.
                locationManager.removeUpdates(this);
                locationListener = null;
                onLocationReceived(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        // Updates at most every 1000 ms with no minimum distance, delivered on the main looper so
        // the callback runs on the UI thread.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, locationListener, Looper.getMainLooper());
    }

    @Override
    public void onDestroyView() {
        // Only a pending wait is cancelled, and its progress dialog goes too, since no fix will
        // come.
        if (locationListener != null) {
            ((LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
            locationListener = null;
            DialogUtils.dismissProgressDialog();
        }
        super.onDestroyView();
    }

    /** With network the event goes to the server; without, into the local database. */
    public void onLocationReceived(Location location) {
        // A fix arriving with no pending event or after the fragment has left is dropped.
        if (pendingEvent == null || !isAdded()) return;
        pendingEvent.setLatitude(location.getLatitude());
        pendingEvent.setLongitude(location.getLongitude());
        // The network is checked when the fix arrives, not when submit was pressed.
        if (AppHelper.isNetworkConnected(context)) {
            sendEvent(pendingEvent);
        } else {
            DialogUtils.dismissProgressDialog();
            saveOffline(pendingEvent);
            // The queue is cleared only after saveOffline has copied every path into PickupImages
            // rows.
            imagePaths().clear();
            DialogUtils.showTitledAlertDialog(context, getString(R.string.pickup_saved_offline), "0");
        }
    }

    public void sendEvent(ShipmentSubmit event) {
        RetrofitProvider.getRetrofitPinned(context).create(ApiService.class)
                .pickupSubmission(AppHelper.getAuthHeader(context), AppHelper.getAndroidId(context), AppConfig.shipmentSubmissionUrl, event)
                .enqueue(new Callback<ShipmentSuccessMultiple>() {
                    @Override
                    public void onResponse(Call<ShipmentSuccessMultiple> call, Response<ShipmentSuccessMultiple> response) {
                        try {
                            int code = response.code();
                            // Success needs HTTP 200 and an inner status of 200; the first
                            // shipment response's batch id ties the images to this event.
                            if (code == 200) {
                                ShipmentSuccessMultiple body = response.body();
                                if (body.getStatusCode() == 200) {
                                    boolean feedback = Boolean.TRUE.equals(body.getFeedBackStatus());
                                    // With images queued, the progress dialog stays up while the
                                    // upload chain runs.
                                    if (imagePaths().size() > 0) {
                                        uploadImage(event, body.getShipmentsResponse().get(0).getBatchId(), body.getStatusMessage(), feedback);
                                    } else {
                                        DialogUtils.dismissProgressDialog();
                                        showSuccess(body.getStatusMessage(), feedback);
                                    }
                                } else {
                                    DialogUtils.dismissProgressDialog();
                                    DialogUtils.showAlertDialog(context, body.getStatusMessage());
                                }
                            } else {
                                DialogUtils.dismissProgressDialog();
                                onHttpError(response);
                            }
                        } catch (Exception e) {
                            DialogUtils.dismissProgressDialog();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ShipmentSuccessMultiple> call, Throwable t) {
                        onCallFailure(t);
                    }
                });
    }

    /**
     * Sends the first queued image; each accepted one leaves the queue and the next follows, so an
     * error stops the chain with the rest still queued.
     */
    public void uploadImage(ShipmentSubmit event, Integer batchId, String message, boolean feedback) {
        try {
            // Always the head of the queue; it is removed only after the server accepts it.
            String path = (String) imagePaths().get(0);
            String image = encodeImage(path);
            ImageSignal signal = new ImageSignal();
            signal.setAppVersion(getString(R.string.appVersion));
            signal.setOs(getString(R.string.appOS));
            signal.setFacilityCodes(event.getFacilityCodes());
            signal.setLspCode(event.getLspCode());
            signal.setShipmentId(event.getMultiShipments().get(0).getShipmentId());
            signal.setShipmentNumber(event.getMultiShipments().get(0).getShipmentNumber());
            signal.setEventStatusId(event.getEventStatusId());
            signal.setEventTypeId(1);
            signal.setMobDateTime(event.getMobDateTime());
            signal.setGmtOffset(event.getGmtOffset());
            // Integer division of the encoded length: 2,500 characters gives 2.
            signal.setProcessedImagesSizeKB(image.length() / 1000);
            signal.setBatchId(batchId);
            // Each call carries a single image in documentImage.
            signal.setImages(null);
            signal.setDocumentImage(image);
            RetrofitProvider.getRetrofitPinned(context).create(ApiService.class)
                    .imageSignal(AppHelper.getAuthHeader(context), AppHelper.getAndroidId(context), signal)
                    .enqueue(new Callback<ImageSuccess>() {
                        @Override
                        public void onResponse(Call<ImageSuccess> call, Response<ImageSuccess> response) {
                            try {
                                if (response.code() == 200 && response.body().getStatusCode() == 200) {
                                    imagePaths().remove(0);
                                    onImageUploaded();
                                    if (imagePaths().isEmpty()) {
                                        DialogUtils.dismissProgressDialog();
                                        showSuccess(message, feedback);
                                    } else {
                                        // The next upload starts from this response callback, so
                                        // only one image is in flight at a time.
                                        uploadImage(event, batchId, message, feedback);
                                    }
                                } else if (response.code() == 200) {
                                    DialogUtils.dismissProgressDialog();
                                    DialogUtils.showAlertDialog(context, response.body().getStatusMessage());
                                } else {
                                    DialogUtils.dismissProgressDialog();
                                    onHttpError(response);
                                }
                            } catch (Exception e) {
                                DialogUtils.dismissProgressDialog();
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<ImageSuccess> call, Throwable t) {
                            onCallFailure(t);
                        }
                    });
        } catch (Exception e) {
            // An error while building the request also stops the chain, with the progress dialog
            // dismissed.
            DialogUtils.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    protected void onHttpError(Response response) {
        // 429 shows the API's error, 401 returns to login, 5xx shows the titled offline message,
        // and any other code shows the generic alert.
        if (response.code() == 429) {
            AppHelper.showApiError(context, response);
        } else if (response.code() == 401) {
            AppHelper.navigateToLogin(getActivity(), context);
        } else if (response.code() >= 500) {
            DialogUtils.showTitledAlertDialog(context, getString(R.string.str_offline_error), "1");
        } else {
            DialogUtils.showUnableAlertDialog(context);
        }
    }

    /** An SSL failure asks the server to check its certificate; anything else is reported. */
    protected void onCallFailure(Throwable t) {
        DialogUtils.dismissProgressDialog();
        // An SSL failure triggers a certificate check call and shows the generic alert only when
        // handleCertificateResponse returns true; every other failure shows the generic alert at
        // once.
        if (t instanceof SSLException) {
            BiometricAuthHelper.sslCheckCall(context, t.toString()).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    if (BiometricAuthHelper.handleCertificateResponse(response, context)) {
                        DialogUtils.showUnableAlertDialog(context);
                    }
                }

                @Override
                public void onFailure(Call call, Throwable e) {
                    BiometricAuthHelper.showAlertDialog(context, e.toString());
                }
            });
        } else {
            DialogUtils.showUnableAlertDialog(context);
        }
    }

    /**
     * The event and each queued image as rows of PickupEvent and PickupImages; list columns hold
     * their bracketed text ("[a, b]") and multiShipments its JSON, as OfflinePickupHelper reads them.
     */
    public void saveOffline(ShipmentSubmit event) {
        DatabaseHelper db = DatabaseHelper.getInstance(context);
        // The database is ensured and reopened before the inserts.
        db.ensureDatabase();
        db.reopen();
        String shipmentId = String.valueOf(event.getMultiShipments().get(0).getShipmentId());
        ContentValues row = new ContentValues();
        // String.valueOf on a list gives its bracketed text, so a facility list ["A1"] is stored
        // as "[A1]".
        row.put("facilityCodes", String.valueOf(event.getFacilityCodes()));
        row.put("lspCode", event.getLspCode());
        row.put("shipmentId", shipmentId);
        row.put("eventStatusId", String.valueOf(event.getEventStatusId()));
        row.put("remarks", event.getRemarks());
        row.put("receivedByOrFrom", event.getReceivedByOrFrom());
        row.put("receivedByOrFromLastName", event.getReceivedByOrFromLastName());
        row.put("deliveredBy", event.getDeliveredBy());
        row.put("finalComments", event.getFinalComments());
        row.put("driverSignature", event.getDriverSignatureString());
        // Coordinates are stored as text.
        row.put("longitude", String.valueOf(event.getLongitude()));
        row.put("latitude", String.valueOf(event.getLatitude()));
        row.put("deviceId", event.getDeviceId());
        row.put("deviceType", event.getDeviceType());
        row.put("mobDateTime", event.getMobDateTime());
        row.put("gmtOffset", event.getGmtOffset());
        row.put("erpStatus", event.getShipmentErpStatus());
        // Missing lists are stored as empty strings rather than "null".
        row.put("PkgType", event.getPackageDetails() == null ? "" : String.valueOf(event.getPackageDetails()));
        row.put("DocType", event.getDocumentDetails() == null ? "" : String.valueOf(event.getDocumentDetails()));
        row.put("TruckNo", event.getPgIorTruckNo());
        row.put("DriverNRIC", event.getDriverNricNo());
        row.put("SecurityCode", event.getSecurityCode());
        row.put("emails", event.getEmail() == null ? "" : String.valueOf(event.getEmail()));
        row.put("multiShipments", new Gson().toJson(event.getMultiShipments()));
        db.insert("PickupEvent", null, row);
        for (Object path : imagePaths()) {
            ContentValues image = new ContentValues();
            image.put("facilityCodes", String.valueOf(event.getFacilityCodes()));
            image.put("lspCode", event.getLspCode());
            image.put("shipmentId", shipmentId);
            image.put("shipmentNumber", event.getMultiShipments().get(0).getShipmentNumber());
            image.put("eventStatusId", String.valueOf(event.getEventStatusId()));
            // ImageUtils.getFolderSize's result divided by 1024 with integer division: 300,000
            // gives 292.
            image.put("processedImagesSizeKB", String.valueOf(ImageUtils.getFolderSize(new File((String) path)) / 1024));
            // Offline there is no server batch yet, so "0" is stored.
            image.put("batchID", "0");
            image.put("mobDateTime", event.getMobDateTime());
            image.put("gmtOffset", event.getGmtOffset());
            image.put("imagePath", (String) path);
            db.insert("PickupImages", null, image);
        }
        // Clears the static selections of the shipment lists, as showSuccess does after an online
        // save.
        ShipmentProcessAdapter.selectedShipments.clear();
        InProcessAdapter.selectedModels.clear();
    }

    /** The server's message; OK leads to the rating page when the server asks for feedback, else to the list. */
    protected void showSuccess(String message, boolean feedback) {
        // the saved shipments leave the list's selection, as Dashboard's list openings clear it
        ShipmentProcessAdapter.selectedShipments.clear();
        InProcessAdapter.selectedModels.clear();
        // A previous success dialog still open is dismissed first.
        if (successDialog != null) successDialog.dismiss();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_success, null);
        successDialog = new AlertDialog.Builder(context).setCancelable(false).setView(view).create();
        ((TextView) view.findViewById(R.id.alert_msg)).setText(message);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            successDialog.dismiss();
            Fragment next;
            Bundle bundle = new Bundle();
            if (feedback) {
                next = new RatingFeedbackFragment();
                // The rating page receives the shipment id, event type 1 and the page name
                // "pickup".
                bundle.putInt("sID", Integer.parseInt(session.getSid()));
                bundle.putInt("eventType", 1);
                bundle.putString("page", "pickup");
            } else {
                next = new HomeFragment();
                bundle.putString("flag", "0");
            }
            next.setArguments(bundle);
            open(next);
        });
        successDialog.show();
    }

    /** Back asks first; yes returns to the not-collected list. */
    protected void confirmBack(View v) {
        if (confirmDialog != null) confirmDialog.dismiss();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirmation, null);
        confirmDialog = new AlertDialog.Builder(context).setCancelable(false).setView(view).create();
        ((Button) view.findViewById(R.id.button_no)).setOnClickListener(b -> confirmDialog.dismiss());
        ((Button) view.findViewById(R.id.button_yes)).setOnClickListener(b -> {
            confirmDialog.dismiss();
            // Portrait is restored on leaving, since signing mode may have switched to landscape.
            requireActivity().setRequestedOrientation(1);
            HomeFragment home = new HomeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("flag", "0");
            home.setArguments(bundle);
            open(home);
        });
        confirmDialog.show();
    }

    /**
     * Replaces the content without adding a back-stack entry, so Back does not return to this
     * screen.
     */
    protected void open(Fragment fragment) {
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.nav_host_fragment, fragment);
        transaction.commit();
    }
}
