package app.di.factory;

import app.discover.mobile.map.style.layer.outline.detail.DetailBackgroundStyleFragment;
import app.discover.mobile.map.style.layer.outline.detail.DetailBackgroundStylePresenter;

/**
 * Fills a DetailBackgroundStyleFragment; the constructor's fragment argument is not stored.
 */
public final class CategoryInjector implements dagger.android.AndroidInjector {

  public final AppComponent component;

  public CategoryInjector(AppComponent component, DetailBackgroundStyleFragment fragment) {
    this.component = component;
  }

  @Override
  public void inject(Object target) {
    DetailBackgroundStyleFragment fragment = (DetailBackgroundStyleFragment) target;

    fragment.injector = component.createInjector();

    // Each injection builds its own presenter.
    fragment.presenter = new DetailBackgroundStylePresenter();
  }
}
