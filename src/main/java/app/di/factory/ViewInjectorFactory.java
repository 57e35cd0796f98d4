package app.di.factory;

import app.map.style.defaults.PolygonStyleFragment;

import java.util.Objects;

public final class ViewInjectorFactory implements s1.b.a {

  public final AppComponent component;

  public ViewInjectorFactory(AppComponent component, AccessMarker marker) {
    this.component = component;
  }

  @Override
  public s1.b.b create(Object instance) {
    PolygonStyleFragment target = (PolygonStyleFragment) instance;
    // Non-null required here; a wrong type already fails the cast with ClassCastException.
    Objects.requireNonNull(target);
    return new ViewInjector(component, target);
  }
}
