/*
 * Opens Version History from the menu, checks two rows of the release list, then opens the details
 * dialog of the middle one.
 */
package app.versionhistory;

import static org.junit.Assert.assertTrue;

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
        // Newest first: 4.6.0 at index 0 and 4.4.2 at index 2.
        assertTrue(list, list.contains("0: [val_release_version] \"4.6.0\"") && list.contains("2: [val_release_version] \"4.4.2\""));
        // Index 1 is the release between them; its details appear in a dialog whose first entry is
        // checked.
        phone.act("tap more_details 1");
        String details = phone.act("wait 1") + phone.act("show");
        assertTrue(details, details.contains("dialog:") && details.contains("0: [val_title] \"E-mail documents\""));
    }
}
