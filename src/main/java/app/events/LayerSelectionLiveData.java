/*
 * App-wide holder of the chosen layer that, on a real change, also resets the item selection and
 * announces the change.
 */
package app.events;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import app.layer.model.LayerInfo;

public final class LayerSelectionLiveData extends MutableLiveData<LayerInfo> {
    public static final LayerSelectionLiveData INSTANCE = new LayerSelectionLiveData();

    @Override
    public void setValue(LayerInfo layerInfo) {
        // Null, an empty name and a value equal to the current one are all ignored, so nothing is
        // cleared or announced for them.
        if (!(layerInfo == null || Intrinsics.areEqual(layerInfo.name, "") || Intrinsics.areEqual(layerInfo, getValue()))) {
            super.setValue(layerInfo);
            // Passing null goes through SelectedItemLiveData's clearing path, which also empties
            // LayerItemLiveData.
            SelectedItemLiveData.INSTANCE.setValue(null);
            BooleanEventLiveData.INSTANCE.setValue(new Event<>(Boolean.TRUE));
        }
    }
}
