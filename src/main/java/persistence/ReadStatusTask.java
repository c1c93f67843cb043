/*
 * Runnable form of MessageStore.markRead. It notifies no thread, so no caller can wait for it to
 * end.
 */
package persistence;

import storage.MessageStore;

/**
 * Marks the user's stored messages read.
 */
public final class ReadStatusTask implements Runnable {

    public final MessageStore store;

    public ReadStatusTask(MessageStore store) {
        this.store = store;
    }

    @Override
    public void run() {
        store.markRead();
    }
}
