package card.form;

import json.JsonArray;
import json.JsonException;
import json.JsonObject;

import java.util.ArrayList;

/**
 * Group of form elements parsed from a "fields" array, with optional channel extensions.
 */
public class FieldGroup {
    public ArrayList fields;
    public JsonObject channelExtensions;

    /**
     * A null object yields a group with an empty field list and null extensions.
     */
    public static FieldGroup parse(JsonObject jsonObject) throws JsonException {
        FieldGroup fieldGroup = new FieldGroup();
        fieldGroup.setFields(new ArrayList());
        if (jsonObject != null) {
            JsonArray fields = jsonObject.getJsonArray("fields");
            if (fields != null) {
                for (int i = 0; i < fields.length(); i++) {
                    // Entries the parser cannot map are added as null, so the list may hold nulls.
                    fieldGroup.getFields().add(FormElement.parseElement(fields.getJsonObject(i)));
                }
            }
            fieldGroup.setChannelExtensions(jsonObject.optJsonObject("channelExtensions"));
        }
        return fieldGroup;
    }

    public JsonObject getChannelExtensions() {
        return this.channelExtensions;
    }

    public ArrayList getFields() {
        return this.fields;
    }

    public void setChannelExtensions(JsonObject channelExtensions2) {
        this.channelExtensions = channelExtensions2;
    }

    public void setFields(ArrayList fields2) {
        this.fields = fields2;
    }
}
