/*
 * A View that records finger strokes into a single Path and paints it with a fixed stroke, so all
 * strokes since the last clear form one drawing. Touch events extend the path and run onSigned,
 * and capture renders the view, background included, into a bitmap and returns it through
 * AppHelper.bitmapToBase64.
 */
package com.wd.delivers.ui.dashboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import app.common.AppHelper;

/**
 * Freehand signature surface of the event screens, drawn like IotCollectionFragment's pad: each
 * stroke adds to one Path. The first touch tells the screen through onSigned.
 */
public class SignaturePad extends View {

    public final Paint paint = new Paint();
    public final Path path = new Path();
    public Runnable onSigned;

    public SignaturePad(Context context, Runnable onSigned) {
        super(context);
        this.onSigned = onSigned;
        paint.setAntiAlias(true);
        paint.setColor(-16777216);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(5.0f);
        setBackgroundColor(-1);
    }

    /**
     * Drops every stroke; invalidate makes the next onDraw show the blank background.
     */
    public void clear() {
        path.reset();
        invalidate();
    }

    /** The pad as drawn, Base64 JPEG like every image the app sends; "" when it has no size. */
    public String capture() {
        // A view that has not been laid out has no size, and Bitmap.createBitmap rejects zero
        // dimensions, so "" is returned instead.
        if (getWidth() == 0 || getHeight() == 0) {
            return "";
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
        // draw paints the background first and then onDraw's path, so the bitmap holds the whole
        // pad.
        draw(new Canvas(bitmap));
        return AppHelper.bitmapToBase64(bitmap);
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new stroke starts at the touch point, with no line drawn from the previous
                // stroke.
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // The batched historical points are added first, so fast strokes keep their shape
                // instead of joining only the latest points.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    path.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                path.lineTo(event.getX(), event.getY());
                invalidate();
                break;
            default:
                // Other actions are not consumed and do not run onSigned.
                return false;
        }
        // Runs after every handled down, move and up event, not only the first touch.
        if (onSigned != null) {
            onSigned.run();
        }
        return true;
    }
}
