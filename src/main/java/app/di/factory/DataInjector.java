/*
 * Injects a StyleFragment with its injector and a new StylePresenter whose mUseCaseFactory comes
 * from the app repository. That one presenter ends up both in stylePresenter and in the presenter
 * seen through ExpanderFragmentBase.
 */
package app.di.factory;

import app.map.util.MapDomainUtils;
import app.lorvinia.style.StyleFragment;
import app.lorvinia.style.StylePresenter;

public final class DataInjector implements dagger.android.AndroidInjector {

  public final AppComponent component;

  public DataInjector(AppComponent component, StyleFragment fragment) {
    this.component = component;
  }

  @Override
  public void inject(Object target) {
    StyleFragment fragment = (StyleFragment) target;

    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.createInjector());

    ((app.ui.lorvinia.ExpanderFragmentBase) fragment).presenter = AppComponent.provideMapConfig(component);
    StylePresenter presenter = new StylePresenter();
    MapDomainUtils.createHandler(component.dataModule);
    presenter.mUseCaseFactory = component.appRepository.get();
    // Only one StylePresenter is built per call, and the step below reuses this same instance
    // rather than creating another.
    fragment.stylePresenter = presenter;
    // The sheet base attaches and animates this same presenter, which the tabs read their host from.
    ((app.ui.lorvinia.ExpanderFragmentBase) fragment).presenter = presenter;
  }
}
