/*
 * Gets a single location fix for the chat through the fused location provider. initialize must run
 * before startLocationUpdates or stopLocationUpdates, because it creates the client, the request
 * and the callback they use. The first non-null fix that arrives while locationRequested is set
 * clears the flag, stops the updates and goes to the chat manager's sendLocation.
 */
package location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

import chat.LinkTarget;

/**
 * Location of the chat screen: when a location was requested (setLocationRequested), the first fix
 * after startLocationUpdates is sent to the bot through the chat manager and the updates stop.
 * The screen checks the permission and the location settings before starting updates.
 */
public class LocationController {
    /**
     * The requested update interval is 10000 ms, that is 10 seconds.
     */
    public static final long UPDATE_INTERVAL_MS = 10000L;

    public final Activity activity;
    public final LinkTarget chatManager;
    public FusedLocationProviderClient client;
    public LocationRequest locationRequest;
    public LocationCallback locationCallback;
    /**
     * Set through setLocationRequested and cleared in the callback after one fix is sent.
     */
    public boolean locationRequested;

    public LocationController(Activity activity, LinkTarget chatManager) {
        this.activity = activity;
        this.chatManager = chatManager;
    }

    public void initialize() {
        client = LocationServices.getFusedLocationProviderClient(activity);
        // High accuracy, with the 10-second interval above.
        locationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, UPDATE_INTERVAL_MS).build();
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                Location location = result.getLastLocation();
                if (location != null && locationRequested) {
                    // Clearing the flag before anything else means results that arrive later are
                    // ignored, so only one location is sent per request.
                    locationRequested = false;
                    stopLocationUpdates();
                    chatManager.sendLocation(location);
                }
            }
        };
    }

    public LocationRequest getLocationRequest() {
        return locationRequest;
    }

    public void setLocationRequested(boolean requested) {
        this.locationRequested = requested;
    }

    /**
     * True when the GPS or the network location provider is on.
     */
    public boolean isLocationEnabled() {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Returns false when there is no LocationManager or when both providers are off.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * Needs the fine location permission, which the screen has checked.
     */
    @SuppressWarnings("MissingPermission")
    public void startLocationUpdates() {
        // Results are delivered on the main looper, so the callback runs on the main thread.
        client.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    public void stopLocationUpdates() {
        client.removeLocationUpdates(locationCallback);
    }
}
