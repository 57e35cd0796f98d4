/*
 * Turns each BufferBorderStyleFragment passed to create into a new ListInjector bound to the one
 * AppComponent this factory holds.
 */
package app.di.factory;

import app.style.layer.border.BufferBorderStyleFragment;

import java.util.Objects;

public final class BufferBorderInjectorFactory implements dagger.android.AndroidInjector.Factory {

  public final AppComponent component;

  public BufferBorderInjectorFactory(AppComponent component, AccessMarker marker) {
    this.component = component;
  }

  @Override
  public dagger.android.AndroidInjector create(Object instance) {
    BufferBorderStyleFragment target = (BufferBorderStyleFragment) instance;
    // A null instance passes the cast, so this check is what rejects it, with a
    // NullPointerException.
    Objects.requireNonNull(target);
    return new ListInjector(component, target);
  }
}
