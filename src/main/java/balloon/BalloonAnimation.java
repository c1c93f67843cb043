package balloon;

/**
 * Five balloon animation choices, with NONE first at ordinal zero.
 */
public enum BalloonAnimation {
    NONE,
    ELASTIC,
    FADE,
    CIRCULAR,
    OVERSHOOT,
}
