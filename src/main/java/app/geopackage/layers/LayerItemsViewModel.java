/*
 * Wires two filter inputs to their results. Filters posted to filterInput become pagedItems, a
 * paged list built by LayerItemsPagedMapper on the shared source factory, and filters posted to
 * refreshInput become itemCount through LayerCountMapper.
 */
package app.geopackage.layers;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import java.util.List;

import app.layer.item.LayerItem;
import app.layer.spi.LayerItemSpec;
import androidx.lifecycle.Transformations;
import mil.nga.geopackage.GeoPackageManager;

public final class LayerItemsViewModel implements LayerItemSpec {
    public MutableLiveData<LayerFilter> filterInput;
    public MutableLiveData<LayerFilter> refreshInput;
    public final LayerItemsRepository repository;
    public final LayerItemsSourceFactory factory;

    public final LiveData<PagedList<LayerItem>> pagedItems;
    public final LiveData<List<String>> itemCount;

    public LayerItemsViewModel(GeoPackageManager geoPackageManager) {
        this.filterInput = new MutableLiveData<LayerFilter>();
        this.refreshInput = new MutableLiveData<LayerFilter>();
        this.repository = new LayerItemsRepository(geoPackageManager);
        this.factory = new LayerItemsSourceFactory(this.repository);
        // distinctUntilChanged uses LayerFilter.equals, so posting an equal filter again rebuilds
        // nothing; switchMap stops observing the previous paged list and follows the new one.
        LiveData distinct = Transformations.distinctUntilChanged(this.filterInput);
        LiveData switched = Transformations.switchMap(distinct, new LayerItemsPagedMapper<>(this));
        this.pagedItems = switched;
        distinct = Transformations.distinctUntilChanged(this.refreshInput);
        switched = Transformations.switchMap(distinct, new LayerCountMapper<>(this));
        this.itemCount = switched;
    }
}
