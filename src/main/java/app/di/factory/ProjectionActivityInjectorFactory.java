package app.di.factory;

import com.zenvezo.discovermobile.activities.projection.ProjectionActivity;

import java.util.Objects;

/**
 * create() casts the instance to ProjectionActivity and returns a new
 * ProjectionActivityMembersInjector that holds this factory's AppComponent.
 */
public final class ProjectionActivityInjectorFactory implements dagger.android.AndroidInjector.Factory {
  public final AppComponent component;

  public ProjectionActivityInjectorFactory(AppComponent component, ProviderModule module) {
    this.component = component;
  }

  @Override
  public dagger.android.AndroidInjector create(Object instance) {
    // A wrong type throws ClassCastException; a null passes the cast and fails at requireNonNull.
    ProjectionActivity activity = (ProjectionActivity) instance;
    Objects.requireNonNull(activity);
    return new ProjectionActivityMembersInjector(component, activity);
  }
}
