package bots.sdk;

import java.util.TimerTask;

import oracle.cloud.bots.mobile.core.internals.e_2;

/**
 * Calls f for the message, then n(), then l(false), in that order.
 */
public final class FinishTask extends TimerTask {

    public final e_2 owner;

    public final String messageId;

    public FinishTask(final e_2 owner, final String messageId) {
        this.owner = owner;
        this.messageId = messageId;
    }

    @Override
    public final void run() {
        this.owner.f(this.messageId, true);
        this.owner.n();
        this.owner.l(false);
    }

}
