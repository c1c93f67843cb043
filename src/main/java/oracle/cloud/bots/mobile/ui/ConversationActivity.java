/*
 * Runs the chat conversation screen as an Android activity. A static reference to the running
 * instance lets launch and launchWithText finish it before a new one starts. onCreate applies any
 * forced chat language, picks the theme, builds one LinkTarget chat manager that the location
 * controller, the three fragments (conversation, header, footer) and the inner ChatEventListener
 * all share, and then adds or restores those fragments. The listener routes chat events to the
 * fragments, snackbars, notifications and location handling. Location access flows from a
 * permission request (code 326), through a Play services settings check, to a resolution dialog
 * (code 892) handled in onActivityResult.
 */
package oracle.cloud.bots.mobile.ui;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import base.SpeechCapableActivity;

import bots.BotsConfiguration;
import bots.BotsSdk;
import bots.ConnectionState;

import chat.ChatListener;
import chat.LinkTarget;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;

import conversation.ConversationFragment;

import chat.footer.ChatFooterFragment;

import app.chat.ui.ChatFragment;

import location.LocationController;

import card.form.MessageEntry;

import app.resources.LayoutIds;
import app.resources.NotificationController;
import app.resources.StringIds;
import app.resources.StyleIds;
import app.resources.ThemeStyle;
import app.resources.ViewIds;

import app.common2.LocaleContextWrapper;
import app.common2.Preferences;

/**
 * Displays the chat conversation screen.
 * Calling launchWithText will start this activity with an initial text.
 */
public class ConversationActivity extends SpeechCapableActivity {
    /**
     * Tag for every Log call here; each log is also gated by Log.isLoggable with this tag.
     */
    private static final String logTag = ConversationActivity.class.getSimpleName();
    /**
     * Replaced by each onCreate. onActivityResult uses it to retry location access or show a
     * snackbar after the settings dialog.
     */
    private static ChatEventListener eventListener;
    private static Context launchContext;
    private static Handler mainHandler = new Handler();
    /**
     * Set in onCreate. finishActiveInstance clears it, and so does onDestroy, but only while it
     * still points at the instance being destroyed, so an older instance never clears a newer one.
     */
    private static ConversationActivity activeInstance;
    private ConversationFragment conversationFragment;
    private ChatFragment headerFragment;
    private ChatFooterFragment footerFragment;
    /**
     * Read by onCreate to choose between the Redwood and default styles, and returned by
     * getThemeStyle.
     */
    private static ThemeStyle themeMode;
    /**
     * Filled from the "LocaleChanged" intent extra. While true, onDestroy skips shutting down and
     * releasing the chat manager. Back press and finishActiveInstance reset it so that a normal
     * exit does shut it down.
     */
    private static boolean localeChanged;
    private static boolean finishRequested = false;
    private static boolean permissionRequested = false;
    /**
     * Written by onSettingsResolved with the value the chat layer reports.
     */
    private static boolean settingsResolved;
    /**
     * Per-instance guard that makes applyPendingLanguage run at most once across onPause, onStop
     * and onDestroy once finishing begins.
     */
    private boolean activityFinishing = false;

    /**
     * One instance per activity, shared with the location controller, the event listener and all
     * three fragments.
     */
    private LinkTarget chatManager;
    private LocationController locationController;

