package card.form;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Edit-form message. The form's title, error message and column count are its own; the header and
 * footer texts, actions, global actions and channel extensions go to the base message.
 */
public class EditFormPayload extends BaseMessage {
    public ArrayList fields;
    public String errorMessage;
    public int formColumns;
    public String formTitle;
    public boolean submitted;

    /**
     * errorMessage and formTitle are distinct arguments; swapping them compiles and breaks silently.
     */
    public EditFormPayload(ArrayList fields, String errorMessage, int formColumns, String formTitle, String headerText,
                           String footerText, List actions, List globalActions, JSONObject channelExtensions, boolean submitted) {
        super(headerText, footerText, actions, globalActions, channelExtensions);
        this.fields = fields;
        this.errorMessage = errorMessage;
        this.formColumns = formColumns;
        this.formTitle = formTitle;
        this.submitted = submitted;
    }

    @Override
    public MessageType getType() {
        return MessageType.EDITFORM;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public ArrayList getFields() {
        return this.fields;
    }

    public int getFormColumns() {
        return this.formColumns;
    }

    public String getFormTitle() {
        return this.formTitle;
    }

    public boolean isSubmitted() {
        return this.submitted;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }
}
