package app.di.factory;

import app.geopackage.query.PhotoChunkStore;

/**
 * Each get() returns a new PhotoChunkStore wrapping the ServiceModule's geoPackageOpener, read
 * when get() runs.
 */
public final class DisplayProviderA implements javax.inject.Provider {
    public final ServiceModule graph;

    public DisplayProviderA(ServiceModule serviceModule) {
        this.graph = serviceModule;
    }

    @Override
    public Object get() {
        ServiceModule serviceModule = this.graph;
        return new PhotoChunkStore(serviceModule.geoPackageOpener);
    }
}
