/*
 * Turns each LayerFilter from the view model's refresh stream into the result of a
 * GeoPackageLoader built from this mapper and that filter.
 */
package app.geopackage.layers;

import androidx.arch.core.util.Function;


public final class LayerCountMapper<I, O> implements Function {
    public final LayerItemsViewModel viewModel;

    public LayerCountMapper(LayerItemsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object apply(Object obj) {
        LayerFilter it = (LayerFilter) obj;
        return new GeoPackageLoader(this, it).getRowNumbers();
    }
}
