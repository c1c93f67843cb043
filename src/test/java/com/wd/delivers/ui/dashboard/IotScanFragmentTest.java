/*
 * Exercises the IoT scanner reached from the dashboard's floating menu, where the server decides
 * whether a device number is registered. An unknown typed number must leave the app on the scanner
 * with an alert. A scanned known code must open the collection screen with that number filled in.
 * openScanner is shared with the other IoT tests, which build on the screen it ends on.
 */
package com.wd.delivers.ui.dashboard;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.Phone;

/** The IoT scanner from the dashboard's menu: the server checks the typed number or the camera's code. */
@RunWith(RobolectricTestRunner.class)
public class IotScanFragmentTest {

    Phone phone = new Phone();

    /** A warehouse user at Amsterdam with FastLane Express (IoT on) opens the scanner from the menu. */
    static void openScanner(Phone phone) {
        // Every "pick" takes index 0, so the path depends on the order of the server's country,
        // facility and lsps lists. The waits give the app's server calls time to finish, and the
        // final "allow" grants the permission the scanner asks for.
        for (String line : new String[]{"wait 3", "tap button_next", "wait 2", "tap button_agree", "wait 2",
                "tap button_agree", "wait 2", "type input_username wendy.stock", "type input_password Stock#2024",
                "tap button_login", "wait 3", "tap button_no", "wait 2", "tap btn_skip", "wait 2",
                "tap input_country", "pick lv_country 0", "wait 2", "tap input_facility", "pick lv_branch 0", "wait 2",
                "pick lv_lsps 0", "wait 2", "tap fab_options", "tap menu_scan", "allow", "wait 1"}) {
            phone.act(line);
        }
    }

    @Test
    public void unknownNumberStaysScannedKnownCodeOpensSubmission() {
        openScanner(phone);
        phone.act("type input_iot_num IOT-0000-X");
        phone.act("tap btn_next_iot");
        // The wait's output is joined with the screen dump, so an alert raised during the wait is
        // still in the checked text.
        String screen = phone.act("wait 2") + phone.act("show");
        assertTrue(screen, screen.contains("fragment: com.wd.delivers.ui.dashboard.IotScanFragment")
                && screen.contains("[alert_msg] \"IoT device IOT-0000-X is not registered\""));
        phone.act("tap OK");
        // After the alert is closed, a camera scan goes through the same server check as a typed
        // number.
        phone.act("scan IOT-5530-C");
        screen = phone.act("wait 2") + phone.act("show");
        assertTrue(screen, screen.contains("fragment: com.wd.delivers.ui.dashboard.IotCollectionFragment")
                && screen.contains("[text_val_iotID] \"IOT-5530-C\""));
    }
}
