/*
 * Each get() builds a new ContextFeatureShapeFactory from two ServiceModule fields, the context
 * and the GeoPackage opener, both read at call time.
 */
package app.di.factory;

import app.geopackage.query.ContextFeatureShapeFactory;

public final class StorageProvider implements javax.inject.Provider {
  public final ServiceModule module;

  public StorageProvider(ServiceModule module) {
    this.module = module;
  }

  @Override public Object get() {
    ServiceModule serviceModule = module;
    return new ContextFeatureShapeFactory(serviceModule.context, serviceModule.geoPackageOpener);
  }
}
