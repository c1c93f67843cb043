/*
 * The chat bot stand-in: a stand-in for the chat bot server that the app's chat client
 * (oracle.cloud.bots.mobile.core.internals.ChatConnection) talks to, for running and testing here.
 * It serves plain HTTP and websockets on 127.0.0.1: the chat socket at
 * /chat/v1/chats/sockets/androidsdk?channelId=..&userId=.. speaks the JSON that
 * chat/message/MessageParser reads and MessageSerializer writes, and answers the user's text from
 * the FAQ data file stubs/chat/faq.json (keywords -> answer), after its reply delay, like a bot
 * that takes a moment to think. A closeSession message ends the session: the server answers
 * sessionClosed, and the client closes the socket. An answer is text or a whole message payload
 * (card, form, table ...) from the file; a postback is answered as the text it carries, a table
 * page postback with that page of the table's rows, a form submission by checking the form's
 * required fields, a location with the nearest depot. Uploads (/chat/v1/attachments, multipart part
 * "attachment") are checked against the file's size and type limits, kept in memory and served back;
 * the sounds the file describes are served as WAV files made on request.
 *
 * Settings (system properties): wd.stub.chatPort (default any free port), wd.stub.faq (another
 * FAQ file). The app gets the address from the backend stand-in's login answer (wd.stub.chatUrl).
 */
