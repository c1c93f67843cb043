/*
 * One choice of a single- or multi-select input: a label, a value of any JSON type, an image URL
 * and channel extensions. parseList turns a JSON options array into these for
 * FormInput.createInput.
 */
package card.form;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class SelectOption {
    public String label;
    public Object value;
    public String imageUrl;
    public JSONObject channelExtensions;

    public SelectOption(String label2, Object value2, String imageUrl2, JSONObject channelExtensions2) {
        this.label = label2;
        this.value = value2;
        this.imageUrl = imageUrl2;
        this.channelExtensions = channelExtensions2;
    }

    /**
     * A null array gives null, not an empty list, while an empty array gives an empty list.
     */
    public static ArrayList parseList(JSONArray jsonArray) throws JSONException {
        ArrayList arrayList = new ArrayList();
        if (jsonArray == null) {
            return null;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            // Every entry must be an object; getJSONObject throws otherwise and the whole list is
            // lost.
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            String label2 = jsonObject.optString("label");
            // The value keeps its JSON type, so 3 stays a number and "3" stays a string; a missing
            // value gives null. A missing label or imageUrl reads as an empty string.
            Object value2 = jsonObject.opt("value");
            String imageUrl2 = jsonObject.optString("imageUrl");
            JSONObject channelExtensions2 = jsonObject.optJSONObject("channelExtensions");
            arrayList.add(new SelectOption(label2, value2, imageUrl2, channelExtensions2));
        }
        return arrayList;
    }

    public JSONObject getChannelExtensions() {
        return this.channelExtensions;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getLabel() {
        return this.label;
    }

    public Object getValue() {
        return this.value;
    }
}
