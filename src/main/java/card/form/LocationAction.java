package card.form;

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
    public LocationAction(String title, String value, cd.c_2 channelExtensions) {
        super(title, value, ButtonType.LOCATION, channelExtensions);
    }
}
