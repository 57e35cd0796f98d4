package map.layer.model.shape;

import r1.f.a.b.h.h.v;

/**
 * Data class for collecting a map shape together with its bitmap overlay
 */
public class ShapeBundle {

    public v shape;
    public BitmapBounds overlay;

    /**
     * Both arguments are stored by reference and can be reassigned afterwards.
     */
    public ShapeBundle(v newShape, BitmapBounds bitmapBounds) {
        shape = newShape;
        overlay = bitmapBounds;
    }
}
