/*
 * Builds a new ProjectCleaner on every get call and injects the desanitizer from the wrapped
 * provider, which its methods then cast to GeoPackageExportSanitizer.
 */
package app.project.repair;

public final class ProjectCleanerProvider implements javax.inject.Provider {
  private final javax.inject.Provider<ProjectDesanitizer> provider;

  public ProjectCleanerProvider(javax.inject.Provider<ProjectDesanitizer> provider) {
    this.provider = provider;
  }

  public Object get() {
    ProjectCleaner cleaner = new ProjectCleaner();
    cleaner.projectDesanitizer = this.provider.get();
    return cleaner;
  }

}
