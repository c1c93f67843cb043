package bots.sdk;

import java.util.TimerTask;

import oracle.cloud.bots.mobile.core.internals.e_2;

/**
 * Timer task that calls f with its message id and true once it fires.
 */
public final class SendTask extends TimerTask {

    public final e_2 owner;

    public final String messageId;

    public SendTask(final e_2 owner, final String messageId) {
        this.owner = owner;
        this.messageId = messageId;
    }

    @Override
    public final void run() {
        this.owner.f(this.messageId, true);
    }

}
