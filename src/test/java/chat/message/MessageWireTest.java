/*
 * Exercises the chat JSON in both directions without a socket. receive wraps a payload in a bot
 * envelope and parses it with MessageParser. send runs a Message through MessageSerializer and
 * unwraps messagePayload. Each assertion pins which JSON key reaches which model getter or output
 * key, so a changed mapping on either side fails here. The sending test installs BotsSdk.config
 * first, and the @After hook resets that static.
 */
package chat.message;

import static org.junit.Assert.assertEquals;

import bots.BotsConfiguration;
import bots.BotsSdk;
import card.form.AttachmentMessage;
import card.form.Card;
import card.form.CardPayload;
import card.form.CloseSessionPayload;
import card.form.Component;
import card.form.EditFormPayload;
import card.form.FieldGroup;
import card.form.FormPayload;
import card.form.FormSection;
import card.form.FormSubmission;
import card.form.Link;
import card.form.LocationData;
import card.form.LocationMessage;
import card.form.Message;
import card.form.PostbackButton;
import card.form.PostbackMessage;
import card.form.StatusPayload;
import card.form.TableFormPayload;
import card.form.TablePayload;
import card.form.TextElement;
import card.form.TextInput;
import card.form.TextPayload;
import card.form.WebAction;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The chat wire format: what the bot sends is read as ChatSession.onMessageReceived reads it,
 * what the user sends is written as ChatSession.sendMessage writes it.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageWireTest {

    /**
     * One text field shared by the form, table and tableForm payloads; its value Box is what the
     * field assertions look for.
     */
    private static final String FIELD = "{\"displayType\":\"text\",\"label\":\"Item\",\"value\":\"Box\"}";
    /**
     * One column heading with label Item and width 50, read back through getRows.
     */
    private static final String HEADINGS = "\"headings\":[{\"label\":\"Item\",\"width\":50}]";
    /**
     * One row holding FIELD, read back through getFieldGroups.
     */
    private static final String ROWS = "\"rows\":[{\"fields\":[" + FIELD + "]}]";

    /** Parses one bot message the way ChatSession.onMessageReceived does. */
    private static Message receive(String source, String payload) {
        // The envelope carries the source, a fixed userId u1 and the payload; the source is
        // checked on its own before the whole text is parsed.
        String json = "{\"source\":\"" + source + "\",\"userId\":\"u1\",\"messagePayload\":" + payload + "}";
        assertEquals(source, MessageParser.getMessageSource(json));
        return MessageParser.parseMessage(json);
    }

    @Test
    public void botTextCardAttachmentLocationPostbackAndStatusAreRead() {
        // Text with one postback action: the action's label comes back as the button's value and
        // its postback string as its data.
        TextPayload text = (TextPayload) receive("BOT", "{\"type\":\"text\",\"text\":\"Hello\","
                + "\"actions\":[{\"type\":\"postback\",\"label\":\"Track\",\"postback\":\"track\"}]}");
        assertEquals("Hello", text.getText());
        PostbackButton button = (PostbackButton) text.getChildren().get(0);
        assertEquals("Track", button.getValue());
        assertEquals("track", button.getData());

        // One horizontal card. The model maps the title to getId, the description to getTitle,
        // imageUrl to getSubtitle and url to getImageUrl, while a url action becomes a WebAction.
        CardPayload cards = (CardPayload) receive("BOT", "{\"type\":\"card\",\"layout\":\"horizontal\",\"cards\":["
                + "{\"title\":\"Dock 4\",\"description\":\"Open\",\"imageUrl\":\"http://h/d.png\",\"url\":\"http://h/d\","
                + "\"actions\":[{\"type\":\"url\",\"label\":\"Map\",\"url\":\"http://h/map\"}]}]}");
        Card card = (Card) cards.getItems().get(0);
        assertEquals("horizontal", cards.getLayout().getValue());
        assertEquals("Dock 4", card.getId());
        assertEquals("Open", card.getTitle());
        assertEquals("http://h/d.png", card.getSubtitle());
        assertEquals("http://h/d", card.getImageUrl());
        assertEquals("http://h/map", ((WebAction) card.getButtons().get(0)).getUrl());

        // The attachment type comes back as getRef, and the title is URL-decoded: pick+list.png
        // reads back as "pick list.png".
        Link link = ((AttachmentMessage) receive("BOT", "{\"type\":\"attachment\",\"attachment\":"
                + "{\"type\":\"image\",\"url\":\"http://h/a.png\",\"title\":\"pick+list.png\"}}")).getLink();
        assertEquals("image", link.getRef());
        assertEquals("http://h/a.png", link.getUrl());
        assertEquals("pick list.png", link.getTitle());

        LocationData location = ((LocationMessage) receive("BOT", "{\"type\":\"location\",\"location\":"
                + "{\"latitude\":52.5,\"longitude\":13.4,\"title\":\"Depot\"}}")).getLocation();
        // A delta of 0 means the coordinates must come back exactly as written.
        assertEquals(52.5, location.getLatitude(), 0);
        assertEquals(13.4, location.getLongitude(), 0);
        assertEquals("Depot", location.getTitle());

        // A bot postback keeps its text, with its postback string returned by getPayload.
        PostbackMessage postback = (PostbackMessage) receive("BOT", "{\"type\":\"postback\",\"text\":\"Yes\",\"postback\":\"yes\"}");
        assertEquals("Yes", postback.getText());
        assertEquals("yes", postback.getPayload());

        // For an AGENT status, getStatusCode returns the source AGENT and getDetail returns the
        // status typing.
        StatusPayload status = (StatusPayload) receive("AGENT",
                "{\"type\":\"status\",\"source\":\"AGENT\",\"partyType\":\"agent\",\"status\":\"typing\"}");
        assertEquals("AGENT", status.getStatusCode());
        assertEquals("typing", status.getDetail());
    }

    @Test
    public void botFormsAndTablesAreRead() {
        // formColumns becomes getColumns, and each entry of forms becomes a FormSection whose
        // fields are model elements.
        FormPayload form = (FormPayload) receive("BOT", "{\"type\":\"form\",\"formColumns\":2,"
                + "\"forms\":[{\"title\":\"Shipment\",\"fields\":[" + FIELD + "]}]}");
        FormSection section = (FormSection) form.getSections().get(0);
        assertEquals(2, form.getColumns());
        assertEquals("Shipment", section.getTitle());
        assertEquals("Box", ((TextElement) section.getFields().get(0)).getValue());

        // For a textInput field, the id comes back through getInputId and the label through
        // getElementId.
        EditFormPayload editForm = (EditFormPayload) receive("BOT", "{\"type\":\"editForm\",\"title\":\"Edit\","
                + "\"fields\":[{\"displayType\":\"textInput\",\"id\":\"qty\",\"label\":\"Quantity\",\"defaultValue\":\"3\"}]}");
        TextInput input = (TextInput) editForm.getFields().get(0);
        assertEquals("qty", input.getInputId());
        assertEquals("Quantity", input.getElementId());
        assertEquals("3", input.getDefaultValue());

        // Headings arrive in getRows as Components and rows in getFieldGroups, so the two lists
        // hold different things.
        TablePayload table = (TablePayload) receive("BOT", "{\"type\":\"table\"," + HEADINGS + "," + ROWS + "}");
        assertEquals("Item", ((Component) table.getRows().get(0)).getLabel());
        FieldGroup row = (FieldGroup) table.getFieldGroups().get(0);
        assertEquals("Box", ((TextElement) row.getFields().get(0)).getValue());

        // tableForm combines both: the heading keeps width 50, the single row gives one field
        // group and forms become sections; showFormButtonLabel is sent but not asserted.
        TableFormPayload tableForm = (TableFormPayload) receive("BOT", "{\"type\":\"tableForm\"," + HEADINGS + "," + ROWS
                + ",\"forms\":[{\"title\":\"Details\",\"fields\":[" + FIELD + "]}],\"showFormButtonLabel\":\"More\"}");
        assertEquals(50, ((Component) tableForm.getRows().get(0)).getWidth());
        assertEquals(1, tableForm.getFieldGroups().size());
        assertEquals("Details", ((FormSection) tableForm.getSections().get(0)).getTitle());
    }

    /** Serializes one user message the way ChatSession.sendMessage does. */
    private static JSONObject send(Message message) throws Exception {
        // Called with null and false for the two extra parameters; userId must be u1, the id the
        // calling test configures.
        JSONObject event = MessageSerializer.buildEventPayload(message, null, false);
        assertEquals("u1", event.getString("userId"));
        return event.getJSONObject("messagePayload");
    }

    @Test
    public void userMessagesAreWrittenInTheWireFormat() throws Exception {
        // What BotsSdk.initialize stores before any message is sent
        BotsSdk.config = new BotsConfiguration.BotsConfigurationBuilder("http://localhost", false,
                RuntimeEnvironment.getApplication()).setChannelId("ch1").setUserId("u1").build();

        // Plain text keeps type text and the exact string.
        JSONObject text = send(new TextPayload("Where is my shipment?"));
        assertEquals("text", text.getString("type"));
        assertEquals("Where is my shipment?", text.getString("text"));

        // A postback passed as a JSON string is sent as a JSON object, so action can be read as a
        // field of it.
        JSONObject postback = send(new PostbackMessage("Track", "{\"action\":\"track\"}"));
        assertEquals("postback", postback.getString("type"));
        assertEquals("Track", postback.getString("text"));
        assertEquals("track", postback.getJSONObject("postback").getString("action"));

        // LocationData gets null as its third argument; only the coordinates and title are
        // checked.
        JSONObject location = send(new LocationMessage(new LocationData(52.5, 13.4, null, "Depot"))).getJSONObject("location");
        assertEquals(52.5, location.getDouble("latitude"), 0);
        assertEquals(13.4, location.getDouble("longitude"), 0);
        assertEquals("Depot", location.getString("title"));

        // The Link's first argument becomes the attachment's type, here image.
        JSONObject attachment = send(new AttachmentMessage(new Link("image", "http://h/a.png", "a.png", false)));
        assertEquals("attachment", attachment.getString("type"));
        assertEquals("http://h/a.png", attachment.getJSONObject("attachment").getString("url"));
        assertEquals("image", attachment.getJSONObject("attachment").getString("type"));

        // Submitted fields and postback go out as objects, and the third argument as
        // partialSubmitField.
        JSONObject form = send(new FormSubmission(new JSONObject().put("qty", "3"), new JSONObject().put("submit", "edit"), "qty"));
        assertEquals("formSubmission", form.getString("type"));
        assertEquals("3", form.getJSONObject("submittedFields").getString("qty"));
        assertEquals("edit", form.getJSONObject("postback").getString("submit"));
        assertEquals("qty", form.getString("partialSubmitField"));

        // Length 1 shows that closeSession carries only its type key.
        JSONObject close = send(new CloseSessionPayload());
        assertEquals("closeSession", close.getString("type"));
        assertEquals(1, close.length());
    }

    @After
    public void clearConfig() {
        // Resetting the static keeps this configuration from leaking into later tests in the same
        // JVM.
        BotsSdk.config = null;
    }
}
