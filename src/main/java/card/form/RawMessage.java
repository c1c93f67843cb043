package card.form;

import json.JsonObject;

import java.util.List;

public class RawMessage extends BaseMessage {
    public JsonObject raw;

    /**
     * id, title and content stay null; only children and actions are set.
     */
    public RawMessage(JsonObject raw, List children, List actions) {
        super(children, actions);
        this.raw = raw;
    }

    @Override
    public MessageType getType() {
        return MessageType.RAW;
    }

    public JsonObject getRaw() {
        return this.raw;
    }
}
