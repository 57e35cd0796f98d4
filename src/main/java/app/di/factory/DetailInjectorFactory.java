/*
 * Produces a DetailInjector for each DetailFragment handed to create, all bound to one
 * AppComponent.
 */
package app.di.factory;

import app.map.drawitem.DetailFragment;

import java.util.Objects;

public final class DetailInjectorFactory implements dagger.android.AndroidInjector.Factory {

  public final AppComponent component;

  public DetailInjectorFactory(AppComponent component, AccessMarker marker) {
    this.component = component;
  }

  @Override
  public dagger.android.AndroidInjector create(Object instance) {
    DetailFragment target = (DetailFragment) instance;
    // Rejects a null instance, which the cast above lets through.
    Objects.requireNonNull(target);
    return new DetailInjector(component, target);
  }
}
