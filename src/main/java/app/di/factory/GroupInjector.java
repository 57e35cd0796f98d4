/*
 * Casts the inject target to PathDrawListener, so a wrong type throws ClassCastException, and sets
 * no fields on it.
 */
package app.di.factory;

import app.map.pathdraw.PathDrawListener;

public final class GroupInjector implements dagger.android.AndroidInjector {

  public GroupInjector(AppComponent component, PathDrawListener listener) {
  }

  @Override
  public void inject(Object target) {
    PathDrawListener listener = (PathDrawListener) target;
  }
}
