package com.wd.delivers.ui.dashboard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import runner.Phone;

/** A trucker's normal pickup: pick tickets, status, names, signature and a photo, submitted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickupFragmentTest {

    Phone phone = new Phone();

    @Test
    public void truckerCollectsAShipmentWithSignatureAndPhoto() throws Exception {
        PickupSteps.openPickups(phone, "tom.driver", "Truck#2024");
        // SH24-0102 (Amsterdam warehouse): both pick tickets
        PickupSteps.run(phone, "pick lv_inprocess_recyler 1", "wait 2", "tap check_select_all", "tap button_pickup", "wait 3");
        String screen = PickupSteps.run(phone, "tap text_val_remarks", "show");
        assertTrue(screen, screen.contains("Collected - packaging damaged"));
        PickupSteps.run(phone, "tap Collected - packaging damaged", "type input_username Anna", "type input_lname Smit");
        // no signature yet: refused
        assertTrue(PickupSteps.run(phone, "tap button_submit", "show").contains("[alert_msg] \"Place your signature\""));
        File photo = File.createTempFile("pallet", ".png");
        PickupSteps.run(phone, "tap OK", "tap ll_your_sign", "draw signature", "tap button_save",
                "tap img_camera", "allow", "shot " + photo, "photo " + photo, "wait 1",
                "tap button_submit", "wait 1", "allow", "gps 52.30 4.76", "wait 3");
        assertTrue(phone.act("show").contains("[alert_msg] \"The pickup of 1 shipment(s) was saved\""));
        // the list of shipments to collect no longer holds it
        screen = PickupSteps.run(phone, "tap tv_cancel", "wait 2", "tap button_back", "wait 3", "show");
        assertTrue(screen, screen.contains("SH24-0101"));
        assertFalse(screen, screen.contains("SH24-0102"));
    }
}
