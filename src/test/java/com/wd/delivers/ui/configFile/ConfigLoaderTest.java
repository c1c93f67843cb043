/*
 * Checks the dashboard's version check. Reopening Home downloads the config, and its labels
 * replace the built-in ones on the screen. The stub server's latest and supported versions come
 * from system properties. If a newer latest version is set, an update with a cancel button is
 * offered. If the supported version is also set to it, the update can no longer be put off. The
 * @After method clears both properties so that later tests get the versions from the stub's data
 * files.
 */
package com.wd.delivers.ui.configFile;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.Phone;
import testing.Start;

/** The dashboard's version check downloads the config, which the screens then read; a newer release asks for the update. */
@RunWith(RobolectricTestRunner.class)
public class ConfigLoaderTest {

    @After
    public void serveTheDataFilesVersions() {
        // If these stayed set, every later test's dashboard would show the update dialog.
        System.clearProperty("wd.stub.android.latestVersion");
        System.clearProperty("wd.stub.android.supportedVersion");
    }

    @Test
    public void configIsStoredAndReadBackAndANewerVersionAsksForTheUpdate() {
        // Start.trucker returns a phone already signed in as a trucker and on the dashboard.
        Phone phone = Start.trucker();
        // the built-in labels before the download, the config's after
        phone.act("menu Home");
        String home = phone.act("wait 2") + phone.act("show");
        assertTrue(home, home.contains("[toolbarTextView] \"Home\"") && home.contains("[tv_powered_dsv] \"Powered by WD Logistics\"")
                && home.contains("[text_copyright] \"CFG-2024.05.2\"") && !home.contains("btn_update"));
        // 4.7.0 is out, 4.6.0 still supported: the update is offered
        System.setProperty("wd.stub.android.latestVersion", "4.7.0");
        phone.act("menu Home");
        String offered = phone.act("wait 2") + phone.act("show");
        assertTrue(offered, offered.contains("[btn_update] button") && offered.contains("[btn_cancel] button")
                && offered.contains("Install WD Delivers 4.7.0"));
        // Cancel dismisses the optional update, so the next Home can show the dialog again.
        phone.act("tap btn_cancel");
        // 4.7.0 is required: the update can't be put off
        System.setProperty("wd.stub.android.supportedVersion", "4.7.0");
        phone.act("menu Home");
        String forced = phone.act("wait 2") + phone.act("show");
        // With the supported version raised to the latest, only btn_update remains and there is no
        // way to cancel.
        assertTrue(forced, forced.contains("[btn_update] button") && !forced.contains("[btn_cancel]"));
    }
}
