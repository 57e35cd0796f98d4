package app.di.factory;

import app.editstyle.EditPointStyleFragment;

import java.util.Objects;

/**
 * create() casts the instance to EditPointStyleFragment and returns a new ReadingMembersInjector
 * that holds this factory's AppComponent.
 */
public final class ReadingInjectorFactory implements dagger.android.AndroidInjector.Factory {
  public final AppComponent component;

  public ReadingInjectorFactory(AppComponent component, ProviderModule module) {
    this.component = component;
  }

  @Override public dagger.android.AndroidInjector create(Object instance) {
    // A wrong type throws ClassCastException; a null passes the cast and fails at requireNonNull.
    EditPointStyleFragment fragment = (EditPointStyleFragment) instance;
    Objects.requireNonNull(fragment);
    return new ReadingMembersInjector(component, fragment);
  }
}
