/*
 * Actions on map items: select an item in a layer, show a layer or items, or close.
 */
package app.map.itemactions;

import app.map.NamedLayerId;

public interface ItemActionsCallbacks<T> {

    void onItemSelected(T item, NamedLayerId layer);

    void showLayer(String name);

    void showItems();

    void close();

}
