// Stand-in for the Google Maps renderer (Play services), which can't run here: what
// MapsInitializer does with the renderer, the stand-in does with its own factories.
package com.google.android.gms.maps.standin;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

/**
 * Hands the stand-in's camera-update and bitmap-descriptor factories to the SDK, so that
 * CameraUpdateFactory and BitmapDescriptorFactory work without Play services.
 */
public final class StandInMaps {
    private static boolean initialized;

    private StandInMaps() {
    }

    /** Installs the factories once; later calls do nothing. */
    public static synchronized void initialize() {
        if (initialized) {
            return;
        }
        CameraUpdateFactory.zza(new StandInCameraUpdates());
        BitmapDescriptorFactory.zza(new StandInIcons());
        initialized = true;
    }
}
