package balloon;

/**
 * Five icon animation choices, with NONE first at ordinal zero.
 */
public enum IconAnimation {
    NONE,
    HEARTBEAT,
    SHAKE,
    BREATH,
    ROTATE,
}
