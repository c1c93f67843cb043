/*
 * Checks that the language list comes from the server and that the chosen entry decides the
 * language of the terms screen. After picking the second entry, the terms screen's header and its
 * agree button must both show German text.
 */
package com.wd.delivers.ui.license;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.Phone;

@RunWith(RobolectricTestRunner.class)
public class WDTermsLanguageTest {

    private final Phone phone = new Phone();

    @Test
    public void theChosenLanguageOfTheServersListLeadsToTheTerms() {
        // The long wait gives the app time to load the language list before the first screen dump.
        phone.act("wait 6");
        String list = phone.act("show");
        assertTrue(list.contains("0: \"English\"") && list.contains("1: \"Deutsch\"") && list.contains("2: \"Nederlands\""));
        // Index 1 is the second entry, which the check above shows is Deutsch.
        phone.act("pick list_languages 1");
        phone.act("tap Next");
        phone.act("wait 3");
        String terms = phone.act("show");
        assertTrue(terms.contains("activity: com.wd.delivers.ui.license.WDTerms"));
        assertTrue(terms.contains("[lbl_header] \"Nutzungsbedingungen\""));
        assertTrue(terms.contains("[button_agree] button \"Weiter\""));
    }
}
