/*
 * Header-side data access: each method forwards to one static BotsSdk call, so the presenter reads
 * messages, configuration and audio state through this object.
 */
package app.chat.ui;

import bots.BotsConfiguration;
import bots.BotsSdk;
import app.base.BaseDataAccess;
import app.common2.Preferences;

import java.util.List;

public class ChatDataAccess extends BaseDataAccess {

    public ChatDataAccess(Preferences prefs) {
        super(prefs);
    }

    public List getMessages() {
        return BotsSdk.getMessages();
    }

    /**
     * Only stops audio playback through BotsSdk.stopAudio; no message is removed.
     */
    public void resetConversation() {
        BotsSdk.stopAudio();
    }

    public void endSession() {
        BotsSdk.flush();
    }

    public BotsConfiguration getSession() {
        return BotsSdk.getConfig();
    }

    public boolean isSessionOpen() {
        return BotsSdk.isReady();
    }

    public boolean canResume() {
        return BotsSdk.isAudioPlaying();
    }
}
