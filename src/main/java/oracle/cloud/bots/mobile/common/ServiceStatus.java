/*
 * The two lifecycle states, started and stopped, that ServiceStatusReporter writes to the log.
 */
package oracle.cloud.bots.mobile.common;

/**
 * Lifecycle states a background service reports.
 */
public enum ServiceStatus {
    STARTED,
    STOPPED
}
