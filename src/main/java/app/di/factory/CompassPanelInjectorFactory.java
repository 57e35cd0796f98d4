/*
 * create() casts the instance to CompassPanel and returns a new CompassPanelMembersInjector that
 * holds this factory's AppComponent.
 */
package app.di.factory;

import com.zenvezo.discovermobile.panel.compass.CompassPanel;

import java.util.Objects;

public final class CompassPanelInjectorFactory implements dagger.android.AndroidInjector.Factory {
  public final AppComponent component;

  public CompassPanelInjectorFactory(AppComponent component, ProviderModule module) {
    this.component = component;
  }

  @Override public dagger.android.AndroidInjector create(Object instance) {
    // A wrong type throws ClassCastException; a null passes the cast and fails at requireNonNull.
    CompassPanel panel = (CompassPanel) instance;
    Objects.requireNonNull(panel);
    return new CompassPanelMembersInjector(component, panel);
  }
}
