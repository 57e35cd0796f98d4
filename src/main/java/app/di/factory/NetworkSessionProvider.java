/*
 * Each get() builds a new GeoPackageValueFormatter on the ServiceModule's GeoPackage opener.
 */
package app.di.factory;

import app.geopackage.query.GeoPackageValueFormatter;

import java.util.Objects;

public final class NetworkSessionProvider implements javax.inject.Provider {
  public final ServiceModule module;

  public NetworkSessionProvider(ServiceModule module) {
    this.module = module;
  }

  @Override public Object get() {
    ServiceModule serviceModule = module;
    // A null module fails here with NullPointerException, before its field is read.
    Objects.requireNonNull(serviceModule);
    return new GeoPackageValueFormatter(serviceModule.geoPackageOpener);
  }
}
