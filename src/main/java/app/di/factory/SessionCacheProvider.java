/*
 * Each get() returns a new LineFeatureMapper built from the ServiceModule's context and
 * geoPackageOpener, both read when get() runs.
 */
package app.di.factory;

import app.geopackage.query.LineFeatureMapper;

public final class SessionCacheProvider implements javax.inject.Provider {
    public final ServiceModule graph;

    public SessionCacheProvider(ServiceModule serviceModule) {
        this.graph = serviceModule;
    }

    @Override
    public Object get() {
        ServiceModule serviceModule = this.graph;
        return new LineFeatureMapper(serviceModule.context, serviceModule.geoPackageOpener);
    }
}