    /**
     * Start the Conversation activity with the given text in conversation field.
     * @param context associated environment used to start the activity
     * @param defaultInitialText initial text placed in the editor
     */
    public static void launchWithText(Context context, String defaultInitialText) {
        // A running screen is finished first, so at most one instance is referenced at a time.
        if(activeInstance != null) {
            finishActiveInstance();
            launchContext = context;
        }
        // The extra is added only for non-null text. initFragments reads it with getStringExtra,
        // which yields null when it is absent.
        Intent i = new Intent(context, ConversationActivity.class);
        if(defaultInitialText != null) {
            i.putExtra("DEFAULT_INPUT_TEXT",defaultInitialText);
        }
        // NEW_TASK is required because the caller's context may not be an Activity, for example an
        // application context.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    /**
     * start the ConversationActivity with no pre-existing text
     * @param context The Android context used to start the activity.
     */
    public static void launch(Context context) {
        // After this call activeInstance is null, so the launchWithText call below does not finish
        // anything a second time.
        finishActiveInstance();
        launchContext = context;
        launchWithText(context,null);
    }

    /**
     * Finishes the running conversation screen, if there is one.
     */
    public static void finishActiveInstance() {
        Activity instance = activeInstance;
        if (instance != null) {
            // Clearing the flag before finish makes the finished instance's onDestroy shut down
            // and release its chat manager.
            localeChanged = false;
            instance.finish();
            // Cleared at once rather than waiting for onDestroy, so an immediate relaunch sees no
            // running instance.
            activeInstance = null;
        }
    }

    /**
     * Returns the theme style used by the conversation screen.
     * @return the current theme style
     */
    public static ThemeStyle getThemeStyle() {
        return themeMode;
    }

    /**
     * Returns the tag used for logging.
     * @return the logging tag.
     */
    static String getLogTag()
    {
        return logTag;
    }

    /**
    * Sets the permission-requested flag.
    * @param isRequested Sets the boolean value of permissionRequested
    */
    public static void setPermissionRequested(boolean isRequested)
    {
        permissionRequested = isRequested;
    }

    /**
    * Returns the permission-requested flag.
     * @return the value of permissionRequested.
    */
    static boolean isPermissionRequested()
    {
        return permissionRequested;
    }

    /**
    * Restores the parent app's language, if one was saved, and clears the saved value.
    */
    public void applyPendingLanguage()
    {
        // The saved value is the language the host app had before the chat language was forced, as
        // recorded by applyLocaleSettings.
        if (!TextUtils.isEmpty(Preferences.getInstance(this).getString("odaas_parent_app_language"))){
            String force_language = Preferences.getInstance(this).getString("odaas_parent_app_language");
            applyLanguage(force_language);
            int sdk = Build.VERSION.SDK_INT;
            // Storing an empty string marks the language as restored, so the next
            // applyLocaleSettings records the current locale afresh.
            Preferences.getInstance(this).putString("odaas_parent_app_language", "");
        }
    }

    /**
    * Saves the current locale as the parent app's language if none is saved yet,
    * then applies the chat language.
    */
    private void applyLocaleSettings()
    {
        // The language is saved only when none is saved, so repeated calls (for example on
        // rotation) keep the host's original language. Example: host "en_US" with chat language
        // "fr". The first call saves en_US and applies fr. A rotation call finds en_US saved and
        // only reapplies fr. On finishing, applyPendingLanguage restores en_US and clears the
        // value.
        if (TextUtils.isEmpty(Preferences.getInstance(this).getStringWithDefault("odaas_parent_app_language", ""))) {
            // API 24 and later keep a locale list, so its first entry is used; older versions
            // expose a single locale field.
            if (Build.VERSION.SDK_INT >= 24) {
                Preferences.getInstance(this).putString("odaas_parent_app_language", getResources().getConfiguration().getLocales().get(0).
                        toString());
            } else {
                Preferences.getInstance(this).putString("odaas_parent_app_language", getResources().getConfiguration().locale.toString());
            }
        }
        // The chat language is forced only when an SDK config exists and this preference is
        // non-empty.
        String force_language = Preferences.getInstance(this).getStringWithDefault("odaas_multi_lang_chat_lang", "");
        BotsConfiguration config = BotsSdk.getConfig();
        if (config != null) {
            BotsSdk.getConfig().getLocale();
            if (!TextUtils.isEmpty(force_language)) {
                applyLanguage(force_language);
            }
        }
    }

    /**
     * Sets up the main activity method.
     * @param savedInstance The current state of saved instance values
     */
    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // check config and theme settings
        BotsConfiguration config = BotsSdk.getConfig();
        // Locale settings are applied before setContentView, so the layout inflates with the chat
        // language's resources.
        if (config != null) {
            applyLocaleSettings();
        }
        localeChanged = getIntent().getBooleanExtra("LocaleChanged", false);
        // The theme must be set before setContentView to affect the inflated views.
        setTheme(themeMode == ThemeStyle.REDWOOD_DARK ?
                StyleIds.OdaasRedwood:
                 StyleIds.OdaasDefault);
        setContentView(LayoutIds.activity_conversation);
        activeInstance = this;
        // setup controllers
        chatManager = new LinkTarget(Preferences.getInstance(this));
        eventListener = new ChatEventListener();
        locationController = new LocationController(this, chatManager);
        // The controller receives the same chat manager that the listener and fragments use.
        locationController.initialize();

        // init the conversation screen
        chatManager.initialize(localeChanged);
        initFragments(savedInstance);
        if (config != null) {
            requestNotificationPermissionIfNeeded(config);
        }
    }

