package app.di.factory;

import app.mobile.client.map.lorvinia.style.lines.base.BaseStyleFragment;

import java.util.Objects;

public final class ReportDetailInjectorFactory implements s1.b.a {
  public final AppComponent component;

  public ReportDetailInjectorFactory(AppComponent component, ProviderModule module) {
    this.component = component;
  }

  /**
   * Requires a BaseStyleFragment; null fails requireNonNull, and any other type fails the cast
   * first.
   */
  @Override public s1.b.b create(Object instance) {
    BaseStyleFragment fragment = (BaseStyleFragment) instance;
    Objects.requireNonNull(fragment);
    return new ReportDetailMembersInjector(component, fragment);
  }
}
