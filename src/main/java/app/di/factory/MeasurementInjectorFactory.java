package app.di.factory;

import app.map.copy.CopyItemFragment;

import java.util.Objects;

/**
 * create() casts the instance to CopyItemFragment and returns a new MeasurementMembersInjector
 * that holds this factory's AppComponent.
 */
public final class MeasurementInjectorFactory implements dagger.android.AndroidInjector.Factory {
  public final AppComponent component;

  public MeasurementInjectorFactory(AppComponent component, ProviderModule module) {
    this.component = component;
  }

  @Override public dagger.android.AndroidInjector create(Object instance) {
    // A wrong type throws ClassCastException; a null passes the cast and fails at requireNonNull.
    CopyItemFragment fragment = (CopyItemFragment) instance;
    Objects.requireNonNull(fragment);
    return new MeasurementMembersInjector(component, fragment);
  }
}
