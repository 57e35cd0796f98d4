/*
 * Fills the fields of the main activity by hand rather than through generated injection code. The
 * single inject method casts its argument to SyleMexMainActivity and gives it an Android injector
 * from the app component. It then sets the activity's view model, built by the module from a
 * lazily created summary view model, and its navigation from the component.
 */
package app.di.factory

import app.mobile.core.sylemex.di.module.MainActivityModule
import app.layers.viewmodel.LayerSummaryViewModelProvider
import com.zenvezo.discovermobile.sylemex_ui.activities.main.SyleMexMainActivity
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck

class MainActivityInjector(
        private val appComponent: AppComponent,
        private val viewModelModule: MainActivityModule,
        private val mainActivity: SyleMexMainActivity,
        frameProviderA: FrameProviderA?
) : AndroidInjector<Any> {
    private val layerSummaryViewModelProvider = LayerSummaryViewModelProvider(appComponent.useCaseHolder)
    override fun inject(`object`: Any) {
        // Any other type makes this cast throw ClassCastException; after it, smart casting lets
        // the lines below use the activity's members.
        `object` as SyleMexMainActivity
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(`object`, appComponent.createInjector())
        // DoubleCheck.lazy builds the summary view model on first get and caches it; the activity
        // passed here is the constructor's, not the injected object.
        `object`.syleMexMainViewModel = viewModelModule.provideLayerSummaryViewModel(useCaseFactory = appComponent.useCaseHolder.get(), lazyViewModel = DoubleCheck.lazy(layerSummaryViewModelProvider), activity = mainActivity)
        `object`.activityNavigation = appComponent.activityNavigator.get()
    }
}
