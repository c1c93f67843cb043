package bots.sdk;

import oracle.cloud.bots.mobile.core.internals.c_2;

/**
 * Clears the owner's m flag when run, typically posted to a handler.
 */
public final class ClearFlagRunnable implements Runnable {

    public final c_2 owner;

    public ClearFlagRunnable(c_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.m = false;
    }

}
