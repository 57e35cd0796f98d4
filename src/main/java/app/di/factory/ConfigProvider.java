package app.di.factory;

/**
 * Provides a new StopFactory for the component.
 */
public class ConfigProvider implements javax.inject.Provider {
  public final AppComponent component;

  public ConfigProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each call creates a separate StopFactory with null second argument.
    return new StopFactory(component, null);
  }
}
