/*
 * Creates a CategoryInjector for each BackgroundStyleFragment handed to create, passing along the
 * AppComponent this factory was built with.
 */
package app.di.factory;

import app.lorvinia.style.layer.detail.BackgroundStyleFragment;

import java.util.Objects;

public final class CategoryInjectorFactory implements dagger.android.AndroidInjector.Factory {

  public final AppComponent component;

  public CategoryInjectorFactory(AppComponent component, AccessMarker marker) {
    this.component = component;
  }

  @Override
  public dagger.android.AndroidInjector create(Object instance) {
    BackgroundStyleFragment target = (BackgroundStyleFragment) instance;
    // Null passes the cast but stops here with a NullPointerException; a wrong type already failed
    // the cast.
    Objects.requireNonNull(target);
    return new CategoryInjector(component, target);
  }
}
