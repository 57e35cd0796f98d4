package app.di.factory;

import app.ui.style.linelayer.LineLayerStyleFragment;

import java.util.Objects;

public final class MapInjectorFactory implements s1.b.a {
  public final AppComponent component;

  public MapInjectorFactory(AppComponent component, ProviderModule module) {
    this.component = component;
  }

  /**
   * Requires a LineLayerStyleFragment; null fails requireNonNull, other types fail the cast first.
   */
  @Override public s1.b.b create(Object instance) {
    LineLayerStyleFragment fragment = (LineLayerStyleFragment) instance;
    Objects.requireNonNull(fragment);
    return new MapMembersInjector(component, fragment);
  }
}
