/*
 * Card message that adds a layout orientation and a list of items to the base message's title,
 * text, children, actions and JSON object, and always reports the CARD type.
 */
package card.form;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class CardPayload extends BaseMessage {
    public Orientation layout;
    public ArrayList items;

    public CardPayload(Orientation layout, String title, String text, List items, List children, List actions, JSONObject jsonObject) {
        super(title, text, children, actions, jsonObject);
        // A null layout keeps HORIZONTAL. The items are copied into a new list, so null items give
        // an empty list.
        this.layout = Orientation.HORIZONTAL;
        this.items = new ArrayList();
        if (layout != null) {
            this.layout = layout;
        }
        if (items != null) {
            this.items.addAll(items);
        }
    }

    @Override
    public MessageType getType() {
        return MessageType.CARD;
    }

    public List getItems() {
        return this.items;
    }

    public Orientation getLayout() {
        return this.layout;
    }
}
