package bots;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import bots.sdk.ResultHolder;
import bots.sdk.Values;

import card.form.AttachmentMessage;
import card.form.BaseMessage;
import card.form.Card;
import card.form.CardPayload;
import card.form.EditFormPayload;
import card.form.ErrorPayload;
import card.form.FieldGroup;
import card.form.FileData;
import card.form.FormPayload;
import card.form.FormSection;
import card.form.LocationData;
import card.form.LocationMessage;
import card.form.Message;
import card.form.MessageEntry;
import card.form.PagingInfo;
import card.form.PostbackButton;
import card.form.PostbackMessage;
import card.form.RawMessage;
import card.form.StatusPayload;
import card.form.TableFormPayload;
import card.form.TablePayload;
import card.form.TextPayload;

import chat.message.ItemList;
import chat.message.MessageParser;
import chat.message.MessageSerializer;

import oracle.cloud.bots.mobile.core.internals.AttachmentUploader;
import oracle.cloud.bots.mobile.core.internals.BotsService;
import oracle.cloud.bots.mobile.core.internals.BotsServiceConnector;
import oracle.cloud.bots.mobile.core.internals.ChatConnection;
import oracle.cloud.bots.mobile.core.internals.ChatSession;

import org.json.JSONException;
import org.json.JSONObject;

import speech.AudioReader;
import speech.BaseRecorder;
import speech.SpeechRecognizer;

import storage.MessageStore;

import transport.UpdateMessageTask;

/**
 * Main entry point of the SDK which handles all messages and their responses.
 */
public abstract class BotsSdk {

    /**
     * Core built by initialize; null after shutdown, and every public call checks isInitialized
     * before touching it.
     */
    public static bots.sdk.BotsSdk sdkCore;
    /**
     * Shared with the core; shutdown clears it, so calls that read it after checking isInitialized
     * may still see null if another thread shuts down in between.
     */
    public static BotsConfiguration config;
    public static Application application;
    public static BotsListener listener;
    /**
     * At most one keep-alive timer exists; scheduleKeepAlive cancels the previous one before
     * creating a new one.
     */
    public static Timer timer;

    /**
     * Sets the {@linkplain BotsListener listener} of the connection state.
     *
     * @param l Valid {@linkplain BotsListener}.
     */
    public static void setListener(BotsListener l) {
        listener = l;
    }

    /**
     * Sets the {@linkplain ChatListener listener} on the connection's result holder.
     *
     * @param l Valid {@linkplain ChatListener listener}.
     */
    @SuppressWarnings("unused")
    public static void setCallback(ChatListener l) {
        // The callback is stored on the session's result holder, so it is lost when initialize
        // builds a new core and must be set again.
        if (isInitialized()) {
            BotsServiceConnector service = sdkCore.connector;
            if (service != null) {
                ResultHolder holder = service.session;
                if (holder != null) {
                    holder.result = l;
                }
            }
        } else {
            // Index 0 of the caller stack is used as the method name in the log line.
            logNotInitialized(Thread.currentThread().getStackTrace()[1].getMethodName());
        }
    }

    /**
     * Initializes and connects to the bots server.
     *
     * <p>An already initialized sdk is shut down first.</p>
     *
     * @param app     An instance of the {@linkplain Application} to reference.
     * @param conf    A valid {@linkplain BotsConfiguration}.
     * @param options Valid {@linkplain StatusListener} receiving callbacks.
     * @throws ConfigurationException Should be handled to reset sdk configuration.
     */
    public static void initialize(Application app, BotsConfiguration conf, final StatusListener options) throws ConfigurationException {
        // Re-initializing first disconnects the old core so two connections never run at once.
        if (isInitialized()) shutdown();
        config = conf;
        application = app;
        bots.sdk.BotsSdk.Builder builder = new bots.sdk.BotsSdk.Builder();
        builder.application = app;
        builder.config = conf;
        builder.options = options;
        // The core is built only after the static config and application are assigned, since other
        // static calls read those fields.
        sdkCore = builder.build();
        // The keep-alive starts after the core exists; its task calls resume, which needs an
        // initialized sdk to do any work.
        scheduleKeepAlive();
    }

