/*
 * Single-choice input that holds its options, a layout style and a default value, and reports
 * SINGLE_SELECT.
 */
package card.form;

import org.json.JSONObject;

import java.util.ArrayList;

public class SingleSelectInput extends FormInput {
    /**
     * Holds whatever JSON type createInput found, or null when absent; setDefaultValue can replace
     * it later.
     */
    public Object defaultValue;
    /**
     * SelectOption entries built by SelectOption.parseList.
     */
    public ArrayList options;
    public String layoutStyle;

    public SingleSelectInput(String label, JSONObject channelExtensions, String id,
                             String placeholder, boolean required, String clientErrorMessage, String serverErrorMessage, boolean autoSubmit,
                             Object value, ArrayList options, String layoutStyle) {
        super(label, channelExtensions, id, placeholder, required, clientErrorMessage, serverErrorMessage, autoSubmit);
        this.defaultValue = value;
        this.options = options;
        this.layoutStyle = layoutStyle;
    }

    @Override
    public ElementType getElementType() {
        return ElementType.SINGLE_SELECT;
    }

    public Object getDefaultValue() {
        return this.defaultValue;
    }

    public String getLayoutStyle() {
        return this.layoutStyle;
    }

    public ArrayList getOptions() {
        return this.options;
    }

    public void setDefaultValue(Object defaultValue2) {
        this.defaultValue = defaultValue2;
    }


}
