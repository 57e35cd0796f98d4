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

    activity.injector = component.createInjector();

    LandingPagePresenter presenter = new LandingPagePresenter();
    presenter.sharedService = component.sharedServiceProvider.get();
    presenter.useCaseHolder = component.navigationController.get();
    MapStyleController styleController = new MapStyleController();
    // A second get(); the two services are the same object only if the provider returns one.
    styleController.sharedService = component.sharedServiceProvider.get();
    presenter.mapStyleController = styleController;
    // Assigned once fully wired; the helper is set afterwards.
    activity.presenter = presenter;
    activity.helper = component.ruleEngineProvider.get();
  }
}
