/*
 * One static lookup. resolveAttribute with resolveRefs true follows references, so value.data ends
 * up as the packed ARGB int.
 */
package theme;

import android.content.Context;
import android.util.TypedValue;

/**
 * Reads colour attributes (app/resources/AttrIds) from the theme of a context.
 */
public abstract class ThemeAttributes {

    /**
     * The colour the context's theme gives the attribute, following references to colour
     * resources; 0 (transparent) when the theme does not set it.
     */
    public static int resolveColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            // Callers therefore cannot tell an unset attribute from one set to transparent.
            return 0;
        }
        return value.data;
    }
}
