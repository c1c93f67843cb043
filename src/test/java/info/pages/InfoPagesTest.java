/*
 * Opens About and then the admin portal from a trucker's menu. The first portal visit must make
 * the app call mobiletoken on the backend, which Host.backend.calls() records. Only the second
 * visit shows the portal's web page.
 */
package info.pages;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.Phone;
import stubs.host.Host;
import testing.Start;

/** About and the admin portal open from the menu; the portal first has the app take a mobile token. */
@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {

    @Test
    public void aboutAndAdminPortalOpen() {
        Phone phone = Start.then(Start.trucker(), "menu About", "wait 1");
        String about = phone.act("show");
        assertTrue(about, about.contains("\"WD Delivers\"") && about.contains("[button_close] button \"Back\""));
        // the portal knows no session of this login yet: the app takes a mobile token and goes home
        phone.act("menu Admin portal");
        phone.act("wait 3");
        assertTrue(Host.backend.calls().contains("mobiletoken"));
        // Opened a second time because the first visit returns home after taking the token.
        phone.act("menu Admin portal");
        String portal = phone.act("wait 2") + phone.act("show");
        assertTrue(portal, portal.contains("[webView1] web page \"Admin portal Users: 5"));
    }
}
