/*
 * Implements AudioResponseService over the platform TextToSpeech. The engine initialises
 * asynchronously, and ready becomes true only in its callback when it reports success. Texts given
 * to speak are always added to messages, but they are voiced only once ready is true. play repeats
 * the last one, cancel stops the current speech, and stop shuts the engine down so start can build
 * a new one.
 */
package history;

import android.app.Application;
import android.speech.tts.TextToSpeech;

import bots.AudioResponseService;
import bots.BotsConfiguration;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Bot audio response over the platform text-to-speech engine; started on construction. The
 * messages are the texts spoken in this session.
 */
public final class DefaultChatSession implements AudioResponseService {

    public TextToSpeech textToSpeech;
    public boolean ready;
    public ArrayList<String> messages = new ArrayList<>();

    public DefaultChatSession(Application application, BotsConfiguration config) {
        start(application, config);
    }

    @Override
    public void start(final Application application, final BotsConfiguration config) {
        // A second start while the engine exists does nothing.
        if (textToSpeech != null) {
            return;
        }
        final String locale = config.getLocale();
        textToSpeech = new TextToSpeech(application, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Set on the engine's callback. Until it runs, and after a failed start, ready is
                // false, so say stays silent.
                ready = status == TextToSpeech.SUCCESS && textToSpeech != null;
                if (ready && locale != null) {
                    textToSpeech.setLanguage(Locale.forLanguageTag(locale));
                }
            }
        });
    }

    @Override
    public void cancel() {
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
    }

    @Override
    public void stop() {
        if (textToSpeech != null) {
            // Shutting down and setting the engine to null lets a later start create a fresh one.
            textToSpeech.shutdown();
            textToSpeech = null;
        }
        ready = false;
    }

    @Override
    public void sendText(final String msg) {
        speak(msg);
    }

    @Override
    public boolean isConnected() {
        return ready;
    }

    @Override
    public ArrayList getMessages() {
        return messages;
    }

    @Override
    public void play() {
        if (!messages.isEmpty()) {
            // Replays the last text recorded; when nothing has been recorded, this does nothing.
            say(messages.get(messages.size() - 1));
        }
    }

    @Override
    public boolean isPlaying() {
        return textToSpeech != null && textToSpeech.isSpeaking();
    }

    @Override
    public void speak(final String text) {
        // The text is recorded even when the engine is not ready, so play can voice it later.
        messages.add(text);
        say(text);
    }

    public void say(String text) {
        if (ready) {
            // QUEUE_FLUSH cuts off any speech in progress. The utterance id is the list size, so
            // the third text recorded gets the id 3.
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, String.valueOf(messages.size()));
        }
    }
}
