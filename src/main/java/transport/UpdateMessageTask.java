/*
 * Runnable around MessageStore.update and updateLast. The two-argument constructor stores
 * messageId 0, which run() reads as "no id".
 */
package transport;

import storage.MessageStore;

/**
 * Replaces the payload of a stored message: the row with the given id, or without one the user's
 * latest row.
 */
public final class UpdateMessageTask implements Runnable {

    public final MessageStore store;
    public final String payload;
    public final int messageId;

    public UpdateMessageTask(MessageStore store, String payload, int messageId) {
        this.store = store;
        this.payload = payload;
        this.messageId = messageId;
    }

    public UpdateMessageTask(MessageStore store, String payload) {
        this(store, payload, 0);
    }

    @Override
    public void run() {
        // Only non-zero ids select a row. With 0, the current user's latest row is changed, or
        // nothing when no user is configured.
        if (messageId != 0) {
            store.update(messageId, payload);
        } else {
            store.updateLast(payload);
        }
    }
}
