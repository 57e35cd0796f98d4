/*
 * Injects a PathDataEntriesFragment in order: AndroidInjector, the ExpanderFragmentBase presenter
 * from provideMapConfig, the line data entries presenter from provideDrawConfig, then a new
 * PathDataEntriesPresenter bound to the component's app repository.
 */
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

  @Override public void inject(Object instance) {
    PathDataEntriesFragment fragment = (PathDataEntriesFragment) instance;
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.createInjector());
    ((app.ui.lorvinia.ExpanderFragmentBase) fragment).presenter = AppComponent.provideMapConfig(component);
    // This presenter is a separate field from the PathDataEntriesPresenter built below.
    fragment.mLineDataEntriesPresenter = AppComponent.provideDrawConfig(component);
    AppComponent appComponent = component;
    // A null component throws here before the presenter is built.
    Objects.requireNonNull(appComponent);
    PathDataEntriesPresenter presenter = new PathDataEntriesPresenter();
    MapDomainUtils.createHandler(appComponent.dataModule);
    // Fetched from the app repository provider on every call.
    presenter.dataModel = appComponent.appRepository.get();
    fragment.pathDataEntriesPresenter = presenter;
  }
}
