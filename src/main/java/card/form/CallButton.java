package card.form;

import json.JsonObject;

/**
 * Represents the phone 'call' button
 *
 */
public class CallButton extends ChatButton {
    public String phone;

    /**
     * Always of type CALL; the phone number is stored apart from value.
     */
    public CallButton(String title, String value, String phone, JsonObject privatePayload) {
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
