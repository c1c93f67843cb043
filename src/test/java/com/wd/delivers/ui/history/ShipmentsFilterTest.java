/*
 * Tests the trucker's shipment history reached from the side menu: the list, the ID search and the
 * limit on multi-selection. It also covers e-mailing the documents of several shipments and
 * opening a document. openHistory runs the same login script for every test and returns the first
 * screen shown. Document opening depends on the shipment's facility: one gets a chooser of phone
 * apps and the other gets the in-app viewer.
 */
package com.wd.delivers.ui.history;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.Phone;
import stubs.host.Host;

/** The trucker's shipment history: list and search, the selection limit, e-mailing and opening documents. */
@RunWith(RobolectricTestRunner.class)
public class ShipmentsFilterTest {

    Phone phone = new Phone();

    /** tom.driver (FastLane Express, Netherlands) from a fresh install to the history list. */
    public static String openHistory(Phone phone) {
        // Country index 0 makes the result depend on the server's country order; the waits give
        // the login and setup calls time to finish.
        for (String line : new String[]{"wait 3", "tap button_next", "wait 2", "tap button_agree", "wait 2",
                "tap button_agree", "wait 2", "type input_username tom.driver", "type input_password Truck#2024",
                "tap button_login", "wait 3", "tap button_no", "wait 2", "tap btn_skip", "wait 2",
                "tap input_country", "pick lv_country 0", "tap button_continue", "wait 3"}) {
            phone.act(line);
        }
        phone.act("menu History");
        // The wait's output is kept with the screen dump, so text produced while loading is also
        // returned.
        return phone.act("wait 3") + phone.act("show");
    }

    @Test
    public void listSearchAndSelectionLimit() {
        String screen = openHistory(phone);
        assertTrue(screen, screen.contains("fragment: com.wd.delivers.ui.history.ShipmentsFilter"));
        // The newest shipment is expected first, at row 0.
        assertTrue(screen, screen.contains("0: [tv_val_sID] \"SH24-0104\"") && screen.contains("[tv_ePOC] \"ePOC\""));
        phone.act("tap chk_select_multiple");
        screen = phone.act("show");
        // Turning on multi-selection shows the count label and the limit text.
        assertTrue(screen, screen.contains("[tv_selected_count] \"10\"")
                && screen.contains("[tv_limit_shipments] \"You can select up to 10 shipments.\""));
        // The search matches part of the ID, so "0091" leaves only SH24-0091 and hides SH24-0104.
        phone.act("type input_search_sid 0091");
        screen = phone.act("show");
        assertTrue(screen, screen.contains("0: [tv_val_sID] \"SH24-0091\"") && !screen.contains("SH24-0104"));
        phone.act("tap check_select_all 0");
        screen = phone.act("show");
        // The test expects the limit alert and an unticked box "[ ]" after the tap, so that row
        // must not end up selected.
        assertTrue(screen, screen.contains("[alert_msg] \"You can select up to 10 shipments at a time.\"")
                && screen.contains("0: [check_select_all] [ ]"));
    }

    @Test
    public void emailDocumentsOfTwoShipments() {
        openHistory(phone);
        phone.act("tap check_select_all 0");
        phone.act("tap check_select_all 1");
        phone.act("tap btn_multiple_share");
        // An address without "@" gets the field error, the add is refused, and the typed text
        // stays in the field.
        phone.act("type input_emails ops.example.com");
        phone.act("tap add_emails");
        String screen = phone.act("show");
        assertTrue(screen, screen.contains("[input_emails] field \"ops.example.com\" hint \"E-mail address\" error \"Enter Valid Email ID\""));
        phone.act("type input_emails ops@example.com");
        phone.act("tap add_emails");
        phone.act("tap btn_submit");
        screen = phone.act("wait 2") + phone.act("show");
        // The message lists the user's own address first, followed by the address added here.
        assertTrue(screen, screen.contains("[alert_msg] \"The documents SH24-0104 ePOC, SH24-0105 ePOD were e-mailed to "
                + "tom.driver@fastlane.example, ops@example.com\""));
        // The backend's outbox records one mail with both documents and both recipients in the
        // same order.
        assertTrue(Host.backend.outbox().toString(), Host.backend.outbox().contains(
                "documents [SH24-0104 ePOC, SH24-0105 ePOD] -> [tom.driver@fastlane.example, ops@example.com]"));
    }

    @Test
    public void openDocuments() {
        openHistory(phone);
        // Hamburg prints its documents: the PDF goes to the phone's apps through a chooser
        String shown = phone.act("tap tv_ePOC") + phone.act("wait 2");
        // The chooser intent must carry a VIEW action and the document's URL on the test backend.
        assertTrue(shown, shown.contains("through a chooser: Intent { act=android.intent.action.VIEW")
                && shown.contains(Host.backend.url() + "/documents/U0gyNC0wMTA0/ePOC.pdf"));
        // Venlo does not: the in-app PDF viewer
        phone.act("type input_search_sid 0091");
        shown = phone.act("tap tv_ePOC") + phone.act("wait 2");
        // The viewer gets the URL and the title as intent extras named pdf_file_url and
        // pdf_file_title.
        assertTrue(shown, shown.contains("PdfViewerActivity")
                && shown.contains("pdf_file_url=" + Host.backend.url() + "/documents/U0gyNC0wMDkx/ePOC.pdf")
                && shown.contains("pdf_file_title=ePOC Document"));
    }
}
