/*
 * Injects an EditPointStyleFragment in order: its AndroidInjector, the ExpanderFragmentBase
 * presenter from provideMapConfig, then a new MarkerSyncPresenter. That presenter's use-case
 * factory is the component's app repository, and it is stored as editPointStylePresenter.
 */
package app.di.factory;

import app.map.util.MapDomainUtils;
import app.editstyle.EditPointStyleFragment;
import app.editstyle.MarkerSyncPresenter;

import java.util.Objects;

public final class ReadingMembersInjector implements dagger.android.AndroidInjector {
  public final AppComponent component;

  public ReadingMembersInjector(AppComponent component, EditPointStyleFragment fragment) {
    this.component = component;
  }

  @Override public void inject(Object instance) {
    EditPointStyleFragment fragment = (EditPointStyleFragment) instance;
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.createInjector());
    ((app.ui.lorvinia.ExpanderFragmentBase) fragment).presenter = AppComponent.provideMapConfig(component);
    AppComponent appComponent = component;
    // A null component throws here, before the presenter is built.
    Objects.requireNonNull(appComponent);
    MarkerSyncPresenter presenter = new MarkerSyncPresenter();
    MapDomainUtils.createHandler(appComponent.dataModule);
    // Fetched from the app repository provider on every inject() call.
    presenter.mUseCaseFactory = appComponent.appRepository.get();
    fragment.editPointStylePresenter = presenter;
  }
}
