/*
 * Abstract callback that receives a drawn item together with a BaseLayer.
 */
package app.map.drawn;

import app.map.overlay.BaseLayer;

public abstract class ItemHandler {
    public abstract void handle(final DrawnItem item, final BaseLayer layer);
}
