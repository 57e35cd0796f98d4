package app.layer.factory;

import app.geopackage.tables.EditableStatusRepository;

public final class ProjectBoxProvider implements v1.a.a {
  private final v1.a.a<EditableStatusRepository> provider;

  public ProjectBoxProvider(v1.a.a<EditableStatusRepository> provider) {
    this.provider = provider;
  }

  /**
   * Builds a new box on every call and fetches the repository again each time.
   */
  public Object get() {
    ProjectBox box = new ProjectBox();
    box.project = this.provider.get();
    return box;
  }
}
