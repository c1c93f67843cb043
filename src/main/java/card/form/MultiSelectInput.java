package card.form;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Models incoming data regarding an 'MultiSelect' input element
 *
 *
 */
public class MultiSelectInput extends FormInput {
    /**
     * May be null when nothing has been chosen; setSelection replaces it in place.
     */
    public JSONArray selection;
    public ArrayList options;
    public String hint;

    /**
     * Instantiates a new 'MultiSelect' input element.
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
     *             required
     * @param clientErrorMessage
     *             the error message for client
     * @param serverErrorMessage
     *             the error message for the server
     * @param autoSubmit
     *             the auto-submit
     * @param selection
     *             the selected value(s)
     * @param options
     *             the options
     * @param hint
     *             the hint
     */
    public MultiSelectInput(String id, JSONObject channelExtensions, String name, String placeholder, boolean required,
                            String clientErrorMessage, String serverErrorMessage, boolean autoSubmit, JSONArray selection, ArrayList options,
                            String hint) {
        super(id, channelExtensions, name, placeholder, required, clientErrorMessage, serverErrorMessage, autoSubmit);
        this.selection = selection;
        this.options = options;
        this.hint = hint;
    }

    @Override
    public ElementType getElementType() {
        return ElementType.MULTI_SELECT;
    }

    /**
     * @return the currently-selection value.
     */
    public JSONArray getSelection() {
        return this.selection;
    }

    /**
     * @return the help message
     */
    public String getHint() {
        return this.hint;
    }

    /**
     * @return the list of selectable options
     */
    public ArrayList getOptions() {
        return this.options;
    }

    /**
     * Sets the selection.
     *
     * @param selection
     *            the new selection
     */
    public void setSelection(JSONArray selection) {
        this.selection = selection;
    }
}
