package app.map.overlay;

/**
 * Color layer that always starts with an empty annotation.
 */
public class DefaultLayer extends ColorLayer {
    public DefaultLayer(AlphaLevel alphaLevel, String layerId, FillStyle fillStyle,
                        Opacity opacity, Opacity overlayOpacity, AlphaLevel fillAlpha, Opacity strokeOpacity) {
        super(alphaLevel, layerId, fillStyle, opacity, overlayOpacity, fillAlpha,
                strokeOpacity, Annotation.createEmpty());
    }
}
