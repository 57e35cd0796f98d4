// Stand-in for the Google Maps renderer (Play services), which can't run here: a ground overlay.
package com.google.android.gms.maps.standin;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzk;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * An image laid on the ground of a stand-in map. It is placed either by bounds, or by a location,
 * a width and height in metres and an anchor; each form is kept in step with the other.
 */
final class StandInGroundOverlay extends StandInShape implements zzk {
    StandInIcon image;
    LatLng location;
    float width;
    float height;
    LatLngBounds bounds;
    float bearing;
    float transparency;
    float anchorU;
    float anchorV;

    StandInGroundOverlay(StandInMap map, String id, GroundOverlayOptions options) {
        super("com.google.android.gms.maps.model.internal.IGroundOverlayDelegate", map, id);
        image = options.getImage() == null ? null : (StandInIcon) ObjectWrapper.unwrap(options.getImage().zzb());
        anchorU = options.getAnchorU();
        anchorV = options.getAnchorV();
        bearing = options.getBearing();
        zIndex = options.getZIndex();
        visible = options.isVisible();
        transparency = options.getTransparency();
        clickable = options.isClickable();
        if (options.getBounds() != null) {
            placeIn(options.getBounds());
        } else {
            location = options.getLocation();
            width = options.getWidth();
            height = options.getHeight();
            placeAt();
        }
    }

    /** Bounds from the location, size and anchor. A missing height follows the image's shape. */
    private void placeAt() {
        if (height < 0) {
            android.graphics.Bitmap bitmap = image == null ? null : image.bitmap;
            height = bitmap == null || bitmap.getWidth() == 0 ? width
                    : width * bitmap.getHeight() / bitmap.getWidth();
        }
        double latSpan = Math.toDegrees(height / StandInProjection.EARTH_RADIUS);
        double lngSpan = Math.toDegrees(width / (StandInProjection.EARTH_RADIUS
                * Math.cos(Math.toRadians(location.latitude))));
        double north = location.latitude + latSpan * anchorV;
        double west = location.longitude - lngSpan * anchorU;
        bounds = new LatLngBounds(new LatLng(north - latSpan, west), new LatLng(north, west + lngSpan));
    }

    /** Location, size and anchor point from the bounds. */
    private void placeIn(LatLngBounds newBounds) {
        bounds = newBounds;
        double latSpan = newBounds.northeast.latitude - newBounds.southwest.latitude;
        double lngSpan = newBounds.northeast.longitude - newBounds.southwest.longitude;
        if (lngSpan < 0) {
            lngSpan += 360;
        }
        location = new LatLng(newBounds.northeast.latitude - latSpan * anchorV,
                newBounds.southwest.longitude + lngSpan * anchorU);
        height = (float) (Math.toRadians(latSpan) * StandInProjection.EARTH_RADIUS);
        width = (float) (Math.toRadians(lngSpan) * StandInProjection.EARTH_RADIUS
                * Math.cos(Math.toRadians(location.latitude)));
    }

    @Override
    public void setPosition(LatLng position) {
        location = position;
        placeAt();
        map.changed();
    }

    @Override public LatLng getPosition() { return location; }

    @Override
    public void setDimensions(float width) {
        float ratio = this.width == 0 ? 1 : height / this.width;
        this.width = width;
        this.height = width * ratio;
        placeAt();
        map.changed();
    }

    /** setDimensions(width, height) */
    @Override
    public void zza(float width, float height) {
        this.width = width;
        this.height = height;
        placeAt();
        map.changed();
    }

    @Override public float getWidth() { return width; }
    @Override public float getHeight() { return height; }

    @Override
    public void setPositionFromBounds(LatLngBounds bounds) {
        placeIn(bounds);
        map.changed();
    }

    @Override public LatLngBounds getBounds() { return bounds; }
    /**
     * In this stub the bearing is only stored, with no redraw requested, and the overlay is drawn
     * and hit-tested unrotated; Google Maps turns the image clockwise about its anchor.
     */
    @Override public void setBearing(float bearing) { this.bearing = bearing; }
    @Override public float getBearing() { return bearing; }

    @Override
    public void setTransparency(float transparency) {
        this.transparency = transparency;
        map.changed();
    }

    @Override public float getTransparency() { return transparency; }

    /** equalsRemote */
    @Override
    public boolean zzb(zzk other) {
        return other == this;
    }

    /** setImage */
    @Override
    public void zzf(IObjectWrapper image) {
        this.image = (StandInIcon) ObjectWrapper.unwrap(image);
        map.changed();
    }
}
