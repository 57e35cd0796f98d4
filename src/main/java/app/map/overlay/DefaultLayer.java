/*
 * Colour layer that always starts with an empty Annotation, whose empty caption makes the cleared
 * flag true. Reading from a Parcel is handled entirely by ColorLayer.
 */
package app.map.overlay;

import android.os.Parcel;

public class DefaultLayer extends ColorLayer {

    public static final Creator<DefaultLayer> CREATOR = new DefaultLayerCreator();

    public DefaultLayer(AlphaLevel alphaLevel, String layerId, FillStyle fillStyle,
                        Opacity opacity, Opacity overlayOpacity, AlphaLevel fillAlpha, Opacity strokeOpacity) {
        super(alphaLevel, layerId, fillStyle, opacity, overlayOpacity, fillAlpha,
                strokeOpacity, Annotation.createEmpty());
    }

    public DefaultLayer(Parcel in) {
        super(in);
    }
}
