/*
 * Message with no data of its own; it only reports the CLOSE_SESSION type.
 */
package card.form;

public class CloseSessionPayload extends BaseMessage {

    @Override
    public MessageType getType() {
        return MessageType.CLOSE_SESSION;
    }
}
