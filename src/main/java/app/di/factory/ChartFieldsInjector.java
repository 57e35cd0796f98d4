/*
 * Injects a MapToggleFragment. After its injector is set, a presenter reached through the
 * ExpanderFragmentBase type gets the component's map config. Its mapTogglePresenter is a new
 * MapTypePresenter whose settings come from the app repository.
 */
package app.di.factory;

import app.map.util.MapDomainUtils;
import app.map.toggle2.MapToggleFragment;
import app.map.toggle2.MapTypePresenter;

public final class ChartFieldsInjector implements dagger.android.AndroidInjector {

  public final AppComponent component;

  public ChartFieldsInjector(AppComponent component, MapToggleFragment fragment) {
    this.component = component;
  }

  @Override
  public void inject(Object target) {
    MapToggleFragment fragment = (MapToggleFragment) target;

    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.createInjector());

    ((app.ui.lorvinia.ExpanderFragmentBase) fragment).presenter = AppComponent.provideMapConfig(component);
    MapTypePresenter toggleModel = new MapTypePresenter();
    MapDomainUtils.createHandler(component.dataModule);
    // Settings are read from the component's appRepository provider during inject, so each
    // injected fragment gets whatever that provider returns at that moment.
    toggleModel.settings = component.appRepository.get();
    fragment.mapTogglePresenter = toggleModel;
  }
}
