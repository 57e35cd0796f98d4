package app.geopackage.layers;

import app.layer.item.LayerItem;
import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import java.util.Collections;
import java.util.List;

/**
 * Keyed by Integer position. The repository and filter are fixed for its lifetime, so a new filter
 * needs a new source.
 */
public final class LayerItemsDataSource extends PageKeyedDataSource<Integer, LayerItem> {
    public final LayerItemsRepository repository;
    public final LayerFilter layerFilter;

    public LayerItemsDataSource(LayerItemsRepository repository, LayerFilter layerFilter) {
        super();
        this.repository = repository;
        this.layerFilter = layerFilter;
    }

    /**
     * The first page starts at the filter's starting position; the key of the next page is the
     * position after the last item read.
     */
    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, LayerItem> callback) {
        int start = layerFilter.startingPosition;
        List<LayerItem> items = repository.queryLayerItems(layerFilter, start, params.requestedLoadSize);
        callback.onResult(items, start > 0 ? start : null, items.isEmpty() ? null : start + items.size());
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, LayerItem> callback) {
        // The page of rows just before the key, down to the first row.
        int from = Math.max(0, params.key - params.requestedLoadSize);
        callback.onResult(repository.queryLayerItems(layerFilter, from, params.key - from), from > 0 ? from : null);
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, LayerItem> callback) {
        List<LayerItem> items = repository.queryLayerItems(layerFilter, params.key, params.requestedLoadSize);
        callback.onResult(items, items.isEmpty() ? null : params.key + items.size());
    }

}
