/*
 * Keeps one shared websocket link to the chat server and turns socket and network events into
 * connection states for the session's listeners. BotsService.connect fills the public fields, then
 * connect opens the socket on a new thread with a SocketListener bound to the dispatcher, and the
 * router passes open, close and failure events back to onSocketEvent. Close and failure call
 * reconnect, which retries up to the session's retry limit with a sleep between attempts.
 * disconnect sets closeRequested so that sockets created or opened later are closed, and onReceive
 * restarts a DISCONNECTED link when the network returns.
 */
package oracle.cloud.bots.mobile.core.internals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import auth.AuthTokenHelper;

import bots.BotsConfiguration;
import bots.BotsSdk;
import bots.ChatUserConfig;
import bots.ConnectionState;
import bots.EventCallback;
import bots.StatusListener;

import bots.sdk.ClearFlagRunnable;
import bots.sdk.SessionConfig;

import card.form.TextPayload;

import chat.message.MessageSerializer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

import org.json.JSONException;
import org.json.JSONObject;

import socket.SocketListener;

/**
 * Chat Connection class.
 * This class interacts with the messaging APIs
 */
public final class ChatConnection extends BroadcastReceiver implements ChatEventRouter.EventListener {

    /**
     * Log tag also used by AttachmentUploader.
     */
    public static final String TAG = "c";

    /**
     * BotsService.connect reuses this object and resets most fields, but not firstConnect, which
     * only BotsService.disconnect sets back to true.
     */
    public static ChatConnection instance = new ChatConnection();

    public BotsService service;

    public Uri.Builder urlBuilder;
    public SessionConfig session;
    /**
     * Starts null, so the first setState call to any value notifies listeners.
     */
    public ConnectionState state;
    public WebSocket webSocket;

    public boolean initialized;
    /**
     * Set by disconnect and cleared by BotsService.connect; while set, sockets that are created or
     * opened are closed and close or failure events do not reconnect.
     */
    public boolean closeRequested;
    /**
     * When true, open, close and failure events leave state unchanged.
     */
    public boolean suppressState;
    /**
     * Gates disconnectCallback, which fires only on a change to DISCONNECTED while this is true,
     * and then clears it.
     */
    public boolean pendingCallback = false;

    public String url;
    // the main looper: the class may first be loaded on the keep-alive timer thread, which has none
    public Handler handler = new Handler(Looper.getMainLooper());
    public EventCallback disconnectCallback;
    public StatusListener listener;

    public OkHttpClient httpClient;

    /**
     * Cleared on the first open, so the profile, welcome text and 201 status are sent once until
     * BotsService.disconnect sets this back.
     */
    public boolean firstConnect = true;

    // read and cleared by ChatSession.sendPayload: the next sent message schedules the greeting
    public boolean greetingPending;

    // reconnection support
    public ClearFlagRunnable reconnectTask;
    public boolean reconnecting;

    /**
     * Number of reconnect attempts started; reset to 0 on open and by BotsService connect and
     * disconnect.
     */
    public int retryCount = 0;

    //event dispatcher associated with service
    public ChatEventRouter dispatcher;

    /**
     * Sets the connection state
     *
     * @param connectionState the new state
     */
    public final void setState(ConnectionState connectionState) {

        // Only real changes notify; setting the current state again does nothing.
        // dispatcher.chatTarget must already be a ChatSession, or the cast fails.
        if (state != connectionState) {

            // update state
            state = connectionState;

            // notify events
            ChatSession sender = (ChatSession) dispatcher.chatTarget;
            // Both the send and display listeners, when present with a result, get every change.
            if (sender.sendListener != null && sender.sendListener.result != null) {
                sender.sendListener.result.onConnectionStateChanged(connectionState);
            }

            if (sender.displayListener != null && sender.displayListener.result != null) {
                sender.displayListener.result.onConnectionStateChanged(connectionState);
            }

            // notify disconnect handler
            if (disconnectCallback != null && connectionState.equals(ConnectionState.DISCONNECTED) && pendingCallback) {
                // Cleared before onEvent, so one arming of pendingCallback yields one callback.
                pendingCallback = false;
                disconnectCallback.onEvent();
            }
        }
    }

