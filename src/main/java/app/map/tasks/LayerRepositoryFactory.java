package app.map.tasks;

import app.geopackage.query.StyleLayerStore;
import app.sync.analytics.AnalyticsTracker;

public final class LayerRepositoryFactory implements v1.a.a {
    public final v1.a.a<StyleLayerStore> databaseProvider;
    public final v1.a.a<AnalyticsTracker> layerCacheProvider;

    public LayerRepositoryFactory(v1.a.a<StyleLayerStore> databaseProvider, v1.a.a<AnalyticsTracker> layerCacheProvider) {
        this.databaseProvider = databaseProvider;
        this.layerCacheProvider = layerCacheProvider;
    }

    /**
     * Each call builds a new LayerRepository and pulls database and layerCache from their
     * providers at that time; no instance is kept here.
     */
    @Override // v1.a.a
    public Object get() {
        LayerRepository symbolStyleRepository = new LayerRepository();
        symbolStyleRepository.database = this.databaseProvider.get();
        symbolStyleRepository.layerCache = this.layerCacheProvider.get();
        return symbolStyleRepository;
    }
}
