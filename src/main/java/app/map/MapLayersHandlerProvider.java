package app.map;

import app.sync.ServiceContainer;

public final class MapLayersHandlerProvider implements v1.a.a {

    public final v1.a.a<ServiceContainer> handlerProvider;

    public MapLayersHandlerProvider(v1.a.a<ServiceContainer> provider) {
        this.handlerProvider = provider;
    }

    /**
     * Returns a new handler per call with only mapRegistry set; every other field keeps its
     * default.
     */
    @Override
    public Object get() {
        MapLayersHandler handler = new MapLayersHandler();
        handler.mapRegistry = this.handlerProvider.get();
        return handler;
    }
}
