/*
 * Each get() builds a new ColumnNameProvider on the ServiceModule's GeoPackage opener.
 */
package app.di.factory;

import app.geopackage.query.ColumnNameProvider;

import java.util.Objects;

public final class TimelineProvider implements javax.inject.Provider {
  public final ServiceModule module;

  public TimelineProvider(ServiceModule module) {
    this.module = module;
  }

  @Override public Object get() {
    ServiceModule serviceModule = module;
    // Rejects a null module with NullPointerException before its field is read.
    Objects.requireNonNull(serviceModule);
    return new ColumnNameProvider(serviceModule.geoPackageOpener);
  }
}
