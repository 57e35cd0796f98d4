package app.di.factory;

import app.tool.fragment.LineationToolFragment;

import java.util.Objects;

/**
 * create() casts the instance to LineationToolFragment and returns a new TrackMembersInjector that
 * holds this factory's AppComponent.
 */
public final class TrackInjectorFactory implements dagger.android.AndroidInjector.Factory {
  public final AppComponent component;

  public TrackInjectorFactory(AppComponent component, ProviderModule module) {
    this.component = component;
  }

  @Override public dagger.android.AndroidInjector create(Object instance) {
    // A wrong type throws ClassCastException; a null passes the cast and fails at requireNonNull.
    LineationToolFragment fragment = (LineationToolFragment) instance;
    Objects.requireNonNull(fragment);
    return new TrackMembersInjector(component, fragment);
  }
}
