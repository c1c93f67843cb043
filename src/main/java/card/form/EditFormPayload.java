package card.form;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Edit-form message. title2 and fields are separate from the base title and text, and index is
 * stored unchecked.
 */
public class EditFormPayload extends BaseMessage {
    public ArrayList fields;
    public String title2;
    public int index;
    public String actionUrl;
    public boolean editable;

    /**
     * title2 and title are distinct arguments; swapping them compiles and breaks silently.
     */
    public EditFormPayload(ArrayList fields, String title2, int index, String actionUrl, String title,
                           String text, List children, List actions, JSONObject jsonObject, boolean editable) {
        super(title, text, children, actions, jsonObject);
        this.fields = fields;
        this.title2 = title2;
        this.index = index;
        this.actionUrl = actionUrl;
        this.editable = editable;
    }

    @Override
    public MessageType getType() {
        return MessageType.EDITFORM;
    }

    public String getTitle2() {
        return this.title2;
    }

    public ArrayList getFields() {
        return this.fields;
    }

    public int getIndex() {
        return this.index;
    }

    public String getActionUrl() {
        return this.actionUrl;
    }

    public boolean isEditable() {
        return this.editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }
}
