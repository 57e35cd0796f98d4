/*
 * Turns each distinct LayerFilter into a LiveData of paged LayerItem lists. It stores the filter
 * on the view model's shared source factory, then builds a LivePagedListBuilder over that factory
 * with a fixed config and this mapper's thread pool as fetch executor.
 */
package app.geopackage.layers;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

public final class LayerItemsPagedMapper<I, O> implements Function {
    public final LayerItemsViewModel viewModel;
    private final ExecutorService executorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() + 1);

    public LayerItemsPagedMapper(LayerItemsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object apply(Object obj) {
        LayerFilter f = (LayerFilter) obj;
        LayerItemsViewModel viewModel = this.viewModel;
        LayerItemsSourceFactory factory = viewModel.factory;
        // Must come before build, because the factory reads this field whenever paging asks it for
        // a new data source.
        factory.layerFilter = f;

        // Loads 500 rows first and 500 per page, fetched 500 ahead, with no placeholders; the
        // unbounded max size means loaded pages are not dropped.
        PagedList.Config config = new PagedList.Config.Builder().setPageSize(500).setPrefetchDistance(500)
                .setEnablePlaceholders(false).setInitialLoadSizeHint(500).setMaxSize(Integer.MAX_VALUE).build();

        // All filter changes share one pool of processors + 1 threads, for example 9 threads
        // on 8 cores. The same pool serves both executor slots.
        LiveData liveData = new LivePagedListBuilder<>(factory, config).setFetchExecutor(this.executorService).build();
        return liveData;
    }
}
