/*
 * One titled section of a form: a list of parsed elements, optional action buttons and channel
 * extensions. parse builds it from a JSON object. It hands each field to FormElement.parseElement
 * and the actions array to MessageParser.parseActions. FormPayload and TableFormPayload call it
 * once per section.
 */
package card.form;

import chat.message.MessageParser;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class FormSection {
    public String title;
    public ArrayList fields;
    public List actions;
    public JSONObject channelExtensions;

    /**
     * A null object gives a section whose title, fields, actions and extensions are all null, not
     * empty.
     */
    public static FormSection parse(JSONObject jsonObject) throws JSONException {
        FormSection formSection = new FormSection();
        if (jsonObject != null) {
            // A missing title becomes an empty string.
            formSection.setTitle(jsonObject.optString("title"));
            formSection.setFields(new ArrayList());
            // "fields" is mandatory here, so getJSONArray throws when it is missing. Unknown or
            // non-object entries are added as null.
            JSONArray fields = jsonObject.getJSONArray("fields");
            if (fields != null) {
                for (int i = 0; i < fields.length(); i++) {
                    formSection.getFields().add(FormElement.parseElement(fields.optJSONObject(i)));
                }
            }
            // actions is optional; when it is absent or not an array, getActions stays null rather
            // than giving an empty list.
            if (jsonObject.optJSONArray("actions") != null) {
                List<ChatButton> actions = MessageParser.parseActions(jsonObject.optJSONArray("actions"), "");
                formSection.setActions(actions);
            }
            formSection.setChannelExtensions(jsonObject.optJSONObject("channelExtensions"));
        }
        return formSection;
    }

    public List getActions() {
        return this.actions;
    }

    public JSONObject getChannelExtensions() {
        return this.channelExtensions;
    }

    public ArrayList getFields() {
        return this.fields;
    }

    public String getTitle() {
        return this.title;
    }

    public void setActions(List list) {
        this.actions = list;
    }

    public void setChannelExtensions(JSONObject channelExtensions2) {
        this.channelExtensions = channelExtensions2;
    }

    public void setFields(ArrayList fields2) {
        this.fields = fields2;
    }

    public void setTitle(String title2) {
        this.title = title2;
    }
}
