/*
 * Background insert that reports through a caller-owned array and notifies the given Thread
 * object. The notify is in finally, so it happens even if insert throws; result[0] then keeps its
 * old value.
 */
package persistence;

import entity.OutgoingMessage;

import storage.MessageStore;

/**
 * Stores one message, puts its row id in result[0] and wakes the waiting thread.
 */
public final class SendMessageTask implements Runnable {

    public final MessageStore store;
    public final Thread waiting;
    /**
     * Must have length of at least 1, because index 0 receives the row id.
     */
    public final long[] result;
    public final OutgoingMessage message;

    public SendMessageTask(MessageStore store, Thread waiting, long[] result, OutgoingMessage message) {
        this.store = store;
        this.waiting = waiting;
        this.result = result;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            result[0] = store.insert(message);
        } finally {
            synchronized (waiting) {
                waiting.notify();
            }
        }
    }
}
