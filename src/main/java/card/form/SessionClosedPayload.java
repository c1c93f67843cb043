/*
 * Message with no data of its own; it only reports the SESSION_CLOSED type.
 */
package card.form;

public class SessionClosedPayload extends BaseMessage {
    @Override
    public MessageType getType() {
        return MessageType.SESSION_CLOSED;
    }
}
