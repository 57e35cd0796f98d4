/*
 * View side of map editing: displays items with nodes and shows or hides loading.
 */
package app.map.edit;

import app.map.drawn.UpdatedItemWithNodes;
import app.ui.lorvinia.ExpanderView;

public interface MapView extends ExpanderView {

    void setMapItems(UpdatedItemWithNodes<?> items);

    void showLoading();
    void hideLoading();
}
