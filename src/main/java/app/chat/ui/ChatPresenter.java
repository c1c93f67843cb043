/*
 * Header logic between ChatDataAccess and ChatView. loadSession reads the BotsConfiguration once
 * into session, and each menu-visibility decision then consults that cached object. The toggles
 * for notification sound and audio response flip a boolean stored through the model and update the
 * matching icon. Actions that open a dialog first stop any playing audio, and confirmed outcomes
 * leave through the Callbacks stored by attachView, which may be null. The apply menu methods call
 * getView() without a null check, so they assume a bound view.
 */
package app.chat.ui;

import android.text.TextUtils;
import android.widget.Spinner;

import app.resources.StringIds;

import bots.BotsConfiguration;

import app.base.PresenterHolder;

import app.common2.Preferences;

public class ChatPresenter extends PresenterHolder<ChatDataAccess, ChatView> {
    /**
     * Set by applySubtitleState and read by the fragment to decide whether a resource subtitle may
     * replace the welcome message.
     */
    public boolean hasSubtitle;
    /**
     * Null until loadSession runs with both a view and a model bound.
     */
    public BotsConfiguration session;
    /**
     * Navigation and clear-confirmed outlet, distinct from the ChatView returned by getView().
     */
    public Callbacks view;

    public interface Callbacks {
        void onClearConfirmed();

        void onNavigateBack();
    }

    public void setLanguageEnabled(Spinner spinner, boolean z) {
        this.session.getEventSink();
    }

    public ChatPresenter(Preferences prefs) {
        super(new ChatDataAccess(prefs));
    }

    public final boolean hasNoMessages() {
        // A missing model yields false, so clearMessages then opens the dialog rather than the
        // toast.
        return getModel() != null && getModel().getMessages().size() == 0;
    }

    /**
     * Flips the stored audio-response flag. When no flag is stored, the default is the inverse of
     * the session's muted-by-default setting. Switching off also stops audio that is playing.
     */
    public void toggleAudioResponse() {
        if (getView() != null && getModel() != null && this.session != null) {
            // Example: muted by default with nothing stored gives a default of false, so the icon
            // turns on and true is stored.
            if (getModel().getBoolean("odaas_bot_audio_response", !this.session.isAudioResponseMutedByDefault())) {
                getView().showAudioResponseOff();
                storeFlag("odaas_bot_audio_response", false);
                // Switching off also stops any audio that is already playing.
                getModel().resetConversation();
                return;
            }
            getView().showAudioResponseOn();
            storeFlag("odaas_bot_audio_response", true);
        }
    }

    public void clearMessages() {
        // Audio is stopped even when no view is bound.
        clearPendingReply();
        if (getView() != null) {
            if (hasNoMessages()) {
                getView().showToast(StringIds.odaas_no_messages_to_clear);
            } else {
                getView().showClearMessagesDialog();
            }
        }
    }

    public void loadSession() {
        if (getView() != null && getModel() != null) {
            // The session must be read first, because the title, the subtitle and every apply
            // method below read it.
            this.session = getModel().getSession();
            getView().applyTitle(resolveTitle());
            // Cleared before applySubtitleState so that a session without a welcome message leaves
            // no old subtitle behind.
            getView().clearSubtitle();
            applySubtitleState();
            applyClearMenu();
            applyNotificationMenu();
            applyAudioMenu();
            applyCloseMenu();
        }
    }

    public void toggleNotificationSound() {
        if (getView() != null && getModel() != null) {
            // With nothing stored, notification sound counts as on, so the first toggle turns it
            // off.
            if (getModel().getBoolean("odaas_notification_sound", true)) {
                getView().showNotificationSoundOff();
                storeFlag("odaas_notification_sound", false);
                return;
            }
            getView().showNotificationSoundOn();
            storeFlag("odaas_notification_sound", true);
        }
    }

    public void endChat() {
        // Playback stops before the confirmation dialog appears.
        clearPendingReply();
        if (getView() != null) {
            getView().showEndSessionDialog();
        }
    }

