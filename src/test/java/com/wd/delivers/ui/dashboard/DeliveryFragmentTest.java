/*
 * Delivers the first of the two pick tickets of one shipment on a phone through DeliveryFragment.
 * The form must refuse a missing first name and then a missing signature. The helper fillTheForm
 * takes the form up to a drawn signature and a photo, and the tests submit it online or with the
 * network off. Offline, the event and image rows must stay in the app's database with only the
 * chosen ticket. The @Before method clears the database singleton and FileProvider's static path
 * cache so that each test uses its own install's paths.
 */
package com.wd.delivers.ui.dashboard;

import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.core.content.FileProvider;

import com.wd.delivers.ui.utils.DatabaseHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import runner.Phone;
import stubs.host.Host;

/** A trucker delivers one of a shipment's two pick tickets on a phone (DeliveryFragment). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeliveryFragmentTest {

    private final Phone phone = new Phone();

    @Before
    public void freshProcess() {
        // a new process: this install's database and file paths, not the last test's
        DatabaseHelper.instance = null;
        ((java.util.Map) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    @After
    public void serverBack() throws Exception {
        // A delivered shipment changes server data, so the server is reset for the next test.
        Host.backend.reset();
    }

    /** SH24-0104's first ticket: the form refuses a missing name and signature, then the server records it with its photo. */
    private String fillTheForm() {
        DeliverySteps.openDeliveries(phone, "tom.driver", "Truck#2024");
        // Checking only item 0 selects one of two tickets, which is why the partial-delivery hint
        // appears below.
        DeliverySteps.run(phone, "tap SH24-0104|wait 2|tap item_check_list 0|tap button_pickup|wait 3");
        String screen = DeliverySteps.run(phone, "tap input_remarks|tap Delivered - goods damaged|tap button_submit|show");
        assertTrue(screen, screen.contains("fragment: com.wd.delivers.ui.dashboard.DeliveryFragment")
                && screen.contains("[exception_hint] \"Partial delivery: 1 of 2 pick tickets; the others stay not delivered.\"")
                && screen.contains("[alert_msg] \"Enter First name\""));
        screen = DeliverySteps.run(phone, "tap OK|type input_username Jan|type input_lname Visser|tap button_submit|show");
        assertTrue(screen, screen.contains("[alert_msg] \"Place your signature\""));
        // The returned text joins everything these last steps showed. "allow" grants the camera
        // permission, and the photo comes from a file of the app's resources.
        return DeliverySteps.run(phone, "tap OK|tap ll_your_sign|draw signature|tap button_save|tap img_camera|allow"
                + "|photo src/main/res/drawable/ic_loader_logo.png");
    }

    @Test
    public void deliversTheChosenTicketWithSignatureAndPhoto() {
        fillTheForm();
        // "allow" grants the location permission and "gps" supplies the fix that the submission
        // waits for.
        String screen = DeliverySteps.run(phone, "tap button_submit|allow|gps 52.31 4.76|wait 3|show");
        assertTrue(screen, screen.contains("[alert_msg] \"The delivery of 1 shipment(s) was saved\""));
        // The suffix 2 marks the delivery event's submission and image calls; pickups use 1, as
        // the upload order in HomeFragmentTest shows.
        assertTrue(Host.backend.calls().toString(), Host.backend.calls().contains("shipmentsubmission/2")
                && Host.backend.calls().contains("shipmentimages/2"));
    }

    @Test
    public void withoutNetworkTheEventAndPhotoStayOnThePhone() {
        fillTheForm();
        // With the network off, the submit stores the event locally and shows the "Saved offline"
        // title.
        String screen = DeliverySteps.run(phone, "network off|tap button_submit|allow|gps 52.31 4.76|wait 2|show");
        assertTrue(screen, screen.contains("[alertTitle] \"Saved offline\""));
        assertTrue(!Host.backend.calls().contains("shipmentsubmission/2"));
        DatabaseHelper db = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        // The helper is reopened before the query because the app may have closed it after
        // writing.
        db.reopen();
        try (Cursor event = db.rawQuery("SELECT remarks, multiShipments FROM DeliveryEvent", null);
             Cursor images = db.rawQuery("SELECT shipmentNumber FROM DeliveryImages", null)) {
            // multiShipments must hold the chosen ticket only; the second ticket stays
            // undelivered.
            assertTrue(event.moveToFirst() && event.getString(0).equals("Delivered - goods damaged")
                    && event.getString(1).contains("PT-880401") && !event.getString(1).contains("PT-880402"));
            assertTrue(images.moveToFirst() && images.getString(0).equals("SH24-0104"));
        }
        // The network is switched back on so that the off state does not reach the next test on
        // this phone.
        phone.act("network on");
    }
}
