package app.di.factory;

import app.style.base2.BaseStyleFragment;
import app.mobile.client.map.lorvinia.style.lines.base.BaseStylePresenter;

import java.util.Objects;

public final class ReportDetailMembersInjector implements dagger.android.AndroidInjector {
  public final AppComponent component;

  public ReportDetailMembersInjector(AppComponent component, BaseStyleFragment fragment) {
    this.component = component;
  }

  /**
   * Sets the injector, then a fresh BaseStylePresenter holding the component repository; each
   * injection gets its own presenter.
   */
  @Override
  public void inject(Object instance) {
    BaseStyleFragment fragment = (BaseStyleFragment) instance;
    fragment.injector = component.createInjector();
    AppComponent appComponent = component;
    Objects.requireNonNull(appComponent);
    BaseStylePresenter presenter = new BaseStylePresenter();
    presenter.repository = appComponent.appRepository.get();
    fragment.presenter = presenter;
  }
}
