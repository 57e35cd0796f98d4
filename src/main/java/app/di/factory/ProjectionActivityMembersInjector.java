/*
 * Injects a ProjectionActivity. It sets the AndroidInjector, then builds a MemberPickerState,
 * gives it the component's app repository as data manager and stores it as projectionPresenter.
 */
package app.di.factory;

import com.zenvezo.discovermobile.activities.projection.ProjectionActivity;
import app.members.MemberPickerState;

public final class ProjectionActivityMembersInjector implements dagger.android.AndroidInjector {
  public final AppComponent component;

  public ProjectionActivityMembersInjector(AppComponent component, ProjectionActivity activity) {
    this.component = component;
  }

  @Override public void inject(Object instance) {
    ProjectionActivity activity = (ProjectionActivity) instance;
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.createInjector());
    // A new MemberPickerState is made on every inject() call.
    MemberPickerState presenter = new MemberPickerState();
    presenter.dataManager = component.appRepository.get();
    activity.projectionPresenter = presenter;
  }
}
