package app.di.factory;

import app.mobile.client.map.lorvinia.style.lines.defaults.DefaultStyleFragment;

import java.util.Objects;

public final class DeviceStatusInjectorFactory implements s1.b.a {
  public final AppComponent component;

  public DeviceStatusInjectorFactory(AppComponent component, ProviderModule module) {
    this.component = component;
  }

  /**
   * Rejects null with NullPointerException and other types with ClassCastException before building
   * the injector.
   */
  @Override public s1.b.b create(Object instance) {
    DefaultStyleFragment fragment = (DefaultStyleFragment) instance;
    Objects.requireNonNull(fragment);
    return new DeviceStatusMembersInjector(component, fragment);
  }
}
