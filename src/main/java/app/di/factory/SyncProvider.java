package app.di.factory;

/**
 * Provides a new SyncInjectorFactory for the component.
 */
public class SyncProvider implements javax.inject.Provider {
  public final AppComponent component;

  public SyncProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // A fresh factory per call, always passed null as second argument.
    return new SyncInjectorFactory(component, null);
  }
}
