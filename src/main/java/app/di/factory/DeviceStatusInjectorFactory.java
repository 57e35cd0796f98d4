/*
 * create() casts the instance to DefaultStyleFragment from app.ui.style.defaultline and returns a
 * new DeviceStatusMembersInjector for this factory's component.
 */
package app.di.factory;

import app.ui.style.defaultline.DefaultStyleFragment;

import java.util.Objects;

public final class DeviceStatusInjectorFactory implements dagger.android.AndroidInjector.Factory {
  public final AppComponent component;

  public DeviceStatusInjectorFactory(AppComponent component, ProviderModule module) {
    this.component = component;
  }

  @Override public dagger.android.AndroidInjector create(Object instance) {
    // A wrong type throws ClassCastException; a null gets through the cast and fails at
    // requireNonNull.
    DefaultStyleFragment fragment = (DefaultStyleFragment) instance;
    Objects.requireNonNull(fragment);
    return new DeviceStatusMembersInjector(component, fragment);
  }
}
