/*
 * Walks the drawer of a started trucker session. Every entry must show its fragment and toolbar
 * title, and back must land on the Dashboard each time. Logout must reach login, record a backend
 * call, and leave nothing that lets a new start skip login.
 */
package com.wd.delivers;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.Phone;
import stubs.host.Host;
import testing.Start;

/** MainActivity's menu opens each screen in the container and back returns to the Dashboard; logout ends the session. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachMenuItemOpensItsScreenAndBackReturnsToTheDashboard() {
        Phone phone = Start.trucker();
        // menu label (from the downloaded config where it has one), screen, toolbar title; the admin portal: InfoPagesTest
        String[][] items = {{"History", "com.wd.delivers.ui.history.ShipmentsFilter", "History"},
                {"Rate the app", "app.feedback.RatingFeedbackFragment", "Acme Feedback"},
                {"App update", "com.wd.delivers.ui.update.AppUpdate", "App update"},
                {"Settings", "com.wd.delivers.ui.settings.AppSettings", "Settings"},
                {"Version History", "app.versionhistory.VersionHistoryFragment", "Version History"},
                {"About", "info.pages.AboutFragment", "About"},
                {"Privacy Policy", "info.pages.PrivacyFragment", "Privacy Policy"},
                {"Terms and Conditions", "info.pages.TermsFragment", "Terms and Conditions"}};
        // All items share one session; because each back returns to the Dashboard, every entry is
        // opened from the same starting screen.
        for (String[] item : items) {
            phone.act("menu " + item[0]);
            // The wait gives the screen time to load before show reads it; item[2] is the expected
            // toolbar text, which can differ from the menu label.
            String screen = phone.act("wait 2") + phone.act("show");
            assertTrue(screen, screen.contains("fragment: " + item[1]) && screen.contains("[toolbarTextView] \"" + item[2] + "\""));
            phone.act("back");
            screen = phone.act("wait 1") + phone.act("show");
            assertTrue(screen, screen.contains("fragment: com.wd.delivers.ui.dashboard.Dashboard") && screen.contains("[toolbarTextView] \"Home\""));
        }
    }

    @Test
    public void logoutEndsTheSessionAndTheNextStartShowsLogin() {
        Phone phone = Start.trucker();
        phone.act("menu Logout");
        // Logout goes through a confirmation dialog, which is checked before Yes is tapped.
        assertTrue(phone.act("show").contains("[alert_msg] \"Do you want to log out?\""));
        phone.act("tap Yes");
        String login = phone.act("wait 2") + phone.act("show");
        // The login screen must come up with an empty username field.
        assertTrue(login, login.contains("activity: com.wd.delivers.ui.LoginActivity") && login.contains("[input_username] field \"\""));
        // Host.backend records the calls the stub server received, and logout must be among them.
        assertTrue(Host.backend.calls().contains("logout"));
        // the app is started again: no tokens, so the login screen
        Phone restarted = new Phone();
        // The longer wait lets the new start run; login must show and MainActivity must appear
        // nowhere in the output.
        String next = restarted.act("wait 4") + restarted.act("show");
        assertTrue(next, next.contains("activity: com.wd.delivers.ui.LoginActivity") && !next.contains("MainActivity"));
    }
}
