/*
 * Each get() builds a new AudioChunkStore around the ServiceModule's GeoPackage opener, which is
 * read from the module at call time.
 */
package app.di.factory;

import app.geopackage.query.AudioChunkStore;

public final class ContextProvider implements javax.inject.Provider {
  public final ServiceModule module;

  public ContextProvider(ServiceModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    ServiceModule serviceModule = module;
    return new AudioChunkStore(serviceModule.geoPackageOpener);
  }
}
