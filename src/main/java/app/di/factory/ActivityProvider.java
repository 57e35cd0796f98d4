/*
 * Each get() call returns the GeoPackageLayers held by the given ServiceModule. It throws a
 * NullPointerException when that field is null.
 */
package app.di.factory;

import app.geopackage.query.GeoPackageLayers;

import java.util.Objects;

/**
 * Provides the module's {@link GeoPackageLayers}.
 */
public final class ActivityProvider implements javax.inject.Provider {
  public final ServiceModule module;

  public ActivityProvider(ServiceModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return Objects.requireNonNull(module.geoPackageLayers, "Cannot return null from a non-@Nullable @Provides method");
  }
}
