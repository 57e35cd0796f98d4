/*
 * When the project name changes, publishes a new LayerFilter pairing it with the selected layer's
 * name. If no layer is selected, an empty layer name is used. LayerNameObserver handles the
 * reverse case, a change of layer.
 */
package app.layers.viewmodel2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.layer.model.LayerInfo;
import kotlin.jvm.internal.Intrinsics;

public final class ProjectNameObserver implements Observer {

    public final LayerSettingsViewModel viewModel;

    @Override
    public void onChanged(Object obj) {
        String projectName = (String) obj;
        MutableLiveData layerSelection = viewModel.layerFilter;
        // A null project name fails here, unlike in LayerNameObserver, which substitutes an empty
        // string.
        Intrinsics.checkExpressionValueIsNotNull(projectName, "it");
        LayerInfo layerInfo = viewModel.selectedLayer.getValue();
        String name = layerInfo != null ? layerInfo.name : null;
        if (name == null) {
            name = "";
        }
        layerSelection.setValue(new LayerFilter(projectName, name));
    }

    public ProjectNameObserver(LayerSettingsViewModel layerItemsViewModel) {
        this.viewModel = layerItemsViewModel;
    }
}
