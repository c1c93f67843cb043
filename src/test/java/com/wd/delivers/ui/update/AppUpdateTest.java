/*
 * Checks the app update screen as a signed-in trucker in two situations. First, with the normally
 * served version, it reports 4.6.0 as latest and shows no update button. Then, with a system
 * property set to a newer version, reopening the screen shows a guide page and an update button
 * that hands a view intent outside the app. A second test removes the screen right after a
 * certificate failure and checks that the wait step reports nothing about the screen being
 * detached.
 */
package com.wd.delivers.ui.update;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.wd.delivers.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.Phone;
import testing.Start;

/** App update: the latest version is confirmed; a newer release shows its guide page and the update opens the download. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    /**
     * System properties last for the whole JVM, so without this cleanup a later test could still
     * be offered 4.7.0.
     */
    @After
    public void serveTheDataFilesVersions() {
        System.clearProperty("wd.stub.android.latestVersion");
    }

    @Test
    public void newerReleaseShowsTheGuideAndUpdateOpensTheDownload() {
        Phone phone = Start.then(Start.trucker(), "menu App update", "wait 3");
        String latest = phone.act("show");
        assertTrue(latest, latest.contains("[ver_value] \"You are using the latest version 4.6.0.\"") && !latest.contains("btn_update"));
        // The property is set only after the first check, and the screen is opened again so the
        // new value takes effect.
        System.setProperty("wd.stub.android.latestVersion", "4.7.0");
        phone.act("menu App update");
        String offered = phone.act("wait 3") + phone.act("show");
        assertTrue(offered, offered.contains("[fragment_update_web] web page \"Install WD Delivers 4.7.0"));
        String opened = phone.act("tap btn_update");
        // Tapping the button starts a view intent, which the phone output reports as opening
        // outside the app.
        assertTrue(opened, opened.contains("opens outside the app: Intent { act=android.intent.action.VIEW dat=https://localhost"));
    }

    @Test
    public void aCertificateCheckEndingAfterTheScreenIsLeftIsDropped() {
        Phone phone = Start.then(Start.trucker(), "menu App update", "wait 3");
        FragmentManager fragments = ((FragmentActivity) phone.top()).getSupportFragmentManager();
        AppUpdate screen = (AppUpdate) fragments.findFragmentById(R.id.nav_host_fragment);
        screen.refreshSession("javax.net.ssl.SSLHandshakeException: chain validation failed");
        // commitNow takes the screen off synchronously, so the failed refresh can only finish once
        // the screen is gone.
        fragments.beginTransaction().remove(screen).commitNow();
        String after = phone.act("wait 2");
        assertFalse(after, after.contains("not attached"));
    }
}
