/*
 * Injects the detail-package BackgroundStyleFragment: first its injector from the component, then
 * a BackgroundStylePresenter built on the spot.
 */
package app.di.factory;

import app.lorvinia.style.layer.detail.BackgroundStyleFragment;
import app.lorvinia.style.layer.detail.BackgroundStylePresenter;

public final class CategoryInjector implements dagger.android.AndroidInjector {

  public final AppComponent component;

  public CategoryInjector(AppComponent component, BackgroundStyleFragment fragment) {
    this.component = component;
  }

  @Override
  public void inject(Object target) {
    BackgroundStyleFragment fragment = (BackgroundStyleFragment) target;

    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.createInjector());

    // A fresh presenter on every inject call, built with no arguments and nothing taken from the
    // component.
    fragment.presenter = new BackgroundStylePresenter();
  }
}
