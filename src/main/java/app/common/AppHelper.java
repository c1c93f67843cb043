/*
 * Static helpers that an Android delivery app calls for logout, clearing shared screen state,
 * device and build checks, date and time text, image encoding, and values kept in encrypted
 * preferences. Logout goes through performLogout. It sends the server logout call, removes the
 * tokens and empties the UserSession fields. Then, depending on its type argument, it opens the
 * download page, returns to LoginActivity, or stays on the current screen and drops the saved
 * credentials. resetDashboardState and resetSecondaryState put back to empty the public static
 * fields that the dashboard fragments share between screens. Tokens, keys and user details are all
 * read and written through the store from PreferenceStore.getEncryptedPreferences.
 */
package app.common;

import app.network.ApiService;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import com.wd.delivers.R;
import com.wd.delivers.ui.LoginActivity;
import com.wd.delivers.ui.dashboard.PickupFragment;
import com.wd.delivers.ui.dashboard.PickTicketSummaryFragment;
import com.wd.delivers.ui.dashboard.DeliveryFragment;
import com.wd.delivers.ui.dashboard.MultiShipmentSignFragment;
import com.wd.delivers.ui.dashboard.IotCollectionFragment;
import com.wd.delivers.ui.dashboard.SignaturePickTicketsFragment;
import com.wd.delivers.ui.dashboard.DeliverySignFragment;
import com.wd.delivers.ui.dashboard.IotSignFragment;
import com.wd.delivers.ui.utils.PreferenceStore;
import com.wd.delivers.ui.utils.DialogUtils;
import com.wd.delivers.ui.utils.UserSession;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import app.network.AppConfig;
import app.network.RetrofitProvider;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds only static members; being abstract, it is not instantiated directly.
 */
public abstract class AppHelper {

    /**
     * Closes the soft keyboard for the window that holds view; the token comes from the view, so a
     * view not attached to a window gives no token to close against.
     */
    public static void hideKeyboard(View view, Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }

    /**
     * type picks the exit: 1 opens AppConfig.appDownloadUrl, 0 starts LoginActivity, and any other
     * value keeps the current screen and forgets stored credentials. logoutApi must run before
     * clearTokens: its Bearer header is read while the call is built, so the request still carries
     * the access token that the next line removes.
     */
    public static void performLogout(final Activity activity, final Context context, int type) {
        UserSession userSession = new UserSession(context);
        AppHelper.logoutApi(context);
        userSession.setRememberFacility(false);
        AppHelper.clearTokens(context);
        userSession.setLspName("");
        userSession.setBranchName("");
        userSession.setTokenId("");
        userSession.setBranchFullName("");
        userSession.setFacilityId("");
        userSession.setFacilityCodes("");
        userSession.setCountryCodes("");
        userSession.setLspId("");
        userSession.setPtFacilityCode("");
        // Profile goes back to "1", country id to 0 and biometric opt to "false"; the other
        // UserSession strings here are emptied.
        userSession.setProfile("1");
        userSession.setDateTime("");
        userSession.setSid("");
        userSession.setShipmentName("");
        userSession.setTotalPts("");
        userSession.setPtFacilityName("");
        userSession.setIotStatus("");
        userSession.setCountryName("");
        userSession.setIotCountryCode("");
        userSession.setCountryId(0);
        userSession.setChannelId("");
        userSession.setMode("");
        userSession.setBiometricOpt("false");
        if (type == 1) {
            // This starts through context rather than activity; if no installed app can open the
            // URL, startActivity throws ActivityNotFoundException, which openSupportPage catches.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.appDownloadUrl));
            context.startActivity(browserIntent);
        } else if (type == 0) {
            // Redirect to the login screen
            Intent intent = new Intent(context, LoginActivity.class);
            // overridePendingTransition has to follow startActivity so that the push-right
            // animation applies to this launch.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        } else {
            // Any other type: stay on the current screen and clear the stored credentials
            userSession.setBiometricOpt("true");
            userSession.setBiometricRelogin("");
            PreferenceStore.getEncryptedPreferences(context).edit().remove("userName").apply();
            PreferenceStore.getEncryptedPreferences(context).edit().remove("idpName").apply();
            PreferenceStore.getEncryptedPreferences(context).edit().remove("authUser").apply();
            PreferenceStore.getEncryptedPreferences(context).edit().remove("authPwd").apply();
        }

    }

