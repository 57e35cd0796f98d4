/*
 * Adds to ActionCallback a callback receiving updated map items with nodes.
 */
package app.map.edit;

import app.map.drawn.UpdatedItemWithNodes;

public interface MapPresenterListener extends ActionCallback {

    void updateMapItems(UpdatedItemWithNodes<?> nodes);

}