    /**
     * Handles the connectivity broadcasts registered in BotsService.connect.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        boolean isConnected = (networkInfo != null) && networkInfo.isConnected();
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "Network connectivity changed to :" + isConnected);
        }

        // start reconnection if connected and not connected
        if (isConnected && ConnectionState.DISCONNECTED.equals(state)) {
            // Only a DISCONNECTED link restarts; connect(false) skips its own network check
            // because this broadcast has just reported a connection.
            setState(ConnectionState.CONNECTING);
            connect(false);
        }

        // Losing the network marks the link disconnected even before the socket reports a close.
        if (!isConnected) {
            setState(ConnectionState.DISCONNECTED);
        }
    }

    /**
     * Events whose payload is not a ConnectionState are ignored here; the router sends those to
     * the session.
     */
    public final void onSocketEvent(ChatEventRouter.SocketEvent event) {
        final BotsConfiguration botsConfig = BotsSdk.getConfig();
        if (!(event.payload instanceof bots.sdk.ConnectionState)) {
            return;
        }
        // The cases depend on the declaration order of bots.sdk.ConnectionState: 0 is opened, 1 closed, 2
        // failure.
        switch (((bots.sdk.ConnectionState) event.payload).ordinal()) {
            case 0: // opened
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "WebSocket opened: " + url);
                }

                // A disconnect requested while the socket was opening closes it at once and skips
                // all open handling.
                if (closeRequested) {
                    if (webSocket != null) {
                        webSocket.close(1000, "Close");
                    }
                    break;
                }

                // reset retry count on opening a connection
                this.retryCount = 0;
                // Ends any retry sequence: the pending reconnectTask is cancelled and reconnecting
                // is cleared, so a reconnect call that is still sleeping will not connect again.
                if (handler != null) {
                    handler.removeCallbacks(reconnectTask);
                }
                this.reconnecting = false;

                if (!suppressState) {
                    setState(ConnectionState.CONNECTED);
                }

                if (null != botsConfig) {
                    final String token = botsConfig.getDeviceToken();
                    if (!TextUtils.isEmpty(token)) {
                        // Sent on every open, not just the first; token abc gives {"state":
                        // {"type": "token","deviceToken": "abc"}}.
                        String payload = "{\"state\": {\"type\": \"token\",\"deviceToken\": \"";
                        payload += token + "\"}}";
                        webSocket.send(payload);
                    }
                }

