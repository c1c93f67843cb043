/*
 * Confirms that a control-tower user can read a delivery's pick tickets but cannot act on them.
 * Tapping a shipment opens PickTicketsFragment2 with both tickets counted as not delivered. The
 * screen must show no checkboxes and no submit control. The back button must then return to the
 * home screen. The static DatabaseHelper instance is cleared before the test so no earlier test's
 * instance is still set.
 */
package com.wd.delivers.ui.dashboard;

import static org.junit.Assert.assertTrue;

import com.wd.delivers.ui.utils.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.Phone;

/** The control tower (wd role) sees a delivery's pick tickets without any way to submit (PickTicketsFragment2). */
@RunWith(RobolectricTestRunner.class)
public class PickTicketsFragment2Test {

    private final Phone phone = new Phone();

    @Before
    public void freshProcess() {
        DatabaseHelper.instance = null;
    }

    @Test
    public void controlTowerReadsTheDeliveryTickets() {
        DeliverySteps.openDeliveries(phone, "walter.tower", "Tower#2024");
        // The shipment is tapped by its visible ID text.
        String screen = DeliverySteps.run(phone, "tap SH24-0104|wait 2|show");
        // The two negative checks prove the screen is read-only: there is no item_check_list row
        // and no Submit button.
        assertTrue(screen, screen.contains("fragment: com.wd.delivers.ui.dashboard.PickTicketsFragment2")
                && screen.contains("0: [text_pick_tickets] \"PT-880401\"") && screen.contains("1: [text_pick_tickets] \"PT-880402\"")
                && screen.contains("[text_val_not_picked] \"2\"") && screen.contains("[text_not_picked] \"Not delivered\"") && !screen.contains("item_check_list") && !screen.contains("Submit"));
        screen = DeliverySteps.run(phone, "tap Back|wait 2|show");
        assertTrue(screen, screen.contains("fragment: com.wd.delivers.ui.dashboard.HomeFragment"));
    }
}
