/*
 * Date-picker input that holds a default value and minimum and maximum dates as plain strings,
 * which nothing here parses or compares. It reports DATE_PICKER, and setDefaultValue can change
 * the default after construction.
 */
package card.form;

import org.json.JSONObject;

public class DatePickerInput extends FormInput {
    public String defaultValue;
    public String minDate;
    public String maxDate;

    /**
     * When FormInput.createInput builds it, an absent defaultValue, minDate or maxDate arrives as
     * an empty string, not null.
     */
    public DatePickerInput(String label, JSONObject channelExtensions, String id, String placeholder,
                           boolean required, String clientErrorMessage, String errorMessage,
                           boolean autoSubmit, String defaultValue, String minDate, String maxDate) {
        super(label, channelExtensions, id, placeholder, required, clientErrorMessage, errorMessage, autoSubmit);
        this.defaultValue = defaultValue;
        this.minDate = minDate;
        this.maxDate = maxDate;
    }

    @Override
    public ElementType getElementType() {
        return ElementType.DATE_PICKER;
    }

    public String getDefaultValue() {
        return this.defaultValue;
    }

    public String getMaxDate() {
        return this.maxDate;
    }

    public String getMinDate() {
        return this.minDate;
    }

    public void setDefaultValue(String defaultValue2) {
        this.defaultValue = defaultValue2;
    }
}
