package app.geopackage.layers;

import androidx.lifecycle.MutableLiveData;

/**
 * Holds the repository and the current filter. layerFilter is replaced on every filter change, so
 * it is not final.
 */
public final class LayerItemsSourceFactory {
    public final LayerItemsRepository repository;
    public final MutableLiveData<LayerItemsDataSource> dataSourceLiveData;
    public LayerFilter layerFilter;
    public LayerItemsDataSource dataSource;

    public LayerItemsSourceFactory(LayerItemsRepository repository) {
        this.repository = repository;
        this.dataSourceLiveData = new MutableLiveData<LayerItemsDataSource>();
    }
}
