/*
 * Drives History through the scripted Phone: it finds one shipment, opens its pick-up history,
 * checks the tickets and their dates, then cancels back.
 */
package app.core.common.support.pickup;

import static org.junit.Assert.assertTrue;

import com.wd.delivers.ui.history.ShipmentsFilterTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.Phone;

@RunWith(RobolectricTestRunner.class)
public class PickUpHistoryTest {

    Phone phone = new Phone();

    @Test
    public void pickTicketsWithTheirDates() {
        // Reuses ShipmentsFilterTest's route into History; typing 0091 narrows the list so
        // SH24-0091 can be tapped.
        ShipmentsFilterTest.openHistory(phone);
        phone.act("type input_search_sid 0091");
        phone.act("tap SH24-0091");
        phone.act("tap btn_expandable");
        String screen = phone.act("show");
        assertTrue(screen, screen.contains("fragment: app.core.common.support.pickup.PickUpHistory")
                && screen.contains("[val_sid] \"SH24-0091\""));
        assertTrue(screen, screen.contains("0: [val_pt_number] \"PT-870911\"") && screen.contains("1: [val_pt_number] \"PT-870912\""));
        // Dates are matched by pattern: day, three-letter month, year and the exact time are
        // pinned, and only the text up to "(UTC" is fixed.
        assertTrue(screen, screen.matches("(?s).*0: \\[val_collected_date] \"\\d\\d \\w{3} \\d{4} 08:30 \\(UTC .*")
                && screen.matches("(?s).*0: \\[val_delivered_date] \"\\d\\d \\w{3} \\d{4} 13:10 \\(UTC .*")
                && screen.contains("0: [val_delivered_by] \"Delivered by: Tom Driver\""));
        phone.act("tap btn_cancel");
        // The wait lets the cancel finish before the screen is read.
        screen = phone.act("wait 2") + phone.act("show");
        assertTrue(screen, screen.contains("fragment: com.wd.delivers.ui.history.ShipmentsFilter"));
    }
}
