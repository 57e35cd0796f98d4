/*
 * Each get() returns a new ReportInjectorFactory for the stored AppComponent, with no
 * ProviderModule.
 */
package app.di.factory;

public class ExportProvider implements javax.inject.Provider {
  public final AppComponent component;

  public ExportProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return new ReportInjectorFactory(component, null);
  }
}
