/*
 * Injects a LineationToolFragment with just its AndroidInjector, taken from the component's
 * createInjector() on every inject() call.
 */
package app.di.factory;

import app.tool.fragment.LineationToolFragment;

public final class TrackMembersInjector implements dagger.android.AndroidInjector {
  public final AppComponent component;

  public TrackMembersInjector(AppComponent component, LineationToolFragment fragment) {
    this.component = component;
  }

  @Override public void inject(Object instance) {
    // Throws ClassCastException if the instance is not a LineationToolFragment.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(((LineationToolFragment) instance), component.createInjector());
  }
}
