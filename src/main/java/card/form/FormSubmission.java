/*
 * Outgoing message of type FORM_SUBMISSION. The constructor stores the submitted data, the
 * postback and the partial-submit field as given, and nothing here reads or changes them.
 */
package card.form;

import org.json.JSONObject;

/**
 * Outgoing submission carrying the collected data, the postback and the partial-submit field.
 */
public class FormSubmission extends BaseMessage {
    public JSONObject submittedData;
    public JSONObject postback;
    public String partialSubmitField;

    public FormSubmission(JSONObject submittedData, JSONObject postback, String partialSubmitField) {
        this.submittedData = submittedData;
        this.postback = postback;
        this.partialSubmitField = partialSubmitField;
    }

    @Override
    public MessageType getType() {
        return MessageType.FORM_SUBMISSION;
    }

    public String getPartialSubmitField() {
        return this.partialSubmitField;
    }

    public JSONObject getPostback() {
        return this.postback;
    }

    public JSONObject getSubmittedData() {
        return this.submittedData;
    }
}
