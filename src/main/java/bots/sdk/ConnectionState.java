/*
 * Three states a connection can report: connected, disconnected or failed.
 */
package bots.sdk;

public enum ConnectionState {
    CONNECTED,
    DISCONNECTED,
    FAILED
}
