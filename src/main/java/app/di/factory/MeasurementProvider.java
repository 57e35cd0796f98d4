package app.di.factory;

/**
 * Provides a new {@link MeasurementInjectorFactory} for the component.
 */
public class MeasurementProvider implements javax.inject.Provider {
  public final AppComponent component;

  public MeasurementProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Returns a new MeasurementInjectorFactory per call, always with a null second argument.
    return new MeasurementInjectorFactory(component, null);
  }
}
