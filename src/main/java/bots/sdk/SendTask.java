/*
 * Timer task that reports its message id to the owning session, passing true, each time it fires,
 * with no other effect.
 */
package bots.sdk;

import java.util.TimerTask;

import oracle.cloud.bots.mobile.core.internals.ChatSession;

public final class SendTask extends TimerTask {

    public final ChatSession owner;

    public final String messageId;

    public SendTask(final ChatSession owner, final String messageId) {
        this.owner = owner;
        this.messageId = messageId;
    }

    @Override
    public final void run() {
        this.owner.onMessageReceived(this.messageId, true);
    }

}
