package app.di.factory;

/**
 * Provides a new {@link VehicleFactory} for the component.
 */
public class BeaconProvider implements javax.inject.Provider {
  public final AppComponent component;

  public BeaconProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Every get() returns a new instance, always with a null second argument.
    return new VehicleFactory(component, null);
  }
}
