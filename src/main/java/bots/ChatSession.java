package bots;

import android.app.Application;

import java.util.ArrayList;

/**
 * package : bots
 * interface for chat sessions (rest/socket etc.)
 */
public interface ChatSession {
    /**
     * method to start the session
     * this api is idempotent
     * initializes the channel session for configuration provided
     *
     * @param application : application context
     * @param config      : custom configuration for current session
     */
    void start(final Application application, final BotsConfiguration config);

    /**
     * method to cancel the session (if needed for cleanup etc.)
     */
    void cancel();

    /**
     * method to stop the session
     * this api is idempotent
     * clears listeners and removes any callbacks
     * does not reset channel session (cookies/channel id etc.)
     */
    void stop();

    /**
     * method to send message text to remote server
     *
     * @param msg : message text to be sent
     */
    void sendText(final String msg);

    /**
     * method to check whether the session is connected
     *
     * @return : status of the current chat session
     */
    boolean isConnected();

    /**
     * @return : returns the message list of current session
     */
    ArrayList getMessages();

}
