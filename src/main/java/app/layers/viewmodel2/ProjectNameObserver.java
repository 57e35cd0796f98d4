package app.layers.viewmodel2;

import app.livedata.block.d0;
import app.livedata.block.e0;

import app.layer.model.LayerInfo;
import w1.l.c.i;

public final class ProjectNameObserver<T> implements e0 {

    public final LayerItemsViewModel viewModel;

    @Override
    public void a(Object obj) {
        String projectName = (String) obj;
        d0 layerSelection = viewModel.layerSelection;
        i.b(projectName, "it");
        LayerInfo layerInfo = viewModel.selectedLayer.e();
        String name = layerInfo != null ? layerInfo.name : null;
        // A missing layer falls back to an empty name so LayerFilter always gets non-null
        // arguments.
        if (name == null) {
            name = "";
        }
        layerSelection.l(new LayerFilter(projectName, name));
    }

    public ProjectNameObserver(LayerItemsViewModel layerItemsViewModel) {
        this.viewModel = layerItemsViewModel;
    }
}
