package card.form;

import json.JsonObject;

/**
 * Outgoing submission carrying the collected data and the target action URL.
 */
public class FormSubmission extends BaseMessage {
    public JsonObject submittedData;
    public JsonObject channelExtensions;
    public String actionUrl;

    public FormSubmission(JsonObject submittedData2, JsonObject channelExtensions2, String actionUrl2) {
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

    public JsonObject getChannelExtensions() {
        return this.channelExtensions;
    }

    public JsonObject getSubmittedData() {
        return this.submittedData;
    }
}
