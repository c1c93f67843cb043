/*
 * Two layout identifiers, set in a static initializer rather than as compile-time constants.
 */
package balloon;

/**
 * Balloon layout identifiers
 */
public abstract class BalloonLayoutIds {
    public static final int balloon_layout_body;
    public static final int balloon_layout_overlay;

    static {
        balloon_layout_body = 2131558435;
        balloon_layout_overlay = 2131558436;
    }
}
