/*
 * Builds a new ScannerInjectorFactory from the AppComponent on every get call, with null as its
 * second argument.
 */
package app.di.factory;

public class ScannerInjectorFactoryProvider implements javax.inject.Provider {

  public final AppComponent component;

  public ScannerInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new ScannerInjectorFactory(component, null);
  }
}
