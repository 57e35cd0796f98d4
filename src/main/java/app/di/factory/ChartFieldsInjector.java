package app.di.factory;

import app.map.util.MapDomainUtils;
import app.discover.mobile.map.toggle.MapToggleFragment;
import app.discover.mobile.map.toggle.MapToggleModel;

/**
 * Fills a MapToggleFragment; the map config comes from the component, the toggle model is built
 * new.
 */
public final class ChartFieldsInjector implements dagger.android.AndroidInjector {

  public final AppComponent component;

  public ChartFieldsInjector(AppComponent component, MapToggleFragment fragment) {
    this.component = component;
  }

  @Override
  public void inject(Object target) {
    MapToggleFragment fragment = (MapToggleFragment) target;

    fragment.injector = component.createInjector();

    fragment.mapConfig = AppComponent.provideMapConfig(component);
    MapToggleModel toggleModel = new MapToggleModel();
    // Called with the map module before the shared service provider is read.
    MapDomainUtils.requireModule(component.mapModule);
    toggleModel.sharedService = component.sharedServiceProvider.get();
    fragment.toggleModel = toggleModel;
  }
}
