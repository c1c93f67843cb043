package card.form;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Message: Represents form components
 */
public class Component {

    public int width;
    public String label;
    public String alignment;
    public JSONObject channelExtensions;

    public Component() {
        // empty constructor
    }

    /**
     * Channel extensions are not set here and stay null until setChannelExtensions is called.
     */
    public Component(int width, String label, String alignment) {
        this.width = width;
        this.label = label;
        this.alignment = alignment;
    }

    /**
     * Missing keys are left to the JSONObject accessors; a null component yields an object with width
     * 0 and null label, alignment and channel extensions.
     */
    public static Component parse(JSONObject component) throws JSONException {
        Component obj = new Component();
        if (component != null) {
            obj.setLabel(component.getString("label"));
            obj.setAlignment(component.optString("alignment"));
            // Width is read with optInt while label uses getString and alignment uses optString, so
            // each field goes through its own accessor on JSONObject.
            obj.setWidth(component.optInt("width"));
            obj.setChannelExtensions(component.optJSONObject("channelExtensions"));
        }
        return obj;
    }

    /**
     * Gets the alignment.
     *
     * @return the alignment
     */
    public String getAlignment() {
        return alignment;
    }

    /**
     * Gets the channel extensions.
     *
     * @return the channel extensions
     */
    public JSONObject getChannelExtensions() {
        return channelExtensions;
    }

    /**
     * Gets the label.
     *
     * @return the label
     */
    public String getLabel() {
        return label;
    }

    /**
     * Gets the width.
     *
     * @return the width
     */
    public int getWidth() {
        return width;
    }

    /**
     * Sets the alignment.
     *
     * @param alignment the new alignment
     */
    public void setAlignment(String alignment) {
        this.alignment = alignment;
    }

    /**
     * Sets the channel extensions.
     *
     * @param channelExtensions the new channel extensions
     */
    public void setChannelExtensions(JSONObject channelExtensions) {
        this.channelExtensions = channelExtensions;
    }

    /**
     * Sets the label.
     *
     * @param label the new label
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Sets the width.
     *
     * @param width the new width
     */
    public void setWidth(int width) {
        this.width = width;
    }
}
