/*
 * Provider that assembles a LayerRepository from an injected StyleLayerStore and AnalyticsTracker.
 */
package app.map.tasks;

import app.geopackage.query.StyleLayerStore;
import app.sync.analytics.AnalyticsTracker;

public final class LayerRepositoryFactory implements javax.inject.Provider {
    public final javax.inject.Provider<StyleLayerStore> databaseProvider;
    public final javax.inject.Provider<AnalyticsTracker> layerCacheProvider;

    public LayerRepositoryFactory(javax.inject.Provider<StyleLayerStore> databaseProvider, javax.inject.Provider<AnalyticsTracker> layerCacheProvider) {
        this.databaseProvider = databaseProvider;
        this.layerCacheProvider = layerCacheProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each get call makes a new repository and pulls one instance from each provider, so
        // sharing depends on how those providers are scoped. The listeners list starts empty.
        LayerRepository symbolStyleRepository = new LayerRepository();
        symbolStyleRepository.database = this.databaseProvider.get();
        symbolStyleRepository.layerCache = this.layerCacheProvider.get();
        return symbolStyleRepository;
    }
}
