package app.di.factory;

/**
 * Provides a new {@link BadgeFactory} for the component.
 */
public class ProfileProvider implements javax.inject.Provider {
  public final AppComponent component;

  public ProfileProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Returns a fresh BadgeFactory per call, passing null as second argument.
    return new BadgeFactory(component, null);
  }
}
