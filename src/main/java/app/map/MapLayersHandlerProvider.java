/*
 * Injection provider that builds a new MapLayersHandler on every get, filling only its service
 * container from the wrapped provider; every other field keeps its default.
 */
package app.map;

import app.sync.ServiceContainer;

public final class MapLayersHandlerProvider implements javax.inject.Provider {

    public final javax.inject.Provider<ServiceContainer> handlerProvider;

    public MapLayersHandlerProvider(javax.inject.Provider<ServiceContainer> provider) {
        this.handlerProvider = provider;
    }

    @Override
    public Object get() {
        MapLayersHandler handler = new MapLayersHandler();
        handler.mapRegistry = this.handlerProvider.get();
        return handler;
    }
}
