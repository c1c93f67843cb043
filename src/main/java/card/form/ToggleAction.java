package card.form;

import org.json.JSONObject;

/**
 * Message: Represents ToggleAction
 */
public class ToggleAction extends FormInput {

    public String checkedValue;
    public String uncheckedValue;

    public String checkedText;
    public String uncheckedText;

    /**
     * This label is separate from any label held by FormInput and is the one getLabel returns.
     */
    public String label;

    /**
     * Constructor
     *
     * @param inputId            Input ID
     * @param data               Field JSON
     * @param helpMessage        help message
     * @param errorMessage       errorMessage message
     * @param isRequired         required indicator
     * @param requiredMessage    required message
     * @param userVariable       user variable
     * @param checkedValue       checked value
     * @param uncheckedValue     unchecked value
     * @param checkedText        checked text
     * @param uncheckedText      unchecked text
     * @param label              label text
     */
    public ToggleAction(String inputId, JSONObject data, String helpMessage,
                        String errorMessage, boolean isRequired, String requiredMessage,
                        String userVariable, boolean isMultiple, String checkedValue,
                        String uncheckedValue, String checkedText,
                        String uncheckedText, String label) {
        // The isMultiple flag is only passed on to FormInput; this class keeps no copy of it.
        super(inputId, data, helpMessage, errorMessage, isRequired,
                requiredMessage, userVariable, isMultiple);

        // All five toggle strings are stored as given, with no null check or default, so a missing
        // unchecked value stays null.
        this.checkedValue = checkedValue;
        this.uncheckedValue = uncheckedValue;
        this.checkedText = checkedText;
        this.uncheckedText = uncheckedText;
        this.label = label;
    }

    /**
     * Renderers pick the toggle widget from TOGGLE rather than from the instance type.
     */
    @Override
    public ElementType getElementType() {
        return ElementType.TOGGLE;
    }

    /**
     * Returns the value associated with a checked state
     *
     * @return Checked value
     */
    public String getCheckedValue() {
        return checkedValue;
    }

    /**
     * Returns the text associated with an unchecked state
     *
     * @return Unchecked value
     */
    public String getUncheckedText() {
        return uncheckedText;
    }

    /**
     * Returns the label text
     *
     * @return Label text
     */
    public String getLabel() {
        return label;
    }

    /**
     * Returns the value associated with an unchecked state
     *
     * @return Unchecked value
     */
    public String getUncheckedValue() {
        return uncheckedValue;
    }

    /**
     * Returns the text associated with a checked state
     *
     * @return Checked text
     */
    public String getCheckedText() {
        return checkedText;
    }

    /**
     * Sets the value associated with a checked state
     *
     * @param checkedValue Checked value
     */
    public void setCheckedValue(String checkedValue) {
        // Only the checked value has a setter; the other toggle strings are fixed after
        // construction.
        this.checkedValue = checkedValue;
    }
}
