/*
 * Walks through a factory pickup on a phone, where three checks must be done in order. The
 * trucker's submit is refused until the security officer's check is saved. A saved check must show
 * in the list's status and must come back from the server when the shipment is opened again. The
 * handover and trucker checks follow, and the submission ends in the saved-pickup alert. The
 * backend is reset after the test because the pickup removes the shipment there.
 */
package com.wd.delivers.ui.dashboard;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import runner.Phone;
import testing.Start;
import stubs.host.Host;

/** A factory pickup on a phone: the security officer's and the handover's checks, then the trucker's pickup. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickTicketSummaryFragmentTest {

    @After
    public void resetServer() throws Exception {
        Host.backend.reset();
    }

    @Test
    public void factoryPickupWithSecurityCheck() {
        // Start.trucker() gives a phone at the dashboard, and pickups opens today's pickups from
        // there.
        Phone phone = PickupSteps.pickups(Start.trucker(), "pickup_today");
        // SH24-0101 from the Venlo factory: gate (officer) and dock (handover) checks
        PickupSteps.run(phone, "pick lv_inprocess_recyler 0", "wait 2", "tap button_pickup", "wait 3",
                "type input_username_trucker Tom", "type input_lname_trucker Driver");
        // The trucker's names are already typed here, yet submit is still refused because no
        // officer check is saved.
        assertTrue(PickupSteps.run(phone, "tap button_submit", "show").contains("[alert_msg] \"Save the security officer's check first\""));
        // Steps such as "tap Seal number checked" pick a control by its shown label rather than by
        // its id.
        String saved = PickupSteps.run(phone, "tap OK", "tap tab_security_officer", "type input_username_security Sam",
                "type input_sec_id G-17", "tap Seal number checked", "tap ll_your_sign_security", "draw signature_sec",
                "tap button_save_sec", "tap security_status", "wait 2", "show");
        assertTrue(saved, saved.contains("[alert_msg] \"Security check saved for SH24-0101\""));
        // back in the list the shipment counts the saved check; opened again, the check comes from the server
        String list = PickupSteps.run(phone, "tap OK", "tap button_back", "tap button_yes", "wait 3", "show");
        // "1/2" reads as one of the two checks, gate and dock, saved so far.
        assertTrue(list, list.contains("[ll_sdsm_status] \"Security 1/2\""));
        String reopened = PickupSteps.run(phone, "pick lv_inprocess_recyler 0", "wait 2", "tap button_pickup", "wait 3",
                "tap tab_security_officer", "show");
        // The officer's name and the check's date are filled from the server's copy, not from
        // fields typed in this session.
        assertTrue(reopened, reopened.contains("[input_username_security] field \"Sam\"") && reopened.contains("[val_security_date]"));
        // The handover check has to be saved before the trucker tab is used; "allow" then "gps"
        // give the location that submit asks for.
        PickupSteps.run(phone, "tap tab_handover", "type input_emp_name Eva", "type input_emp_id D-4", "type input_pgi_number PGI-9001",
                "tap Packages counted", "tap ll_your_sign", "draw signature", "tap button_save", "tap handover_status", "wait 2", "tap OK",
                "tap tab_trucker", "type input_username_trucker Tom", "type input_lname_trucker Driver", "type input_nric S1234567D",
                "type input_truck_num NL-44-TR", "tap Pallets", "tap ll_your_sign_trucker", "draw signature_trucker",
                "tap button_save_trucker", "tap button_submit", "wait 1", "allow", "gps 51.37 6.17", "wait 3");
        assertTrue(phone.act("show").contains("[alert_msg] \"The pickup of 1 shipment(s) was saved\""));
    }
}
