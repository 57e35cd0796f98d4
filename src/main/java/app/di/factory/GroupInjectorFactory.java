/*
 * Wraps each PathDrawListener handed to create in a new GroupInjector built with this factory's
 * AppComponent.
 */
package app.di.factory;

import app.map.pathdraw.PathDrawListener;

import java.util.Objects;

public final class GroupInjectorFactory implements dagger.android.AndroidInjector.Factory {

  public final AppComponent component;

  public GroupInjectorFactory(AppComponent component, AccessMarker marker) {
    this.component = component;
  }

  @Override
  public dagger.android.AndroidInjector create(Object instance) {
    PathDrawListener target = (PathDrawListener) instance;
    // Null passes the cast and is refused here with a NullPointerException.
    Objects.requireNonNull(target);
    return new GroupInjector(component, target);
  }
}
