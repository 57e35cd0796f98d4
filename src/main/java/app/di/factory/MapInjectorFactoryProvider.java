/*
 * Each get returns a new MapInjectorFactory made from the AppComponent, with null as its second
 * argument.
 */
package app.di.factory;

public class MapInjectorFactoryProvider implements javax.inject.Provider {

  public final AppComponent component;

  public MapInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new MapInjectorFactory(component, null);
  }
}
