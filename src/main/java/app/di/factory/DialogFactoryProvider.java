/*
 * Returns a new DialogFactory built from the AppComponent on each get, with null as its second
 * argument.
 */
package app.di.factory;

public class DialogFactoryProvider implements javax.inject.Provider {

  public final AppComponent component;

  public DialogFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new DialogFactory(component, null);
  }
}
