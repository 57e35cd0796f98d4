/*
 * Injects a PolygonStyleTabsFragment: it sets the fragment's Android injector from the app
 * component, then gives it a new PolygonLayerPresenter each time inject() runs. inject() works
 * only on the instance it receives.
 */
package app.di.factory;

import app.lorvinia.style.tabs.polygon.layerstyle.PolygonLayerPresenter;
import app.lorvinia.style.tabs.polygon.layerstyle.PolygonStyleTabsFragment;

/**
 *        The return value of the Constructor gets returned to the "create" Method of the Factory Class.
 */
public final class PolygonStyleTabsFragmentMembersInjector implements dagger.android.AndroidInjector {
    public final AppComponent appComponent;

    public PolygonStyleTabsFragmentMembersInjector(
            AppComponent appComponent,
            PolygonStyleTabsFragment polygonStyleTabsFragment) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public void inject(Object instance) {
        PolygonStyleTabsFragment polygonStyleTabsFragment = (PolygonStyleTabsFragment) instance;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(polygonStyleTabsFragment, this.appComponent.createInjector());
        polygonStyleTabsFragment.polygonLayerStylePresenter = new PolygonLayerPresenter();
    }
}
