/*
 * Creates a DataInjector for each StyleFragment passed to create, all sharing this factory's
 * AppComponent.
 */
package app.di.factory;

import app.lorvinia.style.StyleFragment;

import java.util.Objects;

public final class DataInjectorFactory implements dagger.android.AndroidInjector.Factory {

  public final AppComponent component;

  public DataInjectorFactory(AppComponent component, AccessMarker marker) {
    this.component = component;
  }

  @Override
  public dagger.android.AndroidInjector create(Object instance) {
    StyleFragment target = (StyleFragment) instance;
    // Null passes the cast, so this is the check that throws for it.
    Objects.requireNonNull(target);
    return new DataInjector(component, target);
  }
}
