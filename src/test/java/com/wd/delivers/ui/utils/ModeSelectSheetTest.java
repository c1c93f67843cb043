/*
 * Taps the dashboard's floating button for two roles. For the warehouse user it checks the menu
 * sheet's three entries and that Feedback replaces the sheet with the rating fragment. For the
 * trucker it checks that the tap goes straight to that fragment, with no Assistant entry anywhere.
 */
package com.wd.delivers.ui.utils;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.Phone;
import testing.Start;

/** The dashboard's floating button: the menu sheet for the warehouse, the feedback page for a trucker. */
@RunWith(RobolectricTestRunner.class)
public class ModeSelectSheetTest {

    @Test
    public void warehouseSheetOffersFeedbackIotScanAndTheAssistant() {
        Phone phone = Start.warehouse();
        phone.act("tap fab_options");
        String sheet = phone.act("show");
        // FastLane Express has IoT on
        assertTrue(sheet, sheet.contains("fragment: com.wd.delivers.ui.utils.ModeSelectSheet") && sheet.contains("[menu_feedback] button \"Feedback\"")
                && sheet.contains("[menu_scan] button \"Scan IoT\"") && sheet.contains("[menu_facility] button \"Assistant\""));
        phone.act("tap Feedback");
        String feedback = phone.act("wait 2") + phone.act("show");
        // The sheet's absence shows it was dismissed and not left under the feedback page.
        assertTrue(feedback, feedback.contains("fragment: app.feedback.RatingFeedbackFragment") && !feedback.contains("ModeSelectSheet"));
    }

    @Test
    public void truckerWithoutTheAssistantGoesStraightToFeedback() {
        Phone phone = Start.trucker();
        phone.act("tap fab_options");
        // The outputs of wait and show are joined, so a mark printed by either one counts.
        String screen = phone.act("wait 2") + phone.act("show");
        assertTrue(screen, screen.contains("fragment: app.feedback.RatingFeedbackFragment") && !screen.contains("Assistant"));
    }
}
