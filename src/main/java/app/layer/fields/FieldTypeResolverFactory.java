/*
 * Provider that makes a new FieldTypeResolver on each get() call, filling its three dependencies
 * from their providers at call time. Each instance gets its own subjects, while the type lists
 * stay shared as statics.
 */
package app.layer.fields;

import javax.inject.Provider;

import app.sync.SyncController;
import map.layer.marker.Editable2;
import map.layer.marker.Savable;

public final class FieldTypeResolverFactory implements Provider {
    public final Provider<Editable2> layerStoreProvider;
    public final Provider<SyncController> fieldRepoProvider;
    public final Provider<Savable> parameterRepoProvider;

    @Override
    public Object get() {
        FieldTypeResolver menuItem = new FieldTypeResolver(); // new instance
        menuItem.layerStore = layerStoreProvider.get(); // set fields
        menuItem.fieldRepo = fieldRepoProvider.get();
        menuItem.parameterRepo = parameterRepoProvider.get();
        return menuItem; // return what provider should supply
    }

    /**
     * Only stores the providers; nothing is fetched until get() runs.
     */
    public FieldTypeResolverFactory(Provider<Editable2> layerStoreProvider, Provider<SyncController> fieldRepoProvider, Provider<Savable> parameterRepoProvider) {
        this.layerStoreProvider = layerStoreProvider;
        this.fieldRepoProvider = fieldRepoProvider;
        this.parameterRepoProvider = parameterRepoProvider;
    }
}
