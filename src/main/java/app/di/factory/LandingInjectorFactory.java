/*
 * Builds a new LandingInjector for every LandingPageActivity handed to create, bound to this
 * factory's AppComponent.
 */
package app.di.factory;

import com.zenvezo.discovermobile.activities.landingpage.LandingPageActivity;

import java.util.Objects;

public final class LandingInjectorFactory implements dagger.android.AndroidInjector.Factory {

  public final AppComponent component;

  public LandingInjectorFactory(AppComponent component, AccessMarker marker) {
    this.component = component;
  }

  @Override
  public dagger.android.AndroidInjector create(Object instance) {
    LandingPageActivity target = (LandingPageActivity) instance;
    // A null activity clears the cast but is stopped here with a NullPointerException.
    Objects.requireNonNull(target);
    return new LandingInjector(component, target);
  }
}
