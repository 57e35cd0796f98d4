/*
 * Builds a new RulerPanelInjectorFactory from the AppComponent on every get call, with null as its
 * second argument.
 */
package app.di.factory;

public class RulerPanelInjectorFactoryProvider implements javax.inject.Provider {

  public final AppComponent component;

  public RulerPanelInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new RulerPanelInjectorFactory(component, null);
  }
}
