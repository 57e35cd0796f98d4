/*
 * Builds a SyncDependencies from two injected providers.
 */
package app.sync.wiring;

import map.layer.marker.Clickable;
import app.sync.SyncController;

public final class SyncDependenciesProvider implements javax.inject.Provider {

    public final javax.inject.Provider<SyncController> controllerProvider;

    public final javax.inject.Provider<Clickable> settingsStoreProvider;

    public SyncDependenciesProvider(javax.inject.Provider<SyncController> controllerProvider, javax.inject.Provider<Clickable> settingsStoreProvider) {
        this.controllerProvider = controllerProvider;
        this.settingsStoreProvider = settingsStoreProvider;
    }

    @Override
    public Object get() {
        SyncDependencies deps = new SyncDependencies();
        deps.syncController = (controllerProvider.get());
        deps.settingsStore = (settingsStoreProvider.get());
        return deps;
    }
}
