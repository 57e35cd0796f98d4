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

    /**
     * Marks the map as loaded, moves the camera to the target that waited for the load, and then
     * unregisters itself so it runs once. Nothing happens when the fragment has no activity.
     */
    @Override
    public void onMapLoaded() {
        if (mapFragment.getActivity() != null) {
            mapFragment.isMapLoaded = true;
            mapFragment.moveCameraTo(mapFragment.pendingCameraTarget, true);
            mapFragment.googleMap.setOnMapLoadedCallback(null);
        }
    }
}
