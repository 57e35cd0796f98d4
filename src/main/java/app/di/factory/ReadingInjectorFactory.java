package app.di.factory;

import app.editstyle.EditPointStyleFragment;

import java.util.Objects;

public final class ReadingInjectorFactory implements s1.b.a {
  public final AppComponent component;

  public ReadingInjectorFactory(AppComponent component, ProviderModule module) {
    this.component = component;
  }

  /**
   * Requires an EditPointStyleFragment; null fails requireNonNull, other types fail the cast
   * first.
   */
  @Override public s1.b.b create(Object instance) {
    EditPointStyleFragment fragment = (EditPointStyleFragment) instance;
    Objects.requireNonNull(fragment);
    return new ReadingMembersInjector(component, fragment);
  }
}
