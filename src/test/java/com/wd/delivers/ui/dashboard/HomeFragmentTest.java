/*
 * Signs in as a trucker, warehouse or control-tower user from a fresh install and opens the
 * shipment lists behind the Pickup tab's counts. It checks which shipments each list holds for the
 * chosen facility and LSP, search across the lists, multi-selection, the screen each kind of
 * shipment opens, and auto-refresh after another device submits. It also checks that events and
 * images saved while offline are uploaded in order once the network returns. The other device is
 * an OkHttp client that trusts the stub server's root. The offline rows are written straight into
 * the app's database in the shape the event screens use, and the server is reset after every test.
 */
package com.wd.delivers.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.wd.delivers.ui.utils.DatabaseHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.tls.HandshakeCertificates;
import runner.Phone;
import stubs.host.Host;

/** The shipment lists (HomeFragment), opened from the Dashboard's counts, from a fresh install on. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * %s takes the user name and then the password. The steps accept onboarding, log in, decline
     * biometrics and skip the intro.
     */
    private static final String SIGN_IN = "wait 2|tap button_next|wait 2|tap button_agree|wait 2|tap button_agree|wait 2"
            + "|type input_username %s|type input_password %s|tap button_login|wait 2|tap button_no|wait 2|tap btn_skip|wait 2";
    /**
     * The trucker picks the first country and continues before opening Pickup.
     */
    private static final String TRUCKER = String.format(SIGN_IN, "tom.driver", "Truck#2024")
            + "|tap input_country|pick lv_country 0|tap button_continue|wait 2|tap Pickup";
    /**
     * The warehouse user picks country, facility and LSP in turn; after the LSP pick there is no
     * continue step and the next step taps Pickup.
     */
    private static final String WAREHOUSE = String.format(SIGN_IN, "wendy.stock", "Stock#2024")
            + "|tap input_country|pick lv_country 0|wait 2|tap input_facility|pick lv_branch 0|wait 2|pick lv_lsps 0|wait 2|tap Pickup";
    /**
     * The tower's pickers are multi-select lists confirmed with Save, and the user continues after
     * the facility.
     */
    private static final String TOWER = String.format(SIGN_IN, "walter.tower", "Tower#2024")
            + "|tap input_country|tap item_check_list 0|tap Save|wait 2|tap input_facility|tap item_check_list 0|tap Save"
            + "|tap button_continue|wait 2|tap Pickup";

    private final Phone phone = new Phone();
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void freshProcess() {
        DatabaseHelper.instance = null; // a new process opens this install's database
    }

    @After
    public void serverBack() throws Exception {
        // The reset runs only if Host.backend is set, so a null server causes no second failure in
        // the cleanup.
        if (Host.backend != null) {
            Host.backend.reset();
        }
    }

    /** Performs the lines ("|" between them) and returns what the last one showed. */
    private String act(String lines) {
        // Only the last step's output is kept, so callers end a sequence with "show" to get the
        // screen.
        String shown = "";
        for (String line : lines.split("\\|")) {
            shown = phone.act(line);
        }
        return shown;
    }

    @Test
    public void listsHoldTheShipmentsOfTheUsersFacilityAndLsp() {
        act(WAREHOUSE);
        // Amsterdam with FastLane Express: pickups from Amsterdam, deliveries from or to it
        String screen = act("tap ll_not_collected|wait 2|show");
        assertTrue(screen, screen.contains("[text_val_process] \"2\"") && screen.contains("[text_val_completed] \"2\"")
                && screen.contains("[text_val_delivered] \"0\""));
        assertTrue(screen, screen.contains("\"SH24-0102\"") && screen.contains("\"SH24-0103\"")
                && !screen.contains("SH24-0101") && !screen.contains("SH24-0106"));
        screen = act("tap ll_collected|show");
        // A shipment that may not be delivered here shows an info button in place of the selection
        // box that row 1 has.
        assertTrue(screen, screen.contains("0: [tv_process_id] \"SH24-0103\"") && screen.contains("0: [button_info]")
                && screen.contains("1: [tv_process_id] \"SH24-0104\"") && screen.contains("1: [check_multiple_pts]"));
        // SH24-0103 goes to Hamburg: not this facility's to deliver
        screen = act("tap button_info 0|show");
        // The info button names the facility where the event has to be submitted.
        assertTrue(screen, screen.contains("Please switch to facility 'DEHAM01' for submitting the events."));
    }

    @Test
    public void searchFindsAShipmentAcrossTheLists() {
        act(TRUCKER + "|tap ll_not_collected|wait 2");
        // The search matches part of a shipment number, and the counts cover only the matching
        // shipments: 0 in process, 1 collected, 0 delivered.
        String screen = act("type input_search_sid 0104|show");
        assertTrue(screen, screen.contains("[text_val_process] \"0\"") && screen.contains("[text_val_completed] \"1\"")
                && screen.contains("[text_val_delivered] \"0\""));
        // This is the exact text of the list rendering: the checkbox, label and number of row 0.
        assertTrue(screen, screen.contains("[lv_collected] list\n    0: [check_multiple_pts] [ ] \n    0: [tv_sID] \"SID\"\n"
                + "    0: [tv_process_id] \"SH24-0104\"") && !screen.contains("SH24-0103"));
        screen = act("type input_search_sid XYZ|show");
        // A term that matches nothing shows the empty message and no shipment of any list.
        assertTrue(screen, screen.contains("\"No shipments found\"") && !screen.contains("SH24-01"));
    }

    @Test
    public void severalShipmentsOpenTheMultiShipmentReview() {
        // Checking two collected shipments makes the count and the Submit button appear.
        act(TRUCKER + "|tap ll_collected|wait 2|tap check_multiple_pts 0|tap check_multiple_pts 1");
        String screen = act("show");
        assertTrue(screen, screen.contains("[tv_checked_count] \"Selected : 2\"") && screen.contains("[button_submit] button \"Submit\""));
        screen = act("tap ll_not_collected|show");
        // Switching tabs with a selection asks first whether the selection may be dropped.
        assertTrue(screen, screen.contains("[alert_msg] \"The selected shipments will be unselected. Continue?\""));
        // kept; a search shows the pickups, which can't be added to these deliveries
        screen = act("tap button_no|type input_search_sid SH24|tap check_multiple_pts 1|show");
        // Collected and not-collected shipments cannot be mixed in one selection, so the pickup's
        // check is refused.
        assertTrue(screen, screen.contains("You are already selected 'Collected' shipments. Please uncheck them to select 'Not collected' shipments."));
        // Typing an empty term clears the search. Submit with two selected opens the
        // multi-shipment screen.
        screen = act("tap OK|type input_search_sid |tap button_submit|wait 1|show");
        assertTrue(screen, screen.contains("fragment: com.wd.delivers.ui.dashboard.MultipleShipmentsFragment"));
    }

    @Test
    public void aShipmentOpensTheScreenOfItsEvent() {
        act(TRUCKER + "|tap ll_not_collected|wait 2");
        // Venlo is a factory: the pick tickets with the security check
        assertTrue(act("tap SH24-0101|wait 2|show").contains("fragment: com.wd.delivers.ui.dashboard.PickTicketsFragment"));
        // button_cancel and then button_yes leave the event screen and return to the list for the
        // next case.
        act("tap button_cancel|tap button_yes|wait 2|tap ll_collected");
        assertTrue(act("tap SH24-0104|wait 2|show").contains("fragment: com.wd.delivers.ui.dashboard.PickTicketFragment"));
        act("tap button_cancel|tap button_yes|wait 2|tap ll_not_collected");
        assertTrue(act("tap SH24-0102|wait 2|show").contains("fragment: com.wd.delivers.ui.dashboard.PickTicketCollectFragment"));
    }

    @Test
    public void theControlTowerOpensShipmentsReadOnly() {
        act(TOWER + "|tap ll_not_collected|wait 2");
        // The tower's pending shipment opens the read-only DashboardFragment, and its collected
        // one opens PickTicketsFragment2.
        assertTrue(act("tap SH24-0102|wait 2|show").contains("fragment: com.wd.delivers.ui.dashboard.DashboardFragment"));
        act("tap button_close|wait 2|tap ll_collected");
        assertTrue(act("tap SH24-0104|wait 2|show").contains("fragment: com.wd.delivers.ui.dashboard.PickTicketsFragment2"));
    }

    @Test
    public void autoRefreshShowsWhatAnotherPhoneSubmitted() throws Exception {
        act(TRUCKER + "|tap ll_not_collected|wait 2");
        // Tina, on her own phone, collects SH24-0102
        OkHttpClient client = client();
        // The second device logs in with its own account; the token authorizes the submission
        // below.
        String token = post(client, "login", null, new JSONObject().put("userName", "tina.wheels")
                .put("password", "Wheels#2024").put("grantType", "password")).getString("accessToken");
        // eventTypeId 1 with status 1 records a pickup of shipment 700102 on the server.
        JSONObject saved = post(client, "shipmentsubmission", token, new JSONObject().put("eventTypeId", 1).put("eventStatusId", 1)
                .put("shipmentId", 700102).put("receivedByOrFrom", "Anna").put("mobDateTime", "2024-05-02 10:00:00"));
        // statusCode is the server's code in the answer body, and it must be 200 for the later
        // counts to change.
        assertEquals(saved.toString(), 200, saved.getInt("statusCode"));
        // Before any refresh the list still shows the shipment the other device just collected.
        assertTrue(act("show").contains("\"SH24-0102\""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60)); // the refresh period of the app's settings
        String screen = act("wait 2|show");
        // After the refresh, one shipment has moved: completed goes up to 3 and SH24-0102 leaves
        // the list.
        assertTrue(screen, screen.contains("[text_val_process] \"2\"") && screen.contains("[text_val_completed] \"3\"")
                && !screen.contains("\"SH24-0102\""));
    }

    @Test
    public void offlineEventsAndImagesAreSentWhenTheNetworkIsBack() throws Exception {
        act(TRUCKER);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so that it can be restored after the offline part.
        NetworkInfo network = cm.getActiveNetworkInfo();
        // A null active network makes the app see itself as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        // what the pickup and delivery screens keep when they can't submit: SH24-0102 collected, SH24-0104 delivered
        save("PickupEvent", "700102", "1", "[{\"shipmentId\":700102,\"shipmentNumber\":\"SH24-0102\","
                + "\"pickTickets\":[{\"ptId\":880201},{\"ptId\":880202}]}]");
        save("PickupImages", "700102", "SH24-0102", photo("pickup"));
        save("DeliveryEvent", "700104", "3", "[{\"shipmentId\":700104,\"shipmentNumber\":\"SH24-0104\","
                + "\"pickTickets\":[{\"ptId\":880401},{\"ptId\":880402}]}]");
        save("DeliveryImages", "700104", "SH24-0104", photo("delivery"));
        String screen = act("tap ll_not_collected|wait 2|show");
        // Opening the list offline shows the alert and leaves the stored rows untouched.
        assertTrue(screen, screen.contains("[alert_msg] \"You are offline\""));
        // The count of calls before reconnecting limits the check to the calls the sync makes.
        int before = Host.backend.calls().size();

        shadowOf(cm).setActiveNetworkInfo(network);
        // After the network is back, dismissing the alert and reopening the list lets the sync run
        // before the screen is read.
        screen = act("tap OK|tap button_close|wait 2|tap ll_not_collected|wait 5|show");
        List<String> uploads = new ArrayList<>();
        for (String call : Host.backend.calls().subList(before, Host.backend.calls().size())) {
            if (call.startsWith("shipmentsubmission") || call.startsWith("shipmentimages")) {
                uploads.add(call);
            }
        }
        // The order is fixed: the pickup event, then its image, then the delivery event and its
        // image.
        assertEquals(List.of("shipmentsubmission/1", "shipmentimages/1", "shipmentsubmission/2", "shipmentimages/2"), uploads);
        // Every stored row is deleted once its upload has gone through.
        assertEquals(0, rows("PickupEvent") + rows("PickupImages") + rows("DeliveryEvent") + rows("DeliveryImages"));
        // the server's lists: SH24-0102 on the way, SH24-0104 delivered
        assertTrue(screen, screen.contains("[text_val_process] \"2\"") && screen.contains("[text_val_completed] \"2\"")
                && screen.contains("[text_val_delivered] \"2\"") && !screen.contains("\"SH24-0102\""));
    }

    // ---- the other phone, and the app's offline store

    private static OkHttpClient client() {
        // Trusting only the stub server's root lets this client reach the server over HTTPS.
        HandshakeCertificates trust = new HandshakeCertificates.Builder().addTrustedCertificate(Host.backend.rootCertificate()).build();
        return new OkHttpClient.Builder().sslSocketFactory(trust.sslSocketFactory(), trust.trustManager()).build();
    }

    /**
     * Posts JSON to a shipment endpoint as the other device and returns the parsed answer body.
     */
    private static JSONObject post(OkHttpClient client, String endpoint, String token, JSONObject body) throws Exception {
        Request.Builder request = new Request.Builder().url(Host.backend.url() + "/api/v1/shipment/" + endpoint)
                .header("X-ClientId", "tinas-phone")
                .post(RequestBody.create(body.toString(), MediaType.get("application/json")));
        // The login call goes without a token, so the Authorization header is added only when one
        // is given.
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        // try-with-resources closes the response once its body has been read.
        try (Response response = client.newCall(request.build()).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    /** A row as the event screens write it: an event (status, shipments) or an image (number, file). */
    private void save(String table, String shipmentId, String second, String third) {
        ContentValues row = new ContentValues();
        row.put("facilityCodes", "[NLAMS01]");
        row.put("lspCode", "FLX");
        row.put("shipmentId", shipmentId);
        row.put("mobDateTime", "2024-05-02 10:00:00");
        row.put("gmtOffset", "+02:00");
        if (table.endsWith("Event")) {
            row.put("eventStatusId", second);
            row.put("multiShipments", third);
            row.put("receivedByOrFrom", "Anna");
            row.put("driverSignature", "c2lnbmF0dXJl");
            row.put("longitude", "4.76");
            row.put("latitude", "52.31");
            row.put("deviceType", "Mobile");
            row.put("erpStatus", "YES");
        } else {
            row.put("shipmentNumber", second);
            // The image's status follows from the table name: 1 for a pickup and 3 for a delivery,
            // matching the events' statuses above.
            row.put("eventStatusId", table.startsWith("Pickup") ? "1" : "3");
            row.put("processedImagesSizeKB", "1");
            row.put("batchID", "0");
            row.put("imagePath", third);
        }
        DatabaseHelper db = DatabaseHelper.getInstance(app);
        // The helper is reopened before each write because the app may have closed it.
        db.reopen();
        db.insert(table, null, row);
    }

    private String photo(String name) throws Exception {
        // Writes a 40 by 30 grey JPEG at quality 80 into the app's files directory. The absolute
        // path it returns is what the image rows store.
        File file = new File(app.getFilesDir(), name + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file.getAbsolutePath();
    }

    private int rows(String table) {
        DatabaseHelper db = DatabaseHelper.getInstance(app);
        db.reopen();
        // The row count of the whole table is what the sync is expected to empty.
        try (Cursor cursor = db.rawQuery("SELECT * FROM " + table, null)) {
            return cursor.getCount();
        }
    }
}