    /**
     * Asks for POST_NOTIFICATIONS with request code 895 only when the config enables notifications
     * and the permission is missing. onRequestPermissionsResult only passes this code on to the
     * base class.
     */
    private void requestNotificationPermissionIfNeeded(BotsConfiguration config) {
        if (config == null) {
            return;
        }
        if (config.isEnableNotifications()) {
            if (!hasPermission(Manifest.permission.POST_NOTIFICATIONS)) {
                requestPermission(Manifest.permission.POST_NOTIFICATIONS, 895);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (chatManager != null) {
            // A locale-driven restart keeps the chat manager alive. Otherwise it is shut down and
            // then released, in that order.
            if (!localeChanged) {
                chatManager.shutdown();
                chatManager.release();
            }
        }
        // Restores the host language here only if onPause or onStop has not already done it.
        if (!activityFinishing) {
            applyPendingLanguage();
        }
        if (activeInstance == this) {
            activeInstance = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Footer and chat manager pause every time the screen leaves the foreground.
        footerFragment.pause();
        chatManager.onPause();
        // Restores the host language as soon as a finishing pause is seen. The flag stops onStop
        // and onDestroy from repeating it.
        if (isFinishing() && !activityFinishing) {
            activityFinishing = true;
            applyPendingLanguage();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outstate) {
        super.onSaveInstanceState(outstate);
        // The keys match those that initFragments reads back with getFragment when the activity is
        // recreated.
        getSupportFragmentManager().putFragment(outstate, "ConversationFragment", conversationFragment);
        getSupportFragmentManager().putFragment(outstate, "HeaderFragment", headerFragment);
        getSupportFragmentManager().putFragment(outstate, "FooterFragment", footerFragment);
    }

    @Override
    protected void onResume() {
        super.onResume();
        chatManager.onResume();
        // Returning to the foreground reconnects only when the SDK reports DISCONNECTED.
        if (BotsSdk.getConnectionState().equals(ConnectionState.DISCONNECTED)) {
            BotsSdk.reconnect();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        chatManager.onStop();
        if (isFinishing() && !activityFinishing) {
            activityFinishing = true;
            applyPendingLanguage();
        }
    }

    private void initFragments(Bundle savedInstance)
    {
         // Fresh start: each fragment is added in its own transaction and back stack entry. The
         // footer gets the initial text from the launch intent, or null when none was given.
         if (savedInstance == null) {
            //add fragments to their containers
            conversationFragment = new ConversationFragment();
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            supportFragmentManager.beginTransaction().addToBackStack("fragmentConversation").add(ViewIds.odaas_fragment_conversation,
                    conversationFragment, "ConversationFragment").commit();
            footerFragment = new ChatFooterFragment();
            supportFragmentManager.beginTransaction().addToBackStack("fragmentFooter").add(ViewIds.odaas_fragment_footer, footerFragment,
                    "FooterFragment").commit();
            footerFragment.setDefaultInputText(getIntent().getStringExtra("DEFAULT_INPUT_TEXT"));
            headerFragment = new ChatFragment();
            supportFragmentManager.beginTransaction().addToBackStack("fragmentHeader").add(ViewIds.odaas_fragment_header, headerFragment,
                    "HeaderFragment").commit();
        } else {
            // On recreation the framework restores the fragments itself; only the references are
            // recovered from the saved bundle.
            conversationFragment = (ConversationFragment) getSupportFragmentManager().getFragment(savedInstance, "ConversationFragment");
            headerFragment = (ChatFragment) getSupportFragmentManager().getFragment(savedInstance, "HeaderFragment");
            footerFragment = (ChatFooterFragment) getSupportFragmentManager().getFragment(savedInstance, "FooterFragment");
        }
        // connect the fragments to the chat manager
        if (footerFragment != null) {
            footerFragment.setChatManager(chatManager);
        }
        if (headerFragment != null) {
            headerFragment.setChatManager(chatManager);
        }
        if (conversationFragment != null) {
            conversationFragment.setChatManager(chatManager);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only landscape or portrait changes refresh the conversation and reapply the chat
        // language to the resources.
        if ((newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) ||
                (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)) {
            this.conversationFragment.refresh();
            applyLocaleSettings();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 326 is the fine-location request code used by requestLocationAccess.
        if (requestCode == 326) {
            // Denied or empty results (an interrupted request) show the location-required
            // snackbar. On a grant, location updates start only if the GPS provider is on;
            // otherwise the settings check runs first.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                if (manager != null && !manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run()
                        {
                            requestLocationSettings(ConversationActivity.this);
                        }
                    });
                } else {
                    locationController.startLocationUpdates();
                }
            } else {
                Snackbar.make(findViewById(android.R.id.content),
                        StringIds.odaas_require_location_permission, Snackbar.LENGTH_SHORT).show();
            }
        }
        // Always forwarded, so other request codes such as 895 reach the base class.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Asks the Play services settings client whether the device settings satisfy the controller's
     * location request. Success starts updates, and a fixable failure opens the system dialog.
     */
    private void requestLocationSettings(final Activity theActivity) {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationController.getLocationRequest());
        final LocationSettingsRequest request = builder.build();

        // Get the user's current location settings
        SettingsClient client = LocationServices.getSettingsClient(theActivity);
        builder.setAlwaysShow(true);

        // Check whether the current location settings are satisfactory
        Task<LocationSettingsResponse> result =
                client.checkLocationSettings(request);

        // Listeners registered with the activity are removed when it stops, so callbacks do not
        // reach a stopped screen.
        result.addOnSuccessListener(ConversationActivity.this, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse response) {
                if(Log.isLoggable(logTag, Log.DEBUG)) {
                    Log.d(logTag, "All location settings are satisfied.");
                }
                locationController.startLocationUpdates();
            }
        });

        result.addOnFailureListener(ConversationActivity.this, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // The failure is cast to ApiException to read its status code.
                int statusCode =
                        ((ApiException) e).getStatusCode();
                switch (statusCode) {
                    // The system dialog's outcome comes back to onActivityResult with request code
                    // 892.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        if (Log.isLoggable(logTag, Log.DEBUG)) {
                            Log.d(logTag, "Location settings are not satisfied. Attempting to upgrade location settings ");
                        }
                        try {
                            ResolvableApiException resolvable =
                                    (ResolvableApiException) e;
                            resolvable.startResolutionForResult(theActivity, 892);
                        } catch (IntentSender.SendIntentException sendEx) {
                            if (Log.isLoggable(logTag, Log.ERROR)) {
                                Log.e(logTag, "PendingIntent unable to execute request.", e);
                            }
                        }
                        break;
                    // No dialog can fix this case, so the message is logged and shown as a toast.
                    // Other status codes are ignored.
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        String errorMessage = "Location settings are inadequate, and cannot be " +
                                "fixed here. Fix in Settings.";
                        if (Log.isLoggable(logTag, Log.ERROR)) {
                            Log.e(logTag, errorMessage);
                        }
                        Toast.makeText(ConversationActivity.this, errorMessage, Toast.LENGTH_LONG).show();
                        break;
                }
            }
        });
    }

    /**
     * Builds a context for the given language and copies its configuration into this activity's
     * resources, so later resource lookups use that language.
     */
    void applyLanguage(String language)
    {
        Context context = LocaleContextWrapper.wrap(this, language);
        getResources().updateConfiguration(context.getResources().getConfiguration(), context.getResources().getDisplayMetrics());
    }

    /**
     * Handles the result of the location settings resolution.
     * @param requestCode requested callback activity constant
     * @param resultCode resulting status code (ok, cancel, etc)
     * @param data natural result of selection
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 892 is the code passed to startResolutionForResult. OK re-runs requestLocationAccess,
        // which checks permission and location state again. Cancel shows the location-required
        // snackbar, and other result codes are ignored.
        switch (requestCode) {
            // Check for the integer request code originally supplied to startResolutionForResult().
            case 892:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        eventListener.requestLocationAccess();
                        break;
                    case Activity.RESULT_CANCELED:
                        eventListener.showMessageSnackbar(StringIds.odaas_require_location_permission);
                        break;
                }
                break;
        }
    }

    /**
     * Finishes the chat window on a back press.
     */
    @Override
    public void onBackPressed() {
        // Clearing localeChanged makes onDestroy shut down the chat manager. The fragment prepares
        // for exit before cleanup, then the activity finishes itself.
        super.onBackPressed();
        localeChanged = false;
        if (conversationFragment != null) {
            conversationFragment.prepareForExit();
            conversationFragment.cleanupOnExit();
        }
        finish();
    }

    /**
     * Forwards chat events to the activity's fragments and location handling.
     */
    class ChatEventListener implements ChatListener  {

        /**
         * Registration needs chatManager to be assigned already, which is why onCreate builds the
         * manager first.
         */
        public ChatEventListener() {
            chatManager.addListener(this);
        }

        @Override
        public void onLocationCancelled() {
            // A cancelled location request stops any running updates.
            if(locationController != null) locationController.stopLocationUpdates();
        }

        @Override
        public void onCloseRequested() {
            // A close request takes the same path as the back button, including fragment cleanup.
            onBackPressed();
        }

        @Override
        public void onFooterNotice(final boolean isShow, int duration) {
            // Looked up by tag each time, so a fragment restored after recreation replaces the
            // cached field.
            footerFragment = (ChatFooterFragment) getSupportFragmentManager().
                    findFragmentByTag("FooterFragment");
            if (footerFragment != null) {
                footerFragment.showNotice(isShow, duration);
            }
        }

        /**
         * Not part of ChatListener; onActivityResult calls it when the settings dialog is
         * cancelled.
         */
        public void showMessageSnackbar(int stringId) {
            Snackbar.make(findViewById(android.R.id.content), stringId, Snackbar.LENGTH_SHORT).show();
        }

        @Override
        public void onSettingsResolved(boolean isWritable) {
                settingsResolved = isWritable;
        }

        @Override
        public void onSubtitleChanged(int stringResource) {
            // The lookup runs on the calling thread and the update is posted to the UI thread. The
            // runnable reads the field when it runs, so a later lookup may replace the fragment it
            // uses.
            headerFragment = (ChatFragment) getSupportFragmentManager().findFragmentByTag("HeaderFragment");
            final int finalStringResource = stringResource;
            runOnUiThread(new Runnable() {
                @Override
                public void run(){
                    if (headerFragment != null) {
                        headerFragment.applySubtitleRes(finalStringResource);
                    }
                }
            });

        }

        @Override
        public void onSpinnerEnabledChanged(boolean isEnabled) {
            // Fresh lookup by tag, as with the footer, before toggling the header spinner.
            headerFragment = (ChatFragment) getSupportFragmentManager().findFragmentByTag("HeaderFragment");
            if (headerFragment != null) {
                headerFragment.setSpinnerEnabled(isEnabled);
            }
        }

        @Override
        public void onFooterStateChanged(boolean enabled) {
            // Input enabling goes to whichever footer is currently attached under the tag.
            footerFragment = (ChatFooterFragment) getSupportFragmentManager().
                    findFragmentByTag("FooterFragment");
            if (footerFragment != null) {
                footerFragment.setInputEnabled(enabled);
            }
        }

        @Override
        public void showMessage(String value) {
            Snackbar.make(findViewById(android.R.id.content), value, Snackbar.LENGTH_SHORT).show();
        }

        @Override
        public void onRefreshRequested() {
            // Refreshes only while the fragment is attached to the activity.
            if (conversationFragment != null) {
                if(conversationFragment.isAdded()) {
                    conversationFragment.refresh();
                }
            }
        }

        @Override
        public void onConnectionStateChanged(final ConnectionState connectionState) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Null states are dropped. Non-null ones reach the chat manager on the UI
                    // thread.
                    if(connectionState != null)
                        chatManager.updateConnectionState(connectionState);
                }
            });
        }

        @Override
        public void cancelNotifications() {
            // Cancels all notifications this app has posted.
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancelAll();
            }
        }

        @Override
        public void onNotificationRequested(MessageEntry messageToPost) {
            // A false return means no notification was shown; that is only logged, not retried.
            if (NotificationController.showNotification(getApplicationContext(), messageToPost) == false) {
                if (Log.isLoggable(logTag, Log.ERROR)) {
                    Log.e(logTag, "Unable to trigger Notification!");
                }
            }
        }

        @Override
        public void onMessagesUpdated() {
            // The null check runs before posting; the runnable then refreshes the view before
            // reloading messages.
            if (conversationFragment != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        conversationFragment.refresh();
                        conversationFragment.reloadMessages();
                    }
                });
            }
        }

        @Override
        public void onFooterReset() {
            // Uses the cached footer reference without a tag lookup.
            if (footerFragment != null) {
                footerFragment.reset();
            }
        }

        @Override
        public void ensureConversationFragment() {
            // Looks up the fragment by tag only when no reference is cached.
            if (conversationFragment == null) {
                conversationFragment = (ConversationFragment) getSupportFragmentManager().
                        findFragmentByTag("ConversationFragment");
            }
        }

        @Override
        public void onConversationReset() {
            // Messages are cleared before the view is reset.
            if (conversationFragment != null) {
                conversationFragment.resetMessages();
                conversationFragment.resetView();
            }
        }

        @Override
        public void onConversationChanged() {
            if (conversationFragment != null) {
                conversationFragment.notifyChanged();
            }
        }

        @Override
        public void onHeaderUpdate() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The header reference is read at run time, after any earlier lookup has
                    // replaced it.
                    if(headerFragment != null) {
                        headerFragment.updateHeader();
                    }
                }
            });

        }

        @Override
        public void onConversationUpdated() {
            if (conversationFragment != null) {
                conversationFragment.update();
            }
        }

        @Override
        public void onTypingChanged(boolean typing) {
            // Recovers the fragment reference first, so the typing indicator still reaches a
            // fragment restored after recreation.
            this.ensureConversationFragment();
            if (conversationFragment != null) {
                conversationFragment.setTyping(typing);
            }
        }

        @Override
        public void onLocationRequested() {
            // The controller is marked as having a pending request before access is checked.
            if (locationController != null) {
                locationController.setLocationRequested(true);
                requestLocationAccess();
            }
        }

        /**
         * Three outcomes: without permission it requests code 326 and continues in
         * onRequestPermissionsResult. With permission but location disabled it runs the settings
         * check on the UI thread. Otherwise updates start at once.
         */
        void requestLocationAccess() {
           if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
               requestPermission(Manifest.permission.ACCESS_FINE_LOCATION,
                       326);
           } else {
               if (!locationController.isLocationEnabled()) {
                   runOnUiThread(new Runnable() {
                       @Override
                       public void run() {
                           requestLocationSettings(ConversationActivity.this);
                       }
                   });
               } else {
                   locationController.startLocationUpdates();
               }
           }
       }
    }
}
