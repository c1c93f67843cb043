/*
 * Permission helpers for fragments; both need the fragment to be attached, because requireContext
 * and requestPermissions throw otherwise.
 */
package app.base;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Base of the chat fragments: runtime permission checks and requests. The results of a request
 * come back to the fragment's onRequestPermissionsResult.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * True only when every permission in the list is granted.
     */
    public boolean checkPermissions(String[] permissions) {
        // An empty list passes, and the first permission that is not granted ends the check.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestRuntimePermissions(String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }
}
