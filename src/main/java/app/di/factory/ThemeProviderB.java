/*
 * Each get() returns a new FeatureShapeFactory built from the ServiceModule's context and
 * geoPackageOpener, both read when get() runs.
 */
package app.di.factory;

import app.geopackage.query.FeatureShapeFactory;

public final class ThemeProviderB implements javax.inject.Provider {
    public final ServiceModule graph;

    public ThemeProviderB(ServiceModule serviceModule) {
        this.graph = serviceModule;
    }

    @Override
    public Object get() {
        ServiceModule serviceModule = this.graph;
        return new FeatureShapeFactory(serviceModule.context, serviceModule.geoPackageOpener);
    }
}
