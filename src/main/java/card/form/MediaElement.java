/*
 * Form content element of MEDIA type that adds a video, audio or image kind to the fields handled
 * by ContentElement.
 */
package card.form;

import org.json.JSONObject;

/**
 * Models incoming data regarding a 'Media' element
 *
 *
 */
public class MediaElement extends ContentElement {
    public MediaType2 mediaType;

    public MediaElement(MediaType2 mediaType, String id, JSONObject channelExtensions,
                        int maxSize, String accessbilityAlternateText, String url) {
        super(id, channelExtensions, maxSize, accessbilityAlternateText, url);
        this.mediaType = mediaType;
    }

    @Override
    public ElementType getElementType() {
        return ElementType.MEDIA;
    }

    /**
     * @return the media type
     */
    public MediaType2 getMediaType() {
        return this.mediaType;
    }

    /**
     * The media kinds; getMediaType returns one of these, or null if the constructor was given
     * null.
     */
    public enum MediaType2 {
        VIDEO, AUDIO, IMAGE
    }
}
