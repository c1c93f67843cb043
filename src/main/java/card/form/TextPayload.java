/*
 * Text message with a main text and a subtitle, reporting TEXT. The five- and six-argument
 * constructors pass their second and third arguments, the lists and the extension to the base
 * message.
 */
package card.form;

import java.util.List;

public class TextPayload extends BaseMessage {
    public String text;
    /**
     * Set only by the two-argument constructor; it stays null otherwise.
     */
    public String subtitle;

    public TextPayload(String text2, String subtitle1, String text1, List list, List actions, Object extension) {
        super(subtitle1, text1, list, actions, extension);
        this.text = text2;
    }

    public TextPayload(String text2, String subtitle1, String text1, List list, List actions) {
        super(subtitle1, text1, list, actions);
        this.text = text2;
    }

    public TextPayload(String text2) {
        this.text = text2;
    }

    public TextPayload(String title, String subtitle2) {
        this.text = title;
        this.subtitle = subtitle2;
    }


    @Override
    public MessageType getType() {
        return MessageType.TEXT;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getText() {
        return this.text;
    }
}
