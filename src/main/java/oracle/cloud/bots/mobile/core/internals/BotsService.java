package oracle.cloud.bots.mobile.core.internals;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import bots.AvailabilityListener;
import bots.BotsConfiguration;
import bots.ConnectionState;
import bots.StatusListener;

import bots.sdk.ResultHolder;
import bots.sdk.SessionConfig;

import card.form.CloseSessionPayload;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import storage.MessageStore;

/**
 * Messaging Service class.
 * Used to handle all incoming messages and connections.
 * {@link Service}
 */
public final class BotsService extends Service {
    public ChatSession chatService;
    public ChatConnection chatConnection;
    public ServiceBinder binder = new ServiceBinder();

    public final class ServiceBinder extends Binder {
        // binder class is used to provide service instance.
        public BotsService getService() {
            return BotsService.this;
        }
    }

    /**
     * Set external connection callback
     * Used to notify the sdk user on connection state change
     *
     * @param listener listener for connection event
     */
    public static void setConnectionListener(AvailabilityListener listener) {
        ChatSession.availabilityListener = listener;
    }

    /**
     * Initiates connection to the server.
     * Connection errors, once all reconnection attempts fail, are reported to the status listener.
     *
     * @param session             SDK configuration
     * @param handler             listener for connection status
     * @param notificationHandler holder notified of connection state changes
     */
    public void connect(BotsConfiguration session, StatusListener handler,
                        ResultHolder notificationHandler) {

        // create connection
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(session.getChatConfig().connectionTimeout, TimeUnit.MILLISECONDS)
                .pingInterval(30000, TimeUnit.MILLISECONDS)
                .build();

        // initialize the connection
        chatConnection = ChatConnection.instance;
        // Any existing socket is closed first, with state updates kept, so a second connect call
        // does not leave two sockets open.
        chatConnection.disconnect(false);
        SessionConfig chatConfig = session.getChatConfig();
        // These flags are cleared after that disconnect call because disconnect sets
        // closeRequested, which would otherwise stop every reconnect.
        chatConnection.closeRequested = false;
        chatConnection.suppressState = false;
        chatConnection.session = chatConfig;
        chatConnection.service = this;
        chatConnection.httpClient = client;
        chatConnection.urlBuilder = new Uri.Builder()
                .appendQueryParameter("channelId", chatConfig.channelId)
                .appendQueryParameter("userId", chatConfig.userId);
        // The retry counter and any pending reconnect timer are reset so the new session starts
        // with a full retry budget.
        chatConnection.retryCount = 0;
        if (chatConnection.handler != null) {
            chatConnection.handler.removeCallbacks(chatConnection.reconnectTask);
        }
        chatConnection.reconnecting = false;

        // initialize the session
        if (chatService == null) {
            // The session is created only once and is reused on later connect calls; disconnect
            // clears it so the next connect makes a new one.
            chatService = new ChatSession(chatConnection, new MessageStore(this),
                    session.getChatConfig().userId, getApplicationContext());
        }

        chatService.displayListener = notificationHandler;
        // route socket events to the connection and messages to the session
        ChatEventRouter router = new ChatEventRouter();
        router.listener = chatConnection;
        router.chatTarget = chatService;
        chatConnection.listener = handler;
        chatConnection.dispatcher = router;
        // State is set to CONNECTING before the socket thread starts, so listeners see CONNECTING
        // ahead of CONNECTED or DISCONNECTED.
        chatConnection.setState(ConnectionState.CONNECTING);
        chatConnection.connect(true);

        // register network listener
        registerReceiver(chatConnection, new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Disconnects the service.
     */
    public void disconnect() {
        if (chatConnection != null) {
            unregisterReceiver(chatConnection);
            chatConnection.disconnect(true);
            // firstConnect is reset so the next open sends the user profile and the initial hidden
            // message again.
            chatConnection.firstConnect = true;
            chatConnection.retryCount = 0;
            if (chatConnection.handler != null) {
                chatConnection.handler.removeCallbacks(chatConnection.reconnectTask);
            }
            chatConnection.reconnecting = false;
        }
        // References are dropped even when no connection existed, so a later connect builds a
        // fresh ChatSession.
        chatConnection = null;
        chatService = null;
    }

    /**
     * Disconnects the connection without suppressing state updates.
     */
    public void stopConnection() {
        if (chatConnection != null) {
            chatConnection.disconnect(false);
        }
    }

    /**
     * Sends a close-session message.
     */
    public void sendMessage() {
        if (chatService != null) {
            chatService.sendMessage(new CloseSessionPayload(), null);
        }
    }

    /**
     * Get Retry Connection Count
     *
     * @return Count
     */
    public int getRetryCount() {
        if (chatConnection != null) {
            return chatConnection.retryCount;
        }
        return 0;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        super.onUnbind(intent);
        if (Log.isLoggable("BotsService", Log.DEBUG)) {
            Log.d("BotsService", "Service unbinding successful");
        }
        // Returning false means onRebind is not called when a client binds again.
        return false;
    }

    @Override
    public void onDestroy() {
        // The receiver is registered only while chatConnection is set; disconnect unregisters it
        // before setting chatConnection to null.
        if (chatConnection != null) {
            unregisterReceiver(chatConnection);
        }
        super.onDestroy();
        if (Log.isLoggable("BotsService", Log.DEBUG)) {
            Log.d("BotsService", "Service destroyed");
        }
    }
}
