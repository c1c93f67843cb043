/*
 * POSTBACK message holding display text and a payload in its own fields; the inherited id, title,
 * content, children and actions stay null.
 */
package card.form;

public class PostbackMessage extends BaseMessage {
    public String text;
    public Object payload;

    public PostbackMessage(String text, Object payload) {
        this.text = text;
        this.payload = payload;
    }

    @Override
    public MessageType getType() {
        return MessageType.POSTBACK;
    }

    public Object getPayload() {
        return this.payload;
    }

    public String getText() {
        return this.text;
    }
}