package stubs.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class ChatServer {

    static final String SOCKET = "/chat/v1/chats/sockets/androidsdk";

    private final JsonObject faq;
    private final ScheduledExecutorService replies = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "chat stand-in replies");
        t.setDaemon(true);
        return t;
    });
    private final List<WebSocket> open = new ArrayList<>();
    private final List<String> received = new ArrayList<>();
    /** Uploaded files by their path under /chat/v1/attachments/: type and bytes. */
    private final Map<String, Object[]> files = new HashMap<>();
    private MockWebServer server;
    private boolean online;

    public ChatServer() throws Exception {
        String file = System.getProperty("wd.stub.faq");
        try (InputStream in = file != null ? Files.newInputStream(Paths.get(file))
                : ChatServer.class.getResourceAsStream("/stubs/chat/faq.json")) {
            faq = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Starts serving, or comes back after stop(). */
    public synchronized ChatServer start() throws Exception {
        if (server == null) {
            server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest rq) {
                    return answer(rq);
                }
            });
            server.start(InetAddress.getByName("127.0.0.1"), Integer.getInteger("wd.stub.chatPort", 0));
        }
        online = true;
        return this;
    }

    /** The bot service goes down: open chat sockets close and new ones are refused until start(). */
    public synchronized void stop() {
        online = false;
        for (WebSocket socket : new ArrayList<>(open)) {
            socket.close(1001, "Going away");
        }
        open.clear();
    }

    /** host:port, as the login answer hands it out (the client adds the scheme). */
    public String address() {
        return "127.0.0.1:" + server.getPort();
    }

    /** Every message the clients sent, as received, oldest first. */
    public synchronized List<String> received() {
        return new ArrayList<>(received);
    }

    private MockResponse answer(RecordedRequest rq) {
        synchronized (this) {
            if (!online) {
                return new MockResponse().setResponseCode(503);
            }
        }
        String path = rq.getRequestUrl().encodedPath();
        String channelId = rq.getRequestUrl().queryParameter("channelId");
        String userId = rq.getRequestUrl().queryParameter("userId");
        if (path.equals(SOCKET)) {
            if (isBlank(channelId) || isBlank(userId)) {
                return new MockResponse().setResponseCode(400).setBody("channelId and userId are required");
            }
            return new MockResponse().withWebSocketUpgrade(new Session(userId));
        }
        if (path.equals("/chat/v1/attachments") && rq.getMethod().equals("POST")) {
            return upload(rq);
        }
        if (path.startsWith("/chat/v1/attachments/") || path.startsWith("/chat/v1/files/")) {
            Object[] file = path.startsWith("/chat/v1/files/") ? resource(path.substring(15)) : files.get(path.substring(21));
            file = file == null && path.startsWith("/chat/v1/files/") ? sound(path.substring(15)) : file;
            return file == null ? new MockResponse().setResponseCode(404) : new MockResponse()
                    .setHeader("Content-Type", file[0]).setBody(new Buffer().write((byte[]) file[1]));
        }
        return new MockResponse().setResponseCode(404);
    }

    /** A file the FAQ data names (images of cards ...), from beside the data file. */
    private static Object[] resource(String name) {
        try (InputStream in = ChatServer.class.getResourceAsStream("/stubs/chat/" + name.replaceAll("[^\\w.-]", ""))) {
            return in == null ? null : new Object[]{java.net.URLConnection.guessContentTypeFromName(name), in.readAllBytes()};
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /** A sound the data file describes ("sounds": name -> seconds, hertz), made as a WAV file: 8 kHz, 8 bit, mono. */
    private Object[] sound(String name) {
        JsonObject sound = faq.getAsJsonObject("sounds").getAsJsonObject(name);
        if (sound == null) {
            return null;
        }
        int samples = 8000 * sound.get("seconds").getAsInt();
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(samples);
        for (int i = 0; i < samples; i++) {
            wav.put((byte) (128 + 100 * Math.sin(2 * Math.PI * sound.get("hertz").getAsInt() * i / 8000)));
        }
        return new Object[]{"audio/wav", wav.array()};
    }

    /** Stores the multipart part "attachment" within the data file's limits and answers where it is. */
    private MockResponse upload(RecordedRequest rq) {
        String body = rq.getBody().readString(StandardCharsets.ISO_8859_1);
        String boundary = "--" + rq.getHeader("Content-Type").replaceAll(".*boundary=", "");
        String part = body.split(java.util.regex.Pattern.quote(boundary))[1];
        String head = part.substring(0, part.indexOf("\r\n\r\n"));
        java.util.regex.Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
        java.util.regex.Matcher typeHeader = Pattern.compile("(?i)Content-Type: *(\\S+)").matcher(head);
        if (!name.find()) {
            return new MockResponse().setResponseCode(400);
        }
        String type = typeHeader.find() ? typeHeader.group(1) : "application/octet-stream";
        byte[] data = part.substring(head.length() + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
        JsonObject limits = faq.getAsJsonObject("upload");
        if (data.length > limits.get("maxBytes").getAsLong()) {
            return new MockResponse().setResponseCode(413);
        }
        boolean allowed = false;
        for (JsonElement prefix : limits.getAsJsonArray("types")) {
            allowed |= type.startsWith(prefix.getAsString());
        }
        if (!allowed) {
            return new MockResponse().setResponseCode(415);
        }
        String fileName = java.net.URLDecoder.decode(name.group(1), StandardCharsets.UTF_8);
        String key;
        synchronized (this) {
            key = (files.size() + 1) + "/" + name.group(1);
            files.put(key, new Object[]{type, data});
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("type", type);
        answer.addProperty("url", "http://" + address() + "/chat/v1/attachments/" + key);
        answer.addProperty("fileName", fileName);
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(answer.toString());
    }

    /** One client's chat session. */
    private final class Session extends WebSocketListener {
        private final String userId;

        Session(String userId) {
            this.userId = userId;
        }

        @Override
        public void onOpen(WebSocket socket, Response response) {
            synchronized (ChatServer.this) {
                open.add(socket);
            }
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            synchronized (ChatServer.this) {
                received.add(text);
            }
            JsonObject message = JsonParser.parseString(text).getAsJsonObject();
            if (!message.has("messagePayload")) {
                return; // the user's profile or device token: nothing to answer
            }
            JsonObject payload = message.getAsJsonObject("messagePayload");
            JsonObject reply;
            switch (payload.get("type").getAsString()) {
                case "text":
                    reply = reply(payload.get("text").getAsString());
                    break;
                case "postback":
                    JsonElement postback = payload.get("postback");
                    reply = postback.isJsonObject() && postback.getAsJsonObject().has("table")
                            ? page(postback.getAsJsonObject()) : reply(postback.isJsonObject() ? postback.toString() : postback.getAsString());
                    break;
                case "formSubmission":
                    for (JsonObject r : submitted(payload)) {
                        later(socket, r);
                    }
                    return;
                case "location":
                    reply = nearest(payload.getAsJsonObject("location"));
                    break;
                case "attachment":
                    JsonObject file = payload.getAsJsonObject("attachment");
                    reply = text(String.format(faq.get("attachmentReceived").getAsString(), file.get("type").getAsString(),
                            file.has("title") ? file.get("title").getAsString() : file.get("url").getAsString()));
                    break;
                case "closeSession":
                    send(socket, status("sessionClosed"));
                    return;
                default:
                    return;
            }
            later(socket, reply);
        }

        private void later(WebSocket socket, JsonObject payload) {
            replies.schedule(() -> send(socket, payload), faq.get("replyDelayMillis").getAsLong(), TimeUnit.MILLISECONDS);
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            forget(socket);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            forget(socket);
        }

        private void forget(WebSocket socket) {
            synchronized (ChatServer.this) {
                open.remove(socket);
            }
        }

        private void send(WebSocket socket, JsonObject payload) {
            JsonObject message = new JsonObject();
            message.addProperty("source", "BOT");
            message.addProperty("userId", userId);
            message.add("messagePayload", payload);
            socket.send(message.toString());
        }
    }

    private static JsonObject status(String type) {
        JsonObject payload = new JsonObject();
        payload.addProperty("type", type);
        return payload;
    }

    static JsonObject text(String text) {
        JsonObject payload = status("text");
        payload.addProperty("text", text);
        return payload;
    }

    /** The file's message payload, its files' addresses ("{files}") pointing at this server. */
    private JsonObject message(JsonObject answer) {
        return JsonParser.parseString(answer.get("message").toString()
                .replace("{files}", "http://" + address() + "/chat/v1/files")).getAsJsonObject();
    }

    /** The page of the named table that starts at rangeStart: its rows, paging info and the paging buttons. */
    JsonObject page(JsonObject postback) {
        JsonObject table = faq.getAsJsonObject("tables").getAsJsonObject(postback.get("table").getAsString());
        JsonArray rows = table.getAsJsonArray("rows");
        int size = table.get("rangeSize").getAsInt();
        int start = postback.has("rangeStart") ? postback.get("rangeStart").getAsInt() : 0;
        JsonObject payload = status("table");
        payload.addProperty("headerText", table.get("headerText").getAsString());
        payload.add("headings", table.get("headings"));
        JsonArray shown = new JsonArray();
        for (int i = start; i < Math.min(rows.size(), start + size); i++) {
            shown.add(rows.get(i));
        }
        payload.add("rows", shown);
        JsonObject paging = new JsonObject();
        paging.addProperty("totalCount", rows.size());
        paging.addProperty("rangeSize", size);
        paging.addProperty("rangeStart", start);
        paging.addProperty("currentRangeSize", shown.size());
        paging.addProperty("nextRangeSize", Math.max(0, Math.min(size, rows.size() - start - size)));
        paging.addProperty("status", String.format(table.get("status").getAsString(), start + 1, start + shown.size(), rows.size()));
        paging.addProperty("hasNext", start + size < rows.size());
        paging.addProperty("hasPrevious", start > 0);
        payload.add("paginationInfo", paging);
        JsonArray actions = new JsonArray();
        for (int next : new int[]{start - size, start + size}) {
            if (next >= 0 && next < rows.size()) {
                JsonObject to = postback.deepCopy();
                to.addProperty("rangeStart", next);
                JsonObject action = status("postback");
                action.addProperty("label", table.get(next < start ? "previousLabel" : "nextLabel").getAsString());
                action.add("postback", to);
                actions.add(action);
            }
        }
        payload.add("actions", actions);
        return payload;
    }

    /**
     * A submitted form: the form the data file names (the postback's "form") has its required
     * fields checked. Missing values give the form again with its error message, replacing the one
     * shown; else the form comes back submitted with the values, and the confirmation lists them.
     */
    List<JsonObject> submitted(JsonObject submission) {
        JsonObject values = submission.getAsJsonObject("submittedFields");
        String name = submission.getAsJsonObject("postback").get("form").getAsString();
        JsonObject form = message(faq.getAsJsonObject("forms").getAsJsonObject(name));
        List<String> missing = new ArrayList<>();
        StringBuilder got = new StringBuilder();
        for (JsonElement element : form.getAsJsonArray("fields")) {
            JsonObject field = element.getAsJsonObject();
            if (!field.has("id")) {
                continue;
            }
            JsonElement given = values.get(field.get("id").getAsString());
            String value = given == null || given.isJsonNull() ? "" : given.isJsonPrimitive() ? given.getAsString() : "";
            for (int i = 0; given != null && given.isJsonArray() && i < given.getAsJsonArray().size(); i++) {
                value += (i == 0 ? "" : " ") + given.getAsJsonArray().get(i).getAsString();
            }
            if (value.trim().isEmpty() && field.has("required") && field.get("required").getAsBoolean()) {
                missing.add(field.get("label").getAsString());
            }
            field.add("defaultValue", given == null ? new com.google.gson.JsonPrimitive("") : given);
            got.append(got.length() == 0 ? "" : ", ").append(field.get("label").getAsString()).append(": ").append(value);
        }
        JsonObject extensions = new JsonObject();
        extensions.addProperty("replaceMessage", true);
        form.add("channelExtensions", extensions);
        List<JsonObject> out = new ArrayList<>();
        if (!missing.isEmpty()) {
            form.addProperty("errorMessage", String.format(faq.get("formMissing").getAsString(), String.join(", ", missing)));
            out.add(form);
            return out;
        }
        form.addProperty("isSubmitted", true);
        out.add(form);
        out.add(text(String.format(faq.get("formReceived").getAsString(), form.get("title").getAsString(), got)));
        return out;
    }

    /** The data file's depot nearest to the location, as a location message. */
    JsonObject nearest(JsonObject at) {
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonElement element : faq.getAsJsonArray("depots")) {
            JsonObject depot = element.getAsJsonObject();
            double dLat = depot.get("latitude").getAsDouble() - at.get("latitude").getAsDouble();
            double dLon = (depot.get("longitude").getAsDouble() - at.get("longitude").getAsDouble())
                    * Math.cos(Math.toRadians(at.get("latitude").getAsDouble()));
            double distance = Math.sqrt(dLat * dLat + dLon * dLon) * 111.2;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = depot;
            }
        }
        JsonObject location = best.deepCopy();
        location.addProperty("title", String.format(Locale.ROOT, faq.get("nearestDepot").getAsString(),
                best.get("title").getAsString(), bestDistance));
        JsonObject payload = status("location");
        payload.add("location", location);
        return payload;
    }

    /** The answer whose keywords the text mentions most (the first such in the file), else the fallback. */
    JsonObject reply(String text) {
        String said = text.toLowerCase(Locale.ROOT);
        JsonObject best = text(faq.get("fallback").getAsString());
        int bestHits = 0;
        for (JsonElement element : faq.getAsJsonArray("answers")) {
            JsonObject answer = element.getAsJsonObject();
            int hits = 0;
            for (JsonElement keyword : (JsonArray) answer.get("keywords")) {
                if (Pattern.compile("\\b" + Pattern.quote(keyword.getAsString()) + "(s|es|ed|ing|y|ies)?\\b").matcher(said).find()) {
                    hits++;
                }
            }
            if (hits > bestHits) {
                bestHits = hits;
                best = answer.has("text") ? text(answer.get("text").getAsString())
                        : answer.has("table") ? page(answer.getAsJsonObject("table"))
                        : message(answer.has("form") ? faq.getAsJsonObject("forms").getAsJsonObject(answer.get("form").getAsString()) : answer);
            }
        }
        return best;
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
