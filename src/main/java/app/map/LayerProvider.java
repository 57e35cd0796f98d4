/*
 * Supplies the updated item, with its nodes, that a layer exposes as its source.
 */
package app.map;

import app.map.drawn.UpdatedItemWithNodes;

public interface LayerProvider {
    UpdatedItemWithNodes<? extends Object> getLayerSource();
}
