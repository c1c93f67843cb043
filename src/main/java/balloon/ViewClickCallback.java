package balloon;

import android.view.View;

/**
 * A single-method callback that receives the clicked View, so a lambda can implement it.
 */
public interface ViewClickCallback {
    void onClick(View view);
}
