/*
 * Builds a new ProjectCarrier on every get call and sets its project field from the wrapped
 * repository provider. Callers must cast the Object that get returns.
 */
package app.layer.factory;

import app.geopackage.tables.EditableStatusRepository;

public final class ProjectCarrierProvider implements javax.inject.Provider {
  private final javax.inject.Provider<EditableStatusRepository> provider;

  public ProjectCarrierProvider(javax.inject.Provider<EditableStatusRepository> provider) {
    this.provider = provider;
  }

  public Object get() {
    ProjectCarrier carrier = new ProjectCarrier();
    carrier.project = this.provider.get();
    return carrier;
  }
}
