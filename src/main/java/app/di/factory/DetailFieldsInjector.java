/*
 * Injects a PolygonDataEntriesFragment with its injector. It then sets a presenter through the
 * ExpanderFragmentBase type to the component's map config, and one through the fragment's own type
 * to the display settings.
 */
package app.di.factory;

import app.polygon.entries.PolygonDataEntriesFragment;

public final class DetailFieldsInjector implements dagger.android.AndroidInjector {

  public final AppComponent component;

  public DetailFieldsInjector(AppComponent component, PolygonDataEntriesFragment fragment) {
    this.component = component;
  }

  @Override
  public void inject(Object target) {
    PolygonDataEntriesFragment fragment = (PolygonDataEntriesFragment) target;

    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.createInjector());

    ((app.ui.lorvinia.ExpanderFragmentBase) fragment).presenter = AppComponent.provideMapConfig(component);
    // Both values come from static AppComponent methods given this injector's component, so each
    // is computed anew on every inject call.
    fragment.presenter = AppComponent.provideDisplaySettings(component);
  }
}