                // send connection details to server after the first connect
                if (firstConnect) {
                    // Cleared first, so the steps below run once even if a later open arrives.
                    firstConnect = false;
                    initialized = true;

                    // Profile and welcome text are each skipped when the config or value is null,
                    // and a JSON error in one does not stop the other.
                    ChatUserConfig userConfig = BotsSdk.getConfig() != null ? BotsSdk.getConfig().getUserProfile() : null;
                    if (null != userConfig) {
                        try {
                            JSONObject diff = MessageSerializer.buildUserProfile(userConfig);
                            if (null != diff) {
                                webSocket.send(diff.toString());
                            }
                        } catch (JSONException e) {
                            if (Log.isLoggable(TAG, Log.ERROR)) {
                                Log.e(TAG, "Unable to update user profile", e);
                            }
                        }
                    }

                    String hiddenString = (BotsSdk.getConfig() != null) ? BotsSdk.getConfig().getWelcomeMessage() : null;
                    if (hiddenString != null && !hiddenString.isEmpty()) {
                        try {
                            JSONObject message = MessageSerializer.buildTextEvent(new TextPayload(hiddenString), false);
                            if (null != message) {
                                webSocket.send(message.toString());
                            }
                        } catch (JSONException e) {
                            if (Log.isLoggable(TAG, Log.ERROR)) {
                                Log.e(TAG, "Unable to send initial hidden text message", e);
                            }
                        }
                    }

                    // Status 201 reaches the listener only on the first open; later reconnects
                    // only change state.
                    if (listener != null) {
                        listener.onResult(new StatusListener.Status(201));
                    }

                    // service must be set, which BotsService.connect does before connecting.
                    new Handler(service.getMainLooper()).post(new OnOpenRunnable());
                }
                break;
            // Close and failure follow the same path and differ only in the status text passed to
            // reconnect.
            case 1: // closed
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "WebSocket closed: " + url + ",  Status Code: " + event.code + " Reason: " + event.reason);
                }

                if (!suppressState) {
                    setState(ConnectionState.DISCONNECTED);
                }

                // Without network no retry starts here; onReceive restarts the link when
                // connectivity returns. A requested close also stops retries.
                if (!hasNetwork() || closeRequested) {
                    return;
                }

                reconnect(event.code, "Connection Closed");
                break;
            case 2: // failure

                if (Log.isLoggable(TAG, Log.ERROR)) {
                    Log.e(TAG, "WebSocket on error: " + url + ",  Status Code: " + event.code + " Reason: " + event.reason);
                }
                if (!suppressState) {
                    setState(ConnectionState.DISCONNECTED);
                }

                if (!hasNetwork() || closeRequested) {
                    return;
                }

                reconnect(event.code, "Connection Failed");
                break;

            default:
                break;
        }
    }

    /**
     * The first call of a sequence arms reconnectTask after session.connectionTimeout; each call
     * then sleeps retryInterval on the calling thread and starts one more attempt. With retryLimit
     * 3, attempts start at retryCount 0, 1 and 2, and the fourth failure finds 3 and reports the
     * error.
     */
    public final void reconnect(int code, String statusText) {
        if (retryCount == 0 && !reconnecting) {
            reconnecting = true;
            reconnectTask = new ClearFlagRunnable(this);
            handler.postDelayed(reconnectTask, session.connectionTimeout);
        }

        // A retryCount above 0 with reconnecting already cleared also goes to the error branch.
        boolean reconnect = (retryCount < session.retryLimit && reconnecting);
        if (reconnect) {
            // wait for the interval before reconnecting
            try {
                Thread.sleep(session.retryInterval);
            } catch (InterruptedException e) {
                if (Log.isLoggable(TAG, Log.ERROR)) {
                    Log.e(TAG, "Error while waiting to reconnect to chat server", e);
                }
            }

            // Checked again after the sleep, since an open event or BotsService may clear
            // reconnecting in the meantime.
            if (reconnecting) {
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "Reconnection attempt " + retryCount);
                }
                setState(ConnectionState.CONNECTING);
                connect(true);
                // Incremented after connect starts its thread, so the log above shows the count
                // from before this attempt.
                retryCount++;
            }

        } else {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Reconnection attempts limit reached");
            }
            setState(ConnectionState.DISCONNECTED);

            if (listener != null) {
                listener.onError(new StatusListener.Status(code, statusText));
            }
        }
    }

    /**
     * suppress true keeps later socket events from changing state, but the explicit DISCONNECTED
     * below is still set when a socket exists.
     */
    public final void disconnect(boolean suppress) {
        closeRequested = true;
        suppressState = suppress;

        // The socket is closed when the state is CONNECTED or CONNECTING; a socket that opens
        // afterwards is closed once it is created or opened.
        if ((state == ConnectionState.CONNECTED || state == ConnectionState.CONNECTING) && webSocket != null) {
            webSocket.close(1000, "Close");
            setState(ConnectionState.DISCONNECTED);
        }
    }

    /**
     * Needs service set; it checks the active network the same way onReceive does.
     */
    public final boolean hasNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager) service.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        return (networkInfo != null) && networkInfo.isConnected();
    }

    /**
     * reset true makes the thread check for network first and report an error if there is none;
     * false skips that check. The socket is always created on a new thread.
     */
    public final void connect(final boolean reset) {
        // Captured before the thread starts, so a later replacement of urlBuilder by
        // BotsService.connect does not affect this attempt.
        final Uri.Builder baseUrlBuilder = urlBuilder;


        Thread connectionThread = new Thread(new Runnable() {
            @Override
            public void run() {

                // without network the connection attempt is reported as failed
                if (reset && !hasNetwork()) {

                    // No network gives DISCONNECTED plus an error status to the listener; nothing
                    // here schedules a reconnect.
                    setState(ConnectionState.DISCONNECTED);

                    if (listener != null) {
                        listener.onError(new StatusListener.Status(12163, "Unable to connect to chat server. Please check your internet connectivity."));
                    }

                } else {
                    // build an URL for the socket
                    url = baseUrlBuilder.encodedPath((session.secure ? "wss://" : "ws://").concat(session.serverUrl).concat("/chat/v1/chats/sockets/androidsdk")).build().toString();

                    if (Log.isLoggable(TAG, Log.DEBUG)) {
                        Log.d(TAG, "Initiating websocket connection to server. URL: " + url);
                    }
                    // As with attachment uploads, an expiring token is refreshed before
                    // session.authToken is read into the Bearer header.
                    Request.Builder builder = new Request.Builder().url(url);
                    if (session.clientAuthEnabled) {
                        if (AuthTokenHelper.isTokenExpiring()) {
                            AuthTokenHelper.ensureAuthToken();
                        }
                        builder.addHeader("Authorization", "Bearer " + session.authToken);
                    }
                    Request request = builder.build();

                    // initiate the websocket connection
                    webSocket = httpClient.newWebSocket(request, new SocketListener(dispatcher));
                    // Covers a disconnect that arrived while the socket was being created, before
                    // any open event.
                    if (closeRequested) {
                        webSocket.close(1000, "Close");
                    }

                }
            }
        });
        connectionThread.start();
    }
}
