package map.layer.model.shape;

import com.google.android.gms.maps.model.TileProvider;

/**
 * Data class for collecting a map shape together with its bitmap overlay
 */
public class ShapeBundle {

    public TileProvider shape;
    public BitmapBounds overlay;

    /**
     * Both arguments are stored by reference and can be reassigned afterwards.
     */
    public ShapeBundle(TileProvider newShape, BitmapBounds bitmapBounds) {
        shape = newShape;
        overlay = bitmapBounds;
    }
}
