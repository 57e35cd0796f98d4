/*
 * Builds EditItem instances for dependency injection. Each get() creates a fresh EditItem with its
 * no-argument constructor, then fills its public fields by calling every held provider once. The
 * field a provider feeds does not follow its name, so the wiring must be read from get().
 */
package app.layer.edit;

import javax.inject.Provider;

import app.geopackage.query.AudioChunkStore;
import app.geopackage.query.ContextFeatureShapeFactory;
import app.geopackage.query.PhotoChunkStore;
import app.sync.SyncController;
import map.layer.marker.Editable2;
import map.layer.marker.Renderable;
import map.layer.marker.Savable;

public final class EditItemProvider implements Provider<EditItem> {
    public final Provider<AudioChunkStore> audioStoreProvider;
    public final Provider<SyncController> dataSourceProvider;
    public final Provider<Savable> itemProvider;
    public final Provider<SyncController> layerInfoProvider;
    public final Provider<Renderable> layerProvider;
    public final Provider<Editable2> mapperProvider;
    public final Provider<PhotoChunkStore> pictureStoreProvider;
    public final Provider<ContextFeatureShapeFactory> recordProvider;
    public final Provider<Editable2> useCaseProvider;

    /**
     * Only stores the providers; none is called until get(), so whether instances are shared
     * depends on each provider's own scoping.
     */
    public EditItemProvider(Provider<Editable2> mapperProvider, Provider<PhotoChunkStore> pictureStoreProvider, Provider<AudioChunkStore> audioStoreProvider, Provider<Savable> itemProvider, Provider<SyncController> dataSourceProvider, Provider<Renderable> layerProvider, Provider<Editable2> useCaseProvider, Provider<SyncController> layerInfoProvider, Provider<ContextFeatureShapeFactory> recordProvider) {
        this.mapperProvider = mapperProvider;
        this.pictureStoreProvider = pictureStoreProvider;
        this.audioStoreProvider = audioStoreProvider;
        this.itemProvider = itemProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.layerProvider = layerProvider;
        this.useCaseProvider = useCaseProvider;
        this.layerInfoProvider = layerInfoProvider;
        this.recordProvider = recordProvider;
    }

    @Override
    public EditItem get() {
        // Fields are assigned after construction, so the item is usable only once get() returns.
        EditItem item = new EditItem();
        // mapperProvider feeds layerRepo and useCaseProvider feeds mapStore; both are Editable2
        // providers, so swapping the two arguments still compiles.
        item.layerRepo = this.mapperProvider.get();
        item.pictureStore = this.pictureStoreProvider.get();
        item.audioStore = this.audioStoreProvider.get();
        // itemProvider feeds dataSource; EditUseCase casts dataSource to ValidationRuleService, so
        // this provider must yield one.
        item.dataSource = this.itemProvider.get();
        // dataSourceProvider feeds layerInfo, whose name is the key for every store call;
        // layerInfoProvider feeds layerInfo2.
        item.layerInfo = this.dataSourceProvider.get();
        item.featureStore = this.layerProvider.get();
        item.mapStore = this.useCaseProvider.get();
        item.layerInfo2 = this.layerInfoProvider.get();
        item.useCase = this.recordProvider.get();
        return item;
    }
}
