/*
 * Makes the LocationServices getters return proxies that answer from Robolectric's
 * LocationManager. Each app callback's device listener is kept in a static map so removal can find
 * it.
 */
package stubs.play;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the phone's Google Play services (a program on the phone, absent under Robolectric):
 * the fused location provider and the location settings check that the real client library reaches
 * through LocationServices. They answer from the device's android.location.LocationManager: its
 * last known location and its updates (the runner's {@code gps}). Registered for Robolectric in
 * src/test/resources/robolectric.properties ({@code shadows=}), for the start command and the tests.
 */
@Implements(LocationServices.class)
public class ShadowLocationServices {

    /** The app's location callbacks and the device listeners that feed them. */
    private static final Map<Object, LocationListener> listeners = new HashMap<>();

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return client(FusedLocationProviderClient.class, context);
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return client(FusedLocationProviderClient.class, activity);
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Context context) {
        return client(SettingsClient.class, context);
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Activity activity) {
        return client(SettingsClient.class, activity);
    }

    private static <T> T client(Class<T> type, Context context) {
        LocationManager device = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getLastLocation":
                    // The task is already complete, holding the newest last fix among enabled
                    // providers rather than a fused estimate.
                    return Tasks.forResult(lastLocation(device));
                case "requestLocationUpdates":
                    // Only this form is served; the PendingIntent and Executor forms, like any
                    // unlisted method, throw here, while Play services accepts them.
                    if (args.length == 3 && args[1] instanceof LocationCallback && args[2] instanceof Looper) {
                        return requestUpdates(device, (LocationRequest) args[0], (LocationCallback) args[1], (Looper) args[2]);
                    }
                    break;
                case "removeLocationUpdates":
                    LocationListener listener = listeners.remove(args[0]);
                    if (listener != null) {
                        device.removeUpdates(listener);
                    }
                    return Tasks.forResult(null);
                case "checkLocationSettings":
                    return checkSettings(context, device);
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "toString":
                    return "Play services " + type.getSimpleName();
                default:
            }
            throw new UnsupportedOperationException("Play services stand-in: " + method);
        }));
    }

    private static Location lastLocation(LocationManager device) {
        Location best = null;
        for (String provider : device.getProviders(true)) {
            Location known = device.getLastKnownLocation(provider);
            if (known != null && (best == null || known.getTime() > best.getTime())) {
                best = known;
            }
        }
        return best;
    }

    /** The device's current position first (its last fix), then each new fix of its GPS. */
    private static Task<Void> requestUpdates(LocationManager device, LocationRequest request, LocationCallback callback, Looper looper) {
        LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        listeners.put(callback, listener);
        // GPS alone feeds updates; the request's priority, fastest interval and minimum distance
        // are ignored.
        device.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getIntervalMillis(), 0f, listener, looper);
        Location last = lastLocation(device);
        if (last != null) {
            new Handler(looper).post(() -> {
                if (listeners.get(callback) == listener) {
                    listener.onLocationChanged(last);
                }
            });
        }
        return Tasks.forResult(null);
    }

    /** Satisfied when the device's location is on; otherwise the phone offers its location settings. */
    private static Task<LocationSettingsResponse> checkSettings(Context context, LocationManager device) {
        // The settings request is never read, so any enabled provider passes whatever accuracy was
        // asked.
        if (device.isLocationEnabled() && !device.getProviders(true).isEmpty()) {
            return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS, null)));
        }
        PendingIntent settings = PendingIntent.getActivity(context, 0,
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
        return Tasks.forException(new ResolvableApiException(
                new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "Location is off", settings)));
    }
}
