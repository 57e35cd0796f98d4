// Stand-in for Google Play services' fused location provider, which needs the Play services app
// that no machine here has: the platform's GPS fixes are handed to the callbacks the code
// registers, with the members the code calls.
package com.google.android.gms.location.standin;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A fused location client whose fixes are the LocationManager's GPS fixes: each one reaches the
 * requested callback as a one-fix LocationResult, on the looper given.
 */
public class StandInFusedLocationClient extends FusedLocationProviderClient {
    private final LocationManager locationManager;
    /** The platform listener that feeds each requested callback. */
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    public StandInFusedLocationClient(Activity activity) {
        super(activity);
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            }
        };
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(),
                    request.getSmallestDisplacement(), listener, looper);
        } catch (SecurityException e) {
            // Without location permission the request fails, as the fused provider's does.
            return Tasks.forException(e);
        }
        listeners.put(callback, listener);
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }

    /** Fixes are handed on as they come, so none is held back. */
    @Override
    public Task<Void> flushLocations() {
        return Tasks.forResult(null);
    }
}
