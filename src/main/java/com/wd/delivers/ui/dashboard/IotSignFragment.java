/*
 * Collects the receiver's names, optional comments, photos and a hand-drawn signature for one IoT
 * number, then submits them in a fixed chain. The chain runs validation in onSubmitClicked, one
 * GPS fix in startLocationUpdates, the record in submitIot, then uploadImage once per photo, and
 * finally showSuccessDialog. Typed texts and picked image paths live in static fields, so they
 * outlive the view, and onResume writes them back after a picker returns. The progress dialog
 * opened for the fix stays up through the whole chain and is closed by whichever callback ends it.
 */
package com.wd.delivers.ui.dashboard;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.Priority;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.wd.delivers.MainActivity;
import com.wd.delivers.R;
import com.wd.delivers.model.configResponse.Picktickets;
import com.wd.delivers.model.imageSignal.ImageSignal;
import com.wd.delivers.model.iotModel.IoTAPIRequest;
import com.wd.delivers.model.iotModel.IotResponse;
import com.wd.delivers.model.iotModel.IotSubmitModel;
import com.wd.delivers.model.shipment.ImageSuccess;
import com.wd.delivers.ui.configFile.BiometricAuthHelper;
import com.wd.delivers.ui.configFile.ConfigLoader;
import com.wd.delivers.ui.configFile.ConfigPreferences;
import com.wd.delivers.ui.utils.DialogUtils;
import com.wd.delivers.ui.utils.PickupDocuments;
import com.wd.delivers.ui.utils.UserSession;

import java.util.ArrayList;

import app.binding.IotSubmissionTabBinding;
import app.common.AppHelper;
import app.feedback.RatingFeedbackFragment;
import app.network.ApiService;
import app.network.RetrofitProvider;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * IoT submission on a tablet (IotSubmissionTabBinding), the tablet twin of IotCollectionFragment:
 * names, comments, photos and the signature on one screen; one location fix, then the IoT record
 * and its images go to the server and the rating screen opens. Camera and gallery results come
 * straight to this instance (MainActivity.onActivityResult), so the signature survives them.
 */
public class IotSignFragment extends EventFragment {

    /**
     * Static, so every instance shares these values and they outlive the view; nothing in this
     * class resets the names or the comments.
     */
    public static String firstName = "";
    public static String lastName = "";
    public static String comments = "";
    /**
     * Holds the paths of picked photos in the order they were picked; uploadImage drains the list
     * from the front.
     */
    public static ArrayList imagePaths = new ArrayList();
    /**
     * Never changed in this class, so every upload takes the first path that remains.
     */
    public static int imageIndex = 0;
    /** 1 once a camera or gallery result came back; onResume then restores the typed texts. */
    public static int pendingResult = 0;

    public IotSubmissionTabBinding binding;
    public SignaturePad signaturePad;
    /**
     * 0 until the pad is touched and 1 afterwards; only the clear-signature link sets it back, and
     * submission requires 1.
     */
    public int signatureState = 0;
    public String iotNumber = "";
    /**
     * Holds whichever dialog was built last, success or confirmation, so its buttons can dismiss
     * it.
     */
    public AlertDialog dialog;
    /**
     * Kept so onDestroyView can cancel updates whose fix never arrived.
     */
    private LocationCallback locationCallback;

    /** The drawing surface inside the signature box; the first touch marks the box as signed. */
    public class SignaturePad extends View {
        /**
         * Black strokes 5 pixels wide with round joins. The white background set below is what
         * capture paints behind the strokes, since RGB_565 has no alpha channel.
         */
        public final Paint paint = new Paint();
        /**
         * One Path gathers every stroke until the clear link resets it.
         */
        public final Path path = new Path();

        public SignaturePad(Context context) {
            super(context);
            paint.setAntiAlias(true);
            paint.setColor(0xFF000000);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(5.0f);
            setBackgroundColor(0xFFFFFFFF);
        }

