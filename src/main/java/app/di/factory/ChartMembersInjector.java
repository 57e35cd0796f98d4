/*
 * Fills a PolylineEditFragment from the component: its AndroidInjector first, then two presenters
 * from AppComponent's static provide methods.
 */
package app.di.factory;

import app.polyline.editor.PolylineEditFragment;

public final class ChartMembersInjector implements dagger.android.AndroidInjector {
  public final AppComponent component;

  public ChartMembersInjector(AppComponent component, PolylineEditFragment fragment) {
    this.component = component;
  }

  @Override public void inject(Object instance) {
    PolylineEditFragment fragment = (PolylineEditFragment) instance;
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.createInjector());
    ((app.ui.lorvinia.ExpanderFragmentBase) fragment).presenter = AppComponent.provideMapConfig(component);
    // The line style presenter comes from provideUnitSettings for the same component.
    fragment.mEditLineStylePresenter = AppComponent.provideUnitSettings(component);
  }
}
