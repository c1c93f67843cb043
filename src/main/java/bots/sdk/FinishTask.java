/*
 * Timer task that reports the message to the owning session, then cancels the session's timers,
 * then sets its agent session flag to false.
 */
package bots.sdk;

import java.util.TimerTask;

import oracle.cloud.bots.mobile.core.internals.ChatSession;

public final class FinishTask extends TimerTask {

    public final ChatSession owner;

    public final String messageId;

    public FinishTask(final ChatSession owner, final String messageId) {
        this.owner = owner;
        this.messageId = messageId;
    }

    @Override
    public final void run() {
        this.owner.onMessageReceived(this.messageId, true);
        this.owner.cancelTimers();
        this.owner.setAgentSession(false);
    }

}
