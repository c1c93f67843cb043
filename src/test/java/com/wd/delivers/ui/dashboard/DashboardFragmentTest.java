/*
 * Starts from a signed-in control tower and opens the first shipment of the list behind
 * pickup_pending. It checks that the pick ticket screen is read-only and has no checklist or
 * pickup button. It then switches to the collected tickets, whose collected date must be filled,
 * and opens the location details of the facility.
 */
package com.wd.delivers.ui.dashboard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.Phone;
import testing.Start;

/** The control tower sees a shipment's pick tickets read-only: not collected, collected, location. */
@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {

    @Test
    public void towerReadsPickTicketsOfAShipment() {
        Phone phone = PickupSteps.pickups(Start.controlTower(), "pickup_pending");
        // SH24-0103: PT-880301 collected yesterday, PT-880302 still open
        String open = PickupSteps.run(phone, "pick lv_inprocess_recyler 0", "wait 2", "show");
        // Without item_check_list and button_pickup the tower can only read, not select or
        // collect.
        assertTrue(open, open.contains("[text_pick_tickets] \"PT-880302\"") && !open.contains("item_check_list")
                && !open.contains("button_pickup"));
        String collected = PickupSteps.run(phone, "tap lnr_picked", "show");
        // A collected ticket must show a real date; "--" would mean the date is missing.
        assertTrue(collected, collected.contains("[value_pt] \"PT-880301\"") && collected.contains("[value_collected_date] \"")
                && !collected.contains("[value_collected_date] \"--\""));
        // The open ticket must not appear under the collected tab.
        assertFalse(collected, collected.contains("PT-880302"));
        assertTrue(PickupSteps.run(phone, "tap img_location_details", "show").contains("[val_facility_name] \"Amsterdam Schiphol Warehouse\""));
    }
}
