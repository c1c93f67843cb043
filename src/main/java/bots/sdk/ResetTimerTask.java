package bots.sdk;

import java.util.TimerTask;

import oracle.cloud.bots.mobile.core.internals.e_2;

/**
 * Timer task that calls l(false) on its owner.
 */
public final class ResetTimerTask extends TimerTask {

    public final e_2 owner;

    public ResetTimerTask(e_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.l(false);
    }

}
