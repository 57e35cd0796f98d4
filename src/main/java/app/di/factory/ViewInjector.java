/*
 * Injects a PolygonStyleFragment with its injector and a new PolygonStylePresenter; only the
 * injector comes from the component.
 */
package app.di.factory;

import app.map.style.defaults.PolygonStyleFragment;
import app.map.style.defaults.PolygonStylePresenter;

public final class ViewInjector implements dagger.android.AndroidInjector {

  public final AppComponent component;

  public ViewInjector(AppComponent component, PolygonStyleFragment fragment) {
    this.component = component;
  }

  @Override
  public void inject(Object target) {
    PolygonStyleFragment fragment = (PolygonStyleFragment) target;

    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.createInjector());

    // One presenter per inject call, built with no arguments.
    fragment.polygonStylePresenter = new PolygonStylePresenter();
  }
}
