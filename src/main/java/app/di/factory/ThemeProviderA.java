/*
 * Each get() returns a new PointShapeLoader built from the ServiceModule's context and
 * geoPackageOpener, both read when get() runs.
 */
package app.di.factory;

import app.geopackage.query.PointShapeLoader;

public final class ThemeProviderA implements javax.inject.Provider {
    public final ServiceModule graph;

    public ThemeProviderA(ServiceModule serviceModule) {
        this.graph = serviceModule;
    }

    @Override
    public Object get() {
        ServiceModule serviceModule = this.graph;
        return new PointShapeLoader(serviceModule.context, serviceModule.geoPackageOpener);
    }
}
