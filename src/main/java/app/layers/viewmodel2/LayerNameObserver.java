/*
 * When the selected layer changes, publishes a new LayerFilter pairing its name with the current
 * project name. An empty project name is used until one is set.
 */
package app.layers.viewmodel2;

import app.layer.model.LayerInfo;
import androidx.lifecycle.Observer;

public final class LayerNameObserver implements Observer {

    public final LayerSettingsViewModel viewModel;

    @Override
    public void onChanged(Object obj) {
        LayerInfo layerInfo = (LayerInfo) obj;
        LayerSettingsViewModel viewModel = this.viewModel;
        String projectName = viewModel.projectName.getValue();
        if (projectName == null) {
            projectName = "";
        }
        viewModel.layerFilter.setValue(new LayerFilter(projectName, layerInfo.name));
    }

    public LayerNameObserver(LayerSettingsViewModel layerItemsViewModel) {
        this.viewModel = layerItemsViewModel;
    }
}
