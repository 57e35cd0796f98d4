/*
 * Makes an ItemInjector for each DipPlaneFragment passed to create, reusing the one AppComponent.
 */
package app.di.factory;

import app.tools.fragment.dip.DipPlaneFragment;

import java.util.Objects;

public final class ItemInjectorFactory implements dagger.android.AndroidInjector.Factory {

  public final AppComponent component;

  public ItemInjectorFactory(AppComponent component, AccessMarker marker) {
    this.component = component;
  }

  @Override
  public dagger.android.AndroidInjector create(Object instance) {
    DipPlaneFragment target = (DipPlaneFragment) instance;
    // The cast accepts null, so this line throws a NullPointerException for it.
    Objects.requireNonNull(target);
    return new ItemInjector(component, target);
  }
}
