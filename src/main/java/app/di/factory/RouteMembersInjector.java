/*
 * Injects an EditPathStyleFragment in order: AndroidInjector, the ExpanderFragmentBase presenter
 * from provideMapConfig, the line style presenter from provideUnitSettings, and finally a new
 * EditPathStyleController bound to the component's app repository.
 */
package app.di.factory;

import app.pathdata.style.EditPathStyleController;
import app.pathdata.style.EditPathStyleFragment;
import app.map.util.MapDomainUtils;

import java.util.Objects;

public final class RouteMembersInjector implements dagger.android.AndroidInjector {
  public final AppComponent component;

  public RouteMembersInjector(AppComponent component, EditPathStyleFragment fragment) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    EditPathStyleFragment fragment = (EditPathStyleFragment) instance;
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.createInjector());
    ((app.ui.lorvinia.ExpanderFragmentBase) fragment).presenter = AppComponent.provideMapConfig(component);
    fragment.mEditLineStylePresenter = AppComponent.provideUnitSettings(component);
    AppComponent appComponent = component;
    // Throws NullPointerException for a null component before the controller is built.
    Objects.requireNonNull(appComponent);
    EditPathStyleController presenter = new EditPathStyleController();
    MapDomainUtils.createHandler(appComponent.dataModule);
    // Read from the app repository provider on every call.
    presenter.useCaseFactory = appComponent.appRepository.get();
    fragment.editPathStylePresenter = presenter;
  }
}
