/*
 * Bridges Android LocationListener callbacks to a LocalGpsListener. Both source and target are
 * cast to LocalGpsListener, so anything else fails with ClassCastException when a callback runs.
 * Fixes are stored on the target and sent out as local broadcasts. When a provider is lost, the
 * source either switches to the best provider or stops and reports an error, and onStatusChanged
 * sends OUT_OF_SERVICE down that same path.
 */
package app.brinetia;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;

import app.location.model.GpsLocation;
import app.location.nmea.LocalGpsListener;
import app.map.util.MapDomainUtils;

public class LocationForwarder implements LocationListener {

    public LocationSource source;
    public LocationTarget target;

    public LocationForwarder(LocationSource source, LocationTarget target) {
        this.source = source;
        this.target = target;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Null locations and a null target are ignored without any broadcast.
        if (location != null) {
            LocationTarget target = this.target;
            if (target != null) {
                LocalGpsListener listener = (LocalGpsListener) target;
                // The converted GpsLocation and the raw Location are both kept on the target; the
                // GpsLocation is then sent on location_listener_action.
                GpsLocation gpsLocation = listener.gpsLocation = new GpsLocation(location.getLatitude(), location.getLongitude(),
                        location.getAltitude(), location.getBearing(), location.getTime(), location.getSpeed());
                listener.location = location;
                Context context = listener.context;
                Intent intent = new Intent("location_listener_action");
                intent.putExtra("extra", gpsLocation);
                MapDomainUtils.sendLocalBroadcast(context, intent);
                // Accuracy goes out as a Float on gps_accuracy_listener_action only when the
                // target has a context; NmeaParser uses the same action for its HDOP-based
                // accuracy.
                if (listener.context != null) {
                    float accuracy = listener.location.getAccuracy();
                    Context accuracyContext = listener.context;
                    Float accuracyExtra = accuracy;
                    Intent accuracyIntent = new Intent("gps_accuracy_listener_action");
                    accuracyIntent.putExtra("extra", accuracyExtra);
                    MapDomainUtils.sendLocalBroadcast(accuracyContext, accuracyIntent);
                }
            }
        }
    }

    @Override
    public void onProviderEnabled(String provider) {
        LocalGpsListener localGpsApi = (LocalGpsListener) source;
        // The running flag keeps a repeated enable from starting updates and the NMEA listener a
        // second time.
        if (!localGpsApi.running) {
            localGpsApi.startLocationUpdates(provider);
            localGpsApi.registerNmeaListener();
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        LocalGpsListener forwarder = (LocalGpsListener) this.source;
        String bestProvider = forwarder.getBestProviderName();
        // When some other provider goes away, updates move to the best provider. Only losing the
        // best provider sends "No Gps", clears running so that onProviderEnabled can restart, and
        // drops the NMEA listener.
        if (!provider.equals(bestProvider)) {
            forwarder.startLocationUpdates(bestProvider);
        } else {
            MapDomainUtils.sendErrorMessage(forwarder.context, "No Gps");
            forwarder.running = false;
            if (forwarder.locationManager != null) {
                forwarder.unregisterNmeaListener();
            }
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        // Every other status value is ignored.
        if (status == LocationProvider.OUT_OF_SERVICE) {
            onProviderDisabled(provider);
        }
    }
}
