/*
 * Drives the chat screen end to end as the control-tower user. Every test starts from a fresh
 * install through openChat, acts through Phone commands, and checks both the dump and the messages
 * recorded in Host.chat.received(). That list is shared across the process, so tests count or
 * slice it from a point taken before acting. ConversationDatabase.instance is reset before each
 * test and BotsSdk is shut down after it, so neither a stored conversation nor a live connection
 * carries into the next test. The helpers act, say and ask join the outputs of several commands
 * into one string.
 */
package oracle.cloud.bots.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bots.BotsSdk;

import java.util.List;

import oracle.cloud.bots.mobile.core.internals.Dao.ConversationDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.Phone;
import stubs.host.Host;

/**
 * The chat with the FAQ bot (the stand-in chat server), opened from the dashboard's floating menu
 * by the control tower user.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest {

    /**
     * The assertions check this after a row index such as "0: ", which also fixes the order of
     * question and answer.
     */
    private static final String QUESTION = "[odaas_user_text_message] button \"How do I collect a shipment?\"";
    /**
     * ANSWER has no closing quote, so it matches the start of a longer reply.
     */
    private static final String ANSWER = "[odaas_bot_message_details] button \"To collect a shipment, tap Pickup today";

    private final Phone phone = new Phone();
    /** What the bot server had received before this test's chat. */
    private int receivedBefore;

    /** A new app process: the chat database opens afresh on this test's files. */
    @Before
    public void newProcess() {
        // The static field outlives a test, so without this an earlier test's instance would be
        // reused.
        ConversationDatabase.instance = null;
    }

    /** The process ends: its chat connection goes with it. */
    @After
    public void endProcess() {
        // Guarded so that a test that failed before the chat opened does not shut down an SDK that
        // was never initialized.
        if (BotsSdk.isInitialized()) {
            BotsSdk.shutdown();
        }
    }

    /**
     * Runs the lines in order and returns all their outputs joined, so an assertion sees what any
     * step printed.
     */
    private String act(String... lines) {
        StringBuilder out = new StringBuilder();
        for (String line : lines) {
            out.append(phone.act(line));
        }
        return out.toString();
    }

    /** From a fresh install to the chat: sign-in, location, dashboard, the floating menu's assistant. */
    private String openChat() {
        // The baseline is read after the first wait, so openingConnectsAndShowsTitleAndState
        // searches only what arrived from sign-in onward.
        act("wait 3");
        receivedBefore = Host.chat.received().size();
        // This is the control-tower path of Start.controlTower, but with only country 0 and
        // facility 0 checked.
        act("tap button_next", "wait 2", "tap button_agree", "wait 2", "tap button_agree", "wait 2",
                "type input_username walter.tower", "type input_password Tower#2024", "tap button_login", "wait 3",
                "tap button_no", "wait 2", "tap btn_skip", "wait 2",
                "tap input_country", "tap item_check_list 0", "tap Save", "wait 2",
                "tap input_facility", "tap item_check_list 0", "tap Save", "tap button_continue", "wait 3");
        return reopen();
    }

    private String reopen() {
        // menu_facility is the floating sheet's Assistant entry. Both openChat and the tests that
        // left the chat with back use this to open the chat.
        return act("tap fab_options", "tap menu_facility", "wait 3", "show");
    }

    private String ask() {
        // Sends the fixed question whose reply begins with ANSWER. The wait lets the reply arrive
        // before show.
        return act("type odaas_footer_input How do I collect a shipment?", "tap odaas_button_send", "wait 3", "show");
    }

    @Test
    public void openingConnectsAndShowsTitleAndState() {
        String screen = openChat();
        assertTrue(screen, screen.contains("activity: oracle.cloud.bots.mobile.ui.ConversationActivity"));
        // The title and the connection state are consecutive quoted lines in the dump, the second
        // indented by two spaces.
        assertTrue(screen, screen.contains("\"Chat\"\n  \"Online\""));
        // the bot server got the user's profile on connecting
        List<String> received = Host.chat.received();
        // Only the messages after receivedBefore are searched, so a profile sent by an earlier
        // test does not count.
        assertTrue(received.toString(), received.subList(receivedBefore, received.size()).toString().contains("\"profile\""));
    }

    @Test
    public void textIsSentAndAnswered() {
        openChat();
        int received = Host.chat.received().size();
        // Send is tapped with an empty input: no user row may appear and the server count must
        // stay the same.
        String screen = act("tap odaas_button_send", "wait 2", "show");
        assertFalse(screen, screen.contains("[odaas_user_text_message]"));
        assertEquals(received, Host.chat.received().size());
        screen = ask();
        assertTrue(screen, screen.contains("0: " + QUESTION));
        assertTrue(screen, screen.contains("1: " + ANSWER));
    }

    @Test
    public void conversationIsKeptAfterReopening() {
        openChat();
        ask();
        assertTrue(act("back", "wait 2", "show").contains("activity: com.wd.delivers.MainActivity"));
        String screen = reopen();
        // Both rows must come back after the chat was left with back and opened again.
        assertTrue(screen, screen.contains("0: " + QUESTION) && screen.contains("1: " + ANSWER));
    }

    @Test
    public void endingTheConversationClosesTheSession() {
        openChat();
        String dialog = act("menu End conversation", "show");
        assertTrue(dialog, dialog.contains("[dialog_message_title] \"End the conversation?\""));
        String screen = act("tap Yes", "wait 2", "show");
        assertTrue(screen, screen.contains("activity: com.wd.delivers.MainActivity"));
        // Only the last message is checked, so closeSession must be the final thing sent once Yes
        // is tapped.
        assertTrue(Host.chat.received().toString(),
                Host.chat.received().get(Host.chat.received().size() - 1).contains("\"type\":\"closeSession\""));
    }

    @Test
    public void lostConnectionIsShownAndRetriedWhenTheServerIsBack() {
        openChat();
        // "chatbot off" and "chatbot on" switch the chat server's availability. Retry is tapped
        // only after the server is back.
        String screen = act("chatbot off", "wait 2", "show");
        assertTrue(screen, screen.contains("\"Offline\""));
        assertTrue(screen, screen.contains("[odaas_typing_indicator_text] \"The connection to the assistant was lost.\""));
        screen = act("chatbot on", "tap Retry", "wait 2", "show");
        // The retry button's absence shows that the lost-connection state was cleared, not just
        // the label.
        assertTrue(screen, screen.contains("\"Online\"") && !screen.contains("odaas_connection_retry_button"));
        assertTrue(ask().contains("1: " + ANSWER));
    }

    @Test
    public void answerInTheBackgroundIsNotifiedAndOpensTheChat() {
        openChat();
        // home sends the app to the background before the reply arrives, so the reply is notified
        // instead of shown.
        String screen = act("type odaas_footer_input How do I collect a shipment?", "tap odaas_button_send", "home",
                "wait 2", "show");
        assertTrue(screen, screen.contains("notification: ExampleChatBot | To collect a shipment, tap Pickup today"));
        screen = act("tap ExampleChatBot", "wait 2", "show");
        assertTrue(screen, screen.contains("activity: oracle.cloud.bots.mobile.ui.ConversationActivity"));
        // The notification is gone once the chat is open.
        assertTrue(screen, screen.contains("1: " + ANSWER) && !screen.contains("notification:"));
        // the notification brought the one chat screen back: back leaves the chat
        assertTrue(act("back", "wait 2", "show").contains("activity: com.wd.delivers.MainActivity"));
    }

    /** The stored conversation is the one cleared (the header's clear, where configured, calls this). */
    @Test
    public void clearedConversationStaysEmpty() {
        openChat();
        ask();
        assertTrue(BotsSdk.clearMessages());
        String screen = act("back", "wait 2") + reopen();
        assertFalse(screen, screen.contains("[odaas_user_text_message]") || screen.contains("[odaas_bot_message_details]"));
    }

    /** The user's question; what the bot server received since. */
    private String say(String text) {
        // Returns the dump only; callers read the server side through lastReceived.
        return act("type odaas_footer_input " + text, "tap odaas_button_send", "wait 2", "show");
    }

    private String lastReceived() {
        // Throws an index error if the server has received nothing yet.
        List<String> received = Host.chat.received();
        return received.get(received.size() - 1);
    }

    @Test
    public void cardButtonSendsItsPostbackAndOlderButtonsAreDisabled() {
        openChat();
        String screen = say("Which depots are there?");
        assertTrue(screen, screen.contains("[odaas_card_title] button \"Amsterdam depot\"")
                && screen.contains("[odaas_card_description] button \"Docks 1-12, trucks report at gate A\"")
                && screen.contains("[odaas_card_image] image button") && screen.contains("\"Route\""));
        // The card's action is tapped by its label, and the server must get a postback rather than
        // a text message.
        screen = act("tap Opening hours", "wait 2", "show");
        assertTrue(lastReceived(), lastReceived().contains("\"type\":\"postback\"") && lastReceived().contains("opening hours"));
        assertTrue(screen, screen.contains("\"Depot opening hours\""));
        // once a newer answer came, the policy (all) disables the buttons of the cards
        say("Which depots are there?");
        say("Thanks");
        int received = Host.chat.received().size();
        // Phone reports the disabled button, and the unchanged count proves that nothing was sent.
        assertTrue(act("tap Opening hours").contains("is not enabled"));
        assertEquals(received, Host.chat.received().size());
    }

    @Test
    public void tableShowsHeadingsRowsAndPages() {
        openChat();
        String screen = say("What are the opening hours?");
        assertTrue(screen, screen.contains("\"Depot\"\n") && screen.contains("\"Rotterdam\"\n")
                && screen.contains("[odaas_pagination_info_layout] \"Depots 1-3 of 5\"") && !screen.contains("Hamburg"));
        screen = act("tap Next", "wait 2", "show");
        assertTrue(screen, screen.contains("\"Depots 4-5 of 5\"") && screen.contains("\"Hamburg\"")
                && screen.contains("button \"Previous\""));
    }

    @Test
    public void formRefusesAnEmptyRequiredFieldAndSendsItsValues() {
        openChat();
        int received = Host.chat.received().size();
        // The first report is sent with only the shipment ID, and the required damage field stays
        // empty. type names a field by its shown text, with the value after it.
        String screen = say("I want to report damage") + act("type e.g. SH-1001 SH-1001", "tap Send report", "show");
        assertTrue(screen, screen.contains("\"Describe the damage\""));
        // Exactly one more message, the question sent by say: the refused form sent nothing.
        assertEquals(received + 1, Host.chat.received().size());
        screen = act("type What is damaged? Two boxes crushed", "tap Send report", "wait 2", "show");
        assertTrue(lastReceived(), lastReceived().contains("\"submittedFields\":{\"shipment\":\"SH-1001\",\"damage\":\"Two boxes crushed\""));
        // the server's submitted form replaced the one filled in
        assertTrue(screen, screen.contains("\"Shipment ID: SH-1001\"") && !screen.contains("Send report")
                && screen.contains("Thanks, your Damage report was sent"));
    }

    @Test
    public void fileIsUploadedAndSentAndARefusedTypeIsTold() throws Exception {
        java.io.File dir = java.nio.file.Files.createTempDirectory("phone").toFile();
        java.io.File image = new java.io.File(dir, "pick-list.png");
        java.nio.file.Files.copy(getClass().getResourceAsStream("/stubs/chat/depot.png"), image.toPath());
        // A small file with a .zip name, which the upload must refuse by type.
        java.nio.file.Files.write(new java.io.File(dir, "notes.zip").toPath(), new byte[]{'P', 'K', 3, 4});
        openChat();
        // allow answers the permission prompts before and after Share a file, and file hands the
        // path to the picker.
        String screen = act("allow", "tap odaas_button_attach", "menu Share a file", "allow", "file " + image, "wait 3", "show");
        assertTrue(lastReceived(), lastReceived().contains("\"type\":\"attachment\"") && lastReceived().contains("pick-list.png"));
        assertTrue(screen, screen.contains("[odaas_user_text_message] button \"pick-list.png\"")
                && screen.contains("received your image pick-list.png"));
        // No allow here, because the permissions were already granted earlier in this test.
        screen = act("tap odaas_button_attach", "menu Share a file", "file " + dir + "/notes.zip", "wait 2", "show");
        assertTrue(screen, screen.contains("\"notes.zip - Upload Failed. Unsupported file type.\""));
    }

    @Test
    public void locationIsSentAndTheBotsLocationShowsWithItsTitle() {
        openChat();
        // gps supplies 52.37, 4.89 as the device position; the bot answers with its own location
        // and its distance from there.
        String screen = act("allow", "tap odaas_button_attach", "menu Share location", "allow", "gps 52.37 4.89", "wait 2", "show");
        assertTrue(lastReceived(), lastReceived().contains("\"latitude\":52.37"));
        assertTrue(screen, screen.contains("\"Amsterdam depot, 10.6 km away\"")
                && screen.contains("[odaas_location_file_name] button \"Location: 52.3105, 4.7683\""));
    }

    @Test
    public void videoOpensInFullScreenAndLinksInTheBrowser() {
        openChat();
        say("Is there a video guide?");
        // The link's label opens the full-screen video activity, and back returns to the chat.
        String screen = act("tap Pickup guide (video)", "wait 1", "show");
        assertTrue(screen, screen.contains("activity: oracle.cloud.bots.mobile.ui.activity.FullScreenVideoActivity")
                && screen.contains("[odaas_bot_video_control] image button"));
        act("back", "wait 1");
        say("Which depots are there?");
        // the app's renderer setting is the browser
        assertTrue(act("tap Route").contains("(opens outside the app: Intent { act=android.intent.action.VIEW dat=https://www.example.com/"));
    }

    @Test
    public void audioPlaysInItsRowAndATableFormOpensARowsForm() {
        openChat();
        String screen = say("Can I listen to the safety tips?");
        assertTrue(screen, screen.contains("\"Safety tips (audio)\"") && screen.contains("[odaas_bot_audio_time_current] \"00:00\""));
        screen = act("tap odaas_bot_audio_control", "wait 2", "show");
        // After a two-second wait the time is no longer 00:00 but still starts with "00:0", so
        // under ten seconds.
        assertTrue(screen, !screen.contains("\"00:00\"") && screen.contains("[odaas_bot_audio_time_current] \"00:0"));
        // paused: the time shows the clip's length
        screen = act("tap odaas_bot_audio_control", "show");
        assertTrue(screen, screen.contains("[odaas_bot_audio_time_current] \"00:20\""));
        screen = say("What is my schedule?");
        assertTrue(screen, screen.contains("\"Planned pickups\"") && screen.contains("\"SH-1002\"\n")
                && screen.contains("button \"Details 2\"") && !screen.contains("Piet Jansen"));
        screen = act("tap Details 2", "show");
        // Only the tapped row's form opens, so another row's contact is absent.
        assertTrue(screen, screen.contains("\"Contact: Piet Jansen\"") && !screen.contains("Anna de Vries"));
    }

    @Test
    public void choiceFieldsAreSubmittedAndATooLargeFileIsRefused() throws Exception {
        java.io.File big = new java.io.File(java.nio.file.Files.createTempDirectory("phone").toFile(), "scan.pdf");
        try (java.io.RandomAccessFile file = new java.io.RandomAccessFile(big, "rw")) {
            // 25 * 1024 * 1024 + 1 = 26214401 bytes, one byte over the 25MB limit named in the
            // expected error.
            file.setLength(25 * 1024 * 1024 + 1); // sparse: no disk space taken
        }
        openChat();
        say("I need to reschedule");
        // Choices are tapped by their labels and text fields are typed by their hints; Confirm
        // slot then submits the form.
        String screen = act("tap Rotterdam", "tap Choose the goods", "tap Pallets", "tap Cooled", "tap Not needed",
                "type yyyy-mm-dd 2026-12-20", "type How many 12", "tap Confirm slot", "wait 3", "show");
        // Every submitted value must be in the last message, with labels sent as ids (Rotterdam as
        // RTM) and the count as a number.
        for (String value : new String[]{"\"date\":\"2026-12-20\"", "\"depot\":\"RTM\"", "\"goods\":[\"pallets\",\"cooled\"]",
                "\"liftgate\":\"yes\"", "\"pallets\":12"}) {
            assertTrue(lastReceived(), lastReceived().contains(value));
        }
        assertTrue(screen, screen.contains("\"Goods: Pallets, Cooled\"") && screen.contains("\"Tail lift: Needed\"")
                && screen.contains("\"Pallet places: 12\""));
        big.deleteOnExit();
        screen = act("allow", "tap odaas_button_attach", "menu Share a file", "allow", "file " + big, "wait 4", "show");
        assertTrue(screen, screen.contains("\"scan.pdf - Upload Failed. File size should not be more than 25MB.\""));
    }
}
