package app.di.factory;

/**
 * Provides a new ChecklistInjectorFactory for the component.
 */
public class ChecklistProvider implements javax.inject.Provider {
  public final AppComponent component;

  public ChecklistProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Every call returns a new factory built with null second argument.
    return new DrawPointFragmentFactory(component, null);
  }
}
