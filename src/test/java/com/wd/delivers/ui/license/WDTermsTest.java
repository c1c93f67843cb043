/*
 * Checks the first-start flow: the terms of use and the privacy statement are shown as web pages,
 * and agreeing leads to the login. A second Phone started afterwards must go straight to the
 * login, so the acceptance has to survive into that later start.
 */
package com.wd.delivers.ui.license;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.Phone;

@RunWith(RobolectricTestRunner.class)
public class WDTermsTest {

    private final Phone phone = new Phone();

    @Test
    public void acceptedTermsLeadToLoginAndAreNotAskedAgain() {
        phone.act("wait 6");
        phone.act("tap Next");
        phone.act("wait 3");
        // The terms page is matched by the start of its web text only.
        assertTrue(phone.act("show").contains("[web_privacy] web page \"Terms of Use This app records pickup"));
        phone.act("tap Next");
        String privacy = phone.act("show");
        assertTrue(privacy.contains("[lbl_header] \"Privacy Statement\""));
        assertTrue(privacy.contains("[web_privacy] web page \"Privacy Statement We store your name"));
        // The text returned by the tap must name LoginActivity as the screen it lands on.
        assertTrue(phone.act("tap Agree").contains("(screen: LoginActivity)"));
        // the next start goes straight to the login
        String next = new Phone().act("wait 3");
        // endsWith requires the login to be the last screen the wait reports, so no terms page may
        // follow it.
        assertTrue(next, next.endsWith("(screen: LoginActivity)\n"));
    }
}
