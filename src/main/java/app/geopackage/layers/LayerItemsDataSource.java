package app.geopackage.layers;

import app.layer.item.LayerItem;
import app.paging.PagedDataSource;

/**
 * Keyed by Integer position. The repository and filter are fixed for its lifetime, so a new filter
 * needs a new source.
 */
public final class LayerItemsDataSource extends PagedDataSource<Integer, LayerItem> {
    public final LayerItemsRepository repository;
    public final LayerFilter layerFilter;

    public LayerItemsDataSource(LayerItemsRepository repository, LayerFilter layerFilter) {
        super();
        this.repository = repository;
        this.layerFilter = layerFilter;
    }

}
