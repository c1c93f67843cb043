/*
 * Timer task that adds a fixed step to a shared count on each firing. It reports the message to
 * the owning session only while the new total stays below the timeout.
 */
package bots.sdk;

import java.util.TimerTask;

import oracle.cloud.bots.mobile.core.internals.ChatSession;

public final class CountdownTask extends TimerTask {

    public final ChatSession owner;

    /**
     * A one-element array, so the running total persists across firings and is shared with whoever
     * holds the same array.
     */
    public final long[] counter;

    public final long increment;

    public final long timeout;

    public final String messageId;

    public CountdownTask(final ChatSession owner, final long[] counter, final long increment, final long timeout, final String messageId) {
        this.owner = owner;
        this.counter = counter;
        this.increment = increment;
        this.timeout = timeout;
        this.messageId = messageId;
    }

    @Override
    public final void run() {
        // With increment 1000 and timeout 3000, firings one and two notify (1000, 2000), and from
        // the third on (3000) nothing happens; the task never cancels itself.
        if ((this.counter[0] += this.increment) < this.timeout) {
            this.owner.onMessageReceived(this.messageId, true);
        }
    }

}
