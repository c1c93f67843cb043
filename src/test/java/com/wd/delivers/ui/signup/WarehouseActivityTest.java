/*
 * Holds the sign-in path shared with ControlTowerLocationTest and the check that the app reached
 * the dashboard. It then tests the single-select location screen for a trucker (country only) and
 * for a warehouse user (country, then facility, then LSP). Every step is a Phone command string,
 * and the assertions search the text that show returns.
 */
package com.wd.delivers.ui.signup;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.Phone;

/** The trucker's and the warehouse user's location choice, from a fresh install to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseActivityTest {

    Phone phone = new Phone();

    /** Language, terms, privacy policy, login and the tour (skipped): the location screen. */
    static void signIn(Phone phone, String user, String password) {
        // button_no answers the biometric offer that follows login and btn_skip skips the tour, so
        // the phone ends on the location screen with nothing chosen yet.
        for (String line : new String[]{"wait 3", "tap button_next", "wait 2", "tap button_agree", "wait 2",
                "tap button_agree", "wait 2", "type input_username " + user, "type input_password " + password,
                "tap button_login", "wait 3", "tap button_no", "wait 2", "tap btn_skip", "wait 2"}) {
            phone.act(line);
        }
    }

    /**
     * Takes one screen dump, usually a wait's output joined with show's, and requires all three
     * marks. Each assertion prints the whole dump when it fails.
     */
    static void assertMainActivity(String screen) {
        assertTrue(screen, screen.contains("activity: com.wd.delivers.MainActivity"));
        assertTrue(screen, screen.contains("fragment: com.wd.delivers.ui.dashboard.Dashboard"));
        assertTrue(screen, screen.contains("[toolbarTextView] \"Dashboard\""));
    }

    @Test
    public void truckerChoosesCountryThenContinues() {
        signIn(phone, "tom.driver", "Truck#2024");
        String screen = phone.act("show");
        assertTrue(screen, screen.contains("activity: com.wd.delivers.ui.signup.WarehouseActivity"));
        // A trucker's location screen has no facility field at all.
        assertTrue(screen, !screen.contains("input_facility"));
        phone.act("tap button_continue");
        assertTrue(phone.act("show").contains("[alert_msg] \"Select your country\""));
        phone.act("tap OK");
        phone.act("tap input_country");
        phone.act("pick lv_country 1");
        phone.act("tap button_continue");
        assertMainActivity(phone.act("wait 2") + phone.act("show"));
    }

    @Test
    public void warehouseChoosesCountryFacilityAndLsp() {
        signIn(phone, "wendy.stock", "Stock#2024");
        phone.act("tap input_country");
        phone.act("pick lv_country 0");
        phone.act("wait 2");
        phone.act("tap input_facility");
        phone.act("pick lv_branch 1");
        String screen = phone.act("wait 2") + phone.act("show");
        // Venlo is served by FastLane Express only
        assertTrue(screen, screen.contains("[text_lsp_name] \"FastLane Express\"")
                && !screen.contains("NorthRoute Carriers"));
        phone.act("pick lv_lsps 0");
        assertMainActivity(phone.act("wait 2") + phone.act("show"));
    }
}
