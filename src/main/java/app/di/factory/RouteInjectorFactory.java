package app.di.factory;

import app.pathdata.style.EditPathStyleFragment;

import java.util.Objects;

/**
 * create() casts the instance to EditPathStyleFragment and returns a new RouteMembersInjector that
 * holds this factory's AppComponent.
 */
public final class RouteInjectorFactory implements dagger.android.AndroidInjector.Factory {
  public final AppComponent component;

  public RouteInjectorFactory(AppComponent component, ProviderModule module) {
    this.component = component;
  }

  @Override public dagger.android.AndroidInjector create(Object instance) {
    // A wrong type throws ClassCastException; a null passes the cast and fails at requireNonNull.
    EditPathStyleFragment fragment = (EditPathStyleFragment) instance;
    Objects.requireNonNull(fragment);
    return new RouteMembersInjector(component, fragment);
  }
}
