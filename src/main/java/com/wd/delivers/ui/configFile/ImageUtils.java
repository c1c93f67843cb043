/*
 * Decodes image files into bitmaps and starts the camera or the gallery picker that supplies them.
 * launchCamera creates the capture file and keeps it in the static photoFile, which getPhotoPath
 * reads afterwards, so a path exists only after launchCamera has created that file. Each decode
 * method writes into the shared static decodedBitmap and returns that field. When the file's EXIF
 * orientation is the 90-degree tag, the method rotates the bitmap upright. Because every field is
 * static, any decode call replaces the bitmap a previous call left there.
 */
package com.wd.delivers.ui.configFile;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.wd.delivers.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public abstract class ImageUtils {

    /**
     * Holds the last decoded bitmap; a failed decode leaves it null, and the methods return it.
     */
    public static Bitmap decodedBitmap;
    /**
     * Set by loadBitmapFromUri from the caller's Context and reused for both streams that method
     * opens.
     */
    public static ContentResolver contentResolver;
    /**
     * Assigned only by launchCamera, which sets it to null first and then to the created file, so
     * it stays null when file creation fails.
     */
    public static File photoFile;

    // ########################################################################
    // Get photo path from file
    // ########################################################################
    public static String getPhotoPath() {
        // Throws NullPointerException if launchCamera has not yet produced a file.
        return photoFile.getAbsolutePath();
    }

    /**
     * Sums byte sizes recursively. A folder holding files of 100 and 50 bytes plus a subfolder
     * with a 10-byte file gives 160. A plain file returns its own length.
     */
    public static long getFolderSize(File f) {
        long size = 0;
        if (f.isDirectory()) {
            // listFiles returns null when a directory can't be listed, and requireNonNull turns
            // that into a NullPointerException instead of a silent zero.
            for (File file : Objects.requireNonNull(f.listFiles())) {
                size += getFolderSize(file);
            }
        } else {
            size = f.length();
        }
        return size;
    }

    public static Uri toFileUri(String path) {
        return Uri.fromFile(new File(path));
    }

    // ########################################################################
    // Bitmap Utils
    // ########################################################################

    // ########################################################################
    // Decode sampled bitmap
    // ########################################################################
    public static Bitmap decodeSampled4(String path) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 4 keeps every fourth pixel on each axis, so a 4000x3000 photo
            // decodes at 1000x750 and needs about 1/16 of the memory.
            options.inSampleSize = 4;
            decodedBitmap = BitmapFactory.decodeFile(path, options);

            // Only the 90-degree orientation value causes a rotation; any other value, or the
            // default of 1 when the tag is missing, leaves the bitmap as decoded. If reading EXIF
            // throws, the unrotated bitmap from the line above is still returned.
            int degree = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            if (degree == ExifInterface.ORIENTATION_ROTATE_90) {
                Matrix matrix = new Matrix();
                matrix.postRotate(90);
                decodedBitmap = Bitmap.createBitmap(decodedBitmap, 0, 0, decodedBitmap.getWidth(), decodedBitmap.getHeight(), matrix, true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return decodedBitmap;
    }
    public static Bitmap decodeRotated(String path) {
        try {
            // Decodes at full resolution; otherwise it follows the same EXIF rotation rule as
            // decodeSampled4.
            decodedBitmap = BitmapFactory.decodeFile(path);

            int degree = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            if (degree == ExifInterface.ORIENTATION_ROTATE_90) {
                Matrix matrix = new Matrix();
                matrix.postRotate(90);
                decodedBitmap = Bitmap.createBitmap(decodedBitmap, 0, 0, decodedBitmap.getWidth(), decodedBitmap.getHeight(), matrix, true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return decodedBitmap;
    }

    public static Bitmap loadBitmapFromUri(Context context, String path) {
        try {
            // Cleared first, so a failure anywhere in this method returns null and never the
            // bitmap from an earlier call.
            decodedBitmap = null;
            Uri uri = ImageUtils.toFileUri(path);
            contentResolver = context.getContentResolver();
            InputStream is = contentResolver.openInputStream(uri);
            BitmapFactory.Options sizeOptions = new BitmapFactory.Options();
            sizeOptions.inJustDecodeBounds = false;
            // This first pass reads only the dimensions into sizeOptions; the stream is then used
            // up, which is why a second stream is opened for the real decode.
            BitmapFactory.decodeStream(is, null, sizeOptions);
            is.close();

            // Example: at 4000x3000 the larger side is 4000, 1048/4000 ≈ 0.262, and
            // log(0.262)/log(0.5) ≈ 1.93, which rounds to 2. That gives 2^2 = 4, and the decode is
            // about 1000x750.
            int outHeight = sizeOptions.outHeight;
            // Sample down by a power of two so the larger side ends up near 1048 px
            int powerOfTwo = (outHeight <= 1048 && sizeOptions.outWidth <= 1048) ? 1
                    : (int) Math.pow(2.0,
                    (int) Math.round(Math.log((double) 1048 / Math.max(outHeight, sizeOptions.outWidth)) / Math.log(0.5)));

            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            // BitmapFactory treats inSampleSize as a power of two, which the rounding above
            // provides; images whose sides are both at most 1048 use 1 and decode at full size.
            bitmapOptions.inSampleSize = powerOfTwo;
            is = contentResolver.openInputStream(uri);
            decodedBitmap = BitmapFactory.decodeStream(is, null, bitmapOptions);

            // EXIF data is read from the file path itself and not from the content stream.
            int degree = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            if (degree == ExifInterface.ORIENTATION_ROTATE_90) {
                Matrix matrix = new Matrix();
                matrix.postRotate(90);
                decodedBitmap = Bitmap.createBitmap(decodedBitmap, 0, 0, decodedBitmap.getWidth(), decodedBitmap.getHeight(), matrix, true);
            }

            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return decodedBitmap;
    }

    // ########################################################################
    // Decode sampled bitmap
    // ########################################################################
    public static Bitmap decodeSampled8(String path) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A factor of 8 shrinks each side to an eighth, so a 4000x3000 image decodes to
            // 500x375.
            options.inSampleSize = 8;
            decodedBitmap = BitmapFactory.decodeFile(path, options);

            int degree = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            if (degree == ExifInterface.ORIENTATION_ROTATE_90) {
                Matrix matrix = new Matrix();
                matrix.postRotate(90);
                decodedBitmap = Bitmap.createBitmap(decodedBitmap, 0, 0, decodedBitmap.getWidth(), decodedBitmap.getHeight(), matrix, true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return decodedBitmap;
    }

    public static void launchCamera(FragmentActivity activity, Context context, int requestCode) {

        try {
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            try {
                photoFile = null;
                // The file is created before the intent is sent because the camera app writes the
                // photo straight into it.
                photoFile = BiometricAuthHelper.createImageFile(activity);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            if (photoFile != null) {
                // FileProvider needs the authority from the string resource to match a provider
                // configured for the app, or getUriForFile throws and the catch below swallows it.
                Uri photoURI = FileProvider.getUriForFile(context, context.getString(R.string.authority), photoFile);
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // The result comes back through the activity's onActivityResult with this
                // requestCode; the image then sits in photoFile and is not in the result intent.
                activity.startActivityForResult(captureIntent, requestCode);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void pickFromGallery(FragmentActivity activity, int requestCode) {
        try{
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // The picked image's content Uri arrives in the activity's result callback under
            // requestCode.
            activity.startActivityForResult(intent, requestCode);
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

}
