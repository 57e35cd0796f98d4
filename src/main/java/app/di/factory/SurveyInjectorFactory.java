package app.di.factory;

import app.pathdata.entries.PathDataEntriesFragment;

import java.util.Objects;

/**
 * create() casts the instance to PathDataEntriesFragment and returns a new SurveyMembersInjector
 * that holds this factory's AppComponent.
 */
public final class SurveyInjectorFactory implements dagger.android.AndroidInjector.Factory {
  public final AppComponent component;

  public SurveyInjectorFactory(AppComponent component, ProviderModule module) {
    this.component = component;
  }

  @Override public dagger.android.AndroidInjector create(Object instance) {
    // A wrong type throws ClassCastException; a null passes the cast and fails at requireNonNull.
    PathDataEntriesFragment fragment = (PathDataEntriesFragment) instance;
    Objects.requireNonNull(fragment);
    return new SurveyMembersInjector(component, fragment);
  }
}
