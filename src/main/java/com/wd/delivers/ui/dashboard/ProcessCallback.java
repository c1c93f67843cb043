/*
 * Receives row taps from the shipment list adapters and, after every check or uncheck, the whole
 * shared selection list with the changed row's location code and name.
 */
package com.wd.delivers.ui.dashboard;

import android.view.View;

import java.util.ArrayList;

/**
 * What the shipment list adapters tell HomeFragment: a row tap (pickup or delivery side) and the
 * shared multi-selection after each change, with the location of the row that changed it.
 */
public interface ProcessCallback {
    void onItemClick(View v, int position);

    void onItemSelected(View v, int position);

    void onCollectedSelectionChanged(ArrayList list, String locationCode, String locationName);

    void onDeliverySelectionChanged(ArrayList list, String locationCode, String locationName);
}
