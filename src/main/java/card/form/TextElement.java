/*
 * Plain text content element with no extra data, reporting TEXT; createElement builds it for the
 * text display type.
 */
package card.form;

import org.json.JSONObject;

public class TextElement extends ContentElement {
    public TextElement(String label, JSONObject channelExtensions, int width, String alignment, String value) {
        super(label, channelExtensions, width, alignment, value);
    }

    @Override
    public ElementType getElementType() {
        return ElementType.TEXT;
    }
}