    /**
     * Logs out with type 1, so the download page opens only after the tokens and session fields
     * are wiped. Any exception is printed and not rethrown.
     */
    public static void openSupportPage(Activity activity, Context context) {
        try {
            performLogout(activity, context, 1);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Logs out with type 0, which sends the user to LoginActivity in a new task with the
     * push-right animation. Exceptions are printed and swallowed.
     */
    public static void navigateToLogin(Activity activity, Context context) {
        try {
            performLogout(activity, context, 0);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The call is enqueued, so this returns at once and performLogout keeps wiping state without
     * waiting for the server. Retrofit passes HTTP error codes to onResponse, which only prints
     * the code. Only a transport failure reaches the user, as a long toast.
     */
    public static void logoutApi(Context context) {
        try {
            Context appContext = context;
            // Uses the pinned Retrofit instance. The auth header and the Android ID are both
            // evaluated here, before the request is queued.
            RetrofitProvider.getRetrofitPinned(context).create(ApiService.class)
                    .logoutAPI(AppHelper.getAuthHeader(context), AppHelper.getAndroidId(context))
                    .enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, Throwable t) {
                            Toast.makeText(appContext, "Logout API failure", Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            int cd = response.code();
                            System.out.println("Logout API" + cd);
                        }
                    });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The remove and the put are separate edits applied in order, so afterwards the stored value
     * is key.
     */
    public static void setTruckDrivers(Context context, String key) {
        PreferenceStore.getEncryptedPreferences(context).edit().remove("truckdrivers").apply();
        PreferenceStore.getEncryptedPreferences(context).edit().putString("truckdrivers", key).apply();
    }

    public static String getTruckDrivers(Context context) {
        return PreferenceStore.getEncryptedPreferences(context).getString("truckdrivers", "");
    }

    /**
     * Fades the alpha between 0.5 and 1 in 400 ms passes after a 200 ms offset. REVERSE with a
     * repeat count of 15 gives 16 passes in all, alternating 0.5→1 and 1→0.5.
     */
    public static Animation createBlinkAnimation() {
        Animation blinkAnimation = new AlphaAnimation(0.5f, 1f);
        blinkAnimation.setDuration(400);
        blinkAnimation.setStartOffset(200);
        blinkAnimation.setRepeatMode(Animation.REVERSE);
        blinkAnimation.setRepeatCount(15);
        return blinkAnimation;
    }

    /**
     * Works out the physical diagonal from the full display size, including system bars, and the
     * real x and y pixel densities.
     */
    public static double getScreenSizeInches(Context context) {
        Point size = new Point();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRealSize(size);

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        // Example: 1080 by 1920 pixels at 440 dpi on both axes gives 2.4545 and 4.3636 inches. The
        // square root of 6.025 plus 19.041 is about 5.0066.
        double x = (double) size.x / metrics.xdpi;
        double y = (double) size.y / metrics.ydpi;
        double screenInches = Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));

        // Rounds to one decimal: 5.0066 times 10 is 50.066, which rounds to 50 and divides back to
        // 5.0.
        return Math.round(screenInches * 10.0) / 10.0;
    }


    /**
     * After this, getAuthHeader and getRefreshToken both return empty strings.
     */
    public static void clearTokens(Context context) {
        PreferenceStore.getEncryptedPreferences(context).edit().remove("accessToken").apply();
        PreferenceStore.getEncryptedPreferences(context).edit().remove("refreshToken").apply();
    }

    /**
     * Sets the static fields shared by DeliveryFragment, PickupFragment, PickTicketSummaryFragment
     * and IotCollectionFragment back to zero, empty strings, false or empty collections, so the
     * next job does not see the previous one's photos, emails, statuses or names. All steps run in
     * order inside one try, so an exception on any line leaves every field after it unchanged; the
     * exception is printed, not thrown.
     */
    public static void resetDashboardState() {
        try {
            DeliveryFragment.activityResumed = 0;
            DeliveryFragment.imageIndex = 0;
            DeliveryFragment.imagePaths.clear();
            DeliveryFragment.signatureStatus = 0;
            DeliveryFragment.remarksValues.clear();
            DeliveryFragment.eventStatusIds.clear();
            DeliveryFragment.pickTicketsDelivery.clear();
            DeliveryFragment.signatureBase64 = "";
            DeliveryFragment.remarks = "";
            DeliveryFragment.finalComments = "";
            DeliveryFragment.receivedByFirstName = "";
            DeliveryFragment.receivedByLastName = "";
            DeliveryFragment.eventStatusList.clear();
            DeliveryFragment.emailCandidates.clear();
            DeliveryFragment.selectedEmails.clear();
            DeliveryFragment.emailChecked = false;
            DeliveryFragment.multiImagePaths.clear();
            DeliveryFragment.selectedShipmentNumber = "";

            PickupFragment.savedComments = "";
            PickupFragment.savedFirstName = "";
            PickupFragment.savedLastName = "";
            PickupFragment.cameraReturned = 0;
            PickupFragment.imagePaths.clear();
            PickupFragment.addedEmails.clear();
            PickupFragment.selectedEmails.clear();
            PickupFragment.eventStatusLabels.clear();
            PickupFragment.eventStatusIds.clear();
            PickupFragment.eventStatusList.clear();
            PickupFragment.multiImagePaths.clear();
            PickupFragment.selectedShipmentNumber = "";

            PickTicketSummaryFragment.finalCommentsText = "";
            PickTicketSummaryFragment.driverNricText = "";
            PickTicketSummaryFragment.truckNumberText = "";
            PickTicketSummaryFragment.lastNameText = "";
            PickTicketSummaryFragment.firstNameText = "";
            PickTicketSummaryFragment.returnedFromPicker = 0;
            PickTicketSummaryFragment.uploadIndex = 0;
            PickTicketSummaryFragment.imagePaths.clear();
            PickTicketSummaryFragment.tempEmails.clear();
            PickTicketSummaryFragment.savedEmails.clear();

            IotCollectionFragment.firstName = "";
            IotCollectionFragment.lastName = "";
            IotCollectionFragment.comments = "";
            IotCollectionFragment.imagePaths.clear();
            IotCollectionFragment.returnedFromPicker = 0;
            IotCollectionFragment.imageIndex = 0;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Does the same for DeliverySignFragment, MultiShipmentSignFragment,
     * SignaturePickTicketsFragment and IotSignFragment, with the same single-try rule. It is
     * separate from resetDashboardState, so clearing both groups takes both calls.
     */
    public static void resetSecondaryState() {
        try {
            DeliverySignFragment.signatureState = 0;
            DeliverySignFragment.imagePaths.clear();
            DeliverySignFragment.returnedFromActivity = 0;
            DeliverySignFragment.currentImageIndex = 0;
            DeliverySignFragment.statusNames.clear();
            DeliverySignFragment.statusIds.clear();
            DeliverySignFragment.pickTicketList.clear();
            DeliverySignFragment.signatureBase64 = "";
            DeliverySignFragment.selectedRemark = "";
            DeliverySignFragment.notDeliveredText = "";
            DeliverySignFragment.receiverFirstName = "";
            DeliverySignFragment.receiverLastName = "";
            DeliverySignFragment.remarkItems.clear();
            DeliverySignFragment.emailList.clear();
            DeliverySignFragment.selectedEmails.clear();
            DeliverySignFragment.emailChecked = false;
            DeliverySignFragment.shipmentImageEntries.clear();
            DeliverySignFragment.pendingShipmentNumber = "";

            MultiShipmentSignFragment.remarksText = "";
            MultiShipmentSignFragment.receivedByText = "";
            MultiShipmentSignFragment.receivedByLastText = "";
            MultiShipmentSignFragment.activityResultFlag = 0;
            MultiShipmentSignFragment.imagePaths.clear();
            MultiShipmentSignFragment.imageIndex = 0;
            MultiShipmentSignFragment.emailList.clear();
            MultiShipmentSignFragment.selectedEmails.clear();
            MultiShipmentSignFragment.eventStatusNames.clear();
            MultiShipmentSignFragment.eventStatusIds.clear();
            MultiShipmentSignFragment.eventStatusList.clear();
            MultiShipmentSignFragment.multiImagePaths.clear();
            MultiShipmentSignFragment.selectedShipmentNumber = "";

            SignaturePickTicketsFragment.finalComments = "";
            SignaturePickTicketsFragment.receivedBy = "";
            SignaturePickTicketsFragment.receivedByLastName = "";
            SignaturePickTicketsFragment.driverNric = "";
            SignaturePickTicketsFragment.truckNo = "";
            SignaturePickTicketsFragment.uploadedImageCount = 0;
            SignaturePickTicketsFragment.imagePaths.clear();
            SignaturePickTicketsFragment.imagePickerReturned = 0;
            SignaturePickTicketsFragment.emailList.clear();
            SignaturePickTicketsFragment.selectedEmails.clear();

            IotSignFragment.firstName = "";
            IotSignFragment.lastName = "";
            IotSignFragment.comments = "";
            IotSignFragment.imagePaths.clear();
            IotSignFragment.imageIndex = 0;
            IotSignFragment.pendingResult = 0;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    /**
     * Reports true when any build property matches one of the listed markers. Most checks are
     * case-sensitive; only the ones that call toLowerCase first ignore case.
     */
    public static boolean isEmulator() {
        // && binds tighter than ||, so the first check needs both BRAND and DEVICE to start with
        // "generic", while each later condition is enough on its own.
        return Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                || Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.toLowerCase().contains("droid4x")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.PRODUCT.contains("sdk_google")
                || Build.PRODUCT.contains("google_sdk")
                || Build.PRODUCT.contains("sdk")
                || Build.PRODUCT.contains("sdk_x86")
                || Build.HARDWARE.toLowerCase().contains("nox")
                || Build.PRODUCT.contains("sdk_gphone64_arm64")
                || Build.PRODUCT.contains("vbox86p")
                || Build.HARDWARE.contains("vbox86")
                || Build.PRODUCT.contains("emulator")
                || Build.PRODUCT.toLowerCase().contains("nox")
                || Build.BOARD.toLowerCase().contains("nox")
                || Build.BOOTLOADER.toLowerCase().contains("nox")
                || Build.PRODUCT.contains("simulator");
    }

    // 1 when the device passes: neither rooted nor an emulator
    public static int checkDeviceIntegrity(Context context) {
        return isRooted() || isEmulator() ? 0 : 1;
    }

    // 1 when the app passes: the installed build is not debuggable
    public static int checkAppIntegrity(Context context) {
        // FLAG_DEBUGGABLE reflects the manifest's debuggable attribute, which debug builds set, so
        // debug builds score 0 here.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? 0 : 1;
    }

    /**
     * Root is judged only by whether a file named su exists in one of the directories hasBinary
     * checks.
     */
    public static boolean isRooted() {
        return AppHelper.hasBinary("su");
    }

    /**
     * Checks a fixed list of directories in order and stops at the first one that holds fileName.
     * It returns false when none do, including when fileName is empty and no directory entry
     * matches.
     */
    public static boolean hasBinary(String fileName) {
        String[] locations = {
                "/sbin/", "/system/bin/", "/system/xbin/",
                "/data/local/xbin/", "/data/local/bin/",
                "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/"
        };
        boolean found = false;
        int index = 0;
        while (index < locations.length) {
            // Each location ends in a slash, so plain concatenation forms the path; "su" is
            // checked as "/sbin/su", then "/system/bin/su", and so on.
            if (new File(locations[index] + fileName).exists()) {
                found = true;
                break;
            }
            index++;
        }
        return found;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The device's ANDROID_ID setting; from Android 8 on, its value differs per app signing key
     * and user. logoutApi sends it with the logout call.
     */
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getSymbol() {
        return "香";
    }

    /**
     * Locale.US keeps the month abbreviation in English whatever the device language. There are
     * two spaces between the date and the 24-hour time.
     */
    public static String getFormattedDateTime() {
        return new SimpleDateFormat("dd MMM yyyy  HH:mm", Locale.US).format(new Date());
    }

    public static String getFormattedDate() {
        return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date());
    }

    /**
     * Year-month-day order with zero padding, so these strings sort correctly as plain text;
     * getCurrentDateTime adds a 24-hour time with seconds.
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public static String getCurrentDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }


    /**
     * getActiveNetworkInfo returns null when there is no default network, which counts as not
     * connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }


    /**
     * Shows the server's "error" text in an alert if it is non-empty, and the rate-limit message
     * otherwise. Read and parse failures are printed, never thrown.
     */
    public static void showApiError(Context context, Response response) {
        JSONObject jsonObj = null;
        try {
            // string() reads the OkHttp body stream, which can be read only once, so the body is
            // used up after this call.
            if (response.errorBody() != null)
                jsonObj = new JSONObject(response.errorBody().string());
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
        try {
            // If the error body is missing or could not be read or parsed, jsonObj is still null,
            // and the rate-limit string resource is shown. When the "error" field is present but
            // empty, the rate-limit string resource is shown instead.
            DialogUtils.showAlertDialog(context, jsonObj != null && !TextUtils.isEmpty(jsonObj.getString("error")) ? jsonObj.getString("error") : context.getString(R.string.rate_limit_msg));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Only input containing "UTC" is changed: it gets a space, the device's current offset and a
     * closing parenthesis, so "(UTC" becomes "(UTC " plus the offset plus ")". Any other text is
     * returned as is.
     */
    public static String formatTimeZone(String timeZoneValue) {
        if (timeZoneValue.contains("UTC"))
            timeZoneValue = timeZoneValue + " " + getTimeZoneOffset() + ")";
        return timeZoneValue;
    }

    /**
     * The GMT calendar only supplies the current instant. The formatter has no zone set, so it
     * uses the device's default zone, and the offset returned is the device's, not zero.
     */
    public static String getTimeZoneOffset() {
        Calendar calender = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());
        Date currentLocalTime = calender.getTime();
        DateFormat date = new SimpleDateFormat("ZZZZZ", Locale.getDefault());
        return date.format(currentLocalTime);
    }

    /**
     * Returns 1 when the system time comes from the network, and 0 when it is off or the setting
     * is absent; isAutoTimeZoneEnabled follows the same rule for the time zone.
     */
    public static int isAutoTimeEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 0);
    }

    public static int isAutoTimeZoneEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 0);
    }

    /**
     * Encodes the bitmap as a full-quality JPEG. Base64.DEFAULT breaks the output into lines, so
     * the string contains newline characters.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        return Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
    }

    // Writes the bitmap as a JPEG at quality 100, as bitmapToBase64 encodes it, to a new temp file
    public static File saveBitmap(Bitmap bitmap) throws IOException {
        // createTempFile adds a unique suffix in the default temp directory. Nothing here deletes
        // the file, so the caller owns it.
        File file = File.createTempFile("IMG_", ".jpg");
        FileOutputStream outputStream = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        outputStream.close();
        return file;
    }

    /**
     * Returns an empty string when no refresh token is stored, as it is right after clearTokens.
     */
    public static String getRefreshToken(Context context) {
        return PreferenceStore.getEncryptedPreferences(context).getString("refreshToken", "");
    }

    public static void setRefreshToken(Context context, String refreshToken) {
        PreferenceStore.getEncryptedPreferences(context).edit().putString("refreshToken", refreshToken).apply();
    }

    /**
     * An empty or missing token is returned unchanged rather than as a bare "Bearer "; a stored
     * "abc" becomes "Bearer abc".
     */
    public static String getAuthHeader(Context context) {
        String token = PreferenceStore.getEncryptedPreferences(context).getString("accessToken", "");
        return TextUtils.isEmpty(token) ? token : "Bearer " + token;
    }

    public static void setAccessToken(Context context, String key) {
        PreferenceStore.getEncryptedPreferences(context).edit().putString("accessToken", key).apply();
    }

    /**
     * key1 to key3 are stored and read like the token entries, but each getter falls back to its
     * own fixed default string instead of an empty one when the entry is missing.
     */
    public static void setKey1(Context context, String key) {
        PreferenceStore.getEncryptedPreferences(context).edit().putString("key1", key).apply();
    }

    public static String getKey1(Context context) {
        return PreferenceStore.getEncryptedPreferences(context).getString("key1", "YOUR_KEY1_BASE64");
    }

    public static void setKey2(Context context, String key) {
        PreferenceStore.getEncryptedPreferences(context).edit().putString("key2", key).apply();
    }

    public static String getKey2(Context context) {
        return PreferenceStore.getEncryptedPreferences(context).getString("key2", "YOUR_KEY2_BASE64");
    }

    public static void setKey3(Context context, String key) {
        PreferenceStore.getEncryptedPreferences(context).edit().putString("key3", key).apply();
    }

    public static String getKey3(Context context) {
        return PreferenceStore.getEncryptedPreferences(context).getString("key3", "YOUR_KEY3_BASE64");
    }


    /**
     * The user entries below are plain put and get pairs whose getters return "" when the entry is
     * missing. In this class, only userName, idpName, authUser and authPwd are ever removed, and
     * only by performLogout.
     */
    public static void setFirstName(Context context, String firstName) {
        PreferenceStore.getEncryptedPreferences(context).edit().putString("firstName", firstName).apply();
    }

    public static String getFirstName(Context context) {
        return PreferenceStore.getEncryptedPreferences(context).getString("firstName", "");
    }

    public static void setLastName(Context context, String lastName) {
        PreferenceStore.getEncryptedPreferences(context).edit().putString("lastName", lastName).apply();
    }

    public static String getLastName(Context context) {
        return PreferenceStore.getEncryptedPreferences(context).getString("lastName", "");
    }

    /**
     * Stored under "userID", with a capital ID, unlike the other camel-case keys here.
     */
    public static void setUserId(Context context, String userId) {
        PreferenceStore.getEncryptedPreferences(context).edit().putString("userID", userId).apply();
    }

    public static String getUserId(Context context) {
        return PreferenceStore.getEncryptedPreferences(context).getString("userID", "");
    }

    public static void setUserName(Context context, String userName) {
        PreferenceStore.getEncryptedPreferences(context).edit().putString("userName", userName).apply();
    }

    public static String getUserName(Context context) {
        return PreferenceStore.getEncryptedPreferences(context).getString("userName", "");
    }

    public static void setUserEmail(Context context, String userEmail) {
        PreferenceStore.getEncryptedPreferences(context).edit().putString("userEmail", userEmail).apply();
    }

    public static String getUserEmail(Context context) {
        return PreferenceStore.getEncryptedPreferences(context).getString("userEmail", "");
    }

    public static void setIdpName(Context context, String idpName) {
        PreferenceStore.getEncryptedPreferences(context).edit().putString("idpName", idpName).apply();
    }

    public static String getIdpName(Context context) {
        return PreferenceStore.getEncryptedPreferences(context).getString("idpName", "");
    }

    public static void setAuthUser(Context context, String authUser) {
        PreferenceStore.getEncryptedPreferences(context).edit().putString("authUser", authUser).apply();
    }

    public static String getAuthUser(Context context) {
        return PreferenceStore.getEncryptedPreferences(context).getString("authUser", "");
    }

    /**
     * The saved password is removed only by performLogout's branch for types other than 0 and 1;
     * logouts of type 0 or 1 leave it stored.
     */
    public static void setAuthPwd(Context context, String authPwd) {
        PreferenceStore.getEncryptedPreferences(context).edit().putString("authPwd", authPwd).apply();
    }

    public static String getAuthPwd(Context context) {
        return PreferenceStore.getEncryptedPreferences(context).getString("authPwd", "");
    }
}
