/*
 * Layer whose colour takes its alpha byte from the overlay opacity instead of the stored alpha.
 */
package app.map.overlay;

import android.os.Parcel;

public class CompositeLayer extends OverlayLayer {
    public CompositeLayer(AlphaLevel alpha, String layerId, FillStyle style, Opacity opacity,
                          Opacity overlayOpacity, Annotation annotation) {
        super(alpha, layerId, style, opacity, overlayOpacity, annotation);
    }

    @Override
    public int getAlpha() {
        // Because getColor calls getAlpha, this layer's colour and its subclasses' colours are
        // composited too.
        return androidx.core.graphics.ColorUtils.setAlphaComponent(super.getAlpha(), getOverlayOpacity());
    }

    public CompositeLayer(Parcel in) {
        super(in);
    }
}
