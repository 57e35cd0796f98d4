/*
 * Returns a fresh NavigatorInjectorFactory on every get, built from the component with a null
 * second argument.
 */
package app.di.factory;

public class NavigatorInjectorFactoryProvider implements javax.inject.Provider {

  public final AppComponent component;

  public NavigatorInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new NavigatorInjectorFactory(component, null);
  }
}
