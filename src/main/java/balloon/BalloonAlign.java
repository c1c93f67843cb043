package balloon;

/**
 * Two balloon alignment modes; ALIGN_BALLOON comes first, at ordinal zero.
 */
public enum BalloonAlign {
    ALIGN_BALLOON,
    ALIGN_ANCHOR
}
