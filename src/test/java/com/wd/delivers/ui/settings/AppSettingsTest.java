/*
 * Drives the settings screen of a signed-in warehouse user through Phone commands and checks the
 * text dump that show returns: first the profile fields and the switches, then that turning GR off
 * reaches the server and that a refresh triggers another version check. Host.backend.calls() is
 * the shared record of server calls, so the checkversion count is taken before acting and compared
 * afterwards.
 */
package com.wd.delivers.ui.settings;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.Phone;
import stubs.host.Host;
import testing.Start;

/** Settings: the user's details, the ERP switches read from and saved to the server, the config refresh (a version check). */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    @Test
    public void grSwitchIsSavedOnTheServerAndRefreshSyncsTheConfig() {
        Phone phone = Start.then(Start.warehouse(), "menu Settings", "wait 3");
        String settings = phone.act("show");
        assertTrue(settings, settings.contains("[val_login_name] \"wendy.stock\"") && settings.contains("[val_user_role] \"warehouse\"")
                && settings.contains("[val_lsp_name] \"FastLane Express\"") && settings.contains("[biometric_switch] [ ]")
                && settings.contains("[switch_button_gr] [x]") && settings.contains("[tv_wifi_enabled] \"Wi-Fi printer AMS-P2 is connected\""));
        // The count is taken before the refresh, so the later greater-than proves a new
        // checkversion call, not one made while the screen first loaded.
        int checks = java.util.Collections.frequency(Host.backend.calls(), "checkversion");
        Start.then(phone, "tap switch_button_gr", "wait 2", "tap text_refresh", "wait 3", "menu Settings", "wait 3");
        String again = phone.act("show");
        assertTrue(again, again.contains("[switch_button_gr] [ ]") && again.contains("[switch_button_gi] [x]")
                && Host.backend.calls().contains("updateerpstatus")
                && java.util.Collections.frequency(Host.backend.calls(), "checkversion") > checks);
    }
}
