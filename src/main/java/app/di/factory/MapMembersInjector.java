/*
 * Injects a LineLayerStyleFragment with its AndroidInjector and with the presenter that
 * AppComponent.provideStyleConfig yields for this component.
 */
package app.di.factory;

import app.ui.style.linelayer.LineLayerStyleFragment;

public final class MapMembersInjector implements dagger.android.AndroidInjector {
  public final AppComponent component;

  public MapMembersInjector(AppComponent component, LineLayerStyleFragment fragment) {
    this.component = component;
  }

  @Override public void inject(Object instance) {
    LineLayerStyleFragment fragment = (LineLayerStyleFragment) instance;
    // createInjector() is called on every inject(), so each fragment gets whatever injector the
    // component returns at that moment.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.createInjector());
    fragment.presenter = AppComponent.provideStyleConfig(component);
  }
}
