package app.sync.wiring;

import map.layer.marker.Clickable;
import app.sync.SyncController;

public final class SyncDependenciesProvider implements v1.a.a {

    public final v1.a.a<SyncController> controllerProvider;

    public final v1.a.a<Clickable> settingsStoreProvider;

    /**
     * Providers are only stored; nothing is fetched until get.
     */
    public SyncDependenciesProvider(v1.a.a<SyncController> controllerProvider, v1.a.a<Clickable> settingsStoreProvider) {
        this.controllerProvider = controllerProvider;
        this.settingsStoreProvider = settingsStoreProvider;
    }

    /**
     * Creates a new holder per call and asks each provider once, controller first.
     */
    @Override
    public Object get() {
        SyncDependencies deps = new SyncDependencies();
        deps.syncController = (controllerProvider.get());
        deps.settingsStore = (settingsStoreProvider.get());
        return deps;
    }
}
