/*
 * Message of ATTACHMENT type that carries a Link; the one-argument constructor leaves id, title,
 * children and actions null.
 */
package card.form;

import org.json.JSONObject;

import java.util.List;

public class AttachmentMessage extends BaseMessage {
    public Link link;

    public AttachmentMessage(Link link) {
        this.link = link;
    }

    /**
     * Passes id, title, children and actions to BaseMessage, so content stays null.
     */
    public AttachmentMessage(Link link, String id, String title, List children, List actions, JSONObject channelExtensions) {
        super(id, title, children, actions);
        this.link = link;
    }

    @Override
    public MessageType getType() {
        return MessageType.ATTACHMENT;
    }

    public Link getLink() {
        return this.link;
    }
}