        @Override
        public void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Any touch marks the box as signed and hides the hint, even an action the pad then
            // declines; an inner class, it writes straight to the fragment's fields.
            signatureState = 1;
            binding.hintSignature.setVisibility(View.GONE);
            // DOWN starts a new subpath, so separate strokes are not joined; MOVE and UP extend
            // the stroke with straight segments to each reported point.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
                path.lineTo(event.getX(), event.getY());
            } else {
                // Other actions, such as a cancel, are left unconsumed.
                return false;
            }
            // Triggers onDraw. Returning true for DOWN is what makes Android deliver the following
            // MOVE and UP events to this view.
            invalidate();
            return true;
        }

        /** The signature as Base64, drawn at the box's size. */
        public String capture() {
            // The pad must already be laid out, because a width or height of zero makes
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
            // draw renders the background and the path into the bitmap at the box's current size.
            draw(new Canvas(bitmap));
            return AppHelper.bitmapToBase64(bitmap);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BiometricAuthHelper.secureActivity(requireActivity());
        binding = IotSubmissionTabBinding.inflate(getLayoutInflater());
        try {
            if (container != null) container.removeAllViews();
            context = getContext();
            activity = (MainActivity) context;
            session = new UserSession(context);
            // Session and config must exist before initViews, which reads config to choose the
            // labels.
            config = new ConfigPreferences(requireContext());
            // Set by IotScanFragment.openSubmission. If the arguments are missing this throws, the
            // catch swallows it, and the labels and signature box stay unset.
            iotNumber = requireArguments().getString("iotNum");
            initViews();
            signaturePad = new SignaturePad(context);
            // -1 for both sizes is MATCH_PARENT, so the pad fills the signature container.
            binding.signature.addView(signaturePad, -1, -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try; shows the preview button when photos from an earlier visit are still in
        // the static list.
        binding.btnDisplayImages.setVisibility(imagePaths.size() > 0 ? View.VISIBLE : View.GONE);
        binding.btnDisplayImages.setOnClickListener(v -> DialogUtils.showImagePreview(requireActivity(), context, imagePaths));
        binding.chooseCamera.setOnClickListener(this::onCameraClicked);
        binding.imgCamera.setOnClickListener(this::onCameraClicked);
        binding.chooseGallery.setOnClickListener(this::onGalleryClicked);
        binding.imgGallery.setOnClickListener(this::onGalleryClicked);
        binding.textClearSign.setOnClickListener(this::onClearSignatureClicked);
        binding.buttonCancel.setOnClickListener(v -> showConfirmationDialog());
        binding.buttonPickup.setOnClickListener(this::onSubmitClicked);
        // The number passed to saveTo picks the static field that each watcher writes.
        binding.inputComments.addTextChangedListener(saveTo(0));
        binding.etValSignBy.addTextChangedListener(saveTo(1));
        binding.etValSignByLast.addTextChangedListener(saveTo(2));
        return binding.getRoot();
    }

    /** Keeps each typed text in its static field (0 comments, 1 first name, 2 last name). */
    private TextWatcher saveTo(int field) {
        return new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current text is stored on every change, so the statics always match
                // the fields.
                if (field == 0) comments = s.toString();
                else if (field == 1) firstName = s.toString();
                else lastName = s.toString();
            }

            public void afterTextChanged(Editable s) {
            }
        };
    }

    public final void initViews() {
        BiometricAuthHelper.setToolbarTitle(activity, getString(R.string.label_sign));
        BiometricAuthHelper.showSignIcon(activity);
        binding.textIotId.setText(R.string.iot_num);
        binding.textValIotId.setText(iotNumber);
        binding.textValRemarks.setText(getString(R.string.label_collection));
        binding.textValDatetime.setText(AppHelper.getFormattedDateTime());
        // With no pick-ticket details configured, the labels come from string resources. Otherwise
        // they come from the first loaded Picktickets entry, which must then exist.
        if (TextUtils.isEmpty(config.getPtDetails())) {
            binding.textRemarks.setText(R.string.label_remarks);
            binding.textDate.setText(R.string.label_date);
            binding.layoutComments.setHint(getString(R.string.label_comments));
            binding.buttonCancel.setText(R.string.label_back);
            binding.buttonPickup.setText(R.string.label_submit);
        } else {
            Picktickets labels = (Picktickets) ConfigLoader.loadPicktickets(context).get(0);
            binding.textRemarks.setText(labels.getLblRemarks());
            binding.textDate.setText(labels.getLblDateTime());
            binding.layoutComments.setHint(labels.getLblComments());
            binding.buttonCancel.setText(labels.getBack());
            binding.buttonPickup.setText(labels.getLblSubmit());
        }
        binding.tvPoweredBy.setText(BiometricAuthHelper.getPoweredDsvLabel(context, requireActivity()));
        binding.tvVerValue.setText(BiometricAuthHelper.getVersionLabel(requireContext(), requireActivity()));
    }

    private void onClearSignatureClicked(View v) {
        signatureState = 0;
        // The path and the flag are reset together, so the drawn box and the signed state stay in
        // step.
        signaturePad.path.reset();
        signaturePad.invalidate();
        binding.hintSignature.setVisibility(View.VISIBLE);
    }

    @Override
    protected ArrayList imagePaths() {
        // Gives the base class this class's static list rather than a list of its own.
        return imagePaths;
    }

    @Override
    protected void onImagePicked(String path) {
        // Set even when path is null, so onResume restores the typed texts after a cancelled pick
        // as well.
        pendingResult = 1;
        if (path != null) {
            imagePaths.add(path);
        }
        // The same visibility rule as in onCreateView, applied again after each pick.
        binding.btnDisplayImages.setVisibility(imagePaths.size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingResult == 1) {
            // setText fires the watchers, which write the same values back into the statics. The
            // flag is then cleared, so later resumes leave the fields alone.
            binding.inputComments.setText(comments);
            binding.etValSignBy.setText(firstName);
            binding.etValSignByLast.setText(lastName);
            pendingResult = 0;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (locationCallback != null) {
            // Without this, a fix arriving after the view is gone would run submitIot against a
            // destroyed binding.
            LocationServices.getFusedLocationProviderClient(context).removeLocationUpdates(locationCallback);
            locationCallback = null;
        }
    }

    /** The same checks and order as IotCollectionFragment; the signature is taken from the box here. */
    private void onSubmitClicked(View v) {
        if (AppHelper.isRooted() || AppHelper.isEmulator()) {
            DialogUtils.showAlertDialog(requireContext(), getString(R.string.dialog_rooted));
            return;
        }
        String first = binding.etValSignBy.getText().toString().trim();
        String last = binding.etValSignByLast.getText().toString().trim();
        String error = null;
        // The first failing check wins, in this order. For example, first name "Al" with an empty
        // last name reports the missing last name, not the short first name.
        if (TextUtils.isEmpty(first)) {
            error = "Enter First name";
        } else if (TextUtils.isEmpty(last)) {
            error = "Enter Last name";
        } else if (first.length() < 3) {
            error = "The minimum length for the first name is 3";
        } else if (last.length() < 2) {
            error = "The minimum length for the last name is 2";
        } else if (PickupDocuments.getTotalFileSize(imagePaths) >= config.getImagesSize()) {
            error = "Images size exceeds limit. Max allowed: " + config.getImagesCount() + " images/" + config.getImagesSize() / 1000.0 + " MB.";
        } else if (signatureState != 1) {
            error = "Place your signature";
        }
        if (error != null) {
            DialogUtils.showAlertDialog(context, error);
            return;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // GPS must be on and fine location granted before a fix is requested; the permission
        // request uses code 1 after setting pendingAction to 0.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            DialogUtils.showLocationDialog(context);
        } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            pendingAction = 0;
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        } else {
            startLocationUpdates();
        }
    }

    /** One fix drives one submission: the callback removes itself before submitting. */
    @Override
    public final void startLocationUpdates() {
        // Opened here and dismissed only by one of the callbacks of the chain that follows.
        DialogUtils.showProgress(context);
        // High accuracy with a 1000 ms interval, but only the first result is ever used.
        LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000L).build();
        // The callback is stored in locationCallback in the same expression and runs on the main
        // looper, so submitIot may touch views.
        LocationServices.getFusedLocationProviderClient(context).requestLocationUpdates(request, locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                // Removed before anything else, so a second fix cannot start a second submission.
                LocationServices.getFusedLocationProviderClient(context).removeLocationUpdates(this);
                // The network is tested after the fix arrives, not when Submit is clicked.
                if (AppHelper.isNetworkConnected(context)) {
                    submitIot(result.getLastLocation().getLatitude(), result.getLastLocation().getLongitude());
                } else {
                    DialogUtils.dismissProgressDialog();
                    DialogUtils.showNetworkAlert(context);
                }
            }
        }, Looper.getMainLooper());
    }

    public final void submitIot(double latitude, double longitude) {
        // Trucker sessions send null facility and LSP codes; every other role sends both.
        boolean trucker = session.getIdpRole().equalsIgnoreCase(getString(R.string.role_trucker));
        IotSubmitModel request = new IotSubmitModel();
        request.setIotNumber(iotNumber);
        request.setFacilityCodes(trucker ? null : IoTAPIRequest.getFacilityCode(context));
        request.setLspCode(trucker ? null : session.getLspId());
        request.setCountryCode(session.getIotCountryCode());
        // Event type and IoT status are fixed at 1, and the remarks always carry the collection
        // label.
        request.setEventTypeId(1);
        request.setIotStatusId(1);
        request.setIotRemarks(getString(R.string.label_collection));
        request.setReceivedByOrFrom(binding.etValSignBy.getText().toString().trim());
        request.setReceivedByOrFromLastName(binding.etValSignByLast.getText().toString().trim());
        String text = binding.inputComments.getText().toString().trim();
        // Empty comments go out as null rather than as an empty string.
        request.setFinalComments(TextUtils.isEmpty(text) ? null : text);
        request.setLatitude(latitude);
        request.setLongitude(longitude);
        request.setDeviceId(AppHelper.getAndroidId(context));
        request.setOs(getString(R.string.appOS));
        request.setAppVersion(getString(R.string.appVersion));
        request.setModel(Build.MODEL);
        request.setDeliveredBy(AppHelper.getIdpName(context));
        // The signature is captured now, as the box looks at the time of submitting.
        request.setDriverSignatureString(signaturePad.capture());
        request.setGmtOffset(AppHelper.getTimeZoneOffset());
        request.setMobDateTime(AppHelper.getCurrentDateTime());
        request.setOsVersion(AppHelper.getOsVersion());
        request.setDeviceType(getString(R.string.tablet));
        request.setErpStatus(false);
        RetrofitProvider.getRetrofitPinned(context).create(ApiService.class)
                .iotSubmit(AppHelper.getAuthHeader(context), AppHelper.getAndroidId(context), request)
                .enqueue(new Callback<IotResponse>() {
                    @Override
                    public void onFailure(Call<IotResponse> call, Throwable t) {
                        DialogUtils.dismissProgressDialog();
                        DialogUtils.showUnableAlertDialog(context);
                    }

                    @Override
                    public void onResponse(Call<IotResponse> call, Response<IotResponse> response) {
                        // Both statuses must be 200. With photos waiting, the progress dialog
                        // stays open and the submission's own message is passed on, to appear
                        // after the last upload.
                        if (response.code() == 200 && response.body().getStatusCode() == 200) {
                            if (imagePaths.size() > 0) {
                                uploadImage(response.body().getStatusMessage());
                                return;
                            }
                            DialogUtils.dismissProgressDialog();
                            showSuccessDialog(response.body().getStatusMessage());
                            return;
                        }
                        DialogUtils.dismissProgressDialog();
                        // A 401 falls through to the generic alert, a 429 gets the API error, and
                        // any 5xx gets the offline dialog.
                        if (response.code() == 200) {
                            DialogUtils.showAlertDialog(context, response.body().getStatusMessage());
                        } else if (response.code() == 429) {
                            AppHelper.showApiError(context, response);
                        } else if (response.code() >= 500) {
                            DialogUtils.showTitledAlertDialog(context, getString(R.string.str_offline_error), "1");
                        } else {
                            DialogUtils.showUnableAlertDialog(context);
                        }
                    }
                });
    }

    /** One image at a time; each accepted image leaves the list, and the last one shows success. */
    public final void uploadImage(String message) {
        // Reads the first remaining path, since imageIndex is 0; encodeImage is inherited from the
        // base class.
        String path = (String) imagePaths.get(imageIndex);
        String image = encodeImage(path);
        boolean warehouse = session.getIdpRole().equalsIgnoreCase(getString(R.string.role_warehouse));
        ImageSignal signal = new ImageSignal();
        // The size is the encoded string's length in thousands of characters, by integer division;
        // for example, 250400 characters gives 250.
        signal.setProcessedImagesSizeKB(image.length() / 1000);
        // Warehouse sessions send their LSP id; every other role sends the text "null", not a null
        // value, unlike submitIot, which tests for the trucker role.
        signal.setLspCode(warehouse ? session.getLspId() : "null");
        signal.setFacilityCodes(IoTAPIRequest.getFacilityCode(context));
        signal.setOs(getString(R.string.appOS));
        signal.setAppVersion(getString(R.string.appVersion));
        // No shipment applies here, so the id is 0 and the number is null.
        signal.setShipmentId(0);
        signal.setShipmentNumber(null);
        signal.setIotNumber(iotNumber);
        signal.setEventStatusId(1);
        signal.setEventTypeId(1);
        signal.setMobDateTime(AppHelper.getCurrentDateTime());
        signal.setGmtOffset(AppHelper.getTimeZoneOffset());
        signal.setImages(null);
        signal.setDocumentImage(image);
        signal.setBatchId(0);
        RetrofitProvider.getRetrofitPinned(context).create(ApiService.class)
                .imageSignal(AppHelper.getAuthHeader(context), AppHelper.getAndroidId(context), signal)
                .enqueue(new Callback<ImageSuccess>() {
                    @Override
                    public void onFailure(Call<ImageSuccess> call, Throwable t) {
                        DialogUtils.dismissProgressDialog();
                        DialogUtils.showUnableAlertDialog(context);
                    }

                    @Override
                    public void onResponse(Call<ImageSuccess> call, Response<ImageSuccess> response) {
                        if (response.code() == 200 && response.body().getStatusCode() == 200) {
                            // Only an accepted image leaves the list; after a rejection, that
                            // image and the ones after it stay in the static list.
                            imagePaths.remove(imageIndex);
                            if (imagePaths.size() > 0) {
                                // The chain continues through the callback. For example, three
                                // photos make three calls, and the third success shows the
                                // submission's message.
                                uploadImage(message);
                                return;
                            }
                            DialogUtils.dismissProgressDialog();
                            showSuccessDialog(message);
                            return;
                        }
                        DialogUtils.dismissProgressDialog();
                        if (response.code() == 200) {
                            DialogUtils.showAlertDialog(context, response.body().getStatusMessage());
                        } else {
                            DialogUtils.showUnableAlertDialog(context);
                        }
                    }
                });
    }

    /** OK opens the rating screen for this IoT number (page "iot", event type 0). */
    public final void showSuccessDialog(String message) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_success, null);
        // Not cancelable, so OK is the only way out and it always leads to the rating screen.
        dialog = new AlertDialog.Builder(context).setCancelable(false).setView(view).create();
        ((TextView) view.findViewById(R.id.alert_msg)).setText(message);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dialog.dismiss();
            RatingFeedbackFragment rating = new RatingFeedbackFragment();
            Bundle bundle = new Bundle();
            bundle.putString("sID", iotNumber);
            bundle.putInt("eventType", 0);
            bundle.putString("page", "iot");
            rating.setArguments(bundle);
            open(rating);
        });
        dialog.show();
    }

    /** Back asks first; yes clears the form's state and returns to the scanner. */
    public final void showConfirmationDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirmation, null);
        // Not cancelable; No only closes it and leaves the form as it was.
        dialog = new AlertDialog.Builder(context).setCancelable(false).setView(view).create();
        ((Button) view.findViewById(R.id.button_no)).setOnClickListener(v -> dialog.dismiss());
        ((Button) view.findViewById(R.id.button_yes)).setOnClickListener(v -> {
            dialog.dismiss();
            AppHelper.resetSecondaryState();
            open(new IotScanFragment());
        });
        dialog.show();
    }

    private void open(Fragment fragment) {
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        // Replaced without a back-stack entry, so this form is removed.
        transaction.replace(R.id.nav_host_fragment, fragment);
        transaction.commit();
    }
}
