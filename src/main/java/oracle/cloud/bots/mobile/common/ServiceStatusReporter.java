/*
 * Writes a service's lifecycle state to the log at info level, tagged with the service's simple
 * class name.
 */
package oracle.cloud.bots.mobile.common;

import android.app.Service;
import android.util.Log;

/**
 * Reports a service's lifecycle state to the log under the service's class name.
 */
public final class ServiceStatusReporter {

    public static void report(Service service, ServiceStatus status) {
        // The message is the lower-cased enum name, so STARTED is logged as "Service started".
        Log.i(service.getClass().getSimpleName(), "Service " + status.name().toLowerCase());
    }
}
