package app.di.factory;

/**
 * Provides a new StatusInjectorFactory for the component.
 */
public class ScanProvider implements javax.inject.Provider {
  public final AppComponent component;

  public ScanProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each call yields a separate factory built with a null second argument.
    return new StatusInjectorFactory(component, null);
  }
}
