// Stand-in for the Google Maps renderer (Play services), which can't run here: the map's UI
// settings, kept as flags (the stand-in draws no controls; its gestures follow the flags).
package com.google.android.gms.maps.standin;

/**
 * The UI settings of one stand-in map.
 */
final class StandInUiSettings extends StandInObject implements com.google.android.gms.maps.internal.IUiSettingsDelegate {
    boolean zoomControls = true;
    boolean compass = true;
    boolean myLocationButton = true;
    boolean scrollGestures = true;
    boolean zoomGestures = true;
    boolean tiltGestures = true;
    boolean rotateGestures = true;
    boolean indoorLevelPicker = true;
    boolean mapToolbar = true;
    boolean scrollDuringRotateOrZoom = true;

    StandInUiSettings() {
        super("com.google.android.gms.maps.internal.IUiSettingsDelegate");
    }

    @Override public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }
    @Override public void setCompassEnabled(boolean enabled) { compass = enabled; }
    @Override public void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; }
    @Override public void setScrollGesturesEnabled(boolean enabled) { scrollGestures = enabled; }
    @Override public void setZoomGesturesEnabled(boolean enabled) { zoomGestures = enabled; }
    @Override public void setTiltGesturesEnabled(boolean enabled) { tiltGestures = enabled; }
    @Override public void setRotateGesturesEnabled(boolean enabled) { rotateGestures = enabled; }

    @Override
    public void setAllGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
        zoomGestures = enabled;
        tiltGestures = enabled;
        rotateGestures = enabled;
    }

    @Override public boolean isZoomControlsEnabled() { return zoomControls; }
    @Override public boolean isCompassEnabled() { return compass; }
    @Override public boolean isMyLocationButtonEnabled() { return myLocationButton; }
    @Override public boolean isScrollGesturesEnabled() { return scrollGestures; }
    @Override public boolean isZoomGesturesEnabled() { return zoomGestures; }
    @Override public boolean isTiltGesturesEnabled() { return tiltGestures; }
    @Override public boolean isRotateGesturesEnabled() { return rotateGestures; }
    @Override public void setIndoorLevelPickerEnabled(boolean enabled) { indoorLevelPicker = enabled; }
    @Override public boolean isIndoorLevelPickerEnabled() { return indoorLevelPicker; }
    @Override public void setMapToolbarEnabled(boolean enabled) { mapToolbar = enabled; }
    @Override public boolean isMapToolbarEnabled() { return mapToolbar; }
    @Override public void setScrollGesturesEnabledDuringRotateOrZoom(boolean enabled) { scrollDuringRotateOrZoom = enabled; }
    @Override public boolean isScrollGesturesEnabledDuringRotateOrZoom() { return scrollDuringRotateOrZoom; }
}
