/*
 * App-wide singleton holding the current LayerItem, or null when none is selected.
 */
package app.events;

import androidx.lifecycle.MutableLiveData;

import app.layer.item.LayerItem;

public final class LayerItemLiveData extends MutableLiveData<LayerItem> {
    public static final LayerItemLiveData INSTANCE = new LayerItemLiveData();
}
