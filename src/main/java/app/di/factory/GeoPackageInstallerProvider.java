/*
 * Provider that creates a new GeoPackageInstaller on each get(), using the context and
 * GeoPackageManager held by the service module.
 */
package app.di.factory;

import java.util.Objects;

import app.geo.install.GeoPackageInstaller;

public final class GeoPackageInstallerProvider implements javax.inject.Provider {

    public final ServiceModule serviceModule;

    public GeoPackageInstallerProvider(ServiceModule serviceModule) {
        this.serviceModule = serviceModule;
    }

    @Override
    public Object get() {
        ServiceModule serviceModule = this.serviceModule;
        // Throws NullPointerException if the module is null, before any of its fields are read.
        Objects.requireNonNull(serviceModule);
        return new GeoPackageInstaller(serviceModule.context, serviceModule.geoPackageManager);
    }
}
