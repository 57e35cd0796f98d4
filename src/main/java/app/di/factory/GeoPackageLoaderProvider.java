package app.di.factory;

import app.core.mobile.storage.geopackage.GeoPackageLoader;

public final class GeoPackageLoaderProvider implements javax.inject.Provider {
    public final ServiceModule module;

    public GeoPackageLoaderProvider(ServiceModule serviceModule) {
        module = serviceModule;
    }

    @Override
    public Object get() {
        ServiceModule serviceModule = module;
        // Returns a new loader per call; the module's geoPackageOpenerProvider field is passed as
        // is.
        return new GeoPackageLoader(serviceModule.geoPackageOpenerProvider);
    }
}
