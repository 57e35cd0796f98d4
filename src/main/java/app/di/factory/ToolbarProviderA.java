/*
 * Each get() returns a new GeoPackageHolder wrapping the ServiceModule's geoPackageOpener, read
 * when get() runs.
 */
package app.di.factory;

import app.geopackage.query.GeoPackageHolder;

public final class ToolbarProviderA implements javax.inject.Provider {
    public final ServiceModule graph;

    public ToolbarProviderA(ServiceModule serviceModule) {
        this.graph = serviceModule;
    }

    @Override
    public Object get() {
        ServiceModule serviceModule = this.graph;
        return new GeoPackageHolder(serviceModule.geoPackageOpener);
    }
}
