/*
 * Injects a CopyItemFragment in three steps: its AndroidInjector, the ExpanderFragmentBase
 * presenter from provideMapConfig, and a new CopyItemPresenterImpl stored as copyItemPresenter.
 */
package app.di.factory;

import app.map.copy.CopyItemFragment;
import app.map.copy.CopyItemPresenterImpl;
import app.map.util.MapDomainUtils;

import java.util.Objects;

public final class MeasurementMembersInjector implements dagger.android.AndroidInjector {
  public final AppComponent component;

  public MeasurementMembersInjector(AppComponent component, CopyItemFragment fragment) {
    this.component = component;
  }

  @Override public void inject(Object instance) {
    CopyItemFragment fragment = (CopyItemFragment) instance;
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.createInjector());
    ((app.ui.lorvinia.ExpanderFragmentBase) fragment).presenter = AppComponent.provideMapConfig(component);
    AppComponent appComponent = component;
    // Throws NullPointerException for a null component before the presenter is built.
    Objects.requireNonNull(appComponent);
    // A new presenter is made on every inject() call and is stored as built, with no fields taken
    // from the component.
    CopyItemPresenterImpl presenter = new CopyItemPresenterImpl();
    MapDomainUtils.createHandler(appComponent.dataModule);
    fragment.copyItemPresenter = presenter;
  }
}
