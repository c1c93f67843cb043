/*
 * Gives the chat screen two permission helpers built on the AndroidX compatibility calls.
 */
package base;

import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Base of the chat screen: checks and requests the runtime permissions (location, notifications)
 * it needs. The result of a request comes back to onRequestPermissionsResult.
 */
public abstract class SpeechCapableActivity extends AppCompatActivity {

    /**
     * True only when the permission is granted at this moment; the user can revoke it later, so
     * check before each use.
     */
    protected boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for a single permission; the requestCode comes back with the result, so the subclass
     * can tell one request from another.
     */
    protected void requestPermission(String permission, int requestCode) {
        ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
    }
}
