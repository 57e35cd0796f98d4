/*
 * Provider that assembles a PointUseCase by hand instead of through an injecting constructor. Each
 * get call builds a new instance and pulls one value from each of the six stored providers into
 * the use case's fields, so two calls never share a use case but may share whatever the providers
 * return. The constructor only stores the providers, so nothing is resolved until get runs.
 */
package app.edit.point;

import javax.inject.Provider;

import map.layer.marker.Editable2;
import map.layer.marker.Renderable;
import map.layer.marker.Savable;
import app.geopackage.query.AudioChunkStore;
import app.geopackage.query.PhotoChunkStore;
import app.sync.SyncController;

public final class PointUseCaseFactory implements Provider<PointUseCase> {
    public final Provider<Editable2> lineRepositoryProvider;
    public final Provider<PhotoChunkStore> pointRepositoryProvider;
    public final Provider<AudioChunkStore> dataSourceProvider;
    public final Provider<Savable> layerProvider;
    public final Provider<SyncController> fieldProvider;
    public final Provider<Renderable> storeProvider;

    @Override
    public PointUseCase get() {
        PointUseCase result = new PointUseCase();
        // Fields are filled as the names stand: lineRepositoryProvider feeds layerRepo,
        // pointRepositoryProvider feeds pictureStore, dataSourceProvider feeds audioStore,
        // layerProvider feeds dataSource, fieldProvider feeds layerInfo.
        result.layerRepo = this.lineRepositoryProvider.get();
        result.pictureStore = this.pointRepositoryProvider.get();
        result.audioStore = this.dataSourceProvider.get();
        result.dataSource = this.layerProvider.get();
        result.layerInfo = this.fieldProvider.get();
        // All six fields are set before the instance is returned, since PointUseCase's methods
        // read store and layerRepo directly.
        result.store = this.storeProvider.get();
        return result;
    }

    public PointUseCaseFactory(Provider<Editable2> lineRepositoryProvider, Provider<PhotoChunkStore> pointRepositoryProvider, Provider<AudioChunkStore> dataSourceProvider, Provider<Savable> layerProvider, Provider<SyncController> fieldProvider, Provider<Renderable> storeProvider) {
        this.lineRepositoryProvider = lineRepositoryProvider;
        this.pointRepositoryProvider = pointRepositoryProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.layerProvider = layerProvider;
        this.fieldProvider = fieldProvider;
        this.storeProvider = storeProvider;
    }
}
