/*
 * Each get() returns a new ValidationRuleService built from the module's geoPackageOpener field as
 * it is at call time.
 */
package app.di.factory;

import app.geopackage.query.ValidationRuleService;

public final class GeoPackageLoaderProvider implements javax.inject.Provider {
    public final ServiceModule module;

    public GeoPackageLoaderProvider(ServiceModule serviceModule) {
        module = serviceModule;
    }

    @Override
    public Object get() {
        ServiceModule serviceModule = module;
        return new ValidationRuleService(serviceModule.geoPackageOpener);
    }
}
