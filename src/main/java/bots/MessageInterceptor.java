package bots;

import card.form.MessageEntry;

/**
 * <p>
 * MessageInterceptor
 * <div class="bot-java">
 * <code><kbd>Import:</kbd> bots.MessageInterceptor</code><br/>
 * </div>
 * <p>
 *
 * interface that can be implemented to modify input/output messages on the SDK.
 */
public interface MessageInterceptor {

    /**
     * Transform outgoing message
     * @param messageEntry messageEntry object get from user's input
     * @return messageEntry object after transforming
     */
    MessageEntry transformOutgoing(final MessageEntry messageEntry);

    /**
     * allows user to construct new message instead of server reply
     * @param messageEntry to be send to server
     * @param callback (send custom reply to otp method)
     */
    void dispatch(final MessageEntry messageEntry, final EmptyCallback callback);

    /**
     * Transform incoming message
     * @param messageEntry requested from server
     * @return updated object to dispatch to either UI or store DB
     */
    MessageEntry transformIncoming(final MessageEntry messageEntry);

    /**
     * Transform incoming messages before display
     * @param messageEntry requested from server/transformIncoming
     * @return updated object to dispatch to  UI to display
     */
    MessageEntry transformDisplay(final MessageEntry messageEntry);

}
