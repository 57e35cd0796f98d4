/*
 * Injects a ThemeFragment with its AndroidInjector and a new ThemeFragmentPresenter. The
 * presenter's data source comes from the component's app repository provider.
 */
package app.di.factory;

import app.ui.themefragment.ThemeFragment;
import app.ui.themefragment.ThemeFragmentPresenter;

import java.util.Objects;

public final class PageCacheMembersInjector implements dagger.android.AndroidInjector {
  public final AppComponent component;

  public PageCacheMembersInjector(AppComponent component, ThemeFragment fragment) {
    this.component = component;
  }

  @Override public void inject(Object instance) {
    ThemeFragment fragment = (ThemeFragment) instance;
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.createInjector());
    AppComponent appComponent = component;
    Objects.requireNonNull(appComponent);
    ThemeFragmentPresenter presenter = new ThemeFragmentPresenter();
    // appRepository.get() runs on every inject(), so whether fragments share a data source depends
    // on that provider.
    presenter.dataSource = appComponent.appRepository.get();
    fragment.presenter = presenter;
  }
}
