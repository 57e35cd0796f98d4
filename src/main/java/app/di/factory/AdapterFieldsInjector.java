/*
 * Injects a DipDirectionFragment by setting its injector from component.createInjector(); no other
 * field of the fragment is touched, and another target type fails the cast.
 */
package app.di.factory;

import app.tools.fragment.dip.DipDirectionFragment;

public final class AdapterFieldsInjector implements dagger.android.AndroidInjector {

  public final AppComponent component;

  public AdapterFieldsInjector(AppComponent component, DipDirectionFragment fragment) {
    this.component = component;
  }

  @Override
  public void inject(Object target) {
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(((DipDirectionFragment) target), component.createInjector());
  }
}
