/*
 * Creates a LayerItemsDataSource for the filter last stored in layerFilter, keeping the newest
 * source both in a field and in dataSourceLiveData.
 */
package app.geopackage.layers;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import app.layer.item.LayerItem;

public final class LayerItemsSourceFactory extends DataSource.Factory<Integer, LayerItem> {
    public final LayerItemsRepository repository;
    public final MutableLiveData<LayerItemsDataSource> dataSourceLiveData;
    /**
     * Set by LayerItemsPagedMapper before paging calls create; whatever is here, null included,
     * goes straight to the new source.
     */
    public LayerFilter layerFilter;
    public LayerItemsDataSource dataSource;

    public LayerItemsSourceFactory(LayerItemsRepository repository) {
        this.repository = repository;
        this.dataSourceLiveData = new MutableLiveData<LayerItemsDataSource>();
    }

    /**
     * A new source for the current filter, also posted to dataSourceLiveData.
     */
    @Override
    public LayerItemsDataSource create() {
        dataSource = new LayerItemsDataSource(repository, layerFilter);
        dataSourceLiveData.postValue(dataSource);
        return dataSource;
    }
}
