package app.project.repair;

public final class ProjectCleanerProvider implements v1.a.a {
  private final v1.a.a<ProjectDesanitizer> provider;

  public ProjectCleanerProvider(v1.a.a<ProjectDesanitizer> provider) {
    this.provider = provider;
  }

  /**
   * Builds a new cleaner on every call with a freshly fetched desanitizer.
   */
  public Object get() {
    ProjectCleaner cleaner = new ProjectCleaner();
    cleaner.projectDesanitizer = this.provider.get();
    return cleaner;
  }

}
