/*
 * Status message of type STATUS that carries a code, a message, a detail and a reason as strings.
 * Only the JSON object goes to the base class.
 */
package card.form;

import org.json.JSONObject;

public class StatusPayload extends BaseMessage {
    public String statusCode;
    public String statusMessage;
    public String detail;
    public String reason;

    public StatusPayload(String statusCode, String statusMessage, String detail, String reason, JSONObject jsonObject) {
        super(jsonObject);
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.detail = detail;
        this.reason = reason;
    }

    @Override
    public MessageType getType() {
        return MessageType.STATUS;
    }

    public String getStatusMessage() {
        return this.statusMessage;
    }

    public String getStatusCode() {
        return this.statusCode;
    }

    public String getDetail() {
        return this.detail;
    }

    public String getReason() {
        return this.reason;
    }
}
