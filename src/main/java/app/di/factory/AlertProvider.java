/*
 * Each get() call returns a new TrackInjectorFactory for the stored AppComponent, with no
 * ProviderModule.
 */
package app.di.factory;

public class AlertProvider implements javax.inject.Provider {
  public final AppComponent component;

  public AlertProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new TrackInjectorFactory(component, null);
  }
}
