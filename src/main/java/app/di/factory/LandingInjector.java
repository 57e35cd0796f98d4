/*
 * Injects a LandingPageActivity with its injector and a LandingPagePresenter. The presenter is
 * wired with two use case factories and a MapStyleController. The activity also gets its own
 * service container and navigator, all drawn from the component's providers during inject.
 */
package app.di.factory;

import app.landing.LandingPagePresenter;
import app.geopackage.load.MapStyleController;
import com.zenvezo.discovermobile.activities.landingpage.LandingPageActivity;

public final class LandingInjector implements dagger.android.AndroidInjector {

  public final AppComponent component;

  public LandingInjector(AppComponent component, LandingPageActivity activity) {
    this.component = component;
  }

  @Override
  public void inject(Object target) {
    LandingPageActivity activity = (LandingPageActivity) target;

    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.createInjector());

    LandingPagePresenter presenter = new LandingPagePresenter();
    presenter.useCaseFactory = component.appRepository.get();
    presenter.syleMexUseCaseFactory = component.useCaseHolder.get();
    MapStyleController styleController = new MapStyleController();
    // The style controller and the presenter each make their own call to appRepository.get();
    // whether both get one shared object depends on that provider.
    styleController.presenter = component.appRepository.get();
    presenter.defaultLayerStyleHandler = styleController;
    activity.landingPagePresenter = presenter;
    activity.serviceContainer = component.appRepository.get();
    activity.activityNavigation = component.activityNavigator.get();
  }
}
