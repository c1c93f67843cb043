package oracle.cloud.bots.mobile.core.internals;

import bots.BotsSdk;

/**
 * Notifies the SDK configuration once the first connection is open.
 */
public final class OnOpenRunnable implements Runnable {

    @Override
    public final void run() {
        if (null == BotsSdk.getConfig()) {
            return;
        }
        BotsSdk.getConfig().getEventSink();
    }
}
