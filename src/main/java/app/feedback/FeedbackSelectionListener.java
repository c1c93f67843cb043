/*
 * Callback that receives the adapter's full list of selected feedback descriptions after each
 * change.
 */
package app.feedback;

import java.util.ArrayList;

public interface FeedbackSelectionListener {
    void onSelectionChanged(ArrayList selectedItems);
}
