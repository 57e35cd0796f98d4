/*
 * Injects the defaults-package BackgroundStyleFragment with its injector from the component and a
 * BackgroundStylePresenter in mBackgroundDefaultStylePresenter.
 */
package app.di.factory;

import app.map.style.defaults.BackgroundStyleFragment;
import app.map.style.defaults.BackgroundStylePresenter;

public final class JobFieldsInjector implements dagger.android.AndroidInjector {

  public final AppComponent component;

  public JobFieldsInjector(AppComponent component, BackgroundStyleFragment fragment) {
    this.component = component;
  }

  @Override
  public void inject(Object target) {
    BackgroundStyleFragment fragment = (BackgroundStyleFragment) target;

    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.createInjector());

    // Each inject call builds its own presenter with no arguments, taking nothing from the
    // component.
    fragment.mBackgroundDefaultStylePresenter = new BackgroundStylePresenter();
  }
}
