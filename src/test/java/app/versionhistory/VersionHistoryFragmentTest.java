/*
 * Drives the version history screen as a signed-in trucker through scripted phone steps and checks
 * the text each step returns. One test reads the release list and then opens the details dialog of
 * the entry at index 1. The other starts a session refresh with a certificate failure, removes the
 * screen at once, and checks that the following wait reports nothing about the screen being
 * detached.
 */
package app.versionhistory;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.wd.delivers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.Phone;
import testing.Start;

/** Version history: the server's releases up to the latest, and one release's details. */
@RunWith(RobolectricTestRunner.class)
public class VersionHistoryFragmentTest {

    @Test
    public void releasesAndTheDetailsOfOne() {
        Phone phone = Start.then(Start.trucker(), "menu Version History", "wait 3");
        String list = phone.act("show");
        // Indexes start at zero, so these checks cover the first and third listed releases.
        assertTrue(list, list.contains("0: [val_release_version] \"4.6.0\"") && list.contains("2: [val_release_version] \"4.4.2\""));
        phone.act("tap more_details 1");
        // Both the wait output and the screen dump are joined, so the dialog text is found
        // whichever step reports it.
        String details = phone.act("wait 1") + phone.act("show");
        assertTrue(details, details.contains("dialog:") && details.contains("0: [val_title] \"E-mail documents\""));
    }

    @Test
    public void aCertificateCheckEndingAfterTheScreenIsLeftIsDropped() {
        Phone phone = Start.then(Start.trucker(), "menu Version History", "wait 3");
        FragmentManager fragments = ((FragmentActivity) phone.top()).getSupportFragmentManager();
        VersionHistoryFragment screen = (VersionHistoryFragment) fragments.findFragmentById(R.id.nav_host_fragment);
        screen.refreshSession("javax.net.ssl.SSLHandshakeException: chain validation failed");
        // commitNow removes the fragment before the wait step, so whatever the refresh does next
        // happens after the screen has been left.
        fragments.beginTransaction().remove(screen).commitNow();
        String after = phone.act("wait 2");
        assertFalse(after, after.contains("not attached"));
    }
}