    /**
     * Starts a periodic keep-alive task and a reconnect callback for the chat connection.
     */
    public static void scheduleKeepAlive() {
        // Cancelling a Timer stops its thread; without this each initialize would leave another
        // task running.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        timer = new Timer();
        // First run is immediate (delay 0), then every 3,000,000 ms, which is 50 minutes.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ChatConnection connection = ChatConnection.instance;
                // Only a connected socket is cycled; suppressState is set first so the connection
                // can hold back state reports while resume disconnects it.
                if (connection.state == ConnectionState.CONNECTED) {
                    connection.suppressState = true;
                    resume();
                }
            }
        }, 0L, 3000000L);

        // Reconnects when the connection reports that it is disconnected
        ChatConnection.instance.disconnectCallback = new EventCallback() {
            @Override
            public void onEvent() {
                // The state is checked again because the callback may fire for other events as
                // well.
                if (ChatConnection.instance.state == ConnectionState.DISCONNECTED) {
                    reconnect();
                }
            }
        };
    }

    /**
     * Checks the initialization state of the sdk.
     *
     * <p>Sdk is usable if it is in an initialized state.</p>
     *
     * @return True if sdk is initialized, or else ``false''.
     */
    public static boolean isInitialized() {
        bots.sdk.BotsSdk sdk = sdkCore;
        if (sdk != null) {
            BotsServiceConnector connector = sdk.connector;
            // State 2 is the only value treated as usable, and the bound service must also be
            // present.
            return connector != null && Values.isEqual(2, connector.state) && connector.service != null;
        }
        return false;
    }

    /**
     * Checks the connectivity of native services.
     *
     * @return True if native services are available, or else ``false''.
     */
    @SuppressWarnings("unused")
    public static boolean isReady() {
        if (isInitialized()) {
            // Delegates to the core; returns false without initialization.
            return sdkCore.isConnected();
        } else {
            logNotInitialized(Thread.currentThread().getStackTrace()[1].getMethodName());
            return false;
        }
    }

    /**
     * Connectivity check to bot server.
     *
     * @return True if sdk is connected to bots server, or else ``false''.
     * @see ConnectionState
     * @see #isReady()
     */
    @SuppressWarnings("unused")
    public static boolean isActive() {
        if (isInitialized()) {
            return sdkCore.isAvailable();
        } else {
            logNotInitialized(Thread.currentThread().getStackTrace()[1].getMethodName());
            return false;
        }
    }

    /**
     * Re-establishes the socket connection to bot server manually.
     *
     * <p>The connection is renewed only if it is not connected, or if the configuration or the
     * status listener has changed.</p>
     */
    public static void reconnect() {
        // Does nothing, and logs nothing, when the sdk is not initialized.
        if (isInitialized()) {
            bots.sdk.BotsSdk sdk = sdkCore;
            BotsServiceConnector service = sdk.connector;
            if (service != null) {
                BotsConfiguration config = sdk.config;
                StatusListener listener = sdk.options;
                BotsService ref = service.service;
                if (ref != null) {
                    // Reference comparison: a new configuration or listener object forces a
                    // reconnect even when the socket is connected.
                    if (ref.chatConnection.state != ConnectionState.CONNECTED ||
                            service.config != config || service.listener != listener) {
                        // The existing session is passed along so its result holder and callback
                        // survive the reconnect.
                        ref.connect(config, listener, service.session);
                    }
                }
            }
        }
    }

    /**
     * Disconnects from the bot server and releases the sdk core.
     *
     * @see #initialize(Application, BotsConfiguration, StatusListener)
     */
    @SuppressWarnings("unused")
    public static void shutdown() {
        if (isInitialized()) {
            // The static config is cleared before disconnecting, so config-dependent calls fail
            // their checks from this point on.
            config = null;
            sdkCore.disconnect();
            // Dropping the core makes isInitialized return false for all later calls.
            sdkCore = null;
        } else {
            logNotInitialized(Thread.currentThread().getStackTrace()[1].getMethodName());
        }
    }

    /**
     * Disconnects the bot socket connection unless it is already disconnected.
     *
     * <p>Afterwards the voice input is switched on if speech is enabled, and bot audio is
     * stopped if the audio response feature is enabled.</p>
     *
     * @see ConnectionState#DISCONNECTED
     */
    public static void resume() {
        // Despite the name, an active connection is closed here; the keep-alive timer calls this
        // periodically and the disconnect callback then reconnects.
        if (isInitialized()) {
            BotsServiceConnector helper = sdkCore.connector;
            if (helper != null) {
                BotsService service = helper.service;
                if (service != null) {
                    ConnectionState state = service.chatConnection.state;
                    if (state != ConnectionState.DISCONNECTED) {
                        service.disconnect();
                    }
                }
            }
        }
        // getConfig can return null before initialize or after shutdown, in which case both
        // steps are skipped.
        BotsConfiguration conf = getConfig();
        if (conf != null && conf.isEnableSpeechInput()) setVoiceEnabled(true);
        if (conf != null && conf.isEnableAudioResponse()) stopAudio();
    }

    /**
     * Lets the bots service process pending events, if the configuration allows it.
     */
    @SuppressWarnings("unused")
    public static void flush() {
        // The service sends its close-session message only when ending the session is enabled in
        // the configuration.
        if (isInitialized() && config.isEnableEndSession()) {
            BotsServiceConnector connector = sdkCore.connector;
            if (connector != null) {
                BotsService service = connector.service;
                if (service != null) {
                    service.sendMessage();
                }
            }
        }
    }

    /**
     * Represents all messages for this client.
     *
     * <p>An empty list is returned if the sdk is not initialized or not connected.</p>
     *
     * @return A list of all {@linkplain MessageEntry messages}.
     * @see MessageEntry
     */
    public static List getMessages() {
        if (isInitialized()) {
            BotsServiceConnector service = sdkCore.connector;
            // The live list of the session is returned, not a copy; empty when the connector is
            // not in state 2.
            return service != null && service.state == 2
                    ? service.service.chatService.messages.items : Collections.emptyList();
        }
        logNotInitialized(Thread.currentThread().getStackTrace()[1].getMethodName());
        return Collections.emptyList();
    }

    /**
     * Deletes the stored conversation of this client and empties the message list.
     *
     * @return True if the messages were cleared, or else ``false''.
     */
    public static boolean clearMessages() {
        if (isInitialized()) {
            BotsServiceConnector connector = sdkCore.connector;
            if (connector != null && connector.state == 2) {
                return connector.service.chatService.clearMessages();
            }
        } else {
            logNotInitialized(Thread.currentThread().getStackTrace()[1].getMethodName());
        }
        return false;
    }

    /**
     * Represents the configuration for this client.
     *
     * @return A {@linkplain BotsConfiguration} instance or null if none is set.
     */
    public static BotsConfiguration getConfig() {
        // Only logs; callers still receive null and must check it.
        if (config == null && Log.isLoggable("Bots", Log.ERROR))
            Log.e("Bots", "Configuration is not set!");
        return config;
    }

    /**
     * Represents socket endpoint connectivity status.
     *
     * @return The state of the chat connection, null if the service is not connected, or
     * {@linkplain ConnectionState#DISCONNECTED} when no service is available.
     */
    public static ConnectionState getConnectionState() {
        if (isInitialized()) {
            BotsServiceConnector connector = sdkCore.connector;
            // A connector outside state 2 yields null rather than DISCONNECTED; only a missing
            // connector yields DISCONNECTED.
            return connector != null ? connector.state == 2 ?
                    connector.service.chatConnection.state : null : ConnectionState.DISCONNECTED;
        } else {
            logNotInitialized(Thread.currentThread().getStackTrace()[1].getMethodName());
        }
        return ConnectionState.DISCONNECTED;
    }

    /**
     * Count of requests whose acknowledgement is still pending.
     *
     * @return count : number of requests with pending acknowledgement.
     */
    public static int getPendingCount() {
        if (isInitialized()) {
            BotsServiceConnector service = sdkCore.connector;
            if (service != null) {
                BotsService chat = service.service;
                if (chat != null) {
                    // Returns 0 when any link from core to service is missing.
                    return chat.getRetryCount();
                }
            }
        }
        return 0;
    }

    /**
     * Sends a postback request to the bots server.
     *
     * @param vc A valid value of {@linkplain PostbackButton} containing the data to be sent.
     */
    public static void sendAction(PostbackButton vc) {
        if (isInitialized()) {
            BotsServiceConnector connector = sdkCore.connector;
            // Messages are dropped silently when the connector exists but is not in state 2.
            if (connector != null && connector.state == 2) {
                ChatSession service = connector.service.chatService;
                // Value and data of the button become the postback; no completion handler is
                // passed.
                service.sendMessage(new PostbackMessage(vc.getValue(), vc.getData()), null);
            }
        } else {
            logNotInitialized(Thread.currentThread().getStackTrace()[1].getMethodName());
        }
    }

    /**
     * Sends a text message to the bots server.
     *
     * @param text Plain text message to be sent.
     */
    public static void sendText(String text) {
        if (isInitialized()) {
            BotsServiceConnector connector = sdkCore.connector;
            if (connector != null && connector.state == 2) {
                ChatSession service = connector.service.chatService;
                // The text is sent as is; null or empty text is not filtered here.
                service.sendMessage(new TextPayload(text), null);
            }
        } else {
            logNotInitialized(Thread.currentThread().getStackTrace()[1].getMethodName());
        }
    }

    /**
     * Cancels the bot audio response.
     */
    @SuppressWarnings("unused")
    public static void stopAudio() {
        if (isInitialized()) {
            if (config.isEnableAudioResponse()) {
                AudioResponseService notifier = sdkCore.notifier;
                // The service is cancelled only when the audio response feature is enabled,
                // otherwise an error is logged.
                if (notifier != null) notifier.cancel();
            } else if (Log.isLoggable("Bots", Log.ERROR)) {
                Log.e("Bots", "Bot Audio response feature flag is not enabled!");
            }
        } else {
            logNotInitialized(Thread.currentThread().getStackTrace()[1].getMethodName());
        }
    }

    /**
     * Starts the bot audio response service with the application and the configuration.
     */
    @SuppressWarnings("unused")
    public static void startAudio() {
        if (isInitialized()) {
            if (config.isEnableAudioResponse()) {
                bots.sdk.BotsSdk sdk = sdkCore;
                AudioResponseService notifier = sdk.notifier;
                // Uses the core's own application and configuration, not the static fields.
                if (notifier != null) notifier.start(sdk.application, sdk.config);
            } else if (Log.isLoggable("Bots", Log.ERROR)) {
                Log.e("Bots", "Bot Audio response feature flag is not enabled!");
            }
        } else {
            logNotInitialized(Thread.currentThread().getStackTrace()[1].getMethodName());
        }
    }

    /**
     * Plays the bot audio response.
     */
    @SuppressWarnings("unused")
    public static void playAudio() {
        if (isInitialized()) {
            if (config.isEnableAudioResponse()) {
                AudioResponseService notifier = sdkCore.notifier;
                if (notifier != null) notifier.play();
            } else if (Log.isLoggable("Bots", Log.ERROR)) {
                Log.e("Bots", "Bot Audio response feature flag is not enabled!");
            }
        } else {
            logNotInitialized(Thread.currentThread().getStackTrace()[1].getMethodName());
        }
    }

    /**
     * Represents audio playback status of the audio response service.
     *
     * @return True if bot audio is playing, or else ``false``.
     */
    @SuppressWarnings("unused")
    public static boolean isAudioPlaying() {
        if (isInitialized()) {
            if (config.isEnableAudioResponse()) {
                AudioResponseService notifier = sdkCore.notifier;
                // Returns false when the feature flag is off, after logging an error.
                return notifier != null && notifier.isPlaying();
            } else if (Log.isLoggable("Bots", Log.ERROR)) {
                Log.e("Bots", "Bot Audio response feature flag is not enabled!");
            }
        } else {
            logNotInitialized(Thread.currentThread().getStackTrace()[1].getMethodName());
        }
        return false;
    }

    /**
     * Speaks the content of a message through the audio response service.
     *
     * @param entry Message to be spoken.
     */
    public static void speakMessage(MessageEntry entry) {
        if (isInitialized()) {
            if (config.isEnableAudioResponse()) {
                bots.sdk.BotsSdk sdk = sdkCore;
                // A null entry is ignored silently; a non-null entry with a null message throws on
                // getType.
                if (sdk.notifier != null && entry != null) {
                    Message message = entry.getMessage();
                    Message.MessageType type = message.getType();
                    // Unhandled types fall through with this empty string, which is still passed
                    // to speak.
                    String text = "";
                    switch (type) {
                        case TEXT: {
                            TextPayload textPayload = (TextPayload) message;
                            text = MessageParser.buildPlainText(textPayload.getText(), textPayload);
                            break;
                        }
                        case CARD: {
                            CardPayload cardMessage = (CardPayload) message;
                            List cards = cardMessage.getItems();
                            int size = cards.size();
                            String cardText = "";
                            for (int i = 0; i < size; i++) {
                                Card card = (Card) cards.get(i);
                                // Each card adds title, then ".\n" only if the title is non-empty,
                                // then the description or "".
                                String cardLine = new StringBuilder(new StringBuilder(new StringBuilder(cardText)
                                                .append(card.getId()).toString())
                                        .append(TextUtils.isEmpty(card.getId()) ? "" : ".\n").toString())
                                        .append(card.getTitle() != null ? card.getTitle() : "").toString();
                                List actions = card.getButtons();
                                cardText = new StringBuilder(cardLine).append(MessageParser.buildActionText(actions)).toString();
                                // A separator follows a card only if it had actions and is not the
                                // last; e.g. three cards with actions give two separators.
                                if (actions != null && actions.size() > 0 && i != size - 1) {
                                    cardText = cardText + ".\n";
                                }
                            }
                            text = MessageParser.buildPlainText(cardText, cardMessage);
                            break;
                        }
                        case TABLE: {
                            TablePayload tableMessage = (TablePayload) message;
                            StringBuilder tableText = new StringBuilder();
                            PagingInfo pagingInfo = tableMessage.getPagingInfo();
                            // A null paging text is treated like an empty header, which adds
                            // nothing.
                            String header = pagingInfo != null ? pagingInfo.getStatus() : "";
                            tableText.append(!TextUtils.isEmpty(header) ? header + ".\n" : "");
                            int size = tableMessage.getFieldGroups().size();
                            for (int i = 0; i < size; i++) {
                                tableText.append(new StringBuilder()
                                        .append(MessageParser.buildItemText((FieldGroup) tableMessage.getFieldGroups().get(i), i))
                                        .append(i != size - 1 ? ".\n" : "").toString());
                            }
                            text = MessageParser.buildPlainText(tableText.toString(), tableMessage);
                            break;
                        }
                        case FORM: {
                            FormPayload formMessage = (FormPayload) message;
                            StringBuilder formText = new StringBuilder();
                            PagingInfo pagingInfo = formMessage.getPagingInfo();
                            String header = pagingInfo != null && pagingInfo.getStatus() != null ? pagingInfo.getStatus() : "";
                            formText.append(!TextUtils.isEmpty(header) ? header + ".\n" : "");
                            int size = formMessage.getSections().size();
                            for (int i = 0; i < size; i++) {
                                String fields = MessageParser.buildLinkText(((FormSection) formMessage.getSections().get(i)).getFields());
                                // The label is a format string taking the 1-based item number,
                                // e.g. the first form uses "1".
                                String itemLabel = MessageParser.application.getResources().getString(BotsResources.odaas_item_iterator);
                                formText.append(new StringBuilder()
                                        .append(String.format(itemLabel, String.valueOf(i + 1)) + ".\n" + fields)
                                        .append(i != size - 1 ? ".\n" : "").toString());
                            }
                            text = MessageParser.buildPlainText(formText.toString(), formMessage);
                            break;
                        }
                        case TABLEFORM: {
                            TableFormPayload tableForm = (TableFormPayload) message;
                            StringBuilder tableFormText = new StringBuilder();
                            PagingInfo pagingInfo = tableForm.getPagingInfo();
                            String header = pagingInfo != null ? pagingInfo.getStatus() : "";
                            tableFormText.append(!TextUtils.isEmpty(header) ? header + ".\n" : "");
                            int size = tableForm.getFieldGroups().size();
                            for (int i = 0; i < size; i++) {
                                tableFormText.append(new StringBuilder()
                                        .append(MessageParser.buildItemText((FieldGroup) tableForm.getFieldGroups().get(i), i))
                                        .append(".\n")
                                        .append(MessageParser.buildLinkText(((FormSection) tableForm.getSections().get(i)).getFields()))
                                        .append(i != size - 1 ? ".\n" : "").toString());
                            }
                            text = MessageParser.buildPlainText(tableFormText.toString(), tableForm);
                            break;
                        }
                        case EDITFORM: {
                            EditFormPayload editForm = (EditFormPayload) message;
                            if (!TextUtils.isEmpty(editForm.getTitle())) {
                                // An empty title leaves the text empty before the actions are
                                // appended.
                                text = editForm.getTitle();
                            }
                            text = MessageParser.buildPlainText(text, editForm);
                            break;
                        }
                        case RAW: {
                            RawMessage raw = (RawMessage) message;
                            // Raw payload text is followed by its actions and then the global
                            // actions.
                            text = new StringBuilder(new StringBuilder(raw.getRaw().toString())
                                            .append(MessageParser.buildActionText(raw.getChildren())).toString())
                                    .append(MessageParser.buildActionText(raw.getActions())).toString();
                            break;
                        }
                        case ERROR: {
                            // A period is appended so the error reads as a sentence.
                            text = new StringBuilder().append(((ErrorPayload) message).getErrorMessage()).append(".").toString();
                            break;
                        }
                        case LOCATION: {
                            LocationMessage location = (LocationMessage) message;
                            text = MessageParser.buildPlainText(location.getLocation().getTitle(), location);
                            break;
                        }
                        case ATTACHMENT: {
                            AttachmentMessage attachment = (AttachmentMessage) message;
                            // Spoken as the type name, a hyphen, then the attachment URL.
                            text = MessageParser.buildPlainText(type + "-" + attachment.getLink().getUrl(), attachment);
                            break;
                        }
                        default:
                            break;
                    }
                    sdk.notifier.speak(text);
                }
            } else if (Log.isLoggable("Bots", Log.ERROR)) {
                Log.e("Bots", "Bot Audio response feature flag is not enabled!");
            }
        } else {
            logNotInitialized(Thread.currentThread().getStackTrace()[1].getMethodName());
        }
    }

    /**
     * Sends a message through the service connector.
     *
     * @param message Valid Message type
     */
    public static void postMessage(Message message) {
        if (isInitialized()) {
            BotsServiceConnector connector = sdkCore.connector;
            if (connector != null) {
                // Unlike the send methods, this does not require the connector to be in state 2.
                connector.sendMessage(message);
            }
        } else {
            logNotInitialized(Thread.currentThread().getStackTrace()[1].getMethodName());
        }
    }

    /**
     * Instructs the speech engine to start listening to the user.
     *
     * <p>The return data can be accessed via a {@linkplain SocketListener listener}</p>
     *
     * @param l Valid {@linkplain SocketListener listener} to receive events.
     */
    @SuppressWarnings("unused")
    public static void startListening(SocketListener l) {
        if (isInitialized()) {
            if (!config.isEnableSpeechInput()) {
                // The result is discarded.
                config.getEventSink();
                if (Log.isLoggable("Bots", Log.ERROR)) {
                    Log.e("Bots", "Speech feature flag is not enabled!");
                }
            } else {
                bots.sdk.BotsSdk sdk = sdkCore;
                Application app = application;
                SpeechRecognizer speech = sdk.session;
                if (speech != null) {
                    // The listener receives results; the two flags are passed as true and false.
                    speech.start(l, app, true, false);
                }
            }
        } else {
            logNotInitialized(Thread.currentThread().getStackTrace()[1].getMethodName());
        }
    }

    /**
     * Stops the recorder of the speech engine if it is recording.
     */
    @SuppressWarnings("unused")
    public static void stopSpeech() {
        if (isInitialized()) {
            SpeechRecognizer speech = sdkCore.session;
            if (speech != null) {
                BaseRecorder recorder = speech.recorder;
                // Stops only while recording, so repeated calls do nothing.
                if (recorder != null && !recorder.stopped) {
                    recorder.stop();
                }
            }
        }
    }

    /**
     * Status of the speech listening engine.
     *
     * <p>If speech is not enabled or sdk is not initialized, ``false`` is returned.</p>
     *
     * @return True if speech is actively listening, or else ``false``.
     */
    public static boolean isListeningEnabled() {
        if (isInitialized()) {
            if (config.isEnableSpeechInput()) {
                // Reports the core's isReconnecting result as the listening state.
                return sdkCore.isReconnecting();
            }
            config.getEventSink();
            if (Log.isLoggable("Bots", Log.ERROR)) {
                Log.e("Bots", "Speech feature flag is not enabled!");
            }
        } else {
            logNotInitialized(Thread.currentThread().getStackTrace()[1].getMethodName());
        }
        return false;
    }

    /**
     * Passes the voice switch to the audio reader of the speech engine.
     *
     * @param micmute micmute
     */
    @SuppressWarnings("unused")
    public static void setVoiceEnabled(boolean micmute) {
        if (isInitialized()) {
            if (!config.isEnableSpeechInput()) {
                config.getEventSink();
                if (Log.isLoggable("Bots", Log.ERROR)) {
                    Log.e("Bots", "Speech feature flag is not enabled!");
                }
            } else {
                SpeechRecognizer sr = sdkCore.session;
                if (sr != null) {
                    AudioReader audioReader = sr.reader;
                    if (audioReader != null) {
                        // The flag is passed straight to the audio reader's stop; resume passes
                        // true.
                        audioReader.stop(micmute);
                    }
                }
            }
        } else {
            logNotInitialized(Thread.currentThread().getStackTrace()[1].getMethodName());
        }
    }

    /**
     * Sends a location as a message; silently dropped unless the connector is in state 2.
     */
    public static void sendLocation(LocationData location) {
        if (isInitialized()) {
            BotsServiceConnector connector = sdkCore.connector;
            if (connector != null && connector.state == 2) {
                ChatSession service = connector.service.chatService;
                LocationMessage message = new LocationMessage(location);
                service.sendMessage(message, null);
            }
        } else {
            logNotInitialized(Thread.currentThread().getStackTrace()[1].getMethodName());
        }
    }

    /**
     * Uploads a file as an attachment on a separate thread.
     *
     * @param data {@linkplain FileData}
     */
    @SuppressWarnings("unused")
    public static void sendRequest(FileData data) {
        if (isInitialized()) {
            BotsServiceConnector connector = sdkCore.connector;
            if (connector != null && connector.state == 2) {
                ChatSession session = connector.service.chatService;
                // The file is recorded on the session before upload so later steps can refer to
                // it.
                session.fileData = data;
                // Start attachment upload.
                ChatConnection chatConnection = session.eventListener;
                Uri.Builder builder = chatConnection.urlBuilder;
                // The upload runs on its own thread so the caller is not blocked by network I/O.
                Thread thread = new Thread(new AttachmentUploader(chatConnection, data, builder));
                thread.start();
            }
        } else {
            logNotInitialized(Thread.currentThread().getStackTrace()[1].getMethodName());
        }
    }

    /**
     * Submits an updated edit form message to the bots server.
     * <p>Stored bot messages with the same id and of type
     * {@linkplain Message.MessageType <code>Message.MessageType.EDITFORM</code>} take the updated
     * message, and the updated payload is sent back to the bots server.</p>
     */
    public static void submitEditForm(MessageEntry entry) {
        if (isInitialized()) {
            BotsServiceConnector connector = sdkCore.connector;
            if (connector != null && connector.state == 2) {
                ChatSession service = connector.service.chatService;
                // entry.getMessage is read twice; both refer to the edited message.
                Message message = entry.getMessage();
                ItemList itemList = service.messages;
                if (itemList != null) {
                    Message updatedMessage = entry.getMessage();
                    int id = entry.getPosition();
                    for (MessageEntry item : (List<MessageEntry>) itemList.items) {
                        // Id 0 is never matched, so entries without an assigned id are left
                        // unchanged.
                        if (item != null && item.getPosition() != 0 && item.getPosition() == id) {
                            String source = item.getText();
                            // Only bot messages of type EDITFORM are replaced; user messages with
                            // the same id are kept.
                            if (source != null && source.equalsIgnoreCase("BOT")) {
                                Message itemMessage = item.getMessage();
                                if (itemMessage != null) {
                                    Message.MessageType type = itemMessage.getType();
                                    if (type != null && type == Message.MessageType.EDITFORM) {
                                        item.setMessage(updatedMessage);
                                    }
                                }
                            }
                        }
                    }
                    try {
                        // The raw JSON of the entry is rebuilt with its message payload replaced
                        // by the serialized edited message.
                        JSONObject json = new JSONObject(entry.getId());
                        json.remove("messagePayload");
                        json.put("messagePayload", MessageSerializer.buildMessagePayload(message).get("messagePayload"));
                        MessageStore sender = service.connection;
                        String payload = json.toString();
                        int messageId = entry.getPosition();
                        // The update is sent on a new thread, and only while a configuration is
                        // set.
                        if (getConfig() != null) {
                            new Thread(new UpdateMessageTask(sender, payload, messageId)).start();
                        }
                    } catch (JSONException e) {
                        Log.d("g", e.getMessage());
                    }
                }
            }
        } else {
            logNotInitialized(Thread.currentThread().getStackTrace()[1].getMethodName());
        }
    }

    /**
     * Sends a status event from the sdk on behalf of the user.
     *
     * @param status One of {@linkplain BotState} values triggered for this update.
     * @param value  Any string value.
     */
    @SuppressWarnings("unused")
    public static void logEvent(BotState status, String value) {
        if (isInitialized()) {
            bots.sdk.BotsSdk sdk = sdkCore;
            // A null status becomes the string "null".
            String state = String.valueOf(status);
            if (sdk.connector != null) {
                // The source is marked as "sdk" and the sender as "user"; the last argument is
                // null.
                StatusPayload payload = new StatusPayload("sdk", "user", state, value, null);
                sdk.connector.sendMessage(payload);
            }
        }
    }

    /**
     * Logs only when the "Bots" tag is loggable at error level.
     */
    public static void logNotInitialized(String caller) {
        if (Log.isLoggable("Bots", Log.ERROR)) {
            Log.e("Bots", "Initialize SDK to perform this action: " + caller);
        }
    }
}
