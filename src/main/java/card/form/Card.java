package card.form;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 *  Represents a Card with an id, title, subtitle, image URL, action and buttons.
 *
 */
public class Card {
    public String id;
    public String title;
    public String subtitle;
    public String imageUrl;
    /**
     * No constructor sets this, so it stays null unless assigned directly.
     */
    public JSONObject action;
    /**
     * Never null: starts empty and is only filled by copying.
     */
    public ArrayList buttons = new ArrayList<>();

    public Card(String id, String subtitle, String title, String imageUrl, List buttons) {
        this.id = id;
        this.subtitle = subtitle;
        this.title = title;
        this.imageUrl = imageUrl;

        // A null list leaves buttons empty; the caller's list is copied, not kept.
        if(buttons != null) {
            this.buttons.addAll(buttons);
        }
    }

    /**
     * Gets the buttons.
     * This is the button array
     *
     * @return the buttons
     */
    public List getButtons() {
        return this.buttons;
    }

    /**
     * Gets the action.
     * This is the action json payload
     *
     * @return the action
     */
    public JSONObject getAction() {
        return this.action;
    }

    /**
     * Gets the card subtitle.
     * This is the card subtitle text
     *
     * @return the subtitle
     */
    public String getSubtitle() {
        return this.subtitle;
    }

    /**
     * Gets the card title.
     * This is the card title text
     *
     * @return the title
     */
    public String getTitle() {
        return this.title;
    }

    /**
     * Gets the card id.
     *
     * @return the id
     */
    public String getId() {
        return this.id;
    }

    /**
     * Gets the card image uri.
     *
     * @return the imageUrl
     */
    public String getImageUrl() {
        return this.imageUrl;
    }
}
