/*
 * Creates a new ProjectCleaner on each get call and sets its projectSanitizer field from the
 * injected provider, because ProjectCleaner has no constructor taking it.
 */
package app.project.clean;

import javax.inject.Provider;

public final class ProjectCleanerFactory implements Provider {
    public final Provider<ProjectSanitizer> sanitizerProvider;

    public ProjectCleanerFactory(Provider<ProjectSanitizer> aVar) {
        this.sanitizerProvider = aVar;
    }

    @Override
    public Object get() {
        ProjectCleaner projectCleaner = new ProjectCleaner();
        projectCleaner.projectSanitizer = this.sanitizerProvider.get();
        return projectCleaner;
    }
}
