/*
 * Receives each event LinkTarget fans out. LinkTarget walks its listeners in one loop per event,
 * so an exception thrown by one implementation keeps the later listeners from hearing that event.
 */
package chat;

import bots.ConnectionState;

import card.form.MessageEntry;

/**
 * What the chat manager ({@link LinkTarget}) asks of the chat screen: its fragments, location
 * handling and notifications. Calls may come from any thread.
 */
public interface ChatListener {
    void onLocationCancelled();

    void onCloseRequested();

    /**
     * The footer's notice: typing dots (message 0) or a message string resource with a retry.
     */
    void onFooterNotice(boolean isShow, int message);

    void onSettingsResolved(boolean isWritable);

    void onSubtitleChanged(int stringResource);

    void onSpinnerEnabledChanged(boolean isEnabled);

    void onFooterStateChanged(boolean enabled);

    void showMessage(String value);

    void onRefreshRequested();

    /**
     * Gets the raw SDK state, from LinkTarget.onConnectionStateChanged and, on resume, from
     * BotsSdk.getConnectionState.
     */
    void onConnectionStateChanged(ConnectionState connectionState);

    void cancelNotifications();

    void onNotificationRequested(MessageEntry messageToPost);

    void onMessagesUpdated();

    void onFooterReset();

    void ensureConversationFragment();

    void onConversationReset();

    void onConversationChanged();

    void onHeaderUpdate();

    void onConversationUpdated();

    /**
     * Comes right after onFooterNotice with the same on/off value and message 0.
     */
    void onTypingChanged(boolean typing);

    void onLocationRequested();
}
