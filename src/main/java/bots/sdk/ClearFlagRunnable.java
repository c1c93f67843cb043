/*
 * Runnable that sets the given chat connection's reconnecting flag back to false when run.
 */
package bots.sdk;

import oracle.cloud.bots.mobile.core.internals.ChatConnection;

public final class ClearFlagRunnable implements Runnable {

    public final ChatConnection owner;

    public ClearFlagRunnable(ChatConnection owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.reconnecting = false;
    }

}
