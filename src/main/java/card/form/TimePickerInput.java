/*
 * Time-picker input holding default, minimum and maximum times as strings that nothing here parses
 * or compares; it reports TIME_PICKER.
 */
package card.form;

import org.json.JSONObject;

public class TimePickerInput extends FormInput {
    public String defaultValue;
    public String minTime;
    public String maxTime;

    /**
     * When createInput builds it, an absent default, minTime or maxTime arrives as an empty
     * string. setDefaultValue can change the default later.
     */
    public TimePickerInput(String label, JSONObject channelExtensions, String id, String placeholder, boolean required, String clientErrorMessage, String errorMessage, boolean autoSubmit, String defaultValue, String minTime, String maxTime) {
        super(label, channelExtensions, id, placeholder, required, clientErrorMessage, errorMessage, autoSubmit);
        this.defaultValue = defaultValue;
        this.minTime = minTime;
        this.maxTime = maxTime;
    }

    @Override
    public ElementType getElementType() {
        return ElementType.TIME_PICKER;
    }

    public String getDefaultValue() {
        return this.defaultValue;
    }

    public String getMaxTime() {
        return this.maxTime;
    }

    public String getMinTime() {
        return this.minTime;
    }

    public void setDefaultValue(String defaultValue2) {
        this.defaultValue = defaultValue2;
    }
}
