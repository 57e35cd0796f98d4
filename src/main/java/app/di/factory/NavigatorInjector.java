/*
 * Injects a NavigationPanel with its injector and a new NavigationPresenter. The presenter's
 * location controller and use case factory come from the component's providers during inject.
 */
package app.di.factory;

import app.navigation.NavigationPresenter;
import com.zenvezo.discovermobile.panel.navigator.NavigationPanel;

public final class NavigatorInjector implements dagger.android.AndroidInjector {

  public final AppComponent component;

  public NavigatorInjector(AppComponent component, NavigationPanel panel) {
    this.component = component;
  }

  @Override
  public void inject(Object target) {
    NavigationPanel panel = (NavigationPanel) target;

    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(panel, component.createInjector());

    NavigationPresenter presenter = new NavigationPresenter();
    presenter.locationController = component.locationController.get();
    presenter.useCaseFactory = component.appRepository.get();
    // The presenter is fully wired before the panel receives it, so the panel never holds one with
    // unset controllers.
    panel.presenter = presenter;
  }
}
