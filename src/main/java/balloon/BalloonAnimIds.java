/*
 * Integer identifiers for balloon animations, one per named variant. Fields given a value on their
 * declaration are compile-time constants, which the compiler copies into any code that reads them.
 * Fields set in the static block are read from this class when used. Across both groups, the
 * values rise by one in alphabetical name order.
 */
package balloon;

/**
 * Balloon animation identifiers
 */
public abstract class BalloonAnimIds {
    public static final int balloon_dispose_center = 2130771980;
    public static final int balloon_elastic_center = 2130771981;
    public static final int balloon_fade;
    public static final int balloon_fade_in = 2130771983;
    public static final int balloon_fade_out = 2130771984;
    public static final int balloon_heartbeat_bottom;
    public static final int balloon_heartbeat_center;
    public static final int balloon_heartbeat_left;
    public static final int balloon_heartbeat_right;
    public static final int balloon_heartbeat_top;
    public static final int balloon_overshoot_center = 2130771990;
    public static final int balloon_shake_bottom;
    public static final int balloon_shake_left;
    public static final int balloon_shake_right;
    public static final int balloon_shake_top;
    public static final int balloon_show_down_center = 2130771995;
    public static final int balloon_show_up_center = 2130771996;

    static {
        // Moving a value between this block and its declaration changes whether callers must be
        // recompiled to see an edit.
        balloon_fade = 2130771982;
        balloon_heartbeat_bottom = 2130771985;
        balloon_heartbeat_center = 2130771986;
        balloon_heartbeat_left = 2130771987;
        balloon_heartbeat_right = 2130771988;
        balloon_heartbeat_top = 2130771989;
        balloon_shake_bottom = 2130771991;
        balloon_shake_left = 2130771992;
        balloon_shake_right = 2130771993;
        balloon_shake_top = 2130771994;
    }
}
