/*
 * Returns the ThematicReader held by the ServiceModule, reading the field afresh on every get
 * call.
 */
package app.di.factory;

import app.geopackage.query.ThematicReader;

import java.util.Objects;

public final class CachedServiceProvider implements javax.inject.Provider {

  public final ServiceModule module;

  public CachedServiceProvider(ServiceModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    ThematicReader reader = module.thematicReader;
    // A null reader fails here with this message instead of being handed to the caller.
    Objects.requireNonNull(reader, "Cannot return null from a non-@Nullable @Provides method");
    return reader;
  }
}
