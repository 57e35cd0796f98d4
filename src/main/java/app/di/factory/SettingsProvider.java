package app.di.factory;

/**
 * Provides a new StatsInjectorFactory for the component.
 */
public class SettingsProvider implements javax.inject.Provider {
  public final AppComponent component;

  public SettingsProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Every call builds a separate factory with null second argument.
    return new StatsInjectorFactory(component, null);
  }
}
