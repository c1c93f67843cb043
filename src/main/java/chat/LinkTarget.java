/*
 * Sits between the SDK and the chat screen: initialize registers it as the SDK callback, and it
 * turns SDK, header and footer events into ChatListener calls. The screen forwards its lifecycle
 * (onResume, onPause, onStop) so that it knows whether to post notifications and when to stop
 * audio. State shared across calls is the listener list and inForeground. SDK work itself
 * (messages, sending, audio, shutdown) goes through BotsSdk's static methods.
 */
package chat;

import android.location.Location;

import app.chat.ui.ChatPresenter;
import app.common2.Preferences;
import app.resources.StringIds;

import bots.BotsConfiguration;
import bots.BotsSdk;
import bots.ConnectionState;

import card.form.LocationData;
import card.form.MessageEntry;

import chat.footer.FooterPresenter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The chat manager of ConversationActivity. It receives the SDK's chat callbacks and the header's
 * and footer's requests, and tells the screen through its {@link ChatListener}s what to update.
 * SDK callbacks arrive on the SDK's threads; the listeners move UI work to the main thread.
 */
public class LinkTarget implements bots.ChatListener, ChatPresenter.Callbacks, FooterPresenter.PresenterListener {
    /**
     * Read only in onMessageReceived, for the stored audio-response flag under the key
     * odaas_bot_audio_response.
     */
    public final Preferences prefs;
    /**
     * Copy-on-write, so a loop over it sees a snapshot and is not broken by addListener or release
     * running on another thread mid-loop.
     */
    public final List<ChatListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Between onResume and onPause; received messages are notified only while this is false.
     */
    public boolean inForeground;

    public LinkTarget(Preferences prefs) {
        this.prefs = prefs;
    }

    public void addListener(ChatListener listener) {
        listeners.add(listener);
    }

    /**
     * Registers for the SDK's chat callbacks. The session lives in the SDK, so after a locale
     * restart (localeChanged) it simply continues.
     */
    public void initialize(boolean localeChanged) {
        BotsSdk.setCallback(this);
    }

    /**
     * Ends the chat session: the SDK disconnects and drops its core.
     */
    public void shutdown() {
        BotsSdk.shutdown();
    }

    /**
     * After this, SDK callbacks still arrive here but reach no listener; addListener is needed
     * again to hear them.
     */
    public void release() {
        listeners.clear();
    }

    /**
     * The screen comes to the front: its notifications go and it shows the current connection
     * state (changes while it was away or not yet listening were not shown).
     */
    public void onResume() {
        inForeground = true;
        for (ChatListener listener : listeners) {
            listener.cancelNotifications();
            // Each listener gets the state at resume time, read fresh from the SDK.
            listener.onConnectionStateChanged(BotsSdk.getConnectionState());
        }
    }

    public void onPause() {
        inForeground = false;
    }

    /**
     * Bot audio does not go on once the screen is hidden.
     */
    public void onStop() {
        if (BotsSdk.isAudioPlaying()) {
            BotsSdk.stopAudio();
        }
    }

    /**
     * Input is possible only while connected; the header's subtitle names the state, and the
     * footer tells of a lost connection (with its retry button) until connected again.
     */
    public void updateConnectionState(ConnectionState connectionState) {
        for (ChatListener listener : listeners) {
            // Worked cases: CONNECTED enables the footer, shows the connected subtitle and hides
            // the notice; DISCONNECTED disables it and shows the notice; CONNECTING disables it
            // and leaves the notice as it was, so a lost-connection notice stays up while
            // reconnecting.
            listener.onFooterStateChanged(connectionState == ConnectionState.CONNECTED);
            listener.onSubtitleChanged(connectionState == ConnectionState.CONNECTED ? StringIds.odaas_connection_status_connected
                    : connectionState == ConnectionState.CONNECTING ? StringIds.odaas_connection_status_connecting
                    : StringIds.odaas_connection_status_disconnected);
            if (connectionState != ConnectionState.CONNECTING) {
                listener.onFooterNotice(connectionState == ConnectionState.DISCONNECTED, StringIds.odaas_connection_lost);
            }
        }
    }

    public List getMessages() {
        return BotsSdk.getMessages();
    }

    public void sendLocation(Location location) {
        // Only coordinates are sent, with url and title null. Unlike
        // FooterPresenter.onLocationReceived, no onInputSent follows.
        BotsSdk.sendLocation(new LocationData(location.getLatitude(), location.getLongitude(), null, null));
    }

    /**
     * Speaks the message when the header's audio-response flag is on (same default as the header)
     * and posts a notification when the screen is not in front.
     */
    @Override
    public void onMessageReceived(MessageEntry message) {
        BotsConfiguration config = BotsSdk.getConfig();
        // Worked case: audio response enabled and muted by default, with no stored flag yet: the
        // default becomes false, so nothing is spoken until the user turns the flag on.
        if (config != null && config.isEnableAudioResponse()
                && prefs.getBoolean("odaas_bot_audio_response", !config.isAudioResponseMutedByDefault())) {
            BotsSdk.speakMessage(message);
        }
        for (ChatListener listener : listeners) {
            // Checked for each listener: with no configuration there are no notifications, but the
            // message list still refreshes.
            if (!inForeground && config != null && config.isEnableNotifications()) {
                listener.onNotificationRequested(message);
            }
            listener.onMessagesUpdated();
        }
    }

    @Override
    public void onMessageSent(MessageEntry message) {
        for (ChatListener listener : listeners) {
            listener.onMessagesUpdated();
        }
    }

    @Override
    public void onConnectionStateChanged(ConnectionState connectionState) {
        for (ChatListener listener : listeners) {
            listener.onConnectionStateChanged(connectionState);
        }
    }

    /**
     * The typing dots stay until the bot reports that it stopped (duration 0).
     */
    @Override
    public void onTypingStarted() {
        for (ChatListener listener : listeners) {
            // The footer notice and onTypingChanged always get the same on/off value.
            listener.onFooterNotice(true, 0);
            listener.onTypingChanged(true);
        }
    }

    @Override
    public void onTypingStopped() {
        for (ChatListener listener : listeners) {
            listener.onFooterNotice(false, 0);
            listener.onTypingChanged(false);
        }
    }

    /**
     * The header's back arrow closes the chat screen.
     */
    @Override
    public void onNavigateBack() {
        for (ChatListener listener : listeners) {
            listener.onCloseRequested();
        }
    }

    /**
     * The user confirmed "clear messages": the stored conversation is deleted and the list emptied.
     */
    @Override
    public void onClearConfirmed() {
        // Cleared in the SDK before the listeners reset, so a listener that reloads through
        // getMessages finds the list already empty.
        BotsSdk.clearMessages();
        for (ChatListener listener : listeners) {
            listener.onConversationReset();
        }
    }

    /**
     * The user sent text, a location or an attachment: the list moves to the newest message.
     */
    @Override
    public void onInputSent() {
        for (ChatListener listener : listeners) {
            listener.onConversationUpdated();
        }
    }
}
