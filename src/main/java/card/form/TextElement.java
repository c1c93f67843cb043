package card.form;

import json.JsonObject;

/**
 * Read-only text content element.
 */
public class TextElement extends ContentElement {
    public TextElement(String label, JsonObject channelExtensions, int width, String alignment, String value) {
        super(label, channelExtensions, width, alignment, value);
    }

    @Override
    public ElementType getElementType() {
        return ElementType.TEXT;
    }
}
