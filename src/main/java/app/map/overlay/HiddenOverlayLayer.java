/*
 * Overlay layer built without a style, opacity or annotation. Its four predicates return fixed
 * values instead of reading those null parts.
 */
package app.map.overlay;

public class HiddenOverlayLayer extends OverlayLayer {
    public HiddenOverlayLayer(AlphaLevel alpha, String layerId, Opacity overlayOpacity) {
        super(alpha, layerId, null, null, overlayOpacity, null);
    }

    @Override
    public boolean isAlphaOverridden() {
        return true;
    }

    @Override
    public boolean isOpacityOverridden() {
        return true;
    }

    @Override
    public boolean isUsingDefaultName() {
        return true;
    }

    @Override
    public boolean isCleared() {
        return true;
    }
}
