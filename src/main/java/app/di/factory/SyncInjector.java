/*
 * Injects a SyncActivity with its injector, then sets its use case factory from the component's
 * useCaseHolder provider.
 */
package app.di.factory;

import com.zenvezo.discovermobile.projectmanager.sync.SyncActivity;

public final class SyncInjector implements dagger.android.AndroidInjector {

  public final AppComponent component;

  public SyncInjector(AppComponent component, SyncActivity activity) {
    this.component = component;
  }

  @Override
  public void inject(Object target) {
    SyncActivity activity = (SyncActivity) target;

    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.createInjector());

    // This comes from useCaseHolder, unlike the useCaseFactory fields that the landing and
    // structure tool injectors fill from appRepository.
    activity.useCaseFactory = component.useCaseHolder.get();
  }
}
