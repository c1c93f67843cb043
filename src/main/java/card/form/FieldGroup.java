/*
 * Group of parsed form elements plus channel extensions, built from one JSON object by parse.
 * TablePayload and TableFormPayload call parse once for each entry of their field-group arrays.
 */
package card.form;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class FieldGroup {
    public ArrayList fields;
    public JSONObject channelExtensions;

    /**
     * A null object gives a group with an empty field list and no extensions. The fields key is
     * mandatory and each entry must be an object, or a JSONException escapes. Entries that
     * parseElement cannot map are stored as null, while FormElement.parseElements drops them.
     */
    public static FieldGroup parse(JSONObject jsonObject) throws JSONException {
        FieldGroup fieldGroup = new FieldGroup();
        fieldGroup.setFields(new ArrayList());
        if (jsonObject != null) {
            JSONArray fields = jsonObject.getJSONArray("fields");
            if (fields != null) {
                for (int i = 0; i < fields.length(); i++) {
                    fieldGroup.getFields().add(FormElement.parseElement(fields.getJSONObject(i)));
                }
            }
            fieldGroup.setChannelExtensions(jsonObject.optJSONObject("channelExtensions"));
        }
        return fieldGroup;
    }

    public JSONObject getChannelExtensions() {
        return this.channelExtensions;
    }

    public ArrayList getFields() {
        return this.fields;
    }

    public void setChannelExtensions(JSONObject channelExtensions2) {
        this.channelExtensions = channelExtensions2;
    }

    public void setFields(ArrayList fields2) {
        this.fields = fields2;
    }
}
