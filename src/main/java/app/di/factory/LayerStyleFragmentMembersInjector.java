/*
 * Injects app.style.layer.LayerStyleFragment: it sets the fragment's Android injector from the app
 * component and assigns a new GeofencePresenter on every inject() call, replacing any earlier one.
 */
package app.di.factory;

import app.style.layer.LayerStyleFragment;
import app.style.geofence.GeofencePresenter;

public final class LayerStyleFragmentMembersInjector implements dagger.android.AndroidInjector {
    public final AppComponent appComponent;

    public LayerStyleFragmentMembersInjector(
            AppComponent appComponent,
            LayerStyleFragment layerStyleFragment) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public void inject(Object instance) {
        LayerStyleFragment layerStyleFragment = (LayerStyleFragment) instance;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(layerStyleFragment, this.appComponent.createInjector());
        layerStyleFragment.geofencePresenter = new GeofencePresenter();
    }
}
