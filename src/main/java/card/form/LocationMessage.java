/*
 * Wraps received location data as a message of type LOCATION, optionally with element and action
 * button lists passed to the base message; getLocation returns the stored data unchanged.
 */
package card.form;

import java.util.List;

/**
 * Represents a location message.
 * Used for displaying received location messages
 */
public class LocationMessage extends BaseMessage {
    public LocationData location;

    public LocationMessage(LocationData location) {
        this.location = location;
    }

    public LocationMessage(LocationData location, List<ChatButton> elements,
                           List<ChatButton> actions) {
        super(elements, actions);
        this.location = location;
    }

    @Override
    public MessageType getType() {
        return MessageType.LOCATION;
    }

    public LocationData getLocation() {
        return location;
    }
}
