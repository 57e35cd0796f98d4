package app.di.factory;

/**
 * Provides a new {@link ExportInjectorFactory} for the component.
 */
public class SensorProvider implements javax.inject.Provider {
  public final AppComponent component;

  public SensorProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // A new factory on each call; the second argument is always null.
    return new ExportInjectorFactory(component, null);
  }
}
