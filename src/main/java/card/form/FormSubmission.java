package card.form;

import org.json.JSONObject;

/**
 * Outgoing submission carrying the collected data and the target action URL.
 */
public class FormSubmission extends BaseMessage {
    public JSONObject submittedData;
    public JSONObject channelExtensions;
    public String actionUrl;

    public FormSubmission(JSONObject submittedData2, JSONObject channelExtensions2, String actionUrl2) {
        this.submittedData = submittedData2;
        this.channelExtensions = channelExtensions2;
        this.actionUrl = actionUrl2;
    }

    @Override
    public MessageType getType() {
        return MessageType.FORM_SUBMISSION;
    }

    public String getActionUrl() {
        return this.actionUrl;
    }

    public JSONObject getChannelExtensions() {
        return this.channelExtensions;
    }

    public JSONObject getSubmittedData() {
        return this.submittedData;
    }
}
