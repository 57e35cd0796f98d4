/*
 * Builds a new ProjectBackupManager on every get call and injects its repository from the wrapped
 * provider. Returning it through get this way is what makes requireRepository succeed afterwards.
 */
package app.project.backup;

import app.geopackage.projects.ProjectInfoRepository;

public final class ProjectBackupManagerProvider implements javax.inject.Provider {
  private final javax.inject.Provider<ProjectInfoRepository> provider;

  public ProjectBackupManagerProvider(javax.inject.Provider<ProjectInfoRepository> provider) {
    this.provider = provider;
  }

  public Object get() {
    ProjectBackupManager manager = new ProjectBackupManager();
    // Without this assignment, every manager method would throw the uninitialized-property
    // exception.
    manager.projectRepository = this.provider.get();
    return manager;
  }

}
