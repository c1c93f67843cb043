/*
 * Delivers all tickets of one shipment on a tablet, where the delivery opens DeliverySignFragment.
 * The form first refuses a missing signature and then saves the delivery. Back in the collected
 * list, the shipment must be gone and the delivered count must have grown.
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

/** On a tablet a trucker delivers all of a shipment's tickets (DeliverySignFragment); the server then has it delivered. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeliverySignFragmentTest {

    private final Phone phone = new Phone();

    @Before
    public void freshProcess() {
        DatabaseHelper.instance = null;
        // Tablet mode is set before any screen starts, and it is what selects DeliverySignFragment
        // over the phone's DeliveryFragment.
        phone.act("tablet");
    }

    @After
    public void serverBack() throws Exception {
        Host.backend.reset();
    }

    @Test
    public void deliversTheWholeShipmentOnATablet() {
        DeliverySteps.openDeliveries(phone, "tom.driver", "Truck#2024");
        // check_select_all selects both pick tickets, so the whole shipment is delivered.
        DeliverySteps.run(phone, "tap SH24-0104|wait 2|tap check_select_all|tap button_pickup|wait 3");
        String screen = DeliverySteps.run(phone, "type et_val_sign_by Piet|type et_val_sign_by_last Jansen|tap cbx_terms"
                + "|tap button_delivery|show");
        assertTrue(screen, screen.contains("fragment: com.wd.delivers.ui.dashboard.DeliverySignFragment")
                && screen.contains("[text_val_delivered] \"•PT-880401  •PT-880402\"") && screen.contains("[alert_msg] \"Place your signature\""));
        screen = DeliverySteps.run(phone, "tap OK|draw signature|tap button_delivery|allow|gps 52.31 4.76|wait 3|show");
        assertTrue(screen, screen.contains("[alert_msg] \"The delivery of 1 shipment(s) was saved\""));
        // the shipment now counts as delivered in the list
        screen = DeliverySteps.run(phone, "tap OK|wait 2|back|wait 2|tap Pickup|tap ll_collected|wait 3|show");
        // The delivered count is 2 and SH24-0104 has left the collected list.
        assertTrue(screen, screen.contains("[text_val_delivered] \"2\"") && !screen.contains("SH24-0104"));
    }
}
