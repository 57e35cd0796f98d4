/*
 * Makes a ViewInjector for each PolygonStyleFragment passed to create, all sharing this factory's
 * AppComponent.
 */
package app.di.factory;

import app.map.style.defaults.PolygonStyleFragment;

import java.util.Objects;

public final class ViewInjectorFactory implements dagger.android.AndroidInjector.Factory {

  public final AppComponent component;

  public ViewInjectorFactory(AppComponent component, AccessMarker marker) {
    this.component = component;
  }

  @Override
  public dagger.android.AndroidInjector create(Object instance) {
    PolygonStyleFragment target = (PolygonStyleFragment) instance;
    // The cast lets null through, so this line throws a NullPointerException for it.
    Objects.requireNonNull(target);
    return new ViewInjector(component, target);
  }
}
