/*
 * Background thread that picks a location provider, starts location updates and listens for NMEA
 * sentences, broadcasting parsed GSA data locally. run creates a looper-backed handler first,
 * because startLocationUpdates and registerNmeaListener both post work to it. Sentences arrive
 * through the adapter classes and are filtered in handleNmeaSentence. API 24 and up use
 * OnNmeaMessageListener; older devices reach the GpsStatus.NmeaListener methods by reflection.
 */
package app.location.nmea;

import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationManager;
import android.location.OnNmeaMessageListener;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.lang.reflect.Method;

import app.brinetia.LocationForwarder;
import app.brinetia.LocationOwner;
import app.brinetia.LocationRequestTask;
import app.brinetia.LocationSource;
import app.brinetia.LocationTarget;
import app.brinetia.NmeaUtils;
import app.location.model.GpsGsaValues;
import app.location.model.GpsLocation;
import app.map.util.MapDomainUtils;

public class LocalGpsListener extends Thread
        implements LocationSource, LocationOwner, LocationTarget {
    public Location location;
    public android.os.Handler handler;
    public LocationForwarder fallbackProvider;
    public Context context;
    public LocationManager locationManager;
    public OnNmeaMessageListener nmeaMessageListener;
    public GpsStatus.NmeaListener nmeaListener;
    public GpsLocation gpsLocation;
    public int delayMillis;
    public float minDistance;
    /**
     * Fields of the last GSA sentence handled; reset to empty for any sentence that is not used.
     */
    public String[] gsaFields = new String[0];
    public boolean running;

    public LocalGpsListener( Context context, int locChangeDelayMillis, float locChangeMinDistanceM ) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService( Context.LOCATION_SERVICE );
        delayMillis = locChangeDelayMillis;
        minDistance = locChangeMinDistanceM;
        running = false;
    }

    public final void handleNmeaSentence(String nmeaSentence) {
        if (nmeaSentence == null) {
            return;
        }

        String[] fields;
        if (!NmeaUtils.isGsaSentence(nmeaSentence)) {
            fields = new String[0];
        } else {
            // The sentence type is the text before the first comma, e.g. "$GNGSA" for a combined
            // sentence.
            String sentenceType = nmeaSentence.substring(0, nmeaSentence.indexOf(","));
            // once a combined $GNGSA sentence has been seen, $GPGSA sentences are ignored
            if (sentenceType.equals("$GNGSA")) {
                // The flag is static in NmeaUtils, so it stays set for later sentences and for
                // other listener instances.
                NmeaUtils.gnGsaReceived = true;
                fields = NmeaUtils.splitSentence(nmeaSentence);
            } else {
                boolean isGpGsa = sentenceType.equals("$GPGSA");
                if (!NmeaUtils.gnGsaReceived && isGpGsa) {
                    fields = NmeaUtils.splitSentence(nmeaSentence);
                } else {
                    fields = new String[0];
                }
            }
        }

        gsaFields = fields;
        // A sentence with four or fewer fields is neither parsed nor broadcast; an empty array
        // from the filtering above also ends here.
        if (gsaFields.length <= 4 || context == null) {
            return;
        }

        GpsGsaValues gsaValues = NmeaUtils.parseLocation(context, gsaFields);

        // The parsed values travel as the "extra" extra of a "gsa_listener_action" intent, so
        // receivers must use both names.
        Intent intent = new Intent("gsa_listener_action");
        intent.putExtra("extra", gsaValues);
        MapDomainUtils.sendLocalBroadcast(context, intent);
    }

    public final String getBestProviderName() {
        final Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        // "network" is returned when there is no LocationManager or no provider matches; passing
        // false lets getBestProvider pick disabled providers too.
        String bestProvider = "network";

        if (locationManager != null && null != locationManager.getBestProvider(criteria, false)) {
            bestProvider = locationManager.getBestProvider(criteria, false);
        }

        return bestProvider;
    }

    public final void unregisterNmeaListener() {
        if (locationManager == null) {
            return;
        }

        // On API 24 and up the modern listener is removed; below that, the legacy removal is found
        // by reflection and any failure is swallowed.
        if (Build.VERSION.SDK_INT >= 24) {
            locationManager.removeNmeaListener(nmeaMessageListener);
            nmeaMessageListener = null;
        } else {
            try {
                Method removeNmeaListener = LocationManager.class.getMethod("removeNmeaListener", GpsStatus.NmeaListener.class);
                removeNmeaListener.invoke(locationManager, nmeaListener);
            } catch (Exception ex) {
                // ignore
            }
            nmeaListener = null;
        }
    }

    public final void registerNmeaListener() {
        if (locationManager == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= 24) {
            // Passing the handler makes NMEA callbacks run on the handler thread.
            nmeaMessageListener = new NmeaMessageAdapter(this);
            locationManager.addNmeaListener(nmeaMessageListener, handler);
        } else {
            nmeaListener = new NmeaStatusAdapter(this);
            // The legacy registration is posted so it runs on the handler thread;
            // NmeaListenerRegistrar reads nmeaListener, which is assigned just before.
            handler.post(new NmeaListenerRegistrar(this));
        }
    }

    public final void startLocationUpdates(final String bestLocationProvider) {
        fallbackProvider = new LocationForwarder(this, this);

        if (locationManager != null) {
            // The last known fix, if any, is fed in at once so a position is available before the
            // first update.
            Location firstLocation = locationManager.getLastKnownLocation(bestLocationProvider);
            if (firstLocation != null) {
                fallbackProvider.onLocationChanged(firstLocation);
            }
        }

        // LocationRequestTask runs on the handler thread after delayMillis milliseconds; running
        // becomes true once this is scheduled, not when the request succeeds.
        handler.postDelayed(new LocationRequestTask(this, bestLocationProvider), delayMillis);

        running = true;
    }

    @Override
    public void run() {
        HandlerThread handlerThread = new HandlerThread("LocalGpsListenerHandlerThread");
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        handler = new Handler(looper);

        String bestLocationProvider = getBestProviderName();

        startLocationUpdates(bestLocationProvider);
        registerNmeaListener();
    }

}
