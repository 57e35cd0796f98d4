package app.di.factory;

import app.map.util.MapDomainUtils;
import app.map.util.MarkerDataPresenter;
import app.map.util.PointDataEntriesFragment;

import java.util.Objects;

public final class SummaryMembersInjector implements dagger.android.AndroidInjector {
  public final AppComponent component;

  public SummaryMembersInjector(AppComponent component, PointDataEntriesFragment fragment) {
    this.component = component;
  }

  /**
   * The injector and map config come first; then a new MarkerDataPresenter is given the repository
   * and stored as the fragment's presenter.
   */
  @Override
  public void inject(Object instance) {
    PointDataEntriesFragment fragment = (PointDataEntriesFragment) instance;
    fragment.injector = component.createInjector();
    fragment.mapConfig = AppComponent.provideMapConfig(component);
    AppComponent appComponent = component;
    Objects.requireNonNull(appComponent);
    MarkerDataPresenter presenter = new MarkerDataPresenter();
    MapDomainUtils.createHandler(appComponent.dataModule);
    presenter.repository = appComponent.appRepository.get();
    fragment.presenter = presenter;
  }
}
