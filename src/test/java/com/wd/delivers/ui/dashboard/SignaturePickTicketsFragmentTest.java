/*
 * Runs a factory pickup on a tablet, where each signature is drawn straight on a pad beside its
 * form instead of on a separate screen. Saving the security check is refused until the pad holds a
 * signature. Once drawn, the check saves on SignaturePickTicketsFragment with its date and time
 * shown. The handover and trucker signatures follow the same pattern before the final submit. The
 * backend is reset after the test because the pickup changes the server's shipment list.
 */
package com.wd.delivers.ui.dashboard;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import runner.Phone;
import stubs.host.Host;

/** A factory pickup on a tablet: the signatures are drawn inline, each check saved, then the pickup. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignaturePickTicketsFragmentTest {

    @After
    public void resetServer() throws Exception {
        Host.backend.reset();
    }

    @Test
    public void factoryPickupOnATablet() {
        // tabletTrucker already ends on today's pickups, so the first pick opens the factory
        // shipment.
        Phone phone = PickupSteps.tabletTrucker();
        PickupSteps.run(phone, "pick lv_inprocess_recyler 0", "wait 2", "tap button_pickup", "wait 3",
                "tap tab_security_officer", "type security_username Sam", "type security_id G-17");
        // no signature on the pad yet: refused
        assertTrue(PickupSteps.run(phone, "tap security_status", "show").contains("[alert_msg] \"Place your signature\""));
        // Drawing on the pad is enough; there is no save step for the signature itself before the
        // check's status is tapped.
        String saved = PickupSteps.run(phone, "tap OK", "draw security_sign_box", "tap security_status", "wait 2", "show");
        assertTrue(saved, saved.contains("fragment: com.wd.delivers.ui.dashboard.SignaturePickTicketsFragment")
                && saved.contains("[alert_msg] \"Security check saved for SH24-0101\"") && saved.contains("[val_date_time_sec]"));
        // The handover check is saved and confirmed before the trucker tab, and "gps" follows
        // "allow" because submit asks for the location.
        PickupSteps.run(phone, "tap OK", "tap tab_handover", "type employee_name Eva", "type employee_id D-4", "draw emp_sign_box",
                "tap handover_status", "wait 2", "tap OK", "tap tab_trucker", "type driver_first_name Tom",
                "type driver_last_name Driver", "tap Crates", "draw ll_driver_sign", "tap button_submit", "wait 1", "allow",
                "gps 51.37 6.17", "wait 3");
        assertTrue(phone.act("show").contains("[alert_msg] \"The pickup of 1 shipment(s) was saved\""));
    }
}
