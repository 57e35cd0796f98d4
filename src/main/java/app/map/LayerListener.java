/*
 * Callback that receives an updated item, together with its nodes, when a layer changes.
 */
package app.map;

import app.map.drawn.UpdatedItemWithNodes;

public interface LayerListener {

    void onLayerUpdated(UpdatedItemWithNodes<? extends Object> item);

}
