/*
 * Goes through onboarding to the login, opens the registration link and checks the web screen's
 * title. It then presses back and checks that the login is shown again.
 */
package com.wd.delivers.ui;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.Phone;

/** The login screen's registration link opens the trucker registration page; back returns to login. */
@RunWith(RobolectricTestRunner.class)
public class TruckerWebURLTest {
    private final Phone phone = new Phone();

    @Test
    public void registrationPageOpensAndBackReturnsToLogin() {
        for (String line : "wait 2,tap button_next,wait 1,tap button_agree,wait 1,tap button_agree,wait 1".split(",")) {
            phone.act(line);
        }
        // The tap's own output reports the screen change to TruckerWebURL.
        assertTrue(phone.act("tap driver_registration").contains("(screen: TruckerWebURL)"));
        assertTrue(phone.act("show").contains("Register as a trucker"));
        assertTrue(phone.act("back").contains("(screen: LoginActivity)"));
    }
}
