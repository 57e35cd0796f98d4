package app.di.factory;

import app.tool.fragment.PlaneToolFragment;

import java.util.Objects;

public final class StatusInjectorFactory implements s1.b.a {
  public final AppComponent component;

  public StatusInjectorFactory(AppComponent component, ProviderModule module) {
    this.component = component;
  }

  /**
   * Requires a PlaneToolFragment; null throws NullPointerException, other types
   * ClassCastException.
   */
  @Override
  public s1.b.b create(Object instance) {
    PlaneToolFragment fragment = (PlaneToolFragment) instance;
    Objects.requireNonNull(fragment);

    return new ViewStateInjector(component, fragment);
  }
}
