/*
 * Makes a NavigatorInjector for each NavigationPanel passed to create, all sharing this factory's
 * AppComponent.
 */
package app.di.factory;

import com.zenvezo.discovermobile.panel.navigator.NavigationPanel;

import java.util.Objects;

public final class NavigatorInjectorFactory implements dagger.android.AndroidInjector.Factory {

  public final AppComponent component;

  public NavigatorInjectorFactory(AppComponent component, AccessMarker marker) {
    this.component = component;
  }

  @Override
  public dagger.android.AndroidInjector create(Object instance) {
    NavigationPanel target = (NavigationPanel) instance;
    // Null passes the cast above and is rejected here with a NullPointerException.
    Objects.requireNonNull(target);
    return new NavigatorInjector(component, target);
  }
}
