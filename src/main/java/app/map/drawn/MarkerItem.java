/*
 * Drawn item backed by a live map marker or, when there is none, by the marker options it would be
 * built from. applyStyle restores full opacity and fade drops it to 0.25, and both act only when a
 * marker exists. setIconWithRotation writes to the marker if present and otherwise to the options.
 */
package app.map.drawn;

import com.google.android.gms.maps.model.Marker;

import app.map.overlay.BaseLayer;

public final class MarkerItem extends DrawnItem {
    public MarkerItem(Marker marker, com.google.android.gms.maps.model.MarkerOptions markerFeature, long id) {
        super(id);
        this.marker = marker;
        this.markerFeature = markerFeature;
    }

    @Override
    public void applyStyle(BaseLayer baseLayer) {
        Marker marker = this.marker;
        if (marker != null) {
            marker.setAlpha(1.0f);
        }
    }

    @Override
    public void fade() {
        Marker marker = this.marker;
        if (marker != null) {
            marker.setAlpha(0.25f);
        }
    }

    /**
     * Anchors the icon at its center so the rotation turns it in place; an
     * IllegalArgumentException from setting the icon or anchor is dropped, and the rotation is
     * still applied afterward.
     */
    public final void setIconWithRotation(com.google.android.gms.maps.model.BitmapDescriptor icon, int rotation) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(icon, "icon");
        Marker marker = this.marker;
        if (marker != null) {
            try {
                marker.setIcon(icon);
                Marker marker2 = this.marker;
                if (marker2 != null) {
                    marker2.setAnchor(0.5f, 0.5f);
                }
            } catch (IllegalArgumentException exception) {}

            Marker marker2 = this.marker;
            if (marker2 != null) {
                marker2.setRotation((float) rotation);
            }

        } else {
            com.google.android.gms.maps.model.MarkerOptions markerFeature = this.markerFeature;
            if (markerFeature != null) {
                try {
                    // Icon and anchor share one try block, so a failure in icon skips the anchor
                    // but not the rotation below.
                    markerFeature.icon(icon);
                    markerFeature.anchor(0.5f, 0.5f);
                } catch (IllegalArgumentException exception) {}

                markerFeature = this.markerFeature;
                if (markerFeature != null) {
                    markerFeature.rotation(rotation);
                }

            }

        }
    }

    public Marker marker;
    public com.google.android.gms.maps.model.MarkerOptions markerFeature;
}
