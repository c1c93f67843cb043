/*
 * Timer task that sets the owning chat session's agent session flag to false when it fires, and
 * does nothing else.
 */
package bots.sdk;

import java.util.TimerTask;

import oracle.cloud.bots.mobile.core.internals.ChatSession;

public final class ResetTimerTask extends TimerTask {

    public final ChatSession owner;

    public ResetTimerTask(ChatSession owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.setAgentSession(false);
    }

}
