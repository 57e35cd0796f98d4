package app.di.factory;

import app.map.util.PointDataEntriesFragment;

import java.util.Objects;

/**
 * create() casts the instance to PointDataEntriesFragment and returns a new SummaryMembersInjector
 * that holds this factory's AppComponent.
 */
public final class SummaryInjectorFactory implements dagger.android.AndroidInjector.Factory {
  public final AppComponent component;

  public SummaryInjectorFactory(AppComponent component, ProviderModule module) {
    this.component = component;
  }

  @Override public dagger.android.AndroidInjector create(Object instance) {
    // A wrong type throws ClassCastException; a null passes the cast and fails at requireNonNull.
    PointDataEntriesFragment fragment = (PointDataEntriesFragment) instance;
    Objects.requireNonNull(fragment);
    return new SummaryMembersInjector(component, fragment);
  }
}
