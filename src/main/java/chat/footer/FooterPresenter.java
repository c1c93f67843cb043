/*
 * Drives the chat footer. attach wires in a FooterView; start reads the current SDK configuration
 * into a SessionState and sets up the attach menu and button; the click and text handlers turn
 * user input into BotsSdk sends. Speech flows from startSpeech into BotsSdk.startListening, whose
 * SpeechCallbacks feed audio levels and recognised text back to the view. Every successful send
 * ends in notifySent, which tells the PresenterListener. attach must come before start, and speech
 * checks report true only after start.
 */
package chat.footer;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.StringIds;
import app.resources.ViewIds;

import bots.AttachmentType;
import bots.BotsConfiguration;
import bots.BotsSdk;
import bots.Hypothesis;
import bots.RecognitionResult;
import bots.SocketListener;

import card.form.FileData;
import card.form.LocationData;

import java.util.Arrays;
import java.util.List;

/**
 * Presenter of the chat footer: sends typed or spoken text, locations and attachments through the
 * SDK, and sets up the attach menu and the send/mic button from the SDK configuration.
 */
public class FooterPresenter {
    /**
     * Number of speech levels the visualizer shows, newest last.
     */
    public static final int AMPLITUDE_COUNT = 30;

    /**
     * Told after the user has sent something from the footer.
     */
    public interface PresenterListener {
        void onInputSent();
    }

    public FooterView view;
    public SessionState state;
    public PresenterListener listener;
    /**
     * Boxed Float entries start null; startSpeech zeroes them, and each audio chunk shifts them
     * one place left and appends the new level at the end.
     */
    public final Float[] amplitudes = new Float[AMPLITUDE_COUNT];

    public void attach(FooterView view) {
        this.view = view;
    }

    public void setListener(PresenterListener listener) {
        this.listener = listener;
    }

    public SessionState getState() {
        return state;
    }

    /**
     * Shows only the attach menu items of the configured attachment types, and starts in mic mode
     * when speech is enabled.
     */
    public void start() {
        // Until start runs, state is null and isSpeechEnabled is false.
        state = new SessionState(BotsSdk.getConfig());
        view.initAttachMenu();
        view.setupAttachMenuListener();
        view.setAttachDescription();
        view.setSendDescription();
        BotsConfiguration config = state.getConfiguration();
        if (config != null) {
            List<AttachmentType> types = config.getAttachmentTypes();
            // itemIds and itemTypes are parallel: index i pairs a menu item with its attachment
            // type, so both arrays must keep the same order and length. Example: types [CAMERA,
            // LOCATION] hides the visual, audio and file items and keeps the button.
            int[] itemIds = {ViewIds.odaas_menuitem_capture_photo, ViewIds.odaas_menuitem_share_visual,
                    ViewIds.odaas_menuitem_share_audio, ViewIds.odaas_menuitem_share_file,
                    ViewIds.odaas_menuitem_share_location};
            AttachmentType[] itemTypes = {AttachmentType.CAMERA, AttachmentType.VISUAL, AttachmentType.AUDIO,
                    AttachmentType.FILE, AttachmentType.LOCATION};
            for (int i = 0; i < itemIds.length; i++) {
                if (!types.contains(itemTypes[i])) {
                    view.hideMenuItem(itemIds[i]);
                }
            }
            // An empty list hides the whole attach button as well as every item.
            if (types.isEmpty()) {
                view.hideAttachButton();
            }
        }
        view.hideCaptureIfNoCamera();
        if (isSpeechEnabled()) {
            showMicButton();
        }
    }

    public void destroy() {
        BotsSdk.stopSpeech();
    }

    /**
     * Speech input is on when the configuration enables it (its isEnableSpeechInput flag).
     */
    public boolean isSpeechEnabled() {
        return state != null && state.getConfiguration() != null && state.getConfiguration().isEnableSpeechInput();
    }

    /**
     * Activation starts speech input at once, where speech is enabled.
     */
    public void setActive(boolean active) {
        if (active && isSpeechEnabled()) {
            view.showSpeechMode();
        }
    }

    /**
     * In mic mode (an empty field with speech on) the button starts speech; otherwise the trimmed
     * text is sent and the field cleared.
     */
    public void onSendClicked(String text) {
        // Tags are int ids compared with ==. Example: with speech on, an empty field leaves the
        // speak tag, so a tap opens speech mode and sends nothing; once there is text the tag is
        // send, and the text goes out.
        if (isSpeechEnabled() && view.getSendButtonTag() == StringIds.odaas_button_tag_speak) {
            view.showSpeechMode();
            return;
        }
        // The field is cleared only when something was sent; blank input stays as typed.
        if (sendText(text)) {
            view.clearInput();
        }
    }

    public void onTextChanged(String text) {
        boolean hasText = !TextUtils.isEmpty(text.trim());
        view.setSendButtonEnabled(false, hasText);
        if (isSpeechEnabled()) {
            if (hasText) {
                view.setMicButton(DrawableIds.ic_odaas_send, StringIds.odaas_content_desc_button_send,
                        StringIds.odaas_button_tag_send, ColorIds.odaas_footer_send_button, null);
            } else {
                showMicButton();
            }
        }
    }

