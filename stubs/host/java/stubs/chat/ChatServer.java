/*
 * The chat bot stand-in: a stand-in for the chat bot server that the app's chat client
 * (oracle.cloud.bots.mobile.core.internals.ChatConnection) talks to, for running and testing here.
 * It serves plain HTTP and websockets on 127.0.0.1: the chat socket at
 * /chat/v1/chats/sockets/androidsdk?channelId=..&userId=.. speaks the JSON that
 * chat/message/MessageParser reads and MessageSerializer writes, and answers the user's text from
 * the FAQ data file stubs/chat/faq.json (keywords -> answer), after its reply delay, like a bot
 * that takes a moment to think. A closeSession message ends the session: the server answers
 * sessionClosed, and the client closes the socket. The attachment upload (/chat/v1/attachments), cards and forms come with issue 14.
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
import java.util.List;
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
        // /chat/v1/attachments (uploads) comes with issue 14
        return new MockResponse().setResponseCode(404);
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
            switch (payload.get("type").getAsString()) {
                case "text":
                    String reply = reply(payload.get("text").getAsString());
                    replies.schedule(() -> send(socket, "text", reply), faq.get("replyDelayMillis").getAsLong(),
                            TimeUnit.MILLISECONDS);
                    break;
                case "closeSession":
                    send(socket, "sessionClosed", null);
                    break;
                default:
                    break; // postbacks, locations, attachments and forms come with issue 14
            }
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

        private void send(WebSocket socket, String type, String text) {
            JsonObject payload = new JsonObject();
            payload.addProperty("type", type);
            if (text != null) {
                payload.addProperty("text", text);
            }
            JsonObject message = new JsonObject();
            message.addProperty("source", "BOT");
            message.addProperty("userId", userId);
            message.add("messagePayload", payload);
            socket.send(message.toString());
        }
    }

    /** The answer whose keywords the text mentions most (the first such in the file), else the fallback. */
    String reply(String text) {
        String said = text.toLowerCase(Locale.ROOT);
        String best = faq.get("fallback").getAsString();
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
                best = answer.get("text").getAsString();
            }
        }
        return best;
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
