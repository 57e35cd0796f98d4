/*
 * create() casts the instance to PolylineEditFragment and returns a new ChartMembersInjector that
 * shares this factory's AppComponent.
 */
package app.di.factory;

import app.polyline.editor.PolylineEditFragment;

import java.util.Objects;

public final class ChartInjectorFactory implements dagger.android.AndroidInjector.Factory {
  public final AppComponent component;

  public ChartInjectorFactory(AppComponent component, ProviderModule module) {
    this.component = component;
  }

  @Override public dagger.android.AndroidInjector create(Object instance) {
    // A wrong type throws ClassCastException; a null passes the cast and is caught on the next
    // line.
    PolylineEditFragment fragment = (PolylineEditFragment) instance;
    Objects.requireNonNull(fragment);
    return new ChartMembersInjector(component, fragment);
  }
}
