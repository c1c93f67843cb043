package card.form;

import org.json.JSONObject;

/**
 * Represents the Location group action Any message received with this action will be encoded as
 * location parameters.
 * The mobile developer must pass the values to the location message constructor
 * Invokes native location picker {@link LocationData}
 */
public class LocationAction extends ChatButton {

    /**
     * The button type is always LOCATION; only the title, value and extensions vary.
     */
    public LocationAction(String title, String value, JSONObject channelExtensions) {
        super(title, value, ButtonType.LOCATION, channelExtensions);
    }
}
