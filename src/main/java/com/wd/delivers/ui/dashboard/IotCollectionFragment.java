/*
 * Collects one IoT collection record: the receiver's first and last name, optional comments, a
 * finger-drawn signature and up to a configured number of photos, then submits it with the
 * device's current location. Submit validates the form, checks GPS and location permission, takes
 * one location fix, posts the record and, if photos are attached, uploads them one at a time
 * before a success dialog leads to a rating screen. A 401 triggers a fresh login that either
 * resumes the photo chain or restarts from location, and SSL failures pass through a certificate
 * check first. Static fields keep the IoT number, photo paths and typed text across fragment
 * rebuilds after the camera or gallery returns.
 */
package com.wd.delivers.ui.dashboard;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import org.apache.commons.lang3.StringUtils;
import app.binding.IotSubmissionBinding;
import app.common.AppHelper;
import androidx.core.content.ContextCompat;
import app.feedback.RatingFeedbackFragment;
import androidx.loader.content.CursorLoader;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import app.network.ApiService;
import app.network.RetrofitProvider;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.Priority;
import com.google.android.gms.location.LocationResult;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wd.delivers.MainActivity;
import com.wd.delivers.R;
import com.wd.delivers.model.configResponse.Picktickets;
import com.wd.delivers.model.dashboard.TruckDriver;
import com.wd.delivers.model.imageSignal.ImageSignal;
import com.wd.delivers.model.iotModel.IotResponse;
import com.wd.delivers.model.iotModel.IotSubmitModel;
import com.wd.delivers.model.shipment.ImageSuccess;
import com.wd.delivers.ui.configFile.BiometricAuthHelper;
import com.wd.delivers.ui.configFile.ConfigLoader;
import com.wd.delivers.ui.configFile.ConfigPreferences;
import com.wd.delivers.ui.configFile.ImageUtils;
import com.wd.delivers.ui.utils.DialogUtils;
import com.wd.delivers.ui.utils.PickupDocuments;
import com.wd.delivers.ui.utils.UserSession;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.SSLException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IotCollectionFragment extends Fragment {
    public AlertDialog successDialog = null;
    public AlertDialog confirmDialog = null;
    public AlertDialog alertDialog = null;
    /**
     * Is 0 after a clear or cancel and 1 once the pad has received any touch; saving a signature
     * is refused while it is 0.
     */
    public int signatureState = 0;
    /**
     * Holds the Base64 of the captured signature bitmap; it stays empty until Save is pressed, and
     * submit rejects an empty value, so drawing alone is not enough to submit.
     */
    public String signatureData = "";
    /**
     * Set to 1 by the photo buttons and to 0 by submit; onRequestPermissionsResult reads it to
     * decide whether a permission result belongs to the camera or gallery flow or to the location
     * flow.
     */
    public int pendingAction = 0;
    /**
     * These three lists are filled in the same loop from the stored truck-driver JSON, so one
     * index names the same driver in each; they are filled only for the warehouse role.
     */
    public List firstNames = new ArrayList();
    public List lastNames = new ArrayList();
    public List driverNames = new ArrayList();
    /**
     * Static so that createWithResult can copy it into the arguments of a new instance; initViews
     * then reads it back from those arguments.
     */
    public static String iotNumber = "";
    /**
     * Paths of photos still to be uploaded; onActivityResult appends, and each upload the server
     * accepts removes its path, so the list is empty only after every photo has been sent.
     */
    public static ArrayList imagePaths = new ArrayList();
    /**
     * Each upload step reads and removes the path at this position; with the value 0 it is always
     * the head of the list.
     */
    public static int imageIndex = 0;
    /**
     * Set to 1 by any activity result; onResume then refills the text fields from the static
     * copies below.
     */
    public static int returnedFromPicker = 0;
    /**
     * These three mirror the comment, first-name and last-name inputs through TextWatchers so a
     * rebuilt view can be refilled in onResume.
     */
    public static String comments = "";
    public static String firstName = "";
    public static String lastName = "";
    public MainActivity activity;
    public UserSession session;
    public View signatureContainer;
    public ConfigPreferences config;
    public SignatureView signatureView;
    public AlertDialog.Builder successBuilder;
    public AlertDialog.Builder confirmBuilder;
    public View successView;
    public View confirmView;
    public View rootView;
    public IotSubmissionBinding binding;
    /**
     * Last fix taken for a submission; submitIot receives the same values as parameters.
     */
    public double latitude;
    public Context context;
    public double longitude;

    /**
     * Canvas target for signature capture, created at the container's size on the first capture
     * and reused afterwards.
     */
    public Bitmap signatureBitmap;
    /**
     * Non-null only while a location fix is awaited, so onDestroyView knows whether there is a
     * request to cancel.
     */
    private LocationCallback locationCallback;

    /**
     * Carries the submission's status message across a re-login after an image upload got a 401;
     * null tells refreshLogin to restart the whole submission from location instead.
     */
    private String pendingUploadMessage = null;

    /**
     * Signature pad that collects every stroke into a single Path and, on each move, repaints only
     * the box around the newest segment.
     */
    public class SignatureView extends View {
        public final Paint paint = new Paint();
        public final Path path = new Path();
        /**
         * Bounds of the area changed by the current touch event, rebuilt from the previous and
         * current point and grown by any batched points.
         */
        public final RectF dirtyRect = new RectF();
        /**
         * Last handled touch point; the next event's dirty box starts from it.
         */
        public float prevX;
        public float prevY;

        /**
         * Sets up a stroked, antialiased pen with round joins and width 5; half that width, 2.5,
         * is the margin onTouchEvent adds when repainting so stroke edges outside the box are
         * redrawn.
         */
        public SignatureView(Context context, AttributeSet attr) {
            super(context, attr);
            this.paint.setAntiAlias(true);
            this.paint.setColor(-16777216);
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeJoin(Paint.Join.ROUND);
            this.paint.setStrokeWidth(5.0f);
        }

        /**
         * Resets only the drawing; callers reset signatureState, signatureData, the hint and the
         * stored preference themselves.
         */
        public void clear() {
            this.path.reset();
            invalidate();
        }

        /**
         * Widens the dirty box to include a batched point; the else-if is enough because the box
         * already spans the previous and current point, so a point cannot lie both left of left
         * and right of right.
         */
        public final void expandDirtyRect(float historicalX, float historicalY) {
            if (historicalX < this.dirtyRect.left) {
                this.dirtyRect.left = historicalX;
            } else if (historicalX > this.dirtyRect.right) {
                this.dirtyRect.right = historicalX;
            }
            if (historicalY < this.dirtyRect.top) {
                this.dirtyRect.top = historicalY;
            } else if (historicalY > this.dirtyRect.bottom) {
                this.dirtyRect.bottom = historicalY;
            }
        }

        /**
         * Makes the box span the previous and the current point; for example prev (10,20) and
         * event (30,15) give left 10, right 30, top 15, bottom 20.
         */
        public final void updateDirtyRect(float eventX, float eventY) {
            this.dirtyRect.left = Math.min(this.prevX, eventX);
            this.dirtyRect.right = Math.max(this.prevX, eventX);
            this.dirtyRect.top = Math.min(this.prevY, eventY);
            this.dirtyRect.bottom = Math.max(this.prevY, eventY);
        }

        /**
         * Draws the passed view, the container holding the pad and its white background, into the
         * reused bitmap and stores it as Base64; on failure signatureData keeps its previous
         * value.
         */
        public void captureSignature(View view) {
            if (IotCollectionFragment.this.signatureBitmap == null) {
                // Created only once, so later captures draw into a bitmap sized to the container
                // as it was at the first capture.
                IotCollectionFragment.this.signatureBitmap = Bitmap.createBitmap(signatureContainer.getWidth(), IotCollectionFragment.this.signatureContainer.getHeight(), Bitmap.Config.RGB_565);
            }
            Canvas canvas = new Canvas(IotCollectionFragment.this.signatureBitmap);
            try {
                view.draw(canvas);
                IotCollectionFragment.this.signatureData = AppHelper.bitmapToBase64(IotCollectionFragment.this.signatureBitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDraw(Canvas canvas) {
            // The whole path is drawn every time; the invalidation rectangle limits how much of
            // the screen is actually redrawn.
            canvas.drawPath(this.path, this.paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float eventX = event.getX();
            float eventY = event.getY();
            // Runs for every event, including ones later refused, so any touch marks the pad
            // signed, hides the hint and writes the preference flag as true.
            IotCollectionFragment.this.signatureState = 1;
            rootView.findViewById(R.id.hint_signature).setVisibility(View.GONE);
            SharedPreferences.Editor editor = requireActivity().getSharedPreferences("SignatureMyPrefsFile", 0).edit();
            editor.putBoolean("SignaturehasLoggedIn", true);
            editor.apply();
            // Action 0 starts a new subpath at the finger so separate strokes are not joined;
            // actions 1 and 2 first add the event's batched intermediate points and then the
            // current point.
            switch (event.getAction()) {
                case 0:
                    this.path.moveTo(eventX, eventY);
                    break;
                case 1:
                case 2:
                    updateDirtyRect(eventX, eventY);
                    // Batched points are samples the system grouped into one event; adding each
                    // keeps fast strokes smooth instead of cutting corners.
                    int count = event.getHistorySize();
                    for (int i = 0; i < count; i++) {
                        float historicalX = event.getHistoricalX(i);
                        float historicalY = event.getHistoricalY(i);
                        expandDirtyRect(historicalX, historicalY);
                        this.path.lineTo(historicalX, historicalY);
                    }
                    this.path.lineTo(eventX, eventY);
                    // Example: with the box 10..30 by 15..20 and a batched point (5,18), left
                    // becomes 5, and the padded region after truncation is (2, 12, 32, 22).
                    invalidate((int) (this.dirtyRect.left - 2.5f), (int) (this.dirtyRect.top - 2.5f), (int) (this.dirtyRect.right + 2.5f), (int) (this.dirtyRect.bottom + 2.5f));
                    break;
                default:
                    // Other actions are not consumed and do not move the previous point.
                    return false;
            }
            this.prevX = eventX;
            this.prevY = eventY;
            return true;
        }
    }

    /**
     * Builds a fresh instance that carries the static IoT number as its "iotNum" argument and
     * hands it the activity result, so the picked image is already in the static path list when
     * the view is created.
     */
    public static IotCollectionFragment createWithResult(int requestCode, int resultCode, Intent data) {
        IotCollectionFragment fragment = new IotCollectionFragment();
        try {

            Bundle args = new Bundle();
            args.putString("iotNum", iotNumber);
            fragment.setArguments(args);

            // Can run before the fragment is attached because onActivityResult touches only static
            // state and takes its context from MainActivity.
            fragment.onActivityResult(requestCode, resultCode, data);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragment;
    }

    /**
     * The generic alert's OK also leaves this screen; submitIot uses this alert for a status 209
     * reply.
     */
    private void onAlertOkClicked(View v) {
        if (this.alertDialog != null) {
            this.alertDialog.dismiss();
            navigateToHome();
        }
    }

    /**
     * Replaces any alert still open; it cannot be cancelled, so OK, which returns to the scan
     * screen, is the only way out.
     */
    public void showAlert(Context context, String message) {
        if (this.alertDialog != null) {
            this.alertDialog.dismiss();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_alerts, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setView(view);
        this.alertDialog = builder.create();
        ((TextView) view.findViewById(R.id.alert_msg)).setText(message);
        ((Button) view.findViewById(R.id.button_ok)).setOnClickListener(this::onAlertOkClicked);
        this.alertDialog.show();
    }

    /**
     * No keeps the user on the form with everything entered.
     */
    private void onConfirmNoClicked(View v) {
        confirmDialog.dismiss();
    }

    /**
     * Yes discards the form and returns to the scan screen.
     */
    private void onConfirmYesClicked(View v) {
        confirmDialog.dismiss();
        navigateToHome();
    }

    /**
     * Previews the attached photos, or says there are none.
     */
    private void onViewImagesClicked(View v) {
        if (imagePaths.size() > 0) {
            DialogUtils.showImagePreview(requireActivity(), context, imagePaths);
        } else {
            DialogUtils.showAlertDialog(context, "No images attached");
        }
    }

    /**
     * Each photo button refuses once the count equals the configured maximum; otherwise it marks
     * the next permission result as part of the photo flow and asks for the camera.
     */
    private void onAttachPhotoClicked(View v) {
        try {
            if (imagePaths.size() == this.config.getImagesCount()) {
                showImageLimitExceeded();
            } else {
                pendingAction = 1;
                requestCameraPermission();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wipes the drawing and its Base64, shows the hint again and stores the flag as false, so a
     * new signature must be drawn and saved.
     */
    private void onClearSignatureClicked(View v) {
        try {
            this.signatureState = 0;
            this.signatureData = "";
            this.signatureView.clear();
            rootView.findViewById(R.id.hint_signature).setVisibility(View.VISIBLE);
            SharedPreferences.Editor editor = this.requireContext().getSharedPreferences("SignatureMyPrefsFile", 0).edit();
            editor.putBoolean("SignaturehasLoggedIn", false);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs a touch since the last clear; captures the pad, switches back to the form layout and
     * shows a preview decoded from the same Base64 that submit will send.
     */
    private void onSavedSignatureClicked(View v) {
        try {
            if (this.signatureState == 1) {
                this.signatureView.captureSignature(this.signatureContainer);
                rootView.findViewById(R.id.layout_saved_signature).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.text_preview).setVisibility(View.VISIBLE);
                // The layout changes here mirror onSignClicked in reverse, returning from signing
                // mode to the form.
                this.requireActivity().setRequestedOrientation(1);
                rootView.findViewById(R.id.ll_main_ui).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.ll_footer).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.ll_save_footer).setVisibility(View.GONE);
                rootView.findViewById(R.id.ll_mob_sign).setVisibility(View.GONE);
                BiometricAuthHelper.setToolbarTitle(activity, "Comments");
                BiometricAuthHelper.showCommentsIcon(activity);
                try {
                    byte[] decodedString = Base64.decode(this.signatureData, 0);
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    this.binding.savedSignature.setImageBitmap(decodedByte);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                DialogUtils.showAlertDialog(context, "Place your signature in the above box");
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    private void onTakePhotoClicked(View v) {
        try {
            if (imagePaths.size() == this.config.getImagesCount()) {
                showImageLimitExceeded();
            } else {
                pendingAction = 1;
                requestCameraPermission();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The gallery buttons use the same limit check as the camera buttons but ask for storage or
     * media permission instead.
     */
    private void onAttachGalleryClicked(View v) {
        try {
            if (imagePaths.size() == this.config.getImagesCount()) {
                showImageLimitExceeded();
            } else {
                pendingAction = 1;
                requestStoragePermission();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPickImageClicked(View v) {

        try {
            if (imagePaths.size() == this.config.getImagesCount()) {
                showImageLimitExceeded();
            } else {
                pendingAction = 1;
                requestStoragePermission();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only for the warehouse role: the chosen suggestion is a full driver name, and its index in
     * driverNames selects the matching first and last names; replacing the first-name text also
     * updates the static copy through its TextWatcher.
     */
    private void onDriverSelected(AdapterView<?> parent, View view, int position, long id) {
        int index;
        if (this.session.getIdpRole().equalsIgnoreCase(this.getString(R.string.role_warehouse))) {
            try {
                if (driverNames.size() > 0) {
                    index = this.driverNames.indexOf(this.binding.inputUsername.getText().toString().trim());
                    this.binding.inputUsername.setText((CharSequence) this.firstNames.get(index));
                    this.binding.inputLname.setText((CharSequence) this.lastNames.get(index));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wired to the cancel/back button: asks before discarding the form.
     */
    private void onSubmitRequested(View v) {
        try {
            showConfirmationDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is shown: device integrity, first
     * name present, last name present, trimmed first name at least 3 characters, trimmed last name
     * at least 2, total photo size, then a saved signature; for example "Al" as first name gets
     * the length-3 message.
     */
    private void onSubmitClicked(View v) {
        if (AppHelper.isRooted() || AppHelper.isEmulator()) {
            DialogUtils.showAlertDialog(this.requireContext(), this.getString(R.string.dialog_rooted));
        } else {
            try {
                int maxSizeBytes = this.config.getImagesSize();
                String validationError = null;
                if (TextUtils.isEmpty(this.binding.inputUsername.getText().toString().trim())) {
                    validationError = "Enter First name";
                } else if (TextUtils.isEmpty(this.binding.inputLname.getText().toString().trim())) {
                    validationError = "Enter Last name";
                } else if (this.binding.inputUsername.getText().toString().trim().length() < 3) {
                    validationError = "The minimum length for the first name is 3";
                } else if (this.binding.inputLname.getText().toString().trim().length() < 2) {
                    validationError = "The minimum length for the last name is 2";
                } else {
                    // A total equal to the configured size already counts as too large.
                    double totalSizeBytes = PickupDocuments.getTotalFileSize(imagePaths);
                    if (totalSizeBytes >= maxSizeBytes) {
                        // The message divides the configured value by 1000, so for example 5000 is
                        // shown as "5.0 MB" next to the configured image count.
                        double maxMB = maxSizeBytes / 1000.0;
                        validationError = "Images size exceeds limit. Max allowed: " + this.config.getImagesCount() + " images/" + maxMB + " MB.";
                    } else if (TextUtils.isEmpty(signatureData)) {
                        validationError = "Place your signature";
                    }
                }
                if (validationError != null) {
                    DialogUtils.showAlertDialog(context, validationError);
                } else {
                    // Set to 0 so a location permission result is handled by the location branch
                    // of onRequestPermissionsResult.
                    pendingAction = 0;
                    checkLocationAndSubmit();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Enters signing mode: hides the keyboard so it does not cover the pad, changes orientation
     * and shows the pad with its save footer in place of the form.
     */
    private void onSignClicked(View v) {
        try {
            View view = this.requireActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) this.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            this.requireActivity().setRequestedOrientation(0);
            rootView.findViewById(R.id.ll_main_ui).setVisibility(View.GONE);
            rootView.findViewById(R.id.ll_footer).setVisibility(View.GONE);
            rootView.findViewById(R.id.ll_save_footer).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.ll_mob_sign).setVisibility(View.VISIBLE);

            // The title comes from the first pick-ticket entry in the configuration when
            // pick-ticket details are set, otherwise from the default label.
            if (TextUtils.isEmpty(this.config.getPtDetails()))
                BiometricAuthHelper.setToolbarTitle(activity, this.getString(R.string.label_sign));

            else

                BiometricAuthHelper.setToolbarTitle(activity, ((Picktickets) ConfigLoader.loadPicktickets(context).
                        get(0)).getLblSign());
            BiometricAuthHelper.showSignIcon(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves signing mode and discards both the drawing and any saved signature, hiding the
     * preview and storing the flag as false.
     */
    private void onSignCancelClicked(View v) {
        try {
            BiometricAuthHelper.setToolbarTitle(activity, "Comments");
            BiometricAuthHelper.showCommentsIcon(activity);
            requireActivity().setRequestedOrientation(1);
            rootView.findViewById(R.id.ll_main_ui).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.ll_footer).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.ll_save_footer).setVisibility(View.GONE);
            rootView.findViewById(R.id.ll_mob_sign).setVisibility(View.GONE);
            rootView.findViewById(R.id.layout_saved_signature).setVisibility(View.GONE);
            rootView.findViewById(R.id.text_preview).setVisibility(View.GONE);
            signatureState = 0;
            signatureData = "";
            signatureView.clear();
            SharedPreferences.Editor editor = this.requireContext().getSharedPreferences("SignatureMyPrefsFile", 0).edit();
            editor.putBoolean("SignaturehasLoggedIn", false);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the rating screen for this IoT number with event type 0 and page "iot", replacing this
     * fragment in the navigation host.
     */
    private void onSuccessOkClicked(View v) {
        successDialog.dismiss();
        RatingFeedbackFragment ratingFeedbackFragment = new RatingFeedbackFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sID", iotNumber);
        bundle.putInt("eventType", 0);
        bundle.putString("page", "iot");
        ratingFeedbackFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.nav_host_fragment, ratingFeedbackFragment);
        fragmentTransaction.commit();
    }

    /**
     * Builds a new dialog each time and dismisses the previous one, so at most one confirmation is
     * open.
     */
    public final void showConfirmationDialog() {
        try {

            if (this.confirmDialog != null) {
                this.confirmDialog.dismiss();
            }
            this.confirmView = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_confirmation, null);
            this.confirmBuilder = new AlertDialog.Builder(this.context);
            this.confirmBuilder.setCancelable(false);
            this.confirmBuilder.setView(this.confirmView);
            this.confirmDialog = this.confirmBuilder.create();
            Button buttonNo = this.confirmView.findViewById(R.id.button_no);
            Button buttonYes = this.confirmView.findViewById(R.id.button_yes);
            buttonNo.setOnClickListener(this::onConfirmNoClicked);
            buttonYes.setOnClickListener(this::onConfirmYesClicked);
            this.confirmDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the status message from the submission reply; its button leads to the rating screen.
     */
    public final void showSuccessDialog(String statusMsg) {
        try {

            if (this.successDialog != null) {
                this.successDialog.dismiss();
            }

            this.successView = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_success, null);
            this.successBuilder = new AlertDialog.Builder(this.getContext());
            this.successBuilder.setCancelable(false);
            this.successBuilder.setView(this.successView);
            this.successDialog = this.successBuilder.create();

            ((TextView) this.successView.findViewById(R.id.alert_msg)).setText(statusMsg);

            ((TextView) this.successView.findViewById(R.id.tv_cancel)).setOnClickListener(this::onSuccessOkClicked);
            this.successDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a one-element list holding null for truckers or when no codes are stored; for the
     * warehouse role the stored string as a single element with brackets removed, so "[A1, B2]"
     * gives "A1, B2"; for other roles it splits on commas and trims, giving "A1" and "B2".
     */
    public final List buildFacilityCodes() {
        List facilityCodes = new ArrayList();
        List filteredCodes = new ArrayList();
        if (!this.session.getIdpRole().equalsIgnoreCase(this.getString(R.string.role_trucker))) {
            if (this.session.getIdpRole().equalsIgnoreCase(this.getString(R.string.role_warehouse))) {
                facilityCodes.add(this.session.getFacilityCodes());
                // Arrays.toString adds an outer pair of brackets; the replaces remove those and
                // any stored in the value, and the commas remain inside one element.
                filteredCodes.add(Arrays.toString(facilityCodes.toArray()).replace("[", "").replace("]", ""));
            } else if (!TextUtils.isEmpty(this.session.getFacilityCodes())) {
                String[] rawCodes = this.session.getFacilityCodes().replace("[", "").replace("]", "").split(",");
                filteredCodes.addAll(Arrays.asList(StringUtils.stripAll(rawCodes)));
            } else {
                filteredCodes.add(null);
            }
        } else {
            filteredCodes.add(null);
        }
        return filteredCodes;
    }

    /**
     * Requests high-accuracy updates every second on the main looper but keeps only the first fix;
     * the progress dialog shown here stays up until the submit or upload handlers dismiss it.
     */
    public final void startLocationUpdates() {
        try {
            DialogUtils.showProgress(this.context);
            LocationRequest locationRequest = new LocationRequest();
            locationRequest.setInterval(1000L);
            locationRequest.setFastestInterval(1000L);
            locationRequest.setPriority(Priority.PRIORITY_HIGH_ACCURACY);
            LocationServices.getFusedLocationProviderClient(this.context).requestLocationUpdates(locationRequest, locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult result) {
                    super.onLocationResult(result);
                    // Removing itself after the first result makes the request one-shot; clearing
                    // the field tells onDestroyView there is nothing left to cancel.
                    LocationServices.getFusedLocationProviderClient(IotCollectionFragment.this.context).removeLocationUpdates(this);
                    IotCollectionFragment.this.locationCallback = null;
                    IotCollectionFragment.this.onLocationReceived(result.getLastLocation());
                }
            }, Looper.getMainLooper());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels a fix still being awaited so the callback cannot start a submission after the views
     * are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (locationCallback != null) {
            LocationServices.getFusedLocationProviderClient(context).removeLocationUpdates(locationCallback);
            locationCallback = null;
        }
    }

    /**
     * Called after an SSL failure: sends the error text to a certificate check and, if the handler
     * accepts the reply, restarts from a location fix, which resubmits the whole record even when
     * the failure happened during a photo upload.
     */
    public void retrySubmission(String message) {
        try {
            DialogUtils.showProgress(this.context);
            Call call = BiometricAuthHelper.sslCheckCall(this.context, message);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, Throwable t) {
                    BiometricAuthHelper.showAlertDialog(IotCollectionFragment.this.context, t.toString());
                }

                @Override
                public void onResponse(Call call, Response response) {
                    if (BiometricAuthHelper.handleCertificateResponse(response, IotCollectionFragment.this.context)) {
                        IotCollectionFragment.this.startLocationUpdates();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs in again through the pinned client. On success a pending image upload continues, or
     * else the submission restarts from location.
     * If the login is not accepted, the user is sent to the login screen.
     */
    public void refreshLogin() {
        try {
            DialogUtils.showProgress(this.context);
            // Logs in with the device's Android ID and a request built from stored credentials,
            // over the same pinned client as the submission.
            Call call = RetrofitProvider.getRetrofitPinned(this.context).create(ApiService.class).getDSVLogin(AppHelper.getAndroidId(this.context), BiometricAuthHelper.buildLoginRequest(this.context));
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, Throwable t) {
                    DialogUtils.dismissProgressDialog();
                    if (t instanceof SSLException) {
                        IotCollectionFragment.this.retrySubmission(t.toString());
                    } else {
                        DialogUtils.showUnableAlertDialog(IotCollectionFragment.this.getContext());
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        DialogUtils.dismissProgressDialog();
                        if (BiometricAuthHelper.handleIdpResponse(response, IotCollectionFragment.this.getActivity(), IotCollectionFragment.this.context)) {
                            if (IotCollectionFragment.this.pendingUploadMessage != null) {
                                // The message is cleared before the upload resumes, so a later 401
                                // on the submit path cannot resume a stale photo chain.
                                String pendingMessage = IotCollectionFragment.this.pendingUploadMessage;
                                IotCollectionFragment.this.pendingUploadMessage = null;
                                DialogUtils.showProgress(IotCollectionFragment.this.context);
                                IotCollectionFragment.this.uploadImage(pendingMessage);
                            } else {
                                IotCollectionFragment.this.startLocationUpdates();
                            }
                        } else {
                            AppHelper.navigateToLogin(IotCollectionFragment.this.getActivity(), IotCollectionFragment.this.context);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the submission: truckers send no facility codes or LSP code, other roles send
     * buildFacilityCodes and their LSP id; event type and status are 1, the remark is the
     * collection label, blank comments are sent as null, and device, signature and time details
     * are attached.
     */
    public final void submitIot(double latitude, double longitude) {
        try {
            double screenInches = AppHelper.getScreenSizeInches(this.requireContext());
            IotSubmitModel request = new IotSubmitModel();
            request.setIotNumber(iotNumber);

            // Logic for FacilityCodes and LspCode
            if (this.session.getIdpRole().equalsIgnoreCase(this.getString(R.string.role_trucker))) {
                request.setFacilityCodes(null);
                request.setLspCode(null);
            } else {
                request.setFacilityCodes(this.buildFacilityCodes());
                request.setLspCode(this.session.getLspId());
            }

            // Set standard fields
            request.setCountryCode(this.session.getIotCountryCode());
            request.setEventTypeId(1);
            request.setIotStatusId(1);
            request.setIotRemarks(this.getString(R.string.label_collection));
            request.setReceivedByOrFrom(this.binding.inputUsername.getText().toString().trim());
            if (TextUtils.isEmpty(this.binding.inputComments.getText().toString().trim())) {
                request.setFinalComments(null);
            } else {
                request.setFinalComments(this.binding.inputComments.getText().toString().trim());
            }
            request.setLatitude(latitude);
            request.setLongitude(longitude);

            // Device/App Info
            request.setDeviceId(AppHelper.getAndroidId(this.context));
            request.setOs(this.getString(R.string.appOS));
            request.setAppVersion(this.getString(R.string.appVersion));
            request.setModel(Build.MODEL);
            request.setDeliveredBy(AppHelper.getIdpName(this.context));
            request.setDriverSignatureString(this.signatureData);
            request.setGmtOffset(AppHelper.getTimeZoneOffset());
            request.setMobDateTime(AppHelper.getCurrentDateTime());
            request.setOsVersion(AppHelper.getOsVersion());
            request.setReceivedByOrFromLastName(this.binding.inputLname.getText().toString().trim());

            // Device type from the screen size
            String deviceTypeStr = (screenInches >= 7.0) ? this.getString(R.string.tablet) : this.getString(R.string.device);
            request.setDeviceType(deviceTypeStr);

            request.setErpStatus(false);

            Call call = RetrofitProvider.getRetrofitPinned(this.context).create(ApiService.class).iotSubmit(AppHelper.getAuthHeader(this.context), AppHelper.getAndroidId(this.context), request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, Throwable t) {
                    DialogUtils.dismissProgressDialog();
                    if (t instanceof SSLException) {
                        IotCollectionFragment.this.retrySubmission(t.toString());
                    } else {
                        DialogUtils.showUnableAlertDialog(IotCollectionFragment.this.getContext());
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // The HTTP code is checked first; only an HTTP 200 body is read for its own
                    // status code.
                    int statusCode = response.code();
                    try {
                        if (statusCode == 200) {
                            IotResponse iotResponse = (IotResponse) response.body();
                            if (iotResponse.getStatusCode() == 200) {
                                // With photos attached the progress dialog stays up and the upload
                                // chain starts, carrying the status message for the final success
                                // dialog.
                                if (IotCollectionFragment.imagePaths.size() > 0) {
                                    IotCollectionFragment.this.uploadImage(iotResponse.getStatusMessage());
                                } else {
                                    DialogUtils.dismissProgressDialog();
                                    IotCollectionFragment.this.showSuccessDialog(iotResponse.getStatusMessage());
                                }
                            } else if (iotResponse.getStatusCode() == 209) {
                                DialogUtils.dismissProgressDialog();
                                IotCollectionFragment.this.showAlert(IotCollectionFragment.this.context, iotResponse.getStatusMessage());
                            } else {
                                if (iotResponse.getStatusCode() == 404) {
                                    DialogUtils.dismissProgressDialog();
                                    DialogUtils.showAlertDialog(IotCollectionFragment.this.context, iotResponse.getStatusMessage());
                                } else {
                                    DialogUtils.dismissProgressDialog();
                                    DialogUtils.showAlertDialog(IotCollectionFragment.this.context, iotResponse.getStatusMessage());
                                }
                            }
                        } else if (statusCode == 429) {
                            DialogUtils.dismissProgressDialog();
                            AppHelper.showApiError(IotCollectionFragment.this.context, response);
                        } else if (statusCode >= 500) {
                            DialogUtils.dismissProgressDialog();
                            DialogUtils.showTitledAlertDialog(IotCollectionFragment.this.context, IotCollectionFragment.this.getString(R.string.str_offline_error), "1");
                        } else if (statusCode == 401) {
                            DialogUtils.dismissProgressDialog();
                            IotCollectionFragment.this.pendingUploadMessage = null;
                            IotCollectionFragment.this.refreshLogin();
                        } else {
                            DialogUtils.dismissProgressDialog();
                            DialogUtils.showUnableAlertDialog(IotCollectionFragment.this.getContext());
                        }
                    } catch (Exception e) {
                        DialogUtils.dismissProgressDialog();
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the photo at imageIndex and, after each accepted upload, calls itself for the next, so
     * photos go strictly one after another.
     */
    public final void uploadImage(String message) {
        try {
            ImageSignal i = new ImageSignal();
            // File size in KB picks the decoder; for example 1,000,000 bytes is 976 KB and uses
            // decodeSampled8, 500,000 bytes is 488 KB and uses decodeSampled4, and smaller files
            // use decodeRotated.
            long fileSizeKB = ImageUtils.getFolderSize(new File((String) imagePaths.get(imageIndex))) / 1024;
            String base64val = null;
            if (fileSizeKB >= 900) {
                base64val = AppHelper.bitmapToBase64(ImageUtils.decodeSampled8((String) imagePaths.get(imageIndex)));
            } else if (fileSizeKB >= 400) {
                base64val = AppHelper.bitmapToBase64(ImageUtils.decodeSampled4((String) imagePaths.get(imageIndex)));
            } else {
                base64val = AppHelper.bitmapToBase64(ImageUtils.decodeRotated((String) imagePaths.get(imageIndex)));
            }
            // Reports the encoded size as Base64 length over 1000; for example 250,000 characters
            // gives 250.
            i.setProcessedImagesSizeKB((int) (base64val.length() / 1000));
            // Roles other than warehouse send the literal text "null" as the LSP code.
            i.setLspCode(this.session.getIdpRole().equalsIgnoreCase(this.getString(R.string.role_warehouse)) ? this.session.getLspId() : "null");
            i.setFacilityCodes(this.buildFacilityCodes());
            i.setOs(this.getString(R.string.appOS));
            i.setAppVersion(this.getString(R.string.appVersion));
            i.setShipmentId(0);
            i.setShipmentNumber(null);
            i.setIotNumber(iotNumber);
            i.setEventStatusId(1);
            i.setEventTypeId(1);
            i.setMobDateTime(AppHelper.getCurrentDateTime());
            i.setGmtOffset(AppHelper.getTimeZoneOffset());
            i.setImages(null);
            i.setDocumentImage(base64val);
            i.setBatchId(0);
            ApiService call = RetrofitProvider.getRetrofitPinned(context).create(ApiService.class);
            Call cal = call.imageSignal(AppHelper.getAuthHeader(this.context), AppHelper.getAndroidId(this.context), i);
            cal.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, Throwable t) {
                    DialogUtils.dismissProgressDialog();
                    if (t instanceof SSLException) {
                        IotCollectionFragment.this.retrySubmission(t.toString());
                    } else {
                        DialogUtils.showUnableAlertDialog(IotCollectionFragment.this.context);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    int statusCode = response.code();
                    try {
                        if (statusCode == 200) {
                            ImageSuccess image = (ImageSuccess) response.body();
                            if (image.getStatusCode() == 200) {
                                // Removing the sent path first makes the next call pick up the
                                // next photo; on any error the unsent paths stay in the list.
                                IotCollectionFragment.imagePaths.remove(IotCollectionFragment.imageIndex);
                                if (IotCollectionFragment.imagePaths.size() == 0) {
                                    DialogUtils.dismissProgressDialog();
                                    IotCollectionFragment.this.showSuccessDialog(message);
                                } else {
                                    IotCollectionFragment.this.uploadImage(message);
                                }
                            } else if (image.getStatusCode() == 404) {
                                DialogUtils.dismissProgressDialog();
                                DialogUtils.showAlertDialog(IotCollectionFragment.this.context, image.getStatusMessage());
                            } else {
                                DialogUtils.dismissProgressDialog();
                                DialogUtils.showAlertDialog(IotCollectionFragment.this.context, image.getStatusMessage());
                            }
                        } else if (statusCode == 429) {
                            DialogUtils.dismissProgressDialog();
                            AppHelper.showApiError(IotCollectionFragment.this.requireContext(), response);
                        } else if (statusCode == 401) {
                            DialogUtils.dismissProgressDialog();
                            // Keeps the submission message so that, after re-login, refreshLogin
                            // resumes uploading from the head of the remaining list.
                            IotCollectionFragment.this.pendingUploadMessage = message;
                            IotCollectionFragment.this.refreshLogin();
                        } else {
                            DialogUtils.dismissProgressDialog();
                            DialogUtils.showUnableAlertDialog(IotCollectionFragment.this.context);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public final void showImageLimitExceeded() {
        DialogUtils.showAlertDialog(this.context, "Your maximum limit of images exceeded.");
    }

    /**
     * Checks in order: GPS provider enabled, fine-location permission, then a location fix; with
     * GPS off only a dialog appears and the user has to submit again.
     */
    public final void checkLocationAndSubmit() {
        try {
            LocationManager locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                DialogUtils.showLocationDialog(context);
            } else {
                if (ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {

                    // Request code 1 is handled by the location branch of
                    // onRequestPermissionsResult, which starts the fix once granted.
                    requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1);
                } else {
                    startLocationUpdates();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the fix and submits only when a network is available; otherwise it dismisses the
     * progress dialog started in startLocationUpdates.
     */
    public void onLocationReceived(Location location) {
        try {
            this.latitude = location.getLatitude();
            this.longitude = location.getLongitude();
            if (AppHelper.isNetworkConnected(this.context)) {
                submitIot(location.getLatitude(), location.getLongitude());
            } else {
                DialogUtils.dismissProgressDialog();
                DialogUtils.showNetworkAlert(this.context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the shared dashboard state and replaces this fragment with the scan screen.
     */
    public final void navigateToHome() {
        try {
            AppHelper.resetDashboardState();
            IotScanFragment fragment = new IotScanFragment();
            FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.nav_host_fragment, fragment);
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs the "iotNum" argument; without arguments requireArguments throws, the exception is
     * printed, and the remaining labels stay as in the layout.
     */
    public final void initViews() {
        try {
            BiometricAuthHelper.setToolbarTitle(activity, "Comments");
            BiometricAuthHelper.showCommentsIcon(activity);
            this.binding.textValRemarks.setText(this.getString(R.string.label_collection));
            // Overwrites the static number from the arguments, so submission and uploads use the
            // number passed to this instance.
            iotNumber = this.requireArguments().getString("iotNum");
            this.binding.textValIotId.setText(iotNumber);
            this.binding.textValDatetime.setText(AppHelper.getFormattedDateTime());
            TextView lblIotNum = rootView.findViewById(R.id.text_iotID);
            TextView lblRemarks = rootView.findViewById(R.id.text_remarks);
            TextView lblDateTime = rootView.findViewById(R.id.text_date);
            TextInputLayout lblComments = rootView.findViewById(R.id.view_comments);
            TextView lblPreview = rootView.findViewById(R.id.text_preview);
            lblIotNum.setText(R.string.iot_num);
            if (TextUtils.isEmpty(this.config.getPtDetails())) {
                lblRemarks.setText(R.string.label_remarks);
                lblDateTime.setText(R.string.label_date);
                lblComments.setHint(R.string.label_comments);
                lblPreview.setText(R.string.label_preview);
                this.binding.buttonCancel.setText(R.string.label_back);
                this.binding.buttonSubmit.setText(R.string.label_submit);
            } else {
                // Each label reads the first pick-ticket entry, loading the configuration again
                // for every call.
                lblRemarks.setText(((Picktickets) ConfigLoader.loadPicktickets(context).
                        get(0)).getLblRemarks());
                lblDateTime.setText(((Picktickets) ConfigLoader.loadPicktickets(context).
                        get(0)).getLblDateTime());
                lblComments.setHint(((Picktickets) ConfigLoader.loadPicktickets(context).
                        get(0)).getLblComments());
                lblPreview.setText(((Picktickets) ConfigLoader.loadPicktickets(context).
                        get(0)).getPreview());

                this.binding.buttonCancel.setText(((Picktickets) ConfigLoader.loadPicktickets(context).
                        get(0)).getBack());
                this.binding.buttonSubmit.setText(((Picktickets) ConfigLoader.loadPicktickets(context).
                        get(0)).getLblSubmit());
            }
            this.binding.tvPoweredDsv.setText(BiometricAuthHelper.getPoweredDsvLabel(context, this.requireActivity()));
            this.binding.tvVerValue.setText(BiometricAuthHelper.getVersionLabel(this.requireContext(), this.requireActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any result marks the return from a picker; only a result code of -1 adds a path, from
     * ImageUtils.getPhotoPath for the camera (8) or from the "_data" column of the returned URI
     * for the gallery (9).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            returnedFromPicker = 1;
            if (resultCode == -1) {
                if (requestCode == 8) {
                    String path = ImageUtils.getPhotoPath();
                    imagePaths.add(path);
                } else if (requestCode == 9 && data != null) {
                    Uri sourceUri = data.getData();
                    String[] projection = new String[]{"_data"};
                    Context ctx = MainActivity.getAppContext();
                    ctx.getContentResolver();
                    // Calling loadInBackground directly runs the query on the calling thread and
                    // returns its cursor.
                    Cursor cursor = (new CursorLoader(ctx, sourceUri, projection, null, null, null)).loadInBackground();
                    // A null cursor throws here, the exception is printed and no path is added.
                    Objects.requireNonNull(cursor);
                    int columnIndexPDF = cursor.getColumnIndexOrThrow("_data");
                    // Only the first row is read, so one gallery pick adds one path.
                    cursor.moveToFirst();
                    String pdfPath = cursor.getString(columnIndexPDF);
                    imagePaths.add(pdfPath);
                    cursor.close();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Secures the activity window, inflates the layout, sets up context, session and
     * configuration, builds the signature pad and, for the warehouse role, driver suggestions; the
     * listeners are attached outside the try so they are set even if setup throws.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BiometricAuthHelper.secureActivity(requireActivity());
        this.binding = IotSubmissionBinding.inflate(this.getLayoutInflater());
        this.rootView = binding.getRoot();
        try {
            if (container != null) {
                container.removeAllViews();
            }
            this.context = this.getContext();
            // The cast needs the hosting activity to be MainActivity.
            this.activity = (MainActivity) this.context;
            this.session = new UserSession(this.context);
            this.config = new ConfigPreferences(this.requireContext());
            this.binding.inputComments.setImeOptions(5);
            this.binding.inputComments.setRawInputType(1);
            this.binding.inputUsername.setImeOptions(5);
            this.binding.inputUsername.setRawInputType(1);
            this.binding.inputLname.setImeOptions(6);
            this.binding.inputLname.setRawInputType(1);
            this.initViews();
            this.signatureView = new SignatureView(this.context, null);
            this.signatureView.setBackgroundColor(-1);
            this.binding.signature.addView(this.signatureView, -1, -1);
            // captureSignature draws this container rather than the pad alone, so the saved image
            // includes the pad's white background.
            this.signatureContainer = this.binding.signature;
            try {
                if (this.session.getIdpRole().equalsIgnoreCase(this.getString(R.string.role_warehouse))) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<TruckDriver>>() {
                    }.getType();
                    this.driverNames.clear();
                    this.firstNames.clear();
                    this.lastNames.clear();
                    String driversString = AppHelper.getTruckDrivers(this.context);
                    // If parsing fails or returns null, the inner catch leaves the three lists
                    // empty and no suggestions are attached.
                    List<TruckDriver> drivers = gson.fromJson(driversString, type);
                    for (int i = 0; i < drivers.size(); ++i) {
                        this.driverNames.add(drivers.get(i).getDriverName());
                        this.firstNames.add(drivers.get(i).getDriverFirstName());
                        this.lastNames.add(drivers.get(i).getDriverLastName());
                    }
                    // Suggestions are attached only when at least one driver was parsed.
                    if (this.driverNames.size() > 0) {
                        ArrayAdapter<CharSequence> adapter = new ArrayAdapter(this.context, R.layout.list_item, this.driverNames);
                        this.binding.inputUsername.setThreshold(0);
                        this.binding.inputUsername.setAdapter(adapter);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The preview button is shown only while photos wait to be uploaded.
        if (imagePaths.size() > 0) {
            this.binding.btnDisplayImages.setVisibility(View.VISIBLE);
        } else {
            this.binding.btnDisplayImages.setVisibility(View.GONE);
        }

        this.binding.btnDisplayImages.setOnClickListener(this::onViewImagesClicked);
        this.binding.chooseCamera.setOnClickListener(this::onAttachPhotoClicked);
        this.binding.imgCamera.setOnClickListener(this::onTakePhotoClicked);
        this.binding.chooseGallery.setOnClickListener(this::onAttachGalleryClicked);
        this.binding.imgGallery.setOnClickListener(this::onPickImageClicked);
        // This and the two watchers below copy every edit into the static fields that onResume
        // restores from.
        this.binding.inputComments.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                IotCollectionFragment.comments = IotCollectionFragment.this.binding.inputComments.getText().toString();
            }

            public void afterTextChanged(Editable s) {
            }
        });
        this.binding.inputUsername.setOnItemClickListener(this::onDriverSelected);
        this.binding.inputUsername.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                IotCollectionFragment.firstName = IotCollectionFragment.this.binding.inputUsername.getText().toString();
            }

            public void afterTextChanged(Editable s) {
            }
        });
        this.binding.inputLname.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                IotCollectionFragment.lastName = IotCollectionFragment.this.binding.inputLname.getText().toString();
            }

            public void afterTextChanged(Editable s) {
            }
        });
        // The cancel/back button asks before leaving; the submit button runs validation.
        this.binding.buttonCancel.setOnClickListener(this::onSubmitRequested);
        this.binding.buttonSubmit.setOnClickListener(this::onSubmitClicked);
        this.binding.llYourSign.setOnClickListener(this::onSignClicked);
        this.binding.buttonClose.setOnClickListener(this::onSignCancelClicked);
        this.binding.textClearSign.setOnClickListener(this::onClearSignatureClicked);
        this.binding.buttonSave.setOnClickListener(this::onSavedSignatureClicked);
        return this.rootView;
    }

    /**
     * Asks for camera permission with request code 8; when it is already granted it launches the
     * camera with the same code, which onActivityResult treats as a camera photo.
     */
    public final void requestCameraPermission() {
        try {
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                        new String[]{Manifest.permission.CAMERA}, 8);
            } else {
                ImageUtils.launchCamera(requireActivity(), context, 8);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * API 33 and above ask for READ_MEDIA_IMAGES, older versions for WRITE_EXTERNAL_STORAGE; both
     * use code 9, matching the gallery branch of onActivityResult.
     */
    public final void requestStoragePermission() {
        try {
            if (Build.VERSION.SDK_INT >= 33) {

                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(
                            new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                            9
                    );
                } else {
                    ImageUtils.pickFromGallery(requireActivity(), 9);
                }
            } else {

                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            9
                    );
                } else {
                    ImageUtils.pickFromGallery(requireActivity(), 9);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A grant calls the requester again, which now finds the permission and opens the camera,
     * gallery or location fix; a denial with rationale asks again, and a denial without rationale
     * shows the permanent-denial alert.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            // The photo branch applies only when pendingAction is 1; codes other than 8 or 9 there
            // go to the default handler.
            if (this.pendingAction == 1) {
                if (requestCode == 8) {
                    if (grantResults.length == 1
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        requestCameraPermission();
                    } else {

                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                requireActivity(),
                                Manifest.permission.CAMERA)) {
                            requestPermissions(
                                    new String[]{Manifest.permission.CAMERA},
                                    8
                            );
                        } else {
                            DialogUtils.showAlertDialog(
                                    context,
                                    "You denied Camera permission permanently, please go to app permissions and enable it."
                            );
                        }
                    }

                } else if (requestCode == 9) {

                    if (grantResults.length == 1
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        requestStoragePermission();
                    } else {

                        if (Build.VERSION.SDK_INT >= 33) {

                            // ---- ANDROID 13+ (API 33+) ----
                            if (ActivityCompat.shouldShowRequestPermissionRationale(
                                    requireActivity(),
                                    Manifest.permission.READ_MEDIA_IMAGES)) {
                                requestPermissions(
                                        new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                                        9
                                );
                            } else {
                                DialogUtils.showAlertDialog(
                                        context,
                                        "You denied Storage permission permanently, please go to app permissions and enable it."
                                );
                            }

                        } else {
                            // ---- Below Android 13 ----
                            if (ActivityCompat.shouldShowRequestPermissionRationale(
                                    requireActivity(),
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                requestPermissions(
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        9
                                );
                            } else {
                                DialogUtils.showAlertDialog(
                                        context,
                                        "You denied Storage permission permanently, please go to app permissions and enable it."
                                );
                            }
                        }
                    }
                } else {
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            } else {
                if (requestCode == 1) {

                    if (grantResults.length == 1
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        startLocationUpdates();
                    } else {

                        // The progress dialog is dismissed before asking again so the permission
                        // prompt is not covered.
                        DialogUtils.dismissProgressDialog();
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                requireActivity(),
                                Manifest.permission.ACCESS_FINE_LOCATION)) {


                            DialogUtils.dismissProgressDialog();

                            requestPermissions(
                                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                    1
                            );
                        } else {
                            DialogUtils.showAlertDialog(
                                    context,
                                    "You denied Location permission permanently, please go to app permissions and enable it."
                            );
                        }
                    }
                } else {
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // Refills the form only after an activity result, because the view may have been
            // rebuilt with empty inputs while the camera or gallery was open.
            if (returnedFromPicker == 1) {
                BiometricAuthHelper.showCommentsMenu((MainActivity) context);
                binding.inputComments.setText(comments);
                binding.inputUsername.setText(firstName);
                binding.inputLname.setText(lastName);
                if (imagePaths.size() > 0) {
                    binding.btnDisplayImages.setVisibility(View.VISIBLE);
                } else {
                    binding.btnDisplayImages.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
