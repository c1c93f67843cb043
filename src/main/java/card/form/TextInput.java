/*
 * Text input holding a default value, a validation pattern, a multi-line flag, length limits and
 * an input style, and reporting TEXT_INPUT.
 */
package card.form;

import org.json.JSONObject;

public class TextInput extends FormInput {

    public String defaultValue;
    /**
     * Kept as the raw pattern string; nothing here compiles or applies it.
     */
    public String validationRegex;
    public boolean multiLine;
    /**
     * createInput passes 0 for an absent minLength or maxLength, so 0 is what a missing limit
     * looks like here.
     */
    public int minLength;
    public int maxLength;
    public String inputStyle;

    public TextInput(String label, JSONObject channelExtensions, String id, String placeholder, boolean required, String clientErrorMessage, String serverErrorMessage, boolean autoSubmit, String defaultValue, String validationRegex, boolean multiLine,int minLength,int maxLength,String inputStyle) {
        super(label, channelExtensions, id, placeholder,required,clientErrorMessage,serverErrorMessage,autoSubmit);
        this.defaultValue = defaultValue;
        this.validationRegex = validationRegex;
        this.multiLine = multiLine;
        this.minLength=minLength;
        this.maxLength=maxLength;
        this.inputStyle=inputStyle;
    }

    @Override
    public ElementType getElementType() {
        return ElementType.TEXT_INPUT;
    }

    public String getDefaultValue() {
        return this.defaultValue;
    }

    public String getInputStyle() {
        return this.inputStyle;
    }

    public int getMaxLength() {
        return this.maxLength;
    }

    public int getMinLength() {
        return this.minLength;
    }

    public String getValidationRegex() {
        return this.validationRegex;
    }

    public boolean isMultiLine() {
        return this.multiLine;
    }

    public void setDefaultValue(String defaultValue2) {
        this.defaultValue = defaultValue2;
    }

}
