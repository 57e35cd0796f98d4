package app.layer.factory;

import app.geopackage.tables.EditableStatusRepository;

public final class ProjectCarrierProvider implements v1.a.a {
  private final v1.a.a<EditableStatusRepository> provider;

  public ProjectCarrierProvider(v1.a.a<EditableStatusRepository> provider) {
    this.provider = provider;
  }

  /**
   * Builds a new carrier on every call and fetches the repository again each time.
   */
  public Object get() {
    ProjectCarrier carrier = new ProjectCarrier();
    carrier.project = this.provider.get();
    return carrier;
  }
}
