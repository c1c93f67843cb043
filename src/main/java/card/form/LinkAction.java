package card.form;

import org.json.JSONObject;

/**
 * Message : Represents the LinkAction
 */
public class LinkAction extends ContentElement {

    public String url;

    /**
     * Constructor
     *
     * @param type                Type
     * @param channelExtensions   Channel extensions
     * @param width               Element width
     * @param alignment           Element alignment
     * @param name                Element name
     * @param url                 URL
     */
    public LinkAction(String type, JSONObject channelExtensions, int width,
                      String alignment, String name, String url) {
        // The url is stored apart from the ContentElement fields and is not checked or normalised
        // here.
        super(type, channelExtensions, width, alignment, name);
        this.url = url;
    }

    @Override
    public ElementType getElementType() {
        return ElementType.LINK;
    }

    /**
     * Returns the URL
     *
     * @return URL
     */
    public String getUrl() {
        return url;
    }
}
