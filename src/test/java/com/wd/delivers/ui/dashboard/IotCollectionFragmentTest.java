/*
 * Drives a phone from an opened IoT scanner through a full device collection, then checks the
 * result twice: in the alert on screen and on the server's tracking page for the same number. The
 * test reaches the scanner through IotScanFragmentTest.openScanner, so any change to that login
 * and menu script changes this test's starting point too.
 */
package com.wd.delivers.ui.dashboard;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import runner.Phone;
import stubs.host.Host;

/** The IoT collection on a phone: names, comments, a photo, the signature and the device's location. */
@RunWith(RobolectricTestRunner.class)
public class IotCollectionFragmentTest {

    /**
     * JUnit makes a new test-class instance for every test method, so each test drives its own
     * Phone.
     */
    Phone phone = new Phone();

    /** The server's tracking page of the device. */
    static String trackPage(String iotNumber) throws Exception {
        // Reads the whole response of the tracking URL as UTF-8 text; try-with-resources closes
        // the stream even when reading throws.
        try (InputStream in = new URL(Host.backend.url() + "/track/" + iotNumber).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void submissionRecordsLocationAndPhotoThenOpensFeedback() throws Exception {
        IotScanFragmentTest.openScanner(phone);
        // The steps run in order: the number is checked, the names typed, a photo taken from a
        // resource file, the signature drawn and saved, and a GPS fix set before submit; "allow"
        // answers the prompt that submit raises.
        for (String line : new String[]{"type input_iot_num IOT-4471-A", "tap btn_next_iot", "wait 2",
                "type input_username Anna", "type input_lname Smit", "tap img_camera",
                "photo src/main/res/drawable/img_default_lsp.png", "tap ll_your_sign", "draw signature", "tap button_save",
                "gps 52.3105 4.7683", "tap button_submit", "allow", "wait 3"}) {
            phone.act(line);
        }
        String screen = phone.act("show");
        assertTrue(screen, screen.contains("[alert_msg] \"IoT device IOT-4471-A collected\""));
        // The page is fetched once for the check and again for the failure message; the
        // coordinates typed in "gps" must come back exactly as written, e.g. 52.3105 and 4.7683.
        assertTrue(trackPage("IOT-4471-A"), trackPage("IOT-4471-A").contains("at 52.3105, 4.7683, 1 image(s)"));
        phone.act("tap OK");
        assertTrue(phone.act("show").contains("fragment: app.feedback.RatingFeedbackFragment"));
    }
}
