/*
 * Repeats the IoT collection on a tablet, where the form and the signature box share one screen.
 * There is no separate signature page, so nothing is tapped to open or save a signature. The names
 * go into et_val_sign_by fields, and the submit button is button_pickup. The server check reuses
 * trackPage from the phone test.
 */
package com.wd.delivers.ui.dashboard;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.Phone;

/** The IoT collection on a tablet: one screen with the signature box beside the form. */
@RunWith(RobolectricTestRunner.class)
public class IotSignFragmentTest {

    Phone phone = new Phone();

    @Test
    public void tabletSubmissionRecordsLocationAndPhotoThenOpensFeedback() throws Exception {
        // The "tablet" step comes before every other step, so the app runs with the tablet layout
        // from its first screen.
        phone.act("tablet");
        IotScanFragmentTest.openScanner(phone);
        for (String line : new String[]{"type input_iot_num IOT-7720-B", "tap btn_next_iot", "wait 2",
                "type et_val_sign_by Anna", "type et_val_sign_by_last Smit", "tap img_camera",
                "photo src/main/res/drawable/img_default_lsp.png", "draw signature",
                "gps 1.3201 103.6389", "tap button_pickup", "allow", "wait 3"}) {
            phone.act(line);
        }
        String screen = phone.act("show");
        // Unlike the phone flow, the result alert is still shown on IotSignFragment itself.
        assertTrue(screen, screen.contains("fragment: com.wd.delivers.ui.dashboard.IotSignFragment")
                && screen.contains("[alert_msg] \"IoT device IOT-7720-B collected\""));
        String page = IotCollectionFragmentTest.trackPage("IOT-7720-B");
        // The location typed in "gps" must appear on the tracking page exactly as given.
        assertTrue(page, page.contains("at 1.3201, 103.6389, 1 image(s)"));
        phone.act("tap OK");
        assertTrue(phone.act("show").contains("fragment: app.feedback.RatingFeedbackFragment"));
    }
}
