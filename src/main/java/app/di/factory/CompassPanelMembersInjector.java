/*
 * Injects a CompassPanel. After setting its AndroidInjector, it builds a new CompassPanelPresenter
 * on each call, wires it to the component's app repository and external location controller, and
 * stores it on the panel.
 */
package app.di.factory;

import app.ui.compass.CompassPanelPresenter;
import com.zenvezo.discovermobile.panel.compass.CompassPanel;

public final class CompassPanelMembersInjector implements dagger.android.AndroidInjector {
  public final AppComponent component;

  public CompassPanelMembersInjector(AppComponent component, CompassPanel panel) {
    this.component = component;
  }

  @Override public void inject(Object instance) {
    CompassPanel panel = (CompassPanel) instance;
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(panel, component.createInjector());
    AppComponent appComponent = component;
    CompassPanelPresenter presenter = new CompassPanelPresenter();
    presenter.useCaseFactory = appComponent.appRepository.get();
    presenter.globalPositionListener = appComponent.externalLocationController.get();
    // Attached last, once both collaborator fields are filled.
    panel.compassPresenter = presenter;
  }
}
