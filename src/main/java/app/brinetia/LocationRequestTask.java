/*
 * Runnable that requests location updates for one provider from its owner's LocationManager. The
 * owner is held weakly, so a queued task does not keep it alive and does nothing once it has been
 * collected. At run time the owner is cast to LocalGpsListener. Permission failures and
 * unknown-provider failures are reported through MapDomainUtils.sendErrorMessage and are not
 * rethrown.
 */
package app.brinetia;

import android.location.LocationManager;

import java.lang.ref.WeakReference;

import app.location.nmea.LocalGpsListener;
import app.map.util.MapDomainUtils;

public class LocationRequestTask implements Runnable {

    public WeakReference<LocationOwner> owner;
    public String provider;

    public LocationRequestTask(LocationOwner owner, String provider) {
        this.owner = new WeakReference<>(owner);
        this.provider = provider;
    }

    @Override
    public void run() {
        if (this.owner.get() != null) {
            LocalGpsListener forwarder = (LocalGpsListener) this.owner.get();
            String argProvider = this.provider;
            try {
                LocationManager locationManager = forwarder.locationManager;
                if (locationManager != null) {
                    // Uses the owner's delayMillis and minDistance and passes its fallbackProvider
                    // as the receiving listener; with a null manager nothing is requested and no
                    // error is sent.
                    locationManager.requestLocationUpdates(argProvider, forwarder.delayMillis, forwarder.minDistance, forwarder.fallbackProvider);
                }
            } catch (SecurityException securityException) {
                // requestLocationUpdates throws SecurityException when the location permission has
                // not been granted.
                MapDomainUtils.sendErrorMessage(forwarder.context, "Could not request location update");
            } catch (IllegalArgumentException illegalArgumentException) {
                // The provider name is put into the message so the rejected name can be seen.
                MapDomainUtils.sendErrorMessage(forwarder.context, String.format("Location provider does not exist. Provider: %s", argProvider));
            }
        }
    }
}
