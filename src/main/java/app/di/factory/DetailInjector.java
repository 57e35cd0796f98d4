package app.di.factory;

import app.discover.mobile.map.detail.view.DetailFragment;
import app.discover.mobile.map.detail.view.DetailPresenter;

/**
 * Fills a DetailFragment with the injector, the component's map config and a new DetailPresenter.
 */
public final class DetailInjector implements dagger.android.AndroidInjector {

  public final AppComponent component;

  public DetailInjector(AppComponent component, DetailFragment fragment) {
    this.component = component;
  }

  @Override
  public void inject(Object target) {
    DetailFragment fragment = (DetailFragment) target;

    fragment.injector = component.createInjector();

    fragment.mapConfig = AppComponent.provideMapConfig(component);
    fragment.presenter = new DetailPresenter();
  }
}
