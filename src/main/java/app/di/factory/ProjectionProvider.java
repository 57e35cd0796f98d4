package app.di.factory;

/**
 * Provides a new {@link ProjectionActivityInjectorFactory} for the component.
 */
public class ProjectionProvider implements javax.inject.Provider {
  public final AppComponent component;

  public ProjectionProvider(AppComponent component) {
    this.component = component;
  }

  /**
   * Returns a new ProjectionActivityInjectorFactory per call, with null as second argument.
   */
  @Override public Object get() {
    return new ProjectionActivityInjectorFactory(component, null);
  }
}
