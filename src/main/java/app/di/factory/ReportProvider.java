package app.di.factory;

/**
 * Provides a new {@link SummaryInjectorFactory} for the component.
 */
public class ReportProvider implements javax.inject.Provider {
  public final AppComponent component;

  public ReportProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // A new factory is created on every call, with null second argument.
    return new SummaryInjectorFactory(component, null);
  }
}
