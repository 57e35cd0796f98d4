package app.layers.viewmodel2;

import app.layer.model.LayerInfo;
import app.livedata.block.e0;

public final class LayerNameObserver<T> implements e0 {

    public final LayerItemsViewModel viewModel;

    @Override
    public void a(Object obj) {
        LayerInfo layerInfo = (LayerInfo) obj;
        LayerItemsViewModel viewModel = this.viewModel;
        String projectName = viewModel.projectName.e();
        // A missing project name becomes empty. layerInfo must not be null, because its name is
        // read directly.
        if (projectName == null) {
            projectName = "";
        }
        viewModel.layerSelection.l(new LayerFilter(projectName, layerInfo.name));
    }

    public LayerNameObserver(LayerItemsViewModel layerItemsViewModel) {
        this.viewModel = layerItemsViewModel;
    }
}
