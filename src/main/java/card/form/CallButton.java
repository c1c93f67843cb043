package card.form;

import org.json.JSONObject;

/**
 * Represents the phone 'call' button
 *
 */
public class CallButton extends ChatButton {
    public String phone;

    /**
     * Always of type CALL; the phone number is stored apart from value.
     */
    public CallButton(String title, String value, String phone, JSONObject privatePayload) {
        super(title, value, ButtonType.CALL, privatePayload);
        this.phone = phone;
    }

    /**
     * Gets the phone number; This is the data value
     *
     * @return the phone number
     */
    public String getPhone() {
        return this.phone;
    }
}
