package card.form;

import org.json.JSONObject;

/**
 * Models incoming data regarding an 'Action' element
 *
 *
 */
public class ActionElement extends ContentElement {
    public ChatButton action;

    /**
     * Instantiates a new 'Action' element.
     *
     * @param action
     *             the action
     * @param id
     *             the identifier
     * @param channelExtensions
     *             the channel extensions
     * @param maxSize
     *             the max size
     * @param accessbilityAlternateText
     *             the access bility alternate text
     * @param alignment
     *             the alignment
     */
    public ActionElement(ChatButton action, String id, JSONObject channelExtensions,
                         int maxSize, String accessbilityAlternateText, String alignment) {
        // Argument order must match the ContentElement constructor: id, extensions, size, alt
        // text, alignment.
        super(id, channelExtensions, maxSize, accessbilityAlternateText, alignment);
        this.action = action;
    }

    @Override
    public ElementType getElementType() {
        return ElementType.ACTION;
    }

    /**
     * @return the action
     */
    public ChatButton getAction() {
        return this.action;
    }
}
