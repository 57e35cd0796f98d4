/*
 * Injects a PointDataEntriesFragment: its AndroidInjector, the ExpanderFragmentBase presenter from
 * provideMapConfig, then a new MarkerDataPresenter. That presenter's data model is the component's
 * app repository, and it is stored as mPointDataEntriesPresenter.
 */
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

  @Override
  public void inject(Object instance) {
    PointDataEntriesFragment fragment = (PointDataEntriesFragment) instance;
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.createInjector());
    ((app.ui.lorvinia.ExpanderFragmentBase) fragment).presenter = AppComponent.provideMapConfig(component);
    AppComponent appComponent = component;
    // A null component throws here before the presenter is built.
    Objects.requireNonNull(appComponent);
    MarkerDataPresenter presenter = new MarkerDataPresenter();
    MapDomainUtils.createHandler(appComponent.dataModule);
    // Fetched from the app repository provider on every inject() call.
    presenter.dataModel = appComponent.appRepository.get();
    fragment.mPointDataEntriesPresenter = presenter;
  }
}
