package app.di.factory;

/**
 * Provides a new PointReportInjectorFactory for the component.
 */
public class LoggerProvider implements javax.inject.Provider {
  public final AppComponent component;

  public LoggerProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // A new factory is returned per call, with a null second argument.
    return new ReportInjectorFactoryB(component, null);
  }
}
