/*
 * Each get() returns a new GeoPackageSource built from the module's geoPackageOpener and
 * geoPackageLayers fields as they are at call time.
 */
package app.di.factory;

import app.geopackage.query.GeoPackageSource;

public final class ServiceProvider implements javax.inject.Provider {
    public final ServiceModule module;

    public ServiceProvider(ServiceModule serviceModule) {
        module = serviceModule;
    }

    @Override
    public Object get() {
        ServiceModule serviceModule = module;
        return new GeoPackageSource(serviceModule.geoPackageOpener, serviceModule.geoPackageLayers);
    }
}
