package balloon;

/**
 * Four constants naming the side an arrow may be placed on.
 */
public enum ArrowSide {
    START,
    END,
    TOP,
    BOTTOM,
}
