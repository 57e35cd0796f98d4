package app.di.factory

import app.di.providers.ServiceModuleD
import app.layers.viewmodel.LayerSummaryViewModelProvider
import com.zenvezo.discovermobile.sylemex_ui.activities.main.SyleMexMainActivity
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck

class MainActivityInjector(
        private val appComponent: AppComponent,
        private val viewModelModule: ServiceModuleD,
        private val mainActivity: SyleMexMainActivity,
        frameProviderA: FrameProviderA
) : AndroidInjector<Any> {
    /**
     * DoubleCheck.lazy memoizes, so the view model from this provider is created at most once per
     * injector.
     */
    private val layerSummaryViewModelProvider = LayerSummaryViewModelProvider(appComponent.useCaseFactoryProvider)
    override fun inject(`object`: Any) {
        // Throws ClassCastException for any other type; smart-casts the rest of the method.
        `object` as SyleMexMainActivity
        `object`.injector = appComponent.createInjector()
        `object`.layerSummaryViewModel = viewModelModule.provideLayerSummaryViewModel(useCaseFactory = appComponent.useCaseFactoryProvider.get(), lazyViewModel = DoubleCheck.lazy(layerSummaryViewModelProvider), activity = mainActivity)
        `object`.ruleEngine = appComponent.ruleEngineProvider.get()
    }
}
