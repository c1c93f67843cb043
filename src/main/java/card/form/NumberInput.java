package card.form;

import org.json.JSONObject;

/**
 * Models incoming data regarding an 'Number' input element
 *
 */
public class NumberInput extends FormInput {
    /**
     * min and max are stored as given; nothing checks that value lies between them or that min is
     * not above max.
     */
    public double value;
    public double min;
    public double max;

    /**
     * Instantiates a new 'Number' input element.
     *
     * @param id
     *             the identifier
     * @param channelExtensions
     *             the channel extensions
     * @param name
     *             the name
     * @param placeholder
     *             the placeholder
     * @param required
     *             required or not
     * @param clientErrorMessage
     *             the error message for client
     * @param serverErrorMessage
     *             the error message for the server
     * @param autoSubmit
     *             the auto-submit
     * @param value the value
     * @param min
     *             the minimum value for number element
     * @param max
     *             the maximum value for number element
     */
    public NumberInput(String id, JSONObject channelExtensions, String name, String placeholder, boolean required,
                       String clientErrorMessage, String serverErrorMessage, boolean autoSubmit, double value, double min,
                       double max) {
        super(id, channelExtensions, name, placeholder, required, clientErrorMessage, serverErrorMessage, autoSubmit);
        this.value = value;
        this.min = min;
        this.max = max;
    }

    @Override
    public ElementType getElementType() {
        return ElementType.NUMBER_INPUT;
    }

    /**
     * @return the currently-selected value.
     */
    public double getValue() {
        return this.value;
    }

    /**
     * @return the min
     */
    public double getMin() {
        return this.min;
    }

    /**
     * @return the max
     */
    public double getMax() {
        return this.max;
    }

    /**
     * Sets the value.
     *
     * @param text
     *            the new value
     */
    public void setValue(double text) {
        this.value = text;
    }
}
