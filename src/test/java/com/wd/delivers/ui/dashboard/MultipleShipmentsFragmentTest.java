/*
 * Checks that two shipments can be delivered in one pass. Both are ticked in the list, reviewed
 * together with their pick tickets, and signed once on the multi-shipment sign screen. The backend
 * must then get a single submission call for both. Each test clears the static DatabaseHelper
 * instance first and resets the backend afterwards, because the delivery changes state that the
 * other tests read.
 */
package com.wd.delivers.ui.dashboard;

import static org.junit.Assert.assertTrue;

import com.wd.delivers.ui.utils.DatabaseHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import runner.Phone;
import stubs.host.Host;

/** Two shipments on their way are reviewed, signed once and delivered with one event (MultipleShipmentsFragment, MultiShipmentSignFragment). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MultipleShipmentsFragmentTest {

    private final Phone phone = new Phone();

    @Before
    public void freshProcess() {
        // Clears the static instance an earlier test left in this JVM, so this test does not start
        // with it already set.
        DatabaseHelper.instance = null;
    }

    @After
    public void serverBack() throws Exception {
        // The delivery removes both shipments on the server; the reset puts them back for the
        // tests that follow.
        Host.backend.reset();
    }

    @Test
    public void oneSignatureDeliversBothShipments() {
        DeliverySteps.openDeliveries(phone, "tom.driver", "Truck#2024");
        // DeliverySteps.run takes a single string whose steps are separated by "|", unlike
        // PickupSteps.run.
        String screen = DeliverySteps.run(phone, "tap check_multiple_pts 0|tap check_multiple_pts 1|tap button_submit|wait 1|show");
        // The total counts pick tickets across both shipments: one on the first plus two on the
        // second gives 3.
        assertTrue(screen, screen.contains("0: [text_pick_tickets] \"SH24-0103\"") && screen.contains("0: [value_invoice_num] \"PT-880301\"")
                && screen.contains("1: [value_invoice_num] \"PT-880401, PT-880402\"") && screen.contains("[text_val_total] \"3\""));
        screen = DeliverySteps.run(phone, "tap button_pickup|wait 3|type input_username Anna|type input_lname Berg|tap ll_your_sign"
                + "|draw signature|tap button_save|tap button_submit|allow|gps 52.31 4.76|wait 3|show");
        assertTrue(screen, screen.contains("[text_val_shipmentID] \"SH24-0103, SH24-0104\"")
                && screen.contains("[alert_msg] \"The delivery of 2 shipment(s) was saved\""));
        // Exactly one "shipmentsubmission/2" call proves both shipments went in one request;
        // sending each on its own would not give a single such call.
        assertTrue(Host.backend.calls().toString(), Host.backend.calls().stream().filter("shipmentsubmission/2"::equals).count() == 1);
        // past the rating page the list comes back with no selection left
        screen = DeliverySteps.run(phone, "tap OK|wait 2|tap button_back|wait 3|show");
        // The absence of "Selected :" shows the earlier selection was cleared.
        assertTrue(screen, screen.contains("fragment: com.wd.delivers.ui.dashboard.HomeFragment") && !screen.contains("Selected :"));
        // neither is left to deliver
        screen = DeliverySteps.run(phone, "back|wait 2|tap Pickup|tap ll_collected|wait 3|show");
        assertTrue(screen, !screen.contains("SH24-0103") && !screen.contains("SH24-0104"));
    }
}
