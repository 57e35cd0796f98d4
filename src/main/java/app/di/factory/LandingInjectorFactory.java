package app.di.factory;

import com.zenvezo.discovermobile.activities.landingpage.LandingPageActivity;

import java.util.Objects;

public final class LandingInjectorFactory implements s1.b.a {

  public final AppComponent component;

  public LandingInjectorFactory(AppComponent component, AccessMarker marker) {
    this.component = component;
  }

  @Override
  public s1.b.b create(Object instance) {
    LandingPageActivity target = (LandingPageActivity) instance;
    // Null gets past the cast; requireNonNull stops it with NullPointerException before
    // construction.
    Objects.requireNonNull(target);
    return new LandingInjector(component, target);
  }
}
