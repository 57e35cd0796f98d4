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

  /**
   * Order: injector, map config, unit settings, then a new controller.
   */
  @Override
  public void inject(Object instance) {
    EditPathStyleFragment fragment = (EditPathStyleFragment) instance;
    fragment.injector = component.createInjector();
    fragment.mapConfig = AppComponent.provideMapConfig(component);
    fragment.unitSettings = AppComponent.provideUnitSettings(component);
    AppComponent appComponent = component;
    Objects.requireNonNull(appComponent);
    // A new controller per call; it receives the repository before being attached, so the fragment
    // never holds one without it.
    EditPathStyleController presenter = new EditPathStyleController();
    MapDomainUtils.createHandler(appComponent.dataModule);
    presenter.repository = appComponent.appRepository.get();
    fragment.presenter = presenter;
  }
}
