/*
 * Base for display-only form elements that hold a width, an alignment and a value. It also has the
 * factory that turns one JSON element into a link, text, media or action element.
 * FormElement.parseElement sends content types here. createElement reads the shared width,
 * alignment and value once, then picks the subclass from the display type and, for media, from the
 * mediaType key.
 */
package card.form;

import android.text.TextUtils;

import chat.message.ElementTypes;
import chat.message.MessageParser;
import org.json.JSONObject;

import java.util.Arrays;

public abstract class ContentElement extends FormElement {
    public int width;
    public String alignment;
    public String value;

    public ContentElement(String label, JSONObject channelExtensions, int width, String alignment, String value) {
        super(label, channelExtensions);
        this.width = width;
        this.alignment = alignment;
        this.value = value;
    }

    /**
     * Returns null when the display type is not in ElementTypes.contentTypes, when jsonObject is
     * null, or when a listed type has no case below. A missing width reads as 0 and missing
     * strings read as empty strings.
     */
    public static ContentElement createElement(String displayType, String label, JSONObject channelExtensions, JSONObject jsonObject) {
        if (isKnownElementType(displayType) && jsonObject != null) {
            int width = jsonObject.optInt("width");
            String alignment = jsonObject.optString("alignment");
            String value = jsonObject.optString("value");
            // The action case breaks instead of returning, so it reaches the ActionElement built
            // after the switch.
            switch (displayType) {
                case "action":
                    break;
                case "link":
                    String linkLabel = jsonObject.optString("linkLabel");
                    return new LinkAction(label, channelExtensions, width, alignment, value, linkLabel);
                case "text":
                    return new TextElement(label, channelExtensions, width, alignment, value);
                case "media":
                    String mediaType = jsonObject.optString("mediaType");
                    switch (mediaType) {
                        case "audio":
                            return new MediaElement(MediaElement.MediaType2.AUDIO, label, channelExtensions, width, alignment, value);
                        case "image":
                            return new MediaElement(MediaElement.MediaType2.IMAGE, label, channelExtensions, width, alignment, value);
                        case "video":
                            return new MediaElement(MediaElement.MediaType2.VIDEO, label, channelExtensions, width, alignment, value);
                    }
                    // any other media type is built as an action element
                    break;
                default:
                    return null;
            }
            // The nested action object is optional; optJSONObject gives null when it is absent or
            // not an object, and that null is what parseAction receives.
            ChatButton action = MessageParser.parseAction(jsonObject.optJSONObject("action"), "");
            return new ActionElement(action, label, channelExtensions, width, alignment, value);
        }
        return null;
    }

    /**
     * Null and empty names are rejected before the exact, case-sensitive list lookup.
     */
    public static boolean isKnownElementType(String displayType) {
        return !TextUtils.isEmpty(displayType) && Arrays.asList(ElementTypes.contentTypes).contains(displayType);
    }

    public String getAlignment() {
        return this.alignment;
    }

    public String getValue() {
        return this.value;
    }

    public int getWidth() {
        return this.width;
    }
}
