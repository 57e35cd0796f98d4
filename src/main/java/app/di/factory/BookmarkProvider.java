package app.di.factory;

/**
 * Provides a new ItemListFactory for the component.
 */
public class BookmarkProvider implements javax.inject.Provider {
  public final AppComponent component;

  public BookmarkProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each call hands back a fresh ItemListFactory with null second argument.
    return new ItemListFactory(component, null);
  }
}
