package stubs.host;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The phone's Google Play services location part, which Robolectric lacks: the fused location
 * client answers from the device's LocationManager (GPS), which the run script's `gps` sets. A
 * request for updates gets the last fix at once when there is one, then every new fix. Not part
 * of the app.
 */
@Implements(LocationServices.class)
public class ShadowLocationServices {

    private static final Map<Object, LocationListener> LISTENERS = new HashMap<>();

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        LocationManager manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getLastLocation":
                            return Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
                        case "requestLocationUpdates":
                            if (args.length == 3 && args[1] instanceof LocationCallback) {
                                LocationCallback callback = (LocationCallback) args[1];
                                Looper looper = args[2] == null ? Looper.getMainLooper() : (Looper) args[2];
                                LocationListener listener = location -> callback.onLocationResult(LocationResult.create(List.of(location)));
                                LISTENERS.put(callback, listener);
                                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, looper);
                                Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                                if (last != null) {
                                    new Handler(looper).post(() -> {
                                        if (LISTENERS.get(callback) == listener) listener.onLocationChanged(last);
                                    });
                                }
                            }
                            return Tasks.forResult(null);
                        case "removeLocationUpdates":
                            LocationListener listener = LISTENERS.remove(args[0]);
                            if (listener != null) manager.removeUpdates(listener);
                            return Tasks.forResult(null);
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        case "toString":
                            return "FusedLocationProviderClient(GPS)";
                        default:
                            return Tasks.forException(new UnsupportedOperationException(method.getName()));
                    }
                });
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(android.app.Activity activity) {
        return getFusedLocationProviderClient((Context) activity);
    }
}
