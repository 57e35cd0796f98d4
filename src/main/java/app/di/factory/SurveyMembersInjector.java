package app.di.factory;

import app.pathdata.entries.PathDataEntriesFragment;
import app.pathdata.entries.PathDataEntriesPresenter;
import app.map.util.MapDomainUtils;

import java.util.Objects;

public final class SurveyMembersInjector implements dagger.android.AndroidInjector {
  public final AppComponent component;

  public SurveyMembersInjector(AppComponent component, PathDataEntriesFragment fragment) {
    this.component = component;
  }

  /**
   * Sets the injector and the map and draw configs before the presenter.
   */
  @Override public void inject(Object instance) {
    PathDataEntriesFragment fragment = (PathDataEntriesFragment) instance;
    fragment.injector = component.createInjector();
    fragment.mapConfig = AppComponent.provideMapConfig(component);
    fragment.drawConfig = AppComponent.provideDrawConfig(component);
    AppComponent appComponent = component;
    Objects.requireNonNull(appComponent);
    // Built per injection and given the repository before attachment, so fragments never share a
    // presenter.
    PathDataEntriesPresenter presenter = new PathDataEntriesPresenter();
    MapDomainUtils.createHandler(appComponent.dataModule);
    presenter.repository = appComponent.appRepository.get();
    fragment.pathDataEntriesPresenter = presenter;
  }
}
