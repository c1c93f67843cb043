/*
 * Builds and shows the app's modal dialogs through static helpers: plain and titled alerts,
 * success messages, confirmations for logout, location and date settings, a progress spinner,
 * WebView dialogs for tracking and update pages, and paged previews of captured images or shipment
 * photos. Each show method inflates a layout and builds a non-cancelable AlertDialog. Most of them
 * first dismiss the dialog their static field already holds, then store the new one there, and
 * wire its buttons to a dismiss or action method that reads that same field back. The preview
 * dialogs keep their current position in the static imageIndex and shipmentIndex. The next,
 * previous, delete and close handlers move these indexes or reset them to zero, and several
 * methods catch and print exceptions instead of passing them to the caller.
 */
package com.wd.delivers.ui.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.common.AppHelper;

import app.network.AppConfig;

import com.wd.delivers.MainActivity;
import com.wd.delivers.R;
import com.wd.delivers.model.configResponse.AppAlerts;
import com.wd.delivers.ui.configFile.ConfigLoader;
import com.wd.delivers.ui.configFile.ConfigPreferences;
import com.wd.delivers.ui.configFile.ImageUtils;

import java.util.ArrayList;

/**
 * Holds only static members, so callers use it without creating an instance; each dialog kind has
 * one static field, so only the most recent dialog of that kind stays reachable for later
 * dismissal.
 */
public abstract class DialogUtils {

    /**
     * WebView of the current tracking dialog; showTrackingDialog assigns it before loadTrackingUrl
     * reads it, and that order is required.
     */
    public static WebView trackingWebView;
    public static AlertDialog logoutDialog;
    /**
     * One spinner shared by showProgress, dismissProgressDialog and the update page's WebView
     * client.
     */
    public static ProgressDialog progressDialog;
    /**
     * Shared by showAlertDialog and showTitledAlertDialog, so opening either one first closes any
     * alert the other left open.
     */
    public static AlertDialog alertDialog;
    public static AlertDialog successDialog;
    public static AlertDialog alertSuccessDialog;
    public static AlertDialog locationDialog;
    /**
     * Shared by the image preview and the shipment preview, so opening one dismisses the other.
     */
    public static AlertDialog imagePreviewDialog;
    public static AlertDialog dateSettingsDialog;
    public static AlertDialog locationDetailsDialog;
    /**
     * WebView of the current update dialog; showUpdateDialog sets it before loadUpdateContent
     * reads it.
     */
    public static WebView updateWebView;
    public static AlertDialog.Builder logoutBuilder, dateSettingsBuilder, locationDetailsBuilder;

    /**
     * Zero-based positions of the shown image and shipment in their lists; they persist between
     * calls and go back to 0 when a preview is closed or an entry is deleted.
     */
    public static int imageIndex = 0, shipmentIndex = 0;
    /**
     * Counter and label texts rebuilt on every navigation step; they are kept only as the last
     * values written.
     */
    public static String currentImageNumber = "", counterLabel = "", currentIndexLabel = "", updatedIndexLabel = "", shipmentNumberText = "";
    /**
     * Receive the result of ArrayList.remove(Object), autoboxed to Boolean, so they hold true or
     * false rather than the removed string.
     */
    public static Object removedImage, removedShipment;

    public static void showNetworkAlert(Context context) {
        ConfigPreferences configPreferences = new ConfigPreferences(context);
        String apiInternetOfflineAlert = configPreferences.getAlertDetails();
        // When the stored alert details are empty, the bundled network string is used; otherwise
        // the internet-offline text comes from the first AppAlerts entry that ConfigLoader loads.
        String internetOfflineAlert = (TextUtils.isEmpty(apiInternetOfflineAlert)) ? context.getString(R.string.dialog_check_network) : ((AppAlerts) ConfigLoader.loadAppAlerts(context).get(0)).getInternetOffline();
        showAlertDialog(context, internetOfflineAlert);
    }

