/*
 * Drives a fresh install through the start screens to the login and types a company-domain
 * address, which brings up the external "Sign in" page instead of the password flow. It then
 * completes that page, declines the biometric offer and skips the intro. Finally it reads back
 * what the app stored from the token's claims: display name, role and the single-sign-on flag.
 * Each Phone command runs against the app and returns what it showed.
 */
package com.wd.delivers.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.wd.delivers.ui.utils.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.AppHelper;
import runner.Phone;

/** An @examplecorp user signs in through the Microsoft sign-in and the backend's ssologin. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivitySsoTest {
    private final Phone phone = new Phone();

    @Test
    public void microsoftSignInFillsTheUserFromTheTokenClaims() {
        // The two button_agree taps accept the terms and then privacy; the waits give each screen
        // time to load before the next tap.
        for (String line : "wait 2,tap button_next,wait 2,tap button_agree,wait 2,tap button_agree,wait 2,type input_username sara.lee@examplecorp.com,tap button_login,wait 2".split(",")) {
            phone.act(line);
        }
        assertTrue(phone.act("show").contains("\"Sign in\""));
        phone.act("type edit sara.lee@examplecorp.com");
        phone.act("tap button1");
        phone.act("wait 3");
        // button_no declines the offer to enable biometric login that follows every successful
        // login.
        phone.act("tap button_no");
        phone.act("wait 2");
        // the role claim (wd) routes the control tower to its location screen
        assertTrue((phone.act("tap btn_skip") + phone.act("wait 2")).contains("(screen: ControlTowerLocation)"));
        // The app wrote its session into this same application context, so the checks read the
        // values the login produced.
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("Sara Lee", AppHelper.getUserName(app));
        assertEquals("wd", new UserSession(app).getIdpRole());
        assertTrue(new UserSession(app).isSsoLogin());
    }
}
