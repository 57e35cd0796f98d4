/*
 * Provider that assembles a new PolygonEditUseCase on each get() call, pulling one dependency from
 * each of seven providers and assigning it to the matching field. Every call makes fresh provider
 * lookups, so two use cases share a dependency only if a provider returns the same object twice.
 */
package app.geo.editpolygon;

import javax.inject.Provider;

import app.geopackage.query.AudioChunkStore;
import app.geopackage.query.PhotoChunkStore;
import app.sync.SyncController;
import map.layer.marker.Editable2;
import map.layer.marker.Renderable;
import map.layer.marker.Savable;

public final class EditPolygonUseCaseFactory implements Provider {
    public final Provider<Editable2> layerRepoProvider;
    public final Provider<PhotoChunkStore> pictureStoreProvider;
    public final Provider<AudioChunkStore> audioStoreProvider;
    public final Provider<Savable> dataSourceProvider;
    public final Provider<SyncController> layerInfoProvider;
    public final Provider<Renderable> featureStoreProvider;
    /**
     * Kept separate from layerRepoProvider even though both supply Editable2; this one feeds
     * mapStore, which PolygonEditUseCase returns as its field source.
     */
    public final Provider<Editable2> mapStoreProvider;


    @Override
    public Object get() {
        // Built with no constructor arguments; every dependency is set by the assignments below,
        // so the object is incomplete until get() returns.
        PolygonEditUseCase menuItem = new PolygonEditUseCase();
        menuItem.layerRepo = layerRepoProvider.get();
        menuItem.pictureStore = pictureStoreProvider.get();
        menuItem.audioStore = audioStoreProvider.get();
        menuItem.dataSource = dataSourceProvider.get();
        menuItem.layerInfo = layerInfoProvider.get();
        menuItem.featureStore = featureStoreProvider.get();
        menuItem.mapStore = mapStoreProvider.get();
        return menuItem;
    }

    public EditPolygonUseCaseFactory(Provider<Editable2> layerRepoProvider, Provider<PhotoChunkStore> pictureStoreProvider, Provider<AudioChunkStore> audioStoreProvider, Provider<Savable> dataSourceProvider, Provider<SyncController> layerInfoProvider, Provider<Renderable> featureStoreProvider, Provider<Editable2> mapStoreProvider) {
        this.layerRepoProvider = layerRepoProvider;
        this.pictureStoreProvider = pictureStoreProvider;
        this.audioStoreProvider = audioStoreProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.layerInfoProvider = layerInfoProvider;
        this.featureStoreProvider = featureStoreProvider;
        this.mapStoreProvider = mapStoreProvider;
    }
}
