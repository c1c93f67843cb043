/*
 * Creates and owns the bot SDK's runtime pieces. The Builder starts a service connector, creates a
 * speech recognizer and an audio response service when the configuration enables them, then
 * initializes the service holder. The status queries only read these objects, and disconnect stops
 * them in a fixed order and clears the fields. Fields stay null until build sets them, so every
 * query and disconnect checks for null first.
 */
package bots.sdk;

import android.app.Application;
import android.util.Log;

import bots.AudioResponseService;
import bots.BotsConfiguration;
import bots.ChatSession;
import bots.ConfigurationException;
import bots.StatusListener;

import chat.message.MessageParser;

import history.DefaultChatSession;

import oracle.cloud.bots.mobile.core.internals.BotsService;
import oracle.cloud.bots.mobile.core.internals.BotsServiceConnector;
import oracle.cloud.bots.mobile.core.internals.SdkHolder;

import speech.AudioReader;
import speech.SpeechRecognizer;

/**
 * This is the Android SDK that the Client application will interact with.
 */

public final class BotsSdk {

    public Application application;
    public BotsConfiguration config;
    public SdkHolder service;

    /**
     * Null until build starts it, and null again after disconnect; both connection checks need it
     * non-null with state 2.
     */
    public BotsServiceConnector connector;
    /**
     * Created only when speech input is enabled; otherwise it stays null.
     */
    public SpeechRecognizer session;
    public StatusListener options;
    /**
     * Set only when audio response is enabled: the configured service if one is given, else a
     * default session.
     */
    public AudioResponseService notifier;

    public BotsSdk(Application application, BotsConfiguration config, StatusListener options) {
        this.application = application;
        this.config = config;
        this.options = options;
    }

    public final boolean isConnected() {
        BotsServiceConnector connector = this.connector;
        // Needs connector state 2 and a network; isAvailable checks the chat connection's state
        // instead of the network.
        return connector != null && connector.state == 2 && connector.service.chatConnection.hasNetwork();
    }

    public final boolean isReconnecting() {
        SpeechRecognizer speechRecognizer = this.session;
        boolean reconnecting = false;
        if (speechRecognizer != null) {
            AudioReader audioReader = speechRecognizer.reader;
            if (audioReader != null) {
                // True only while the recognizer's audio reader is running; false when either
                // object is missing.
                reconnecting = audioReader.running.get();
            }
        }
        return reconnecting;
    }

    public final boolean isAvailable() {
        BotsServiceConnector connector = this.connector;
        return connector != null && connector.state == 2 && connector.service.chatConnection.state == bots.ConnectionState.CONNECTED;
    }

    public final void disconnect() {
        BotsServiceConnector connector = this.connector;
        if (connector != null) {
            BotsService botsService = connector.service;
            if (botsService != null) {
                botsService.disconnect();
                connector.service = null;
            }
            connector.release();
        }
        ChatSession chatSession = this.notifier;
        if (chatSession != null) {
            chatSession.stop();
        }
        SpeechRecognizer speechRecognizer = this.session;
        if (speechRecognizer != null) {
            AudioReader audioReader = speechRecognizer.reader;
            if (audioReader != null) {
                audioReader.stop(false);
            }
        }
        // Clearing all three fields means a second disconnect finds nothing to stop, and
        // isConnected and isAvailable then return false.
        this.session = null;
        this.notifier = null;
        this.connector = null;
    }

    public final static class Builder {

        public Application application;
        public BotsConfiguration config;
        public StatusListener options;

        /**
         * Build the bots service.
         *
         * @return the BotsSdk instance.
         */
        public BotsSdk build() throws ConfigurationException {
            // Assertions run only when enabled at run time, so the explicit check below is what
            // rejects a null configuration; the application itself is not checked again.
            assert application != null;
            assert config != null;

            BotsSdk sdk = new BotsSdk(application, config, options);
            if (sdk.config == null) {
                throw new ConfigurationException("BotsConfiguration cannot be null");
            }
            try {
                sdk.connector = new BotsServiceConnector(sdk.application);
                // The connector starts before any optional component is created, so a failure in a
                // later step leaves it started.
                sdk.connector.start(sdk.config, sdk.options);
                // Stored in a static field, so the last built SDK's application is the one all
                // parsers share.
                MessageParser.application = sdk.application;

                // The speech recognizer is created only when speech input is enabled.
                if (sdk.config.isEnableSpeechInput()) {
                    sdk.session = new SpeechRecognizer(sdk.config);
                } else {
                    sdk.config.getEventSink();
                }

                if (sdk.config.isEnableAudioResponse()) {
                    if (sdk.config.getAudioResponseService() != null) {
                        sdk.notifier = (AudioResponseService) sdk.config.getAudioResponseService();
                        // A supplied service is cast and started here; the default session is only
                        // constructed, with no start call in this method.
                        sdk.notifier.start(sdk.application, sdk.config);
                    } else {
                        sdk.notifier = new DefaultChatSession(sdk.application, sdk.config);
                    }
                }
                sdk.service = SdkHolder.init(sdk.application, sdk.config);
            } catch (Exception e) {
                if (Log.isLoggable("a", Log.ERROR)) {
                    Log.e("a", new StringBuilder("SDK Initialization Failed: ").append(e.getMessage()).toString());
                }
                // Any exception during startup, including a failed cast above, becomes a
                // ConfigurationException with a generic message; the original message is logged
                // only when the tag allows error logging.
                throw new ConfigurationException("SDK Initialization Failed!");
            }

            return sdk;
        }

    }
}
