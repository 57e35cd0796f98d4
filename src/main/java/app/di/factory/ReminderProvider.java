package app.di.factory;

/**
 * Provides a new ApiFactory for the component.
 */
public class ReminderProvider implements javax.inject.Provider {
  public final AppComponent component;

  public ReminderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Returns a fresh ApiFactory on every call, passing null as second argument.
    return new ApiFactory(component, null);
  }
}
