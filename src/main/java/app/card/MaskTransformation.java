/*
 * Picasso transformation that cuts a loaded bitmap to the shape of a drawable resource: the mask
 * is tinted, stretched to the bitmap's size and drawn onto a new ARGB bitmap, then the image is
 * drawn over it.
 */
package app.card;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;

import app.resources.ColorIds;

import com.squareup.picasso.Transformation;

public class MaskTransformation implements Transformation {
    public static final Paint maskPaint = new Paint();

    static {
        // One paint shared by all instances; SRC_IN keeps image pixels only where the mask has
        // alpha.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    public final Context appContext;
    public final int maskId;

    public MaskTransformation(Context context, int maskId) {
        appContext = context.getApplicationContext();
        this.maskId = maskId;
    }

    @Override
    public Bitmap transform(Bitmap bitmap) {
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Drawable mask = appContext.getDrawable(maskId);
        // The secondary colour is used as both the multiply and add colour of the tint.
        mask.setColorFilter(new LightingColorFilter(
                appContext.getResources().getColor(ColorIds.odaas_secondary),
                appContext.getResources().getColor(ColorIds.odaas_secondary)));

        final Canvas canvas = new Canvas(output);
        mask.setBounds(0, 0, width, height);
        mask.draw(canvas);
        canvas.drawBitmap(bitmap, 0, 0, maskPaint);

        // A Picasso transformation that returns a new bitmap must recycle the input.
        bitmap.recycle();
        return output;
    }

    @Override
    public String key() {
        // Picasso uses this key for caching, so each mask resource caches separately.
        return "MaskTransformation(maskId=" + appContext.getResources().getResourceEntryName(maskId) + ")";
    }
}
