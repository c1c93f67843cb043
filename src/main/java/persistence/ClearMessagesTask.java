/*
 * Background job for MessageStore.clear. The finally block notifies even when clear throws, so a
 * caller blocked in waiting.wait() is released either way.
 */
package persistence;

import storage.MessageStore;

/**
 * Deletes the user's stored messages and wakes the waiting thread.
 */
public final class ClearMessagesTask implements Runnable {

    public final MessageStore store;
    public final Thread waiting;

    public ClearMessagesTask(MessageStore store, Thread waiting) {
        this.store = store;
        this.waiting = waiting;
    }

    @Override
    public void run() {
        try {
            store.clear();
        } finally {
            synchronized (waiting) {
                waiting.notify();
            }
        }
    }
}
