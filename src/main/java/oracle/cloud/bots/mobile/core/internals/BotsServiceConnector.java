/*
 * Starts a bound BotsService for the app and relays outgoing messages to it. start() stores the
 * configuration and listener, stops any BotsService already running, and binds anew. When Android
 * reports the binding, the inner BotsServiceConnection takes the service, clears its chatService
 * and calls connect with the stored configuration, listener and session. The int state field,
 * written by both classes, gates sendMessage, which forwards only after a successful connection.
 * start must run before that callback because the callback reads config, and release() drops the
 * binding.
 */
package oracle.cloud.bots.mobile.core.internals;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import bots.BotsConfiguration;
import bots.StatusListener;

import card.form.Message;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import bots.sdk.ResultHolder;

/**
 * Binds to a BotsService, initializes it once connected and forwards messages to it.
 */
public final class BotsServiceConnector {
    // Set when binding to the service starts
    public static final int BSC_INVOKED = 1;
    /**
     * Set in onServiceConnected; sendMessage forwards messages only while state holds this value.
     */
    public static final int BSC_CONNECTION_SUCCESSFUL = 2;
    /**
     * Set when Android reports that the bound service was lost.
     */
    public static final int BSC_CONNECTION_FAILURE = 3;

    /**
     * Holds 0, which matches none of the constants, until start runs.
     */
    public int state;

    public Application application;

    /**
     * Null until onServiceConnected stores the bound instance here.
     */
    public BotsService service;
    /**
     * Replaced with a fresh ResultHolder on each start and handed to the service's connect call.
     */
    public ResultHolder session;
    public BotsConfiguration config;
    public StatusListener listener;

    private BotsServiceConnection serviceConnection;

    /**
     * @param application : application whose context binds the service
     */
    public BotsServiceConnector(Application application) {
        this.application = application;
    }

    public final void start(BotsConfiguration config, final StatusListener listener){
        this.state = BSC_INVOKED;
        // Log.isLoggable is false for DEBUG unless that tag's level has been raised, so these
        // debug messages are normally skipped.
        if(Log.isLoggable("o", Log.DEBUG))
            Log.d("o", "Initializing service");
        Context applicationContext = application.getApplicationContext();
        // stop old bots service
        ActivityManager manager = (ActivityManager) applicationContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Any running service whose class name matches BotsService is stopped before the new
        // binding is made.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (BotsService.class.getName().equals(service.service.getClassName())) {
                applicationContext.stopService(new Intent(applicationContext, BotsService.class));
            }
        }

        this.listener = listener;
        this.config = config;
        session = new ResultHolder();

        applicationContext = application.getApplicationContext();
        serviceConnection = new BotsServiceConnection();
        // BIND_AUTO_CREATE has Android create the service if it is not running; the outcome
        // arrives later through serviceConnection's callbacks.
        applicationContext.bindService(new Intent(applicationContext, BotsService.class),
                serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /** Releases this connector's binding, so the bots service can stop. */
    public final void release() {
        // The null check turns a second release, or a release before start, into a no-op.
        if (serviceConnection != null) {
            application.getApplicationContext().unbindService(serviceConnection);
            serviceConnection = null;
        }
    }

    /**
     * Receives the result of binding to BotsService.
     */
    public final class BotsServiceConnection implements ServiceConnection {
        public final String TAG = BotsServiceConnection.class.getSimpleName();
        public void onServiceConnected(ComponentName name, IBinder service) {
            state = BSC_CONNECTION_SUCCESSFUL;

            if(Log.isLoggable(TAG, Log.DEBUG))
                Log.d(TAG, "Connection to service is successful!");

            // The binder must be a BotsService.ServiceBinder, otherwise this cast throws
            // ClassCastException.
            BotsService mainService =((BotsService.ServiceBinder) service).getService();
            BotsServiceConnector.this.service = mainService;
            if(Log.isLoggable("BotsService", Log.DEBUG))
                Log.d("BotsService", "Initializing service");
            // the client built here is not kept
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Reads the config stored by start, so start must have run before this callback fires.
            long connectionTimeout = config.getChatConfig().connectionTimeout;
            builder.connectTimeout(connectionTimeout, TimeUnit.MILLISECONDS)
                    .pingInterval(30000L, TimeUnit.MILLISECONDS).build();
            mainService.chatService = null;
            mainService.connect(config, listener, session);
        }

        public void onServiceDisconnected(ComponentName name) {
            state = BSC_CONNECTION_FAILURE;
            if(Log.isLoggable(TAG, Log.DEBUG))
                Log.d(TAG, "Service disconnected unexpectedly!");
        }
    }

    public final void sendMessage(Message message) {
        // In any other state, whether before connection or after a disconnect, the message is
        // dropped without a log entry.
        if (state == BSC_CONNECTION_SUCCESSFUL) {
            if (message != null) {
                service.chatService.sendMessage(message, null);
            } else if (Log.isLoggable("g", Log.ERROR)) {
                Log.e("g", "Message payload cannot be null!");
            }
        }
    }
}
