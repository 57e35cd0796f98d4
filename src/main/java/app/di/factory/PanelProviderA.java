package app.di.factory;

import app.geopackage.query.LayerLookup;

/**
 * Each get() returns a new LayerLookup wrapping the ServiceModule's geoPackageOpener, read when
 * get() runs.
 */
public final class PanelProviderA implements javax.inject.Provider {
    public final ServiceModule graph;

    public PanelProviderA(ServiceModule serviceModule) {
        this.graph = serviceModule;
    }

    @Override
    public Object get() {
        ServiceModule serviceModule = this.graph;
        return new LayerLookup(serviceModule.geoPackageOpener);
    }
}
