/*
 * Returns a drawable resource as a Bitmap: a bitmap drawable gives its own bitmap, and any other
 * drawable is painted onto a new ARGB_8888 bitmap.
 */
package utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Bitmap helpers of the chat notifications.
 */
public abstract class BitmapUtils {

    /**
     * Draws a drawable resource into a bitmap of its intrinsic size (1 px where it has none).
     */
    public static Bitmap fromDrawable(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            // Returned as is, not copied, so the caller shares the drawable's bitmap.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Shapes and colours report -1 as intrinsic size, which becomes 1 here, so createBitmap
        // never gets a zero or negative size.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Needed because draw() paints only inside the bounds, which start empty.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
