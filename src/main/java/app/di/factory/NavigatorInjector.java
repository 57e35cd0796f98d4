package app.di.factory;

import app.navigation.NavigationPresenter;
import com.zenvezo.discovermobile.panel.navigator.NavigationPanel;

/**
 * Fills a NavigationPanel with a new NavigationPresenter wired to the component's navigation state
 * and shared service.
 */
public final class NavigatorInjector implements dagger.android.AndroidInjector {

  public final AppComponent component;

  public NavigatorInjector(AppComponent component, NavigationPanel panel) {
    this.component = component;
  }

  @Override
  public void inject(Object target) {
    NavigationPanel panel = (NavigationPanel) target;

    panel.injector = component.createInjector();

    NavigationPresenter presenter = new NavigationPresenter();
    presenter.navigationState = component.navigationStateProvider.get();
    presenter.sharedService = component.sharedServiceProvider.get();
    // Handed to the panel only after both fields are set.
    panel.presenter = presenter;
  }
}
