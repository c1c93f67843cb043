/*
 * Handles photo capture and the location permission for the event screens. The camera and gallery
 * clicks check the image limit, set pendingAction to 1, and either request the permission or
 * launch the picker at once. When a permission is granted, onRequestPermissionsResult calls the
 * same request method again, which now opens the camera or gallery. The picked file's path comes
 * back through onActivityResult to the subclass's onImagePicked. The location request uses code 1
 * with pendingAction at 0 and ends in the subclass's startLocationUpdates; encodeImage turns a
 * stored image into Base64 at upload time.
 */
package com.wd.delivers.ui.dashboard;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.loader.content.CursorLoader;

import com.wd.delivers.MainActivity;
import com.wd.delivers.ui.configFile.ConfigPreferences;
import com.wd.delivers.ui.configFile.ImageUtils;
import com.wd.delivers.ui.utils.DialogUtils;
import com.wd.delivers.ui.utils.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import app.common.AppHelper;

/**
 * What the pickup (PickupEventFragment), delivery (EventSignFragment) and tablet IoT
 * (IotSignFragment) screens share, as IotCollectionFragment does it: photos from the camera
 * (request code 8) or the gallery (9), their permissions, the location permission (1) that leads
 * to the screen's location fix, and the images' Base64 for the upload.
 */
public abstract class EventFragment extends Fragment {

    /**
     * Only read in this class; the subclass must assign these, as setupCommon does, before any
     * click handler runs.
     */
    public Context context;
    public MainActivity activity;
    public UserSession session;
    public ConfigPreferences config;
    public View rootView;
    /**
     * 1 while a camera or gallery permission is asked for, 0 for the location permission;
     * onRequestPermissionsResult reads the request code by it, as IotCollectionFragment does.
     */
    public int pendingAction = 0;

    /** The screen's list of image paths, kept across camera and gallery returns. */
    protected abstract ArrayList imagePaths();

    /** The camera or gallery came back, with the new image's path, or null for none. */
    protected abstract void onImagePicked(String path);

    /** Takes one location fix and submits with it. */
    public abstract void startLocationUpdates();

    public void onCameraClicked(View v) {
        // The limit is inclusive: with a limit of 5 and 5 images the next photo is refused, and a
        // limit of 0 refuses every photo.
        if (imagePaths().size() >= config.getImagesCount()) {
            DialogUtils.showAlertDialog(context, "Your maximum limit of images exceeded.");
        } else {
            // Marks the coming permission result as a photo request, so onRequestPermissionsResult
            // handles codes 8 and 9 rather than code 1.
            pendingAction = 1;
            requestCameraPermission();
        }
    }

    public void onGalleryClicked(View v) {
        if (imagePaths().size() >= config.getImagesCount()) {
            DialogUtils.showAlertDialog(context, "Your maximum limit of images exceeded.");
        } else {
            pendingAction = 1;
            requestStoragePermission();
        }
    }

    /** Code 8 is both the camera permission request and the camera itself. */
    public final void requestCameraPermission() {
        // On first use the permission is requested with code 8. When it is granted,
        // onRequestPermissionsResult calls this method again, which then finds the permission held
        // and opens the camera with the same code.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 8);
        } else {
            ImageUtils.launchCamera(requireActivity(), context, 8);
        }
    }

    /** Code 9 is the gallery; from API 33 it needs READ_MEDIA_IMAGES. */
    public final void requestStoragePermission() {
        // Android 13 (API 33) replaced broad storage access with READ_MEDIA_IMAGES for reading
        // photos, so the permission checked depends on the running SDK level.
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{permission}, 9);
        } else {
            ImageUtils.pickFromGallery(requireActivity(), 9);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A grant needs exactly one result. An empty array, as when the request is interrupted,
        // counts as denied.
        boolean granted = grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        // Each branch requires a matching pendingAction, so a result with code 1 while a photo is
        // pending, or code 8 or 9 while location is pending, goes to the default handler.
        if (pendingAction == 1 && requestCode == 8) {
            if (granted) requestCameraPermission();
            else DialogUtils.showAlertDialog(context, "You denied Camera permission permanently, please go to app permissions and enable it.");
        } else if (pendingAction == 1 && requestCode == 9) {
            if (granted) requestStoragePermission();
            else DialogUtils.showAlertDialog(context, "You denied Storage permission permanently, please go to app permissions and enable it.");
        } else if (pendingAction == 0 && requestCode == 1) {
            if (granted) {
                startLocationUpdates();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            } else {
                DialogUtils.showAlertDialog(context, "You denied Location permission permanently, please go to app permissions and enable it.");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * MainActivity hands camera (8) and gallery (9) results to the shown screen. The camera wrote
     * the photo to ImageUtils' file; the gallery's path is read from the "_data" column.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            String path = null;
            // -1 is Activity.RESULT_OK. The camera result carries no path, so it is read from the
            // file ImageUtils prepared, and data may be null here.
            if (resultCode == -1 && requestCode == 8) {
                path = ImageUtils.getPhotoPath();
            } else if (resultCode == -1 && requestCode == 9 && data != null) {
                // loadInBackground runs the query on the calling thread. A null cursor, an empty
                // cursor or a missing column throws, and the catch below then skips onImagePicked.
                Cursor cursor = new CursorLoader(MainActivity.getAppContext(), data.getData(), new String[]{"_data"}, null, null, null).loadInBackground();
                Objects.requireNonNull(cursor);
                cursor.moveToFirst();
                path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                cursor.close();
            }
            // Cancelled or unrelated results still arrive here with a null path, so the subclass
            // learns that the picker returned even when no image was added.
            onImagePicked(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The Base64 JPEG of one image, sampled down the more the file weighs (as the IoT upload). */
    public static String encodeImage(String path) {
        // The file's bytes are divided by 1024 with integer division. For example, 1,000,000 bytes
        // is 976 KB and uses decodeSampled8, 500,000 bytes is 488 KB and uses decodeSampled4, and
        // 300,000 bytes is 292 KB and uses decodeRotated.
        long fileSizeKB = ImageUtils.getFolderSize(new File(path)) / 1024;
        if (fileSizeKB >= 900) return AppHelper.bitmapToBase64(ImageUtils.decodeSampled8(path));
        if (fileSizeKB >= 400) return AppHelper.bitmapToBase64(ImageUtils.decodeSampled4(path));
        return AppHelper.bitmapToBase64(ImageUtils.decodeRotated(path));
    }
}
