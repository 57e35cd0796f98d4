/*
 * Creates a SyncInjector for each SyncActivity handed to create, bound to this factory's
 * AppComponent.
 */
package app.di.factory;

import com.zenvezo.discovermobile.projectmanager.sync.SyncActivity;

import java.util.Objects;

public final class SyncInjectorFactory implements dagger.android.AndroidInjector.Factory {

  public final AppComponent component;

  public SyncInjectorFactory(AppComponent component, AccessMarker marker) {
    this.component = component;
  }

  @Override
  public dagger.android.AndroidInjector create(Object instance) {
    SyncActivity target = (SyncActivity) instance;
    // A null activity passes the cast and is rejected here with a NullPointerException.
    Objects.requireNonNull(target);
    return new SyncInjector(component, target);
  }
}
