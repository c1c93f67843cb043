/*
 * VALUES holds 1, 2 and 3. isEqual compares two ints, but a first argument of 0 raises
 * NullPointerException through throw null.
 */
package bots.sdk;

public abstract class Values {

    public static final int[] VALUES = new int[]{1, 2, 3};

    public static boolean isEqual(int value, final int other) {
        if (value == 0) {
            throw null;
        } else {
            return value == other;
        }
    }

}
