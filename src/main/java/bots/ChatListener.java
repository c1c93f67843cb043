package bots;

import card.form.MessageEntry;

/**
 * Package : bots
 * chat callback definitions
 */
public interface ChatListener {
    /**
     * callback to handle message received
     *
     * @param message : message Object received from chat
     */
    void onMessageReceived(MessageEntry message);

    /**
     * callback to handle message sent
     *
     * @param message : message Object sent
     */
    void onMessageSent(MessageEntry message);

    /**
     * callback to handle connection state changed
     *
     * @param connectionState : Current state of socket connection
     */
    void onConnectionStateChanged(ConnectionState connectionState);

    /**
     * callback to handle bot typing
     */
    void onTypingStarted();

    /**
     * callback to handle bot typing stopped
     */
    void onTypingStopped();

}
