/*
 * Injects the detail-style LayerStyleFragment: it sets the fragment's Android injector from the
 * app component and gives it a new BaseBackgroundPresenter on every inject() call.
 * MapServiceAdapter is the factory that builds this injector.
 */
package app.di.factory;

import app.lorvinia.style.layer.detail.BaseBackgroundPresenter;
import app.lorvinia.style.layer.detail.LayerStyleFragment;

public final class LayerDetailStyleFragmentMembersInjector implements dagger.android.AndroidInjector {
    public final AppComponent appComponent;

    public LayerDetailStyleFragmentMembersInjector(
            AppComponent appComponent,
            LayerStyleFragment layerDetailStyleFragment) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public void inject(Object instance) {
        LayerStyleFragment layerDetailStyleFragment = (LayerStyleFragment) instance;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(layerDetailStyleFragment, this.appComponent.createInjector());
        layerDetailStyleFragment.bufferDefaultStylePresenter = new BaseBackgroundPresenter();
    }
}
