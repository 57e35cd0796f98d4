package app.di.factory;

/**
 * Provides a new ItemInjectorFactory for the component.
 */
public class NotificationProvider implements javax.inject.Provider {
  public final AppComponent component;

  public NotificationProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each call creates a new factory, always with a null second argument.
    return new ItemInjectorFactory(component, null);
  }
}