    /**
     * Sends the recognised text and leaves speech mode.
     */
    public void onSpeechSendClicked(String text) {
        BotsSdk.stopSpeech();
        // The send result is ignored: blank recognised text sends nothing, yet the footer still
        // leaves speech mode.
        sendText(text);
        view.setSpeechSendVisibility(View.GONE);
        view.resetFooter(false, true);
    }

    public void onCancelClicked() {
        BotsSdk.stopSpeech();
        view.setSpeechSendVisibility(View.GONE);
        view.resetFooter(false, false);
    }

    public void onAttachClicked() {
        view.showAttachMenu();
    }

    public void startSpeech() {
        // Zeroing first gives the visualizer a flat start and leaves no null entries for the view.
        Arrays.fill(amplitudes, 0f);
        view.showSpeechListening("");
        BotsSdk.startListening(new SpeechCallbacks());
    }

    /**
     * Recognised text starts with a capital letter.
     */
    public String formatInput(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        // Example: "hello there" becomes "Hello there"; only the first char changes, and null or
        // empty text comes back as is.
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    public void onLocationReceived(Location location) {
        BotsSdk.sendLocation(new LocationData(location.getLatitude(), location.getLongitude(), null, null));
        // Unlike LinkTarget.sendLocation, this also tells the listener, so the list moves to the
        // newest message.
        notifySent();
    }

    /**
     * The file read by the footer goes to the SDK's upload; a file without content (unknown type,
     * or the connection dropped while reading) is not sent. requestCode names the attach menu item
     * the file was picked from.
     */
    public void uploadAttachment(FileData fileData, int requestCode) {
        // The progress dialog is dismissed first, whether or not the file then gets sent.
        view.dismissProgressDialog();
        if (fileData != null && fileData.getData() != null) {
            BotsSdk.sendRequest(fileData);
            notifySent();
        }
    }

    public final boolean sendText(String text) {
        // Example: "  hi " sends "hi"; null, empty or all-space text returns false and sends
        // nothing.
        if (text == null || TextUtils.isEmpty(text.trim())) {
            return false;
        }
        BotsSdk.sendText(text.trim());
        notifySent();
        return true;
    }

    public final void notifySent() {
        if (listener != null) {
            listener.onInputSent();
        }
    }

    public final void showMicButton() {
        view.setMicButton(DrawableIds.ic_odaas_mic, StringIds.odaas_content_desc_button_speak,
                StringIds.odaas_button_tag_speak, ColorIds.odaas_footer_mic_button_selector, null);
    }

    /**
     * Level of one chunk of 16-bit little-endian PCM audio: its RMS over full scale (0..1).
     */
    public static float levelOf(byte[] pcm) {
        // A trailing odd byte is ignored: 5 bytes give 2 samples, and fewer than 2 bytes give
        // level 0.
        int samples = pcm.length / 2;
        if (samples == 0) {
            return 0f;
        }
        double sum = 0;
        for (int i = 0; i < samples; i++) {
            // The low byte is masked to 0..255 and the high byte is sign-extended by the shift.
            // Example: bytes 0x00, 0x40 give 16384, so one such sample has RMS 16384 / 32768 =
            // 0.5; bytes 0x00, 0x80 give -32768 and the top level of 1.0.
            short sample = (short) ((pcm[2 * i] & 0xff) | (pcm[2 * i + 1] << 8));
            sum += (double) sample * sample;
        }
        return (float) (Math.sqrt(sum / samples) / 32768.0);
    }

    /**
     * Speech engine callbacks: audio chunks feed the visualizer, interim and final results go to
     * the input field, and error codes to showSpeechError.
     */
    public class SpeechCallbacks implements SocketListener {
        @Override
        public void onOpen() {
        }

        @Override
        public void onBinaryMessage(byte[] bytes) {
            // Shifting left drops the oldest level at index 0 and keeps the newest at
            // AMPLITUDE_COUNT - 1.
            System.arraycopy(amplitudes, 1, amplitudes, 0, AMPLITUDE_COUNT - 1);
            amplitudes[AMPLITUDE_COUNT - 1] = levelOf(bytes);
            // A clone is passed, so later shifts do not alter the array the view holds.
            view.updateAmplitudes(amplitudes.clone());
        }

        @Override
        public void onClosed(int code, String reason) {
        }

        @Override
        public void onResult(RecognitionResult recognitionResult) {
            // Takes the first n-best hypothesis as the result; the list must hold at least one
            // entry.
            Hypothesis best = recognitionResult.getNbest().get(0);
            view.onSpeechResult(best.getUtterance());
            // Only the send button's visibility change is posted to the main looper;
            // onSpeechResult is called on the callback's own thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    view.setSpeechSendVisibility(View.VISIBLE);
                }
            });
        }

        /**
         * The speech socket reports interim results here.
         */
        @Override
        public void onError(String partialResult) {
            // Goes to the same view call as a final result, but the speech send button is not
            // shown.
            view.onSpeechResult(partialResult);
        }

        /**
         * Error codes (no_speech_timeout, too_much_speech_timeout, unsupported_speech_locale ...).
         */
        @Override
        public void onTextMessage(String text) {
            view.showSpeechError(text);
        }
    }
}
