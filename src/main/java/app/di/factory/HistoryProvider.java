package app.di.factory;

/**
 * Provides a new {@link MapInjectorFactory} for the component.
 */
public class HistoryProvider implements javax.inject.Provider {
  public final AppComponent component;

  public HistoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Every call hands back a fresh factory built with null second argument.
    return new MapInjectorFactory(component, null);
  }
}
