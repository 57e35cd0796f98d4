/*
 * Builds a new CompassPanelInjectorFactory from the AppComponent on every get call, with null as
 * its second argument.
 */
package app.di.factory;

public class CompassPanelInjectorFactoryProvider implements javax.inject.Provider {

  public final AppComponent component;

  public CompassPanelInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new CompassPanelInjectorFactory(component, null);
  }
}
