/*
 * Works on whatever object inject receives by casting it to DetailFragment first, so a wrong
 * target fails with ClassCastException before any field is set.
 */
package app.di.factory;

import app.map.drawitem.DetailFragment;
import app.map.drawitem.DrawItemPresenterImpl;

/**
 * Fills a DetailFragment with the injector, the component's map config and a new DrawItemPresenterImpl.
 */
public final class DetailInjector implements dagger.android.AndroidInjector {

  public final AppComponent component;

  public DetailInjector(AppComponent component, DetailFragment fragment) {
    this.component = component;
  }

  @Override
  public void inject(Object target) {
    DetailFragment fragment = (DetailFragment) target;

    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.createInjector());

    ((app.ui.lorvinia.ExpanderFragmentBase) fragment).presenter = AppComponent.provideMapConfig(component);
    // A new presenter on each inject call, so no two fragments get the same DrawItemPresenterImpl
    // from this code.
    fragment.drawItemPresenter = new DrawItemPresenterImpl();
  }
}
