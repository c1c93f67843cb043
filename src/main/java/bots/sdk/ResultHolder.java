/*
 * Mutable single slot for a chat listener reference, null until assigned.
 */
package bots.sdk;

import bots.ChatListener;

public final class ResultHolder {
    public ChatListener result;
}
