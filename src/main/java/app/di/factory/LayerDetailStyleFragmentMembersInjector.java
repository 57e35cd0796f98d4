package app.di.factory;

import app.mobile.core.ui.map.layer.style.detail.BufferDefaultStylePresenter;
import app.mobile.core.ui.map.layer.style.detail.LayerDetailStyleFragment;

public final class LayerDetailStyleFragmentMembersInjector implements dagger.android.AndroidInjector {
    public final AppComponent appComponent;

    public LayerDetailStyleFragmentMembersInjector(
            AppComponent appComponent,
            LayerDetailStyleFragment layerDetailStyleFragment) {
        super();
        this.appComponent = appComponent;
    }

    /**
     * Overwrites the fragment's injector and presenter. A new BufferDefaultStylePresenter is made
     * on each call, dropping any earlier one.
     */
    @Override
    public void inject(Object instance) {
        // Throws ClassCastException for any other type.
        LayerDetailStyleFragment layerDetailStyleFragment = (LayerDetailStyleFragment) instance;
        layerDetailStyleFragment.injector = this.appComponent.createInjector();
        layerDetailStyleFragment.bufferDefaultStylePresenter = new BufferDefaultStylePresenter();
    }
}
