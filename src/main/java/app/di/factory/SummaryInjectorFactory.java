package app.di.factory;

import app.map.util.PointDataEntriesFragment;

import java.util.Objects;

public final class SummaryInjectorFactory implements s1.b.a {
  public final AppComponent component;

  public SummaryInjectorFactory(AppComponent component, ProviderModule module) {
    this.component = component;
  }

  @Override public s1.b.b create(Object instance) {
    PointDataEntriesFragment fragment = (PointDataEntriesFragment) instance;
    Objects.requireNonNull(fragment);
    return new SummaryMembersInjector(component, fragment);
  }
}
