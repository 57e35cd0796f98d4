package app.di.factory;

import app.map.pathdraw.PathDrawListener;

public final class GroupInjector implements s1.b.b {

  public GroupInjector(AppComponent component, PathDrawListener listener) {
  }

  @Override
  public void a(Object target) {
    // Casting still rejects a non-PathDrawListener target with ClassCastException.
    PathDrawListener listener = (PathDrawListener) target;
  }
}
