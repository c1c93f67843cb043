/*
 * Stands in for the Android camera under Robolectric so a test can feed a barcode scanner
 * pictures. setOneShotPreviewCallback stores the callback and makes its camera the static asking
 * one, so the latest caller replaces any earlier camera. sees later takes that request and clears
 * it, so each request gets exactly one frame. It answers with a grayscale NV21 frame of the
 * preview size that holds the picture in a centered square. Both sides hold the class lock while
 * they touch the request.
 */
package runner;

import android.hardware.Camera;

import com.google.zxing.common.BitMatrix;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.util.Arrays;

/**
 * The phone's camera: Robolectric's camera, whose one-shot preview request (a barcode scanner asks
 * for each frame so) waits for the next frame the lens takes. The phone takes one when something
 * is held in front of it.
 */
@Implements(Camera.class)
public class PhoneCamera extends ShadowCamera {

    /** The camera whose one-shot request waits for a frame. */
    private static PhoneCamera asking;
    /**
     * Set by setOneShotPreviewCallback and taken and cleared by sees; null means no frame is
     * wanted.
     */
    private Camera.PreviewCallback request;
    @RealObject
    private Camera camera;

    @Implementation
    protected void setOneShotPreviewCallback(Camera.PreviewCallback callback) {
        synchronized (PhoneCamera.class) {
            request = callback;
            asking = this;
        }
    }

    /**
     * The picture in front of the lens, dark on white across two fifths of the frame's shorter side
     * in its middle, goes to the waiting request as a preview frame (NV21); false when none waits.
     */
    static boolean sees(BitMatrix picture) {
        PhoneCamera lens;
        Camera.PreviewCallback callback;
        synchronized (PhoneCamera.class) {
            lens = asking;
            if (lens == null || lens.request == null || !lens.isPreviewing() || lens.isReleased()) {
                return false;
            }
            callback = lens.request;
            lens.request = null;
        }
        Camera.Size size = lens.camera.getParameters().getPreviewSize();
        // NV21 holds a full luma plane plus half as many chroma bytes, e.g. 640x480 gives 307200 +
        // 153600 = 460800.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, 0, size.width * size.height, (byte) 255);
        // Chroma 128 is neutral, so the frame carries no color.
        Arrays.fill(frame, size.width * size.height, frame.length, (byte) 128);
        // For 640x480 the square's side is 192, with left at 224 and top at 144.
        int side = Math.min(size.width, size.height) * 2 / 5;
        int left = (size.width - side) / 2;
        int top = (size.height - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (picture.get(x * picture.getWidth() / side, y * picture.getHeight() / side)) {
                    frame[(top + y) * size.width + left + x] = 0;
                }
            }
        }
        callback.onPreviewFrame(frame, lens.camera);
        return true;
    }
}
