/*
 * Injects a BaseStyleFragment with its AndroidInjector and a new presenter, whose data source is
 * the component's app repository.
 */
package app.di.factory;

import app.style.base2.BaseStyleFragment;
import app.style.base2.DefaultStyleFragment;

import java.util.Objects;

public final class ReportDetailMembersInjector implements dagger.android.AndroidInjector {
  public final AppComponent component;

  public ReportDetailMembersInjector(AppComponent component, BaseStyleFragment fragment) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    BaseStyleFragment fragment = (BaseStyleFragment) instance;
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.createInjector());
    AppComponent appComponent = component;
    Objects.requireNonNull(appComponent);
    // The presenter is an app.style.base2 DefaultStyleFragment, a different type from the
    // app.ui.style.defaultline class of the same name.
    DefaultStyleFragment presenter = new DefaultStyleFragment();
    presenter.dataSource = appComponent.appRepository.get();
    fragment.presenter = presenter;
  }
}
