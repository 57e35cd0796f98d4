package map.layer.model.shape;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Helper data class to collect bitmap image and its bounds coordinates
 */
public class BitmapBounds {

    public final Bitmap bitmap;
    public final LatLngBounds bounds;

    /**
     * The fields are final, so the pairing of image and bounds never changes after construction.
     */
    public BitmapBounds(Bitmap bitmap2, LatLngBounds bounds2) {
        bitmap = bitmap2;
        bounds = bounds2;
    }
}
