package app.di.factory;

import app.discover.mobile.map.style.layer.polygon.defaults.BackgroundStyleFragment;
import app.discover.mobile.map.style.layer.polygon.defaults.BackgroundStylePresenter;

/**
 * Fills a BackgroundStyleFragment's fields; only the component is kept from the constructor.
 */
public final class JobFieldsInjector implements dagger.android.AndroidInjector {

  public final AppComponent component;

  public JobFieldsInjector(AppComponent component, BackgroundStyleFragment fragment) {
    this.component = component;
  }

  @Override
  public void inject(Object target) {
    BackgroundStyleFragment fragment = (BackgroundStyleFragment) target;

    fragment.injector = component.createInjector();

    // A new presenter per injection, never shared.
    fragment.backgroundPresenter = new BackgroundStylePresenter();
  }
}
