package card.form;

import org.json.JSONObject;

import java.util.List;

/**
 * RAW message wrapping a JSONObject with child and action lists; id, title and content stay null
 * because only the lists reach BaseMessage.
 */
public class RawMessage extends BaseMessage {
    public JSONObject raw;

    public RawMessage(JSONObject raw, List children, List actions) {
        super(children, actions);
        this.raw = raw;
    }

    @Override
    public MessageType getType() {
        return MessageType.RAW;
    }

    public JSONObject getRaw() {
        return this.raw;
    }
}
