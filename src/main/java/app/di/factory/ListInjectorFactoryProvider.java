/*
 * Each get returns a new ListInjectorFactory made from the AppComponent, with null as its second
 * argument.
 */
package app.di.factory;

public class ListInjectorFactoryProvider implements javax.inject.Provider {

  public final AppComponent component;

  public ListInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new ListInjectorFactory(component, null);
  }
}
