/*
 * Walks a fresh trucker install up to the tour and steps through its pages with btn_next, checking
 * that each page replaces the last. It then checks that the last page's button reads Finish and
 * that tapping it opens WarehouseActivity. Finally it reads UserSession to confirm that the
 * tour-shown flag was stored.
 */
package com.wd.delivers.ui.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import runner.Phone;

/** The tour's pages come from the server; Next walks them and Finish goes on to the location screen. */
@RunWith(RobolectricTestRunner.class)
public class AppIntroTest {
    private final Phone phone = new Phone();

    @Test
    public void nextWalksTheServersPagesAndFinishOpensTheLocationScreen() {
        // The script is one comma-separated string, so no step may contain a comma: split breaks
        // on every one.
        for (String line : "wait 2,tap button_next,wait 1,tap button_agree,wait 1,tap button_agree,wait 1,type input_username tom.driver,type input_password Truck#2024,tap button_login,wait 1,tap button_no,wait 1".split(",")) {
            phone.act(line);
        }
        assertTrue(phone.act("show").contains("Your shipments at a glance"));
        phone.act("tap btn_next");
        String second = phone.act("show");
        assertTrue(second.contains("Collect with a signature"));
        assertFalse(second.contains("Your shipments at a glance"));
        phone.act("tap btn_next");
        assertTrue(phone.act("show").contains("[btn_next] button \"Finish\""));
        assertTrue(phone.act("tap btn_next").contains("(screen: WarehouseActivity)"));
        assertTrue(new UserSession(RuntimeEnvironment.getApplication()).isAppIntroShown());
    }
}
