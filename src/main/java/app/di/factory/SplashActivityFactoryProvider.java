/*
 * Returns a new SplashActivityFactory from the AppComponent on every get, with null as its second
 * argument.
 */
package app.di.factory;

public class SplashActivityFactoryProvider implements javax.inject.Provider {

  public final AppComponent component;

  public SplashActivityFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new SplashActivityFactory(component, null);
  }
}
