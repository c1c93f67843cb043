/*
 * View identifiers. The fields balloon and balloonOverlayView are compile-time constants copied
 * into callers, while the rest are set when the class initializes.
 */
package balloon;

/**
 * Balloon widget identifiers
 */
public abstract class BalloonViewIds {
    public static final int balloon = 2131361893;
    public static final int balloonOverlayView = 2131361894;
    public static final int balloon_arrow;
    public static final int balloon_card;
    public static final int balloon_content;
    public static final int balloon_text;
    public static final int balloon_wrapper;

    static {
        // These continue the sequence, so the values rise by one each from balloon onward.
        balloon_arrow = 2131361895;
        balloon_card = 2131361896;
        balloon_content = 2131361897;
        balloon_text = 2131361898;
        balloon_wrapper = 2131361899;
    }
}
