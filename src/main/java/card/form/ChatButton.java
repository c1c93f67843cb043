package card.form;

import org.json.JSONObject;

/**
 * Represents a message button.
 *
 */
public class ChatButton {
    public String title;
    public String value;

    public JSONObject payload;
    public ButtonType type;

    /**
     * Leaves payload null; callers must handle getPayload returning null.
     */
    public ChatButton(String title, String value, ButtonType type) {
        this.title = title;
        this.value = value;
        this.type = type;
    }

    /**
     * Same as the three-argument form but also stores a payload that may be null.
     */
    public ChatButton(String title, String value, ButtonType type, JSONObject payload) {
        this.title = title;
        this.value = value;
        this.type = type;
        this.payload = payload;
    }

    /**
     * Gets the type of this button; specifies what data you should be expecting in this button.
     * This is the type value
     *
     * @return the type
     */
    public ButtonType getType() {
        return this.type;
    }

    /**
     * Gets the payload of this button.
     *
     * @return the payload
     */
    public JSONObject getPayload() {
        return this.payload;
    }

    /**
     * Gets the title of this button; This is the 'Display Title
     *
     * @return the display text/title
     */
    public String getTitle() {
        return this.title;
    }

    /**
     * Gets the action value to post.
     *
     * @return the value
     */
    public String getValue() {
        return this.value;
    }

    public enum ButtonType {
        /**
         * Each constant carries the exact string used on the wire; "submitForm" is in camel case,
         * so compare against value, not name().
         */
        POSTBACK("postback"),
        CALL("call"),
        URL("url"),
        LOCATION("location"),
        SHARE("share"),
        WEBVIEW("webview"),
        SUBMIT_FORM("submitForm");

        public String value;

        private ButtonType(String val) {
            this.value = val;
        }

        public String getValue() {
            return this.value;
        }
    }
}
