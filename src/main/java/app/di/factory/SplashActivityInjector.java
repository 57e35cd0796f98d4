/*
 * Injects a SplashActivity: sets its dagger.android injector, builds a SplashPresenterImpl whose
 * style loader is a new MapStyleController, and sets the activity navigator as its tracker. Only
 * the component is kept from the constructor.
 */
package app.di.factory;

import app.splash.startup.SplashPresenterImpl;
import app.geopackage.load.MapStyleController;
import com.zenvezo.discovermobile.activities.splash.SplashActivity;

public final class SplashActivityInjector implements dagger.android.AndroidInjector {
    public final AppComponent component;

    public SplashActivityInjector(AppComponent appComponent, SplashActivity splashActivity) {
        component = appComponent;
    }

    @Override
    public void inject(Object o) {
        SplashActivity splashActivity = (SplashActivity) o;
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(splashActivity, component.createInjector());
        SplashPresenterImpl splashPresenterImpl = new SplashPresenterImpl();
        // appRepository.get() runs separately here and for the style controller; whether both get
        // one object depends on that provider's scope.
        splashPresenterImpl.styleSource = component.appRepository.get();
        MapStyleController mapStyleController = new MapStyleController();
        mapStyleController.presenter = component.appRepository.get();
        // The controller is fully wired before being attached to the presenter, which is then
        // attached to the activity.
        splashPresenterImpl.styleLoader = mapStyleController;
        splashActivity.splashPresenter = splashPresenterImpl;
        splashActivity.tracker = component.activityNavigator.get();
    }
}