    public final void applySubtitleState() {
        this.hasSubtitle = false;
        // A null or empty welcome message leaves hasSubtitle false.
        if (!TextUtils.isEmpty(resolveSubtitle())) {
            getView().applySubtitle(resolveSubtitle());
            this.hasSubtitle = true;
        }
    }

    /**
     * The menu item is shown only when the session's isEnableAudioResponse is true; its on/off icon
     * uses the same default as toggleAudioResponse.
     */
    public void applyAudioMenu() {
        if (this.session == null) {
            return;
        }
        boolean enableAudioResponse = this.session.isEnableAudioResponse();
        if (enableAudioResponse) {
            if (getModel().getBoolean("odaas_bot_audio_response", !this.session.isAudioResponseMutedByDefault())) {
                getView().showAudioResponseOn();
            } else {
                getView().showAudioResponseOff();
            }
        }
        // Visibility is applied even when the feature is disabled, so the item is hidden in that
        // case.
        getView().setAudioResponseMenuVisible(enableAudioResponse);
    }

    // Stops audio that is still playing before a dialog or action takes over.
    public final void clearPendingReply() {
        BotsConfiguration botsConfiguration = this.session;
        // Stops audio only when the session allows audio response and the SDK reports that audio
        // is playing.
        if (botsConfiguration != null && botsConfiguration.isEnableAudioResponse() && getModel() != null && getModel().canResume()) {
            getModel().resetConversation();
        }
    }

    /**
     * Visibility follows isEnableClearMessages on the session; nothing happens before a session is
     * loaded.
     */
    public void applyClearMenu() {
        if (this.session != null) {
            boolean allowClearMessages = this.session.isEnableClearMessages();
           getView().setClearMenuVisible(allowClearMessages);
        }
    }

    public void applyCloseMenu() {
        if (this.session != null) {
            boolean enableEndSession = this.session.isEnableEndSession();
            this.getView().setCloseSessionMenuVisible(enableEndSession);
        }
    }

    public void applyNotificationMenu() {
        if (this.session == null) {
            return;
        }
        boolean enableNotificationSound = this.session.isEnableNotificationSound();
        if (enableNotificationSound) {
            if (getModel().getBoolean("odaas_notification_sound", true)) {
                getView().showNotificationSoundOn();
            } else {
                getView().showNotificationSoundOff();
            }
        }
        getView().setNotificationMenuVisible(enableNotificationSound);
    }

    public void onBack() {
        if (view != null) {
            Callbacks callback = view;
            callback.onNavigateBack();
        }
    }

    public final void storeFlag(String key, boolean val) {
        // Persists through the model; getModel() must be non-null here.
        getModel().putBoolean(key, val);
    }

    public void attachView(Callbacks callbacks) {
        // May store null, and onBack and notifyClearConfirmed then do nothing.
        this.view = callbacks;
        refreshSession();
    }

    public void notifyClearConfirmed() {
        // Requires a model, an SDK that reports ready, and attached callbacks; otherwise the
        // confirmation is dropped.
        if (getModel() != null && getModel().isSessionOpen() && view != null) {
            view.onClearConfirmed();
        }
    }

    public boolean isSubtitleShown() {
        return this.hasSubtitle;
    }

    public void closeChat() {
        if (getModel() != null) {
            getModel().endSession();
        }
        // the conversation is over: the screen closes as with the back arrow
        onBack();
    }

    public void refreshSession() {
        BotsConfiguration botsConfiguration = this.session;
        if (botsConfiguration != null) {
            botsConfiguration.getEventSink();
        }
    }

    public final String resolveSubtitle() {
        // Both resolvers return "" without a session, which applyTitle turns into the default
        // title.
        return this.session != null ? this.session.getWelcomeMessage() : "";
    }

    public final String resolveTitle() {
        return this.session != null ? this.session.getSessionName() : "";
    }
}
