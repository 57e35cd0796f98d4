/*
 * Creates a SectionInjector for each PolygonForegroundLayerFragment passed to create, bound to
 * this factory's AppComponent.
 */
package app.di.factory;

import app.discover.polygon.style.foreground.PolygonForegroundLayerFragment;

import java.util.Objects;

public final class SectionInjectorFactory implements dagger.android.AndroidInjector.Factory {

  public final AppComponent component;

  public SectionInjectorFactory(AppComponent component, AccessMarker marker) {
    this.component = component;
  }

  @Override
  public dagger.android.AndroidInjector create(Object instance) {
    PolygonForegroundLayerFragment target = (PolygonForegroundLayerFragment) instance;
    // A null instance clears the cast and fails here with a NullPointerException; any other wrong
    // type already failed at the cast.
    Objects.requireNonNull(target);
    return new SectionInjector(component, target);
  }
}
