/*
 * Holds five animation style identifiers as static ints set in a static initializer. They are
 * therefore not compile-time constants and are read from this class at run time.
 */
package balloon;

/**
 * Balloon animation style identifiers.
 */
public abstract class BalloonAnimStyles {
    public static final int Balloon_Elastic_Anim;
    public static final int Balloon_Fade_Anim;
    public static final int Balloon_Normal_Anim;
    public static final int Balloon_Normal_Dispose_Anim;
    public static final int Balloon_Overshoot_Anim;

    static {
        // Values rise by one in declaration order.
        Balloon_Elastic_Anim = 2132017160;
        Balloon_Fade_Anim = 2132017161;
        Balloon_Normal_Anim = 2132017162;
        Balloon_Normal_Dispose_Anim = 2132017163;
        Balloon_Overshoot_Anim = 2132017164;
    }
}
