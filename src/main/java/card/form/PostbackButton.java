package card.form;

import org.json.JSONObject;

/**
 * Represents a postback button carrying postback data.
 *
 */
public class PostbackButton extends ChatButton {
    public Object data;

    /**
     * Always of type POSTBACK; the payload is passed to ChatButton unchanged.
     */
    public PostbackButton(String title, String value, Object data, JSONObject privatePayload) {
        super(title, value, ButtonType.POSTBACK, privatePayload);
        this.data = data;
    }

    /**
     * Gets the postback data of this button.
     *
     * @return the data
     */
    public Object getData() {
        return this.data;
    }
}
