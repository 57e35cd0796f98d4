/*
 * Runnable that registers the owning listener's legacy GpsStatus.NmeaListener with its
 * LocationManager.
 */
package app.location.nmea;

import android.location.GpsStatus;
import android.location.LocationManager;

import java.lang.reflect.Method;

public final class NmeaListenerRegistrar implements Runnable {
    public final LocalGpsListener thread;

    public NmeaListenerRegistrar(LocalGpsListener thread) {
        this.thread = thread;
    }

    @Override
    @SuppressWarnings( "ALL" )
    public final void run() {
        // The method is looked up by reflection; if it is missing or the call throws, the listener
        // is silently left unregistered.
        try {
            Method addNmeaListener = LocationManager.class.getMethod( "addNmeaListener", GpsStatus.NmeaListener.class );
            addNmeaListener.invoke( thread.locationManager, thread.nmeaListener );
        } catch( Exception ex ) {
            // ignore
        }
    }

}