    /**
     * Shows the facility name and code kept in UserSession, in a dialog at least 80% as wide as
     * the activity's visible window; only its close icon closes it.
     */
    public static void showLocationDetailsDialog(Activity activity, Context context) {
        try {
            // Dismissing the earlier instance before the field is overwritten keeps it from
            // staying on screen with no reference left to close it.
            if (locationDetailsDialog != null) {
                locationDetailsDialog.dismiss();
            }

            // Reads the window's visible display frame; for a 1080-pixel-wide frame the minimum
            // width becomes (int)(1080 * 0.8f) = 864 pixels.
            Rect displayRectangle = new Rect();
            Window window = activity.getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(
                    displayRectangle);

            LayoutInflater inflater = LayoutInflater.from(context);
            View viewInflated = inflater.inflate(R.layout.dialog_location_details, null);
            viewInflated.setMinimumWidth((int) (displayRectangle.width() * 0.8f));

            locationDetailsBuilder = new AlertDialog.Builder(context);
            locationDetailsBuilder.setCancelable(false);
            locationDetailsBuilder.setView(viewInflated);

            locationDetailsDialog = locationDetailsBuilder.create();

            UserSession session = new UserSession(context);
            TextView valueFacilityName = (TextView) viewInflated.findViewById(R.id.val_facility_name);
            valueFacilityName.setText(session.getPtFacilityName());

            TextView valueFacilityCode = (TextView) viewInflated.findViewById(R.id.val_facility_code);
            valueFacilityCode.setText(session.getPtFacilityCode());

            ImageButton img_close = (ImageButton) viewInflated.findViewById(R.id.img_close);
            img_close.setOnClickListener(v -> dismissLocationDetails(v));

            locationDetailsDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Reached only from the close icon wired in showLocationDetailsDialog, which runs after
     * locationDetailsDialog is assigned.
     */
    public static void dismissLocationDetails(final View view) {
        locationDetailsDialog.dismiss();
    }
    /**
     * Does nothing when no spinner has been created yet; an exception thrown while dismissing is
     * printed, not passed on.
     */
    public static void dismissProgressDialog() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Reuses the confirmation layout with its buttons relabelled Cancel and Enable; Enable closes
     * the dialog and opens the system date settings.
     */
    public static void showDateSettingsDialog(Activity activity, Context context) {

        try {

            if (dateSettingsDialog != null) {
                dateSettingsDialog.dismiss();
            }


            LayoutInflater inflater = LayoutInflater.from(context);
            View viewInflated = inflater.inflate(R.layout.dialog_confirmation, null);

            dateSettingsBuilder = new AlertDialog.Builder(context);
            dateSettingsBuilder.setCancelable(false);
            dateSettingsBuilder.setView(viewInflated);

            dateSettingsDialog = dateSettingsBuilder.create();

            Button btn_no = (Button) viewInflated.findViewById(R.id.button_no);
            btn_no.setText(R.string.label_cancel);

            Button btn_yes = (Button) viewInflated.findViewById(R.id.button_yes);
            btn_yes.setText(R.string.label_enable);

            TextView alert_msg = (TextView) viewInflated.findViewById(R.id.alert_msg);
            alert_msg.setText(R.string.timeSettings);

            btn_no.setOnClickListener(v -> dismissDateSettings(v));
            // The activity is captured here so that openDateSettings can start the settings screen
            // for a result on it.
            btn_yes.setOnClickListener(v -> openDateSettings(activity, v));

            dateSettingsDialog.show();
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }
    public static void dismissDateSettings(final View view) {
        dateSettingsDialog.dismiss();
    }
    /**
     * Closes the prompt first, then starts the settings screen with request code 0, so its result
     * is delivered to this activity's onActivityResult.
     */
    public static void openDateSettings(Activity activity, final View view) {
        dateSettingsDialog.dismiss();
        Intent mIntent = new Intent(android.provider.Settings.ACTION_DATE_SETTINGS);
        activity.startActivityForResult(mIntent, 0);
    }
    /**
     * Plain alert whose OK button only dismisses it; there is no try block, so an inflation or
     * lookup error reaches the caller.
     */
    public static void showAlertDialog(final Context context, final String message) {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }


        LayoutInflater inflater = LayoutInflater.from(context);
        View viewInflated = inflater.inflate(R.layout.dialog_alerts, null);

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        alertBuilder.setCancelable(false);
        alertBuilder.setView(viewInflated);

        alertDialog = alertBuilder.create();

        TextView alert_msg = (TextView) viewInflated.findViewById(R.id.alert_msg);
        alert_msg.setText(message);

        Button btn_ok = (Button) viewInflated.findViewById(R.id.button_ok);
        btn_ok.setOnClickListener(v -> dismissAlert(v));

        alertDialog.show();
    }
    /**
     * Same alert layout with a title picked from isTitle and the close icon hidden, so OK is the
     * only control left, and OK also opens MainActivity.
     */
    public static void showTitledAlertDialog(final Context context, final String message, String isTitle) {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        View viewInflated = inflater.inflate(R.layout.dialog_alerts, null);

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        alertBuilder.setCancelable(false);
        alertBuilder.setView(viewInflated);

        alertDialog = alertBuilder.create();

        TextView alertTitle = (TextView) viewInflated.findViewById(R.id.alertTitle);
        String title = "";
        // "1" selects the offline-error title, "0" the offline title and any other value the
        // generic alert header; a null isTitle throws at this call.
        if(isTitle.equalsIgnoreCase("1")){
            title = context.getString(R.string.str_title_offline_error);
        }else if(isTitle.equalsIgnoreCase("0")){
            title = context.getString(R.string.str_title_offline);
        }else{
            title = context.getString(R.string.header_alert);
        }
        alertTitle.setText(title);
        View btn_close = viewInflated.findViewById(R.id.img_close);
        btn_close.setVisibility(View.GONE);
        TextView alert_msg = (TextView) viewInflated.findViewById(R.id.alert_msg);
        alert_msg.setText(message);

        Button btn_ok = (Button) viewInflated.findViewById(R.id.button_ok);
        btn_ok.setOnClickListener(v -> dismissAlertAndOpenMain(context, v));

        alertDialog.show();
    }
    public static void dismissAlert(View view) {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }
    /**
     * MainActivity starts only when alertDialog is set; when the field is null the click does
     * nothing.
     */
    public static void dismissAlertAndOpenMain(Context context, View view) {
        if (alertDialog != null) {
            alertDialog.dismiss();
            Intent i = new Intent(context, MainActivity.class);
            context.startActivity(i);
        }
    }
    public static void dismissLocationDialog(final View view) {
        locationDialog.dismiss();
    }
    /**
     * Dismisses first, so the prompt is already gone when the user returns from the location
     * settings screen.
     */
    public static void openLocationSettings(Context context, final View view) {
        locationDialog.dismiss();
        Intent gpsOptionsIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        context.startActivity(gpsOptionsIntent);
    }
    /**
     * Closes the prompt before handing control to AppHelper.navigateToLogin.
     */
    public static void confirmLogout(Activity activity, Context context, final View view) {
        logoutDialog.dismiss();
        AppHelper.navigateToLogin(activity, context);
    }
    public static void cancelLogout(final View view) {
        logoutDialog.dismiss();
    }
    public static void dismissAlertSuccess(final View view) {
        if (alertSuccessDialog != null)
            alertSuccessDialog.dismiss();
    }
    public static void dismissSuccess(final View view) {
        if (successDialog != null)
            successDialog.dismiss();
    }
    /**
     * The tracking dialog is not stored in a field, so showTrackingDialog passes its local
     * instance in through the click lambda.
     */
    public static void closeTrackingDialog(AlertDialog trackingDialog, final View view) {
        trackingDialog.dismiss();
    }
    /**
     * Receives the local dialog from showUpdateDialog for the same reason as closeTrackingDialog.
     */
    public static void closeUpdateDialog(AlertDialog updateDialog, final View view) {
        updateDialog.dismiss();
    }
    /**
     * true opens the support page through AppHelper; false opens AppConfig.appDownloadUrl with
     * ACTION_VIEW, which the system hands to an app that can show it. A null isSupport throws on
     * unboxing, and the dialog stays open either way.
     */
    public static void onUpdateClick(Boolean isSupport, Activity activity, Context context, final View view) {
        if (isSupport) {
            AppHelper.openSupportPage(activity, context);
        } else {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.appDownloadUrl));
            context.startActivity(i);
        }
    }
    /**
     * Resetting imageIndex makes the next showImagePreview open on the first image.
     */
    public static void closeImagePreview(final View view) {
        try {
            imagePreviewDialog.dismiss();
            imageIndex = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Removes the entry at imageIndex from the caller's list, which it changes in place. If the
     * list is then empty, btn_display_images is hidden; otherwise the preview reopens from the
     * first image.
     */
    public static void deleteImage(ArrayList<String> imageUris, final FragmentActivity parentView, Context context, final View view) {
        try {
            // remove(Object) drops the first equal string, so with duplicates an earlier copy can
            // go instead: for [a, b, a] at index 2, position 0 is removed, leaving [b, a].
            removedImage = imageUris.remove(imageUris.get(imageIndex));
            imagePreviewDialog.dismiss();
            // The index is reset before the reopen, so after deleting the third of three images
            // the preview shows "(1/2)".
            imageIndex = 0;
            if (imageUris.size() == 0) {
                parentView.findViewById(R.id.btn_display_images).setVisibility(View.GONE);
                imagePreviewDialog.dismiss();
            } else {
                parentView.findViewById(R.id.btn_display_images).setVisibility(View.VISIBLE);
                showImagePreview(parentView, context, imageUris);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void closeShipmentPreview(final View view) {
        try {
            imagePreviewDialog.dismiss();
            shipmentIndex = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Works like deleteImage, but it removes the entries at shipmentIndex from both lists, which
     * are expected to stay index-aligned; the reopened preview reads only imageList.
     */
    public static void deleteShipment(ArrayList<String> imageList, ArrayList<String> shipmentList, final FragmentActivity parentView, Context context, final View view) {
        try {
            // Both values are read before either list changes, so each lookup uses the same index.
            String image = imageList.get(shipmentIndex);
            String shipment = shipmentList.get(shipmentIndex);
            removedImage = imageList.remove(image);
            removedShipment = shipmentList.remove(shipment);
            imagePreviewDialog.dismiss();
            shipmentIndex = 0;
            if (imageList.size() == 0) {
                parentView.findViewById(R.id.btn_display_images).setVisibility(View.GONE);
                imagePreviewDialog.dismiss();
            } else {
                parentView.findViewById(R.id.btn_display_images).setVisibility(View.VISIBLE);
                showShipmentPreview(parentView, context, imageList, shipmentList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Confirmation dialog that keeps the layout's default button labels; Yes runs confirmLogout
     * and No only dismisses.
     */
    public static void showLogoutDialog(final Activity activity, final Context context) {
        try {
            if (logoutDialog != null) {
                logoutDialog.dismiss();
            }


            LayoutInflater inflater = LayoutInflater.from(context);
            View viewInflated = inflater.inflate(R.layout.dialog_confirmation, null);

            logoutBuilder = new AlertDialog.Builder(context);
            logoutBuilder.setCancelable(false);
            logoutBuilder.setView(viewInflated);

            logoutDialog = logoutBuilder.create();

            Button btn_no = (Button) viewInflated.findViewById(R.id.button_no);
            Button btn_yes = (Button) viewInflated.findViewById(R.id.button_yes);

            TextView alert_msg = (TextView) viewInflated.findViewById(R.id.alert_msg);
            alert_msg.setText(context.getString(R.string.label_logout_home));

            btn_no.setOnClickListener(v -> cancelLogout(v));
            btn_yes.setOnClickListener(v -> confirmLogout(activity, context, v));

            logoutDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void showUnableAlertDialog(final Context context) {
        ConfigPreferences configPreferences = new ConfigPreferences(context);
        String apiunableAlert = configPreferences.getAlertDetails();
        // Picks the message the same way as showNetworkAlert, but uses the server-unreachable
        // text.
        String unableAlert = (TextUtils.isEmpty(apiunableAlert)) ? context.getString(R.string.dialog_server_connection) : ((AppAlerts) ConfigLoader.loadAppAlerts(context).get(0)).getUnableAlert();
        showAlertDialog(context, unableAlert);
    }
    /**
     * A null context does nothing. Otherwise it replaces any earlier spinner with a new one that
     * cannot be cancelled by the user, so the caller must end it with dismissProgressDialog.
     */
    public static void showProgress(Context context) {

        if (context != null) {
            try {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                progressDialog = new ProgressDialog(context, 0);
                progressDialog.show();
                // The transparent background and dialog_progress content are set after show(), so
                // they replace the content ProgressDialog builds while it is being shown.
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                progressDialog.setContentView(R.layout.dialog_progress);
                progressDialog.setCancelable(false);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Installs a client on trackingWebView that shows a spinner from the first resource load until
     * the page finishes and keeps link navigation inside the WebView, then loads the URL with the
     * cache emptied.
     */
    public static void loadTrackingUrl(Context context, String trackingViewUrl) {

        trackingWebView.setWebViewClient(new WebViewClient() {
            // This field shadows the class-wide progressDialog, so this spinner is separate from
            // the one showProgress manages and belongs to this client alone.
            public ProgressDialog progressDialog = null;

            @Override
            public void onLoadResource(WebView view, String url) {
                // The spinner is created only on the first resource load; once it has been
                // dismissed, later loads see a non-null field and do not show it again.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(context, 0);
                    if (!progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    progressDialog.setContentView(R.layout.dialog_progress);
                    progressDialog.setCancelable(false);
                }


            }
            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    // If the page finishes before any resource load, the field is still null; the
                    // resulting exception is caught and printed.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL in the same view and returning true keeps clicked links inside
                // this WebView instead of passing them to another app.
                view.loadUrl(url);
                return true;
            }
        });

        // Passing true also deletes disk-cached files, so each opening fetches the page again.
        trackingWebView.clearCache(true);
        trackingWebView.loadUrl(trackingViewUrl);

    }
    /**
     * Mirrors loadTrackingUrl on updateWebView, with the fixed AppConfig.androidGuideUrl as its
     * target.
     */
    public static void loadUpdateContent(Context context){

        updateWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {
                // Uses the class-wide progressDialog, so a spinner is created here only if
                // showProgress or an earlier load has not already set the field; onPageFinished
                // dismisses whatever instance the field holds.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(context, 0);
                    if (!progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    progressDialog.setContentView(R.layout.dialog_progress);
                    progressDialog.setCancelable(false);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        updateWebView.clearCache(true);
        updateWebView.loadUrl(AppConfig.androidGuideUrl);
    }
    /**
     * Success-styled alert with its own field and layout, so it does not close an alert opened by
     * showAlertDialog.
     */
    public static void showAlertSuccessDialog(final Context context, String message) {
        if (alertSuccessDialog != null) {
            alertSuccessDialog.dismiss();
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        View viewInflated = inflater.inflate(R.layout.dialog_alerts_success, null);

        AlertDialog.Builder alertSuccessBuilder = new AlertDialog.Builder(context);
        alertSuccessBuilder.setCancelable(false);
        alertSuccessBuilder.setView(viewInflated);

        alertSuccessDialog = alertSuccessBuilder.create();

        TextView alert_msg = (TextView) viewInflated.findViewById(R.id.alert_msg);
        alert_msg.setText(message);

        Button btn_ok = (Button) viewInflated.findViewById(R.id.button_ok);
        btn_ok.setOnClickListener(v -> dismissAlertSuccess(v));

        alertSuccessDialog.show();
    }
    /**
     * Uses the dialog_success layout, where the TextView tv_cancel acts as the close button;
     * errors are printed, not thrown.
     */
    public static void showSuccessDialog(final Context context, String message) {
        try {
            if (successDialog != null) {
                successDialog.dismiss();
            }

            LayoutInflater inflater = LayoutInflater.from(context);
            View viewInflated = inflater.inflate(R.layout.dialog_success, null);

            AlertDialog.Builder alertSuccessBuilder = new AlertDialog.Builder(context);
            alertSuccessBuilder.setCancelable(false);
            alertSuccessBuilder.setView(viewInflated);

            successDialog = alertSuccessBuilder.create();

            TextView alert_msg = (TextView) viewInflated.findViewById(R.id.alert_msg);
            alert_msg.setText(message);

            TextView btn_ok = (TextView) viewInflated.findViewById(R.id.tv_cancel);
            btn_ok.setOnClickListener(v -> dismissSuccess(v));

            successDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * trackingWebView must be assigned before loadTrackingUrl, since that method reads the static
     * field. The dialog stays local, and only its cancel button, which receives it, closes it.
     */
    public static void showTrackingDialog(Context context, String trackingViewUrl) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View viewInflated = inflater.inflate(R.layout.dialog_tracking_url, null);

        AlertDialog.Builder alertTrackingBuilder = new AlertDialog.Builder(context);
        alertTrackingBuilder.setCancelable(false);
        alertTrackingBuilder.setView(viewInflated);

        AlertDialog trackingDialog = alertTrackingBuilder.create();

        trackingWebView = (WebView) viewInflated.findViewById(R.id.webView);
        trackingWebView.setVisibility(View.VISIBLE);
        trackingWebView.setFocusable(true);
        trackingWebView.requestFocus();

        WebSettings webViewSettings = trackingWebView.getSettings();
        // JavaScript and DOM storage are enabled for pages that need them, and a text zoom of 95
        // renders text at 95% of its normal size.
        webViewSettings.setJavaScriptEnabled(true);
        webViewSettings.setDomStorageEnabled(true);
        webViewSettings.setTextZoom(95);

        loadTrackingUrl(context, trackingViewUrl);
        ImageButton btn_cancel = (ImageButton) viewInflated.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(v -> closeTrackingDialog(trackingDialog, v));

        trackingDialog.show();

    }
    /**
     * Builds the update dialog around updateWebView, loads the guide page, and wires the cancel
     * and update buttons. isUpdate decides whether cancel is offered.
     */
    public static void showUpdateDialog(Activity activity, Context context, Integer isUpdate, Boolean isSupport) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View viewInflated = inflater.inflate(R.layout.dialog_update_app, null);

        AlertDialog.Builder alertUpdateBuilder = new AlertDialog.Builder(context);
        alertUpdateBuilder.setCancelable(false);
        alertUpdateBuilder.setView(viewInflated);

        AlertDialog updateDialog = alertUpdateBuilder.create();

        updateWebView = (WebView) viewInflated.findViewById(R.id.webView);
        updateWebView.setVisibility(View.VISIBLE);
        updateWebView.setFocusable(true);
        updateWebView.requestFocus();

        loadUpdateContent(context);

        Button btn_cancel = (Button) viewInflated.findViewById(R.id.btn_cancel);
        // Only isUpdate 1 hides cancel; null, 0 and every other value show it. Because the dialog
        // is not cancelable, hiding cancel leaves the update button, which never dismisses, as the
        // only control.
        if (isUpdate == null || isUpdate == 0)
            btn_cancel.setVisibility(View.VISIBLE);
        else if (isUpdate == 1)
            btn_cancel.setVisibility(View.GONE);
        else
            btn_cancel.setVisibility(View.VISIBLE);
        btn_cancel.setOnClickListener(v -> closeUpdateDialog(updateDialog, v));

        Button btn_update = (Button) viewInflated.findViewById(R.id.btn_update);
        btn_update.setOnClickListener(v -> onUpdateClick(isSupport, activity, context, v));

        updateDialog.show();

    }
    /**
     * Confirmation dialog asking to turn on location; Yes opens the system location source
     * settings and No only dismisses.
     */
    public static void showLocationDialog(final Context context) {

        if (locationDialog != null) {
            locationDialog.dismiss();
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        View viewInflated = inflater.inflate(R.layout.dialog_confirmation, null);

        AlertDialog.Builder locationBuilder = new AlertDialog.Builder(context);
        locationBuilder.setCancelable(false);
        locationBuilder.setView(viewInflated);

        locationDialog = locationBuilder.create();

        Button btn_no = (Button) viewInflated.findViewById(R.id.button_no);
        Button btn_yes = (Button) viewInflated.findViewById(R.id.button_yes);

        TextView alert_msg = (TextView) viewInflated.findViewById(R.id.alert_msg);
        alert_msg.setText(R.string.turn_on);

        btn_no.setOnClickListener(v -> dismissLocationDialog(v));
        btn_yes.setOnClickListener(v -> openLocationSettings(context, v));

        locationDialog.show();
    }
    /**
     * Advances one image: it increments imageIndex, enables the previous arrow, loads the bitmap
     * and rewrites the counter. With 3 images at index 0, one call gives index 1 and "(2/3)"; the
     * next gives "(3/3)" and swaps the next arrow for its disabled view.
     */
    public static void showNextImage(View viewInflated, ArrayList<String> urlList, ImageView imagePreview, Context context, int imgCount, TextView imgCounter, final View view) {

        try {
            imageIndex = imageIndex + 1;
            viewInflated.findViewById(R.id.input_prev).setVisibility(View.VISIBLE);
            viewInflated.findViewById(R.id.previous_disable).setVisibility(View.GONE);
            imagePreview.setImageBitmap(ImageUtils.loadBitmapFromUri(context, urlList.get(imageIndex)));
            currentIndexLabel = String.valueOf(imageIndex + 1);
            counterLabel = "(" + currentIndexLabel + "/" + imgCount + ")";
            imgCounter.setText(counterLabel);
            if (imageIndex == imgCount - 1) {
                viewInflated.findViewById(R.id.input_next).setVisibility(View.GONE);
                viewInflated.findViewById(R.id.next_disable).setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Steps back one image; with 3 images at index 2, one call gives "(2/3)" and the next gives
     * "(1/3)", hiding the previous arrow behind its disabled view.
     */
    public static void showPreviousImage(View viewInflated, ArrayList<String> urlList, ImageView imagePreview, Context context, int images, TextView imgCounter, final View view) {

        try {
            imageIndex = imageIndex - 1;
            viewInflated.findViewById(R.id.input_next).setVisibility(View.VISIBLE);
            viewInflated.findViewById(R.id.next_disable).setVisibility(View.GONE);
            // Previous is shown first and hidden again just below only when the new index is 0.
            viewInflated.findViewById(R.id.input_prev).setVisibility(View.VISIBLE);
            imagePreview.setImageBitmap(ImageUtils.loadBitmapFromUri(context, urlList.get(imageIndex)));
            updatedIndexLabel = String.valueOf(imageIndex + 1);
            counterLabel = "(" + updatedIndexLabel + "/" + images + ")";
            imgCounter.setText(counterLabel);
            if (imageIndex == 0) {
                viewInflated.findViewById(R.id.input_prev).setVisibility(View.GONE);
                viewInflated.findViewById(R.id.previous_disable).setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Opens the preview at the current imageIndex. The next arrow is enabled only when there is
     * more than one image, and this method leaves the previous arrow as the layout defines it.
     */
    public static void showImagePreview(FragmentActivity orderDetails, Context context, ArrayList<String> imageUris) {

        try {
            if (imagePreviewDialog != null) {
                imagePreviewDialog.dismiss();
            }
            LayoutInflater inflater = LayoutInflater.from(context);
            View viewInflated = inflater.inflate(R.layout.dialog_imgpreview, null);

            AlertDialog.Builder imageViewBuilder = new AlertDialog.Builder(context);
            imageViewBuilder.setCancelable(false);
            imageViewBuilder.setView(viewInflated);

            imagePreviewDialog = imageViewBuilder.create();

            ImageView imagePreview = (ImageView) viewInflated.findViewById(R.id.imgpreview);
            TextView imgCounter = (TextView) viewInflated.findViewById(R.id.val_img_count);
            int images = imageUris.size();
            if (images > 1) {
                viewInflated.findViewById(R.id.input_next).setVisibility(View.VISIBLE);
                viewInflated.findViewById(R.id.next_disable).setVisibility(View.GONE);
                currentImageNumber = String.valueOf(imageIndex + 1);
                counterLabel = "(" + currentImageNumber + "/" + images + ")";
            } else {
                // One image reads "(1/1)"; an empty list sets "(0/0)", but the get below then
                // throws and the dialog is never shown.
                counterLabel = "(" + images + "/" + images + ")";
            }
            imgCounter.setText(counterLabel);

            imagePreview.setImageBitmap(ImageUtils.loadBitmapFromUri(context, imageUris.get(imageIndex)));

            // The listeners capture the count at opening time; deleteImage reopens the dialog, so
            // the count is rebuilt after each deletion.
            viewInflated.findViewById(R.id.input_next).setOnClickListener(v -> showNextImage(viewInflated, imageUris, imagePreview, context, images, imgCounter, v));
            viewInflated.findViewById(R.id.input_prev).setOnClickListener(v -> showPreviousImage(viewInflated, imageUris, imagePreview, context, images, imgCounter, v));

            ImageButton imagePreviewCancel = (ImageButton) viewInflated.findViewById(R.id.btncancel);
            imagePreviewCancel.setOnClickListener(v -> closeImagePreview(v));

            LinearLayout imagePreviewDelete = (LinearLayout) viewInflated.findViewById(R.id.delete_pic);
            imagePreviewDelete.setOnClickListener(v -> deleteImage(imageUris, orderDetails, context, v));

            imagePreviewDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same stepping as showNextImage, but each entry yields both the shipment-number label and the
     * image path.
     */
    public static void showNextShipment(View viewInflated, ArrayList<String> urlList, TextView shipmentNumberTxt, ImageView imagePreview, Context context, int imgCount, TextView imgCounter, final View view) {


        try {
            shipmentIndex = shipmentIndex + 1;
            viewInflated.findViewById(R.id.input_prev).setVisibility(View.VISIBLE);
            viewInflated.findViewById(R.id.previous_disable).setVisibility(View.GONE);
            String url = urlList.get(shipmentIndex);
            // Each entry holds the shipment number followed by the image path
            String[] split = url.split(AppHelper.getSymbol());
            shipmentNumberText = "Shipment number : " + split[0];
            shipmentNumberTxt.setText(shipmentNumberText);
            imagePreview.setImageBitmap(ImageUtils.loadBitmapFromUri(context, split[1]));
            currentIndexLabel = String.valueOf(shipmentIndex + 1);
            counterLabel = "(" + currentIndexLabel + "/" + imgCount + ")";
            imgCounter.setText(counterLabel);
            if (shipmentIndex == imgCount - 1) {
                viewInflated.findViewById(R.id.input_next).setVisibility(View.GONE);
                viewInflated.findViewById(R.id.next_disable).setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Forwards all its arguments unchanged to showNextShipment.
     */
    public static void onNextShipmentClicked(View viewInflated, ArrayList<String> urlList, TextView shipmentNumberTxt, ImageView imagePreview, Context context, int imgCount, TextView imgCounter, final View view) {
        showNextShipment(viewInflated, urlList, shipmentNumberTxt, imagePreview, context, imgCount, imgCounter, view);
    }
    /**
     * Mirror of showNextShipment; with 4 entries at index 1, one call gives index 0, "(1/4)", and
     * hides the previous arrow.
     */
    public static void showPreviousShipment(View viewInflated, ArrayList<String> urlList, TextView shipmentNumberTxt, ImageView imagePreview, Context context, int images, TextView imgCounter, final View view) {


        try {
            shipmentIndex = shipmentIndex - 1;
            viewInflated.findViewById(R.id.input_next).setVisibility(View.VISIBLE);
            viewInflated.findViewById(R.id.next_disable).setVisibility(View.GONE);
            viewInflated.findViewById(R.id.input_prev).setVisibility(View.VISIBLE);
            String url = urlList.get(shipmentIndex);
            String[] split = url.split(AppHelper.getSymbol());
            shipmentNumberText = "Shipment number : " + split[0];
            shipmentNumberTxt.setText(shipmentNumberText);
            imagePreview.setImageBitmap(ImageUtils.loadBitmapFromUri(context, split[1]));
            updatedIndexLabel = String.valueOf(shipmentIndex + 1);
            counterLabel = "(" + updatedIndexLabel + "/" + images + ")";
            imgCounter.setText(counterLabel);
            if (shipmentIndex == 0) {
                viewInflated.findViewById(R.id.input_prev).setVisibility(View.GONE);
                viewInflated.findViewById(R.id.previous_disable).setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Shipment version of showImagePreview: the shown number and photo come from imageList at
     * shipmentIndex, while shipmentList is only passed on to deleteShipment.
     */
    public static void showShipmentPreview(FragmentActivity orderDetails, Context context, ArrayList<String> imageList, ArrayList<String> shipmentList) {

        try {
            if (imagePreviewDialog != null) {
                imagePreviewDialog.dismiss();
            }
            LayoutInflater inflater = LayoutInflater.from(context);
            View viewInflated = inflater.inflate(R.layout.dialog_imgpreview, null);

            AlertDialog.Builder imageViewBuilder = new AlertDialog.Builder(context);
            imageViewBuilder.setCancelable(false);
            imageViewBuilder.setView(viewInflated);

            imagePreviewDialog = imageViewBuilder.create();

            ImageView shipmentImagePreview = (ImageView) viewInflated.findViewById(R.id.imgpreview);
            TextView shipmentImgCounter = (TextView) viewInflated.findViewById(R.id.val_img_count);
            TextView shipmentNumber = (TextView) viewInflated.findViewById(R.id.val_shipment_number);
            int images = imageList.size();
            if (images > 1) {
                viewInflated.findViewById(R.id.input_next).setVisibility(View.VISIBLE);
                viewInflated.findViewById(R.id.next_disable).setVisibility(View.GONE);
                currentImageNumber = String.valueOf(shipmentIndex + 1);
                counterLabel = "(" + currentImageNumber + "/" + images + ")";
            } else {
                counterLabel = "(" + images + "/" + images + ")";
            }
            shipmentImgCounter.setText(counterLabel);

            String shipment = imageList.get(shipmentIndex);
            // split takes a regular expression, so the symbol from AppHelper.getSymbol() is read
            // as a regex; an entry without that symbol gives a single element, split[1] throws,
            // and the catch prints it.
            String[] split = shipment.split(AppHelper.getSymbol());
            shipmentNumberText = "Shipment number : " + split[0];
            shipmentNumber.setText(shipmentNumberText);

            shipmentImagePreview.setImageBitmap(ImageUtils.loadBitmapFromUri(context, split[1]));

            // Next gets a ShipmentImageListener built with the same values the previous handler
            // uses, minus the clicked view.
            viewInflated.findViewById(R.id.input_next).setOnClickListener(new ShipmentImageListener( viewInflated, imageList, shipmentNumber, shipmentImagePreview, context, images, shipmentImgCounter));
            viewInflated.findViewById(R.id.input_prev).setOnClickListener(v -> showPreviousShipment(viewInflated, imageList, shipmentNumber, shipmentImagePreview, context, images, shipmentImgCounter, v));

            ImageButton imagePreviewCancel = (ImageButton) viewInflated.findViewById(R.id.btncancel);
            imagePreviewCancel.setOnClickListener(v -> closeShipmentPreview(v));

            LinearLayout imagePreviewDelete = (LinearLayout) viewInflated.findViewById(R.id.delete_pic);
            // Both lists are passed so that deleting a shipment shortens them together.
            imagePreviewDelete.setOnClickListener(v -> deleteShipment(imageList, shipmentList, orderDetails, context, v));

            imagePreviewDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
