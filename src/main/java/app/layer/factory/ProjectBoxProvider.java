/*
 * Builds a new ProjectBox on every get call and fills its project field from the wrapped
 * repository provider. The raw Provider type makes get return Object.
 */
package app.layer.factory;

import app.geopackage.tables.EditableStatusRepository;

public final class ProjectBoxProvider implements javax.inject.Provider {
  private final javax.inject.Provider<EditableStatusRepository> provider;

  public ProjectBoxProvider(javax.inject.Provider<EditableStatusRepository> provider) {
    this.provider = provider;
  }

  public Object get() {
    ProjectBox box = new ProjectBox();
    box.project = this.provider.get();
    return box;
  }
}
