/*
 * create() casts the instance to PlaneToolFragment and returns a new ViewStateInjector that shares
 * this factory's AppComponent.
 */
package app.di.factory;

import app.tool.fragment.PlaneToolFragment;

import java.util.Objects;

public final class StatusInjectorFactory implements dagger.android.AndroidInjector.Factory {
  public final AppComponent component;

  public StatusInjectorFactory(AppComponent component, ProviderModule module) {
    this.component = component;
  }

  @Override
  public dagger.android.AndroidInjector create(Object instance) {
    // A wrong type throws ClassCastException; a null passes the cast and fails at requireNonNull.
    PlaneToolFragment fragment = (PlaneToolFragment) instance;
    Objects.requireNonNull(fragment);

    return new ViewStateInjector(component, fragment);
  }
}
