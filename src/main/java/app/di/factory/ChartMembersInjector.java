package app.di.factory;

import app.polyline.editor.PolylineEditFragment;

public final class ChartMembersInjector implements dagger.android.AndroidInjector {
  public final AppComponent component;

  public ChartMembersInjector(AppComponent component, PolylineEditFragment fragment) {
    this.component = component;
  }

  /**
   * Sets the injector, then map config and unit settings from AppComponent's static providers;
   * nothing else is injected.
   */
  @Override public void inject(Object instance) {
    PolylineEditFragment fragment = (PolylineEditFragment) instance;
    fragment.injector = component.createInjector();
    fragment.mapConfig = AppComponent.provideMapConfig(component);
    fragment.unitSettings = AppComponent.provideUnitSettings(component);
  }
}
