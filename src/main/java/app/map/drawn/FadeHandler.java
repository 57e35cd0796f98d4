/*
 * Handles an item by fading it; the layer argument is not read.
 */
package app.map.drawn;

import app.map.overlay.BaseLayer;

public final class FadeHandler extends ItemHandler {
    @Override
    public void handle(DrawnItem item, BaseLayer layer) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(item, "drawnItem");
        item.fade();
    }
}
