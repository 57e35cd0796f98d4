package app.map;

import com.zenvezo.discovermobile.map.MapFragment;

/**
 * Only keeps a reference to the fragment; declares no methods itself.
 */
public final class MapFragmentMarkerListener implements com.google.android.gms.maps.GoogleMap.OnMapLoadedCallback {
    public final MapFragment mapFragment;

    public MapFragmentMarkerListener(MapFragment mapFragment) {

        this.mapFragment = mapFragment;
    }
}
