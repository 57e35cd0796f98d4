/*
 * create() casts the instance to LineLayerStyleFragment and returns a new MapMembersInjector that
 * holds this factory's AppComponent.
 */
package app.di.factory;

import app.ui.style.linelayer.LineLayerStyleFragment;

import java.util.Objects;

public final class MapInjectorFactory implements dagger.android.AndroidInjector.Factory {
  public final AppComponent component;

  public MapInjectorFactory(AppComponent component, ProviderModule module) {
    this.component = component;
  }

  @Override public dagger.android.AndroidInjector create(Object instance) {
    // A wrong type throws ClassCastException; a null passes the cast and fails at requireNonNull.
    LineLayerStyleFragment fragment = (LineLayerStyleFragment) instance;
    Objects.requireNonNull(fragment);
    return new MapMembersInjector(component, fragment);
  }
}
