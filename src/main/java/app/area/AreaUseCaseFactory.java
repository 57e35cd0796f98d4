/*
 * Builds a fully wired AreaUseCase on each get call. The call asks each of the eight providers
 * once. Six values fill the fields inherited from LineUseCase, and two fill the use case's own
 * tracking repository and settings. Some provider names do not match the fields they feed; for
 * example, geoPackageOpenerProvider feeds pictureStore. The constructor order of the providers
 * must therefore be kept exactly as the injection setup passes them.
 */
package app.area;

import javax.inject.Provider;

import app.geopackage.query.AudioChunkStore;
import app.geopackage.query.PhotoChunkStore;
import map.layer.marker.Editable2;
import map.layer.marker.Renderable;
import map.layer.marker.Savable;
import map.layer.marker.Searchable;
import app.sync.SyncController;

public final class AreaUseCaseFactory implements Provider {
    public final Provider<Editable2> trackingRepositoryProvider;

    public final Provider<PhotoChunkStore> geoPackageOpenerProvider;

    public final Provider<AudioChunkStore> layerRepositoryProvider;

    public final Provider<Savable> featureRepositoryProvider;

    public final Provider<SyncController> settingsProvider;

    public final Provider<Renderable> areaRepositoryProvider;

    public final Provider<Searchable> trackingRepositoryUnitProvider;

    public final Provider<SyncController> settingsUnitProvider;

    public AreaUseCaseFactory(
            Provider<Editable2> trackingRepositoryProvider,
            Provider<PhotoChunkStore> geoPackageOpenerProvider,
            Provider<AudioChunkStore> layerRepositoryProvider,
            Provider<Savable> featureRepositoryProvider,
            Provider<SyncController> settingsProvider,
            Provider<Renderable> areaRepositoryProvider,
            Provider<Searchable> trackingRepositoryUnitProvider,
            Provider<SyncController> settingsUnitProvider
    ) {
        super();
        this.trackingRepositoryProvider = trackingRepositoryProvider;
        this.geoPackageOpenerProvider = geoPackageOpenerProvider;
        this.layerRepositoryProvider = layerRepositoryProvider;
        this.featureRepositoryProvider = featureRepositoryProvider;
        this.settingsProvider = settingsProvider;
        this.areaRepositoryProvider = areaRepositoryProvider;
        this.trackingRepositoryUnitProvider = trackingRepositoryUnitProvider;
        this.settingsUnitProvider = settingsUnitProvider;
    }

    @Override
    public Object get() {
        // Every call returns a new instance, so use cases are never shared between callers.
        final AreaUseCase useCase = new AreaUseCase();

        useCase.layerRepo = trackingRepositoryProvider.get();
        useCase.pictureStore = geoPackageOpenerProvider.get();
        useCase.audioStore = layerRepositoryProvider.get();
        useCase.dataSource = featureRepositoryProvider.get();
        useCase.layerInfo = settingsProvider.get();
        // The area task casts the store to FeatureRowSource, so this provider must yield one or
        // that cast fails at run time.
        useCase.store = areaRepositoryProvider.get();

        // getHasTable casts this value to GeoPackageSource, so the Searchable supplied here must
        // be one.
        useCase.trackingRepository = trackingRepositoryUnitProvider.get();
        useCase.settings = settingsUnitProvider.get();

        return useCase;
    }
}
