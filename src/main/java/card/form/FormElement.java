package card.form;

import json.JsonArray;
import json.JsonException;
import json.JsonObject;

import java.util.ArrayList;

/**
 * Base of all form elements; the label is stored as the element id.
 */
public abstract class FormElement {
    public String elementId;
    public JsonObject channelExtensions;

    public FormElement(String elementId2, JsonObject channelExtensions2) {
        this.elementId  = elementId2;
        this.channelExtensions = channelExtensions2;
    }

    /**
     * Non-object entries and unrecognised elements are skipped, so the result holds no nulls; a
     * null array gives an empty list.
     */
    public static ArrayList parseElements(JsonArray jsonArray) throws JsonException {
        FormElement parseElement;
        ArrayList arrayList = new ArrayList();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JsonObject item = jsonArray.optJsonObject(i);
                if (!(item == null || (parseElement = parseElement(item)) == null)) {
                    arrayList.add(parseElement);
                }
            }
        }
        return arrayList;
    }

    /**
     * A missing "displayType" throws. Content types are checked before input types, so a name
     * listed as both builds a content element.
     */
    public static FormElement parseElement(JsonObject jsonObject) throws JsonException {
        if (jsonObject != null) {
            String elementType = jsonObject.getString("displayType"); /*It can be a contentType or inputType */
            String htmlLabel = jsonObject.optString("label");
            JsonObject channelExtensions = jsonObject.optJsonObject("channelExtensions");

            if (ContentElement.isKnownElementType(elementType)) {
                return ContentElement.createElement(elementType, htmlLabel, channelExtensions, jsonObject);

            } else if (FormInput.isKnownInputType(elementType)) {
                return FormInput.createInput(elementType, htmlLabel, channelExtensions, jsonObject);
            }

        }
        return null;
    }

    public JsonObject getChannelExtensions() {
        return this.channelExtensions;
    }

    public abstract ElementType getElementType();

    public String getElementId() {
        return this.elementId;
    }
}
