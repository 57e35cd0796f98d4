package app.di.factory;

import app.style.base2.BaseStyleFragment;

import java.util.Objects;

/**
 * create() casts the instance to BaseStyleFragment and returns a new ReportDetailMembersInjector
 * that holds this factory's AppComponent.
 */
public final class ReportDetailInjectorFactory implements dagger.android.AndroidInjector.Factory {
  public final AppComponent component;

  public ReportDetailInjectorFactory(AppComponent component, ProviderModule module) {
    this.component = component;
  }

  @Override public dagger.android.AndroidInjector create(Object instance) {
    // A wrong type throws ClassCastException; a null passes the cast and fails at requireNonNull.
    BaseStyleFragment fragment = (BaseStyleFragment) instance;
    Objects.requireNonNull(fragment);
    return new ReportDetailMembersInjector(component, fragment);
  }
}
