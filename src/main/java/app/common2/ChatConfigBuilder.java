/*
 * Builds a Picasso image loader whose downloads pass through one shared OkHttp client that
 * re-orients images. The interceptor reads each response body fully into memory. On API N and
 * newer it reads the EXIF orientation tag from those bytes. For a 90, 180 or 270 degree tag, it
 * decodes, rotates and re-encodes the image as PNG before Picasso receives it. The client is
 * static, so every loader from initImageLoader shares it, along with its interceptor and its
 * 30-second ping interval.
 */
package app.common2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Build;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

public class ChatConfigBuilder {

    public Picasso imageLoader;
    // Rotates downloaded images upright according to their EXIF orientation.
    public static OkHttpClient httpClient = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            okhttp3.Response response = chain.proceed(request);

            ResponseBody responseBody = response.body();
            MediaType mediaType = responseBody.contentType();
            // Holds the whole body in memory; both the EXIF read and the decode work from this one
            // array.
            byte[] imageBytes = responseBody.bytes();

            Bitmap bitmap = null ;
            int angle = 0;
            ByteArrayOutputStream modBuffer = new ByteArrayOutputStream();
            try {
                ByteArrayInputStream inputStream = new ByteArrayInputStream(imageBytes);
                // The InputStream constructor of ExifInterface needs API 24. Below that, angle
                // stays 0 and no rotation is applied.
                if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ExifInterface exif = new ExifInterface(inputStream);

                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            angle = 90;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            angle = 180;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            angle = 270;
                            break;
                        default:
                            angle=0;
                    }
                }
                // Example: a 400x300 image tagged ROTATE_90 is decoded, rotated by 90 degrees and
                // rebuilt as a 300x400 bitmap, with filtering smoothing the resample.
                if(angle != 0) {
                    bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                    Matrix matrix = new Matrix();
                    matrix.postRotate(angle);

                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, modBuffer);
                    modBuffer.toByteArray();
                    // The new body carries the PNG bytes under the content type of the original
                    // response.
                    ResponseBody body = ResponseBody.create(modBuffer.toByteArray(), mediaType);
                    return response.newBuilder().body(body).build();
                }
            } catch (Exception e) {
                e.getMessage();
            }
            // Reached when angle is 0 or any exception was caught. The request is passed through
            // the chain again and that response is returned unchanged.
            return chain.proceed(request);
        }
    })
            .pingInterval(30000, TimeUnit.MILLISECONDS).build();

    /**
     * Each call builds a new Picasso on the shared client and stores it in imageLoader, replacing
     * any earlier one.
     */
    public Picasso initImageLoader(Context context) {
        return imageLoader = new Picasso.Builder(context)
                .downloader(new OkHttp3Downloader(httpClient))
                .build();
    }
}
