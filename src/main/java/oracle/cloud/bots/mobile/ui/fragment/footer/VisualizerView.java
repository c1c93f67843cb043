/*
 * setAmplitudeList only swaps the stored array and redraws nothing by itself. After the caller
 * invalidates, onDraw divides the width into equal slots and draws each bar outward from the
 * vertical middle.
 */
package oracle.cloud.bots.mobile.ui.fragment.footer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Speech level bars of the chat footer: one centred vertical bar per amplitude (0..1), spread over
 * the width. The footer hands in the latest amplitudes and invalidates.
 */
public class VisualizerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Never null, because the setter turns null into an empty array, so onDraw can read length
     * directly.
     */
    private Float[] amplitudes = new Float[0];

    public VisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
        // Round caps add half the stroke width beyond each end of a bar.
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setAmplitudeList(Float[] amplitudes) {
        this.amplitudes = amplitudes != null ? amplitudes : new Float[0];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = amplitudes.length;
        if (count == 0) {
            return;
        }
        // For example, width 300 with 10 amplitudes gives step 30, bars at x = 15, 45, …, 285, and
        // stroke width 15.
        float step = (float) getWidth() / count;
        float middle = getHeight() / 2f;
        paint.setStrokeWidth(Math.max(step / 2f, 1f));
        for (int i = 0; i < count; i++) {
            // Null entries draw as silence, and magnitudes are clamped to 1, so -0.5 draws like
            // 0.5 and 3 draws like 1.
            float amplitude = amplitudes[i] != null ? Math.min(Math.abs(amplitudes[i]), 1f) : 0f;
            // The 1 px floor keeps a dot visible for silence; with height 100, amplitude 0.4 gives
            // half 20, a bar from y 30 to 70.
            float half = Math.max(amplitude * middle, 1f);
            float x = step * i + step / 2f;
            canvas.drawLine(x, middle - half, x, middle + half, paint);
        }
    }
}
