/*
 * Root of all form elements, holding an identifier and channel extensions. parseElement routes a
 * JSON element to ContentElement or FormInput by its displayType. parseElements maps a whole array
 * through parseElement.
 */
package card.form;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public abstract class FormElement {
    public String elementId;
    public JSONObject channelExtensions;

    public FormElement(String elementId2, JSONObject channelExtensions2) {
        this.elementId  = elementId2;
        this.channelExtensions = channelExtensions2;
    }

    /**
     * Never returns null. A null array gives an empty list, and non-object entries and entries
     * that parseElement returns null for are skipped, so positions in the result may not match the
     * source array.
     */
    public static ArrayList parseElements(JSONArray jsonArray) throws JSONException {
        FormElement parseElement;
        ArrayList arrayList = new ArrayList();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.optJSONObject(i);
                if (!(item == null || (parseElement = parseElement(item)) == null)) {
                    arrayList.add(parseElement);
                }
            }
        }
        return arrayList;
    }

    /**
     * displayType is mandatory, and a missing key throws JSONException. Content types are tried
     * first, so a name found in both type lists becomes a content element. Unknown types and null
     * input give null.
     */
    public static FormElement parseElement(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            String elementType = jsonObject.getString("displayType"); /*It can be a contentType or inputType */
            String htmlLabel = jsonObject.optString("label");
            JSONObject channelExtensions = jsonObject.optJSONObject("channelExtensions");

            if (ContentElement.isKnownElementType(elementType)) {
                return ContentElement.createElement(elementType, htmlLabel, channelExtensions, jsonObject);

            } else if (FormInput.isKnownInputType(elementType)) {
                return FormInput.createInput(elementType, htmlLabel, channelExtensions, jsonObject);
            }

        }
        return null;
    }

    public JSONObject getChannelExtensions() {
        return this.channelExtensions;
    }

    public abstract ElementType getElementType();

    public String getElementId() {
        return this.elementId;
    }
}
