/*
 * Injects a DipPlaneFragment only with the injector from component.createInjector(); a target of
 * another type fails the cast.
 */
package app.di.factory;

import app.tools.fragment.dip.DipPlaneFragment;

public final class ItemInjector implements dagger.android.AndroidInjector {

  public final AppComponent component;

  public ItemInjector(AppComponent component, DipPlaneFragment fragment) {
    this.component = component;
  }

  @Override
  public void inject(Object target) {
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(((DipPlaneFragment) target), component.createInjector());
  }
}
