/*
 * Signs in as a trucker and checks that the dashboard's counts per tab match the stub server's
 * shipments and that a count opens its list. It also checks that the dashboard polls and picks up
 * a pickup made on another device, and that a user who enabled biometrics meets the lock. The
 * polling test changes server data through its own HTTPS client, so the @After method resets the
 * server for the next test.
 */
package com.wd.delivers.ui.dashboard;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.tls.HandshakeCertificates;
import runner.Phone;
import stubs.host.Host;
import testing.Start;

/** The trucker's dashboard: counts of the server's shipments by tab, the lists behind them, polling, the lock. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @After
    public void restoreServerData() throws Exception {
        // The polling test submits a pickup, so without this reset the counts in the other tests
        // would shift.
        Host.backend.reset();
    }

    @Test
    public void countsByTabAndACountOpensItsList() {
        Phone phone = Start.trucker();
        // The dashboard opens on the delivery tab, whose counts are checked before any tap.
        String delivery = phone.act("show");
        // FastLane's shipments from the Netherlands: three picked up, one of them delivered
        assertTrue(delivery, delivery.contains("[dn_lspname] \"FastLane Express\"") && delivery.contains("[val_dn_shipment] \"3\"")
                && delivery.contains("[total_delivered] \"1\"") && delivery.contains("[total_not_delivered] \"2\"")
                && !delivery.contains("pickup_today"));
        phone.act("tap Pickup");
        String pickup = phone.act("show");
        assertTrue(pickup, pickup.contains("[pickup_today] button \"Pickup today (2)\"")
                && pickup.contains("[pickup_pending] button \"Pending (1)\"") && pickup.contains("[total_not_collected] \"3\"")
                && !pickup.contains("val_dn_shipment"));
        phone.act("tap Pickup today (2)");
        // Tapping a count opens the list fragment HomeFragment.
        assertTrue(phone.act("show").contains("fragment: com.wd.delivers.ui.dashboard.HomeFragment"));
    }

    @Test
    public void aNotDeliveredModeRowOpensThatModesNotDeliveredList() {
        // the LTL row: SH24-0104 is on its way; SH24-0102 (LTL too) is still to collect
        String screen = Start.then(Start.trucker(), "pick lv_not_delivered 1", "wait 3").act("show");
        // The list must hold only the shipment on its way, not the one still to collect.
        assertTrue(screen, screen.contains("[tv_process_id] \"SH24-0104\"") && !screen.contains("SH24-0102"));
    }

    @Test
    public void pollingShowsAnotherDevicesPickup() throws Exception {
        // opened again once the config is there: it polls at the config's interval (30 s)
        Phone phone = Start.then(Start.trucker(), "menu Home", "wait 1", "tap Pickup");
        assertTrue(phone.act("show").contains("[total_collected] \"1\""));
        // Tina picks up today's truckload SH24-0101 on her phone
        HandshakeCertificates trust = new HandshakeCertificates.Builder()
                .addTrustedCertificate(Host.backend.rootCertificate()).build();
        OkHttpClient http = new OkHttpClient.Builder()
                .sslSocketFactory(trust.sslSocketFactory(), trust.trustManager()).build();
        MediaType json = MediaType.get("application/json");
        // The different X-ClientId makes this login a separate device from the app's.
        String login = http.newCall(new Request.Builder().url(Host.backend.url() + "/api/v1/shipment/login").header("X-ClientId", "tina-phone")
                .post(RequestBody.create("{\"userName\":\"tina.wheels\",\"password\":\"Wheels#2024\",\"grantType\":\"password\"}", json))
                .build()).execute().body().string();
        // The access token from the login answer authorizes the submission below.
        String token = new com.google.gson.JsonParser().parse(login).getAsJsonObject().get("accessToken").getAsString();
        // eventTypeId 1 records a pickup of shipment 700101 on the server, which the app only sees
        // by polling.
        http.newCall(new Request.Builder().url(Host.backend.url() + "/api/v1/shipment/shipmentsubmission").header("X-ClientId", "tina-phone")
                .header("Authorization", "Bearer " + token).post(RequestBody.create("{\"shipmentId\":700101,\"eventTypeId\":1}", json))
                .build()).execute().close();
        String screen = "";
        // This polls up to 20 times 5 s, i.e. 100 s of simulated time, which is more than the 30 s
        // interval. It stops as soon as the new count appears.
        for (int i = 0; i < 20 && !screen.contains("[total_collected] \"2\""); i++) {
            phone.act("wait 5");
            screen = phone.act("show");
        }
        // One pickup moves one shipment: collected goes from 1 to 2, not collected from 3 to 2,
        // and today's button from 2 to 1.
        assertTrue(screen, screen.contains("[total_collected] \"2\"") && screen.contains("[total_not_collected] \"2\"")
                && screen.contains("Pickup today (1)"));
    }

    @Test
    public void theLockAsksForTheFingerWhenTheUserEnabledIt() {
        // The user accepts biometrics at login and touches the sensor, skips the intro and picks
        // the first country. The dashboard then opens.
        Phone phone = Start.then(Start.signIn("tom.driver", "Truck#2024"), "tap button_yes", "finger", "wait 2", "tap btn_skip", "wait 3",
                "tap input_country", "pick lv_country 0", "tap button_continue", "wait 3");
        String locked = phone.act("show");
        // Opening the dashboard after biometrics were enabled shows the prompt over it.
        assertTrue(locked, locked.contains("fragment: com.wd.delivers.ui.dashboard.Dashboard") && locked.contains("biometric prompt: "));
        phone.act("finger");
        // A matching finger dismisses the prompt.
        assertTrue(!phone.act("show").contains("biometric prompt: "));
    }
}
