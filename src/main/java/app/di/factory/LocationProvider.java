/*
 * Each get() builds a new FeatureRowSource from the ServiceModule's GeoPackage opener, which is
 * read from the module at call time.
 */
package app.di.factory;

import app.geopackage.query.FeatureRowSource;

public final class LocationProvider implements javax.inject.Provider {
  public final ServiceModule module;

  public LocationProvider(ServiceModule module) {
    this.module = module;
  }

  @Override public Object get() {
    ServiceModule serviceModule = module;
    return new FeatureRowSource(serviceModule.geoPackageOpener);
  }
}
