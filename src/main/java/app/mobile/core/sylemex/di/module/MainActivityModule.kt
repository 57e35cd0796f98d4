package app.mobile.core.sylemex.di.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.layers.viewmodel.LayerSummaryViewModel
import app.usecase.UseCaseHolder
import com.zenvezo.discovermobile.sylemex_ui.activities.main.SyleMexMainActivity
import dagger.Lazy

/**
 * Module of the main (layer summary) activity injector.
 */
class MainActivityModule {

    /**
     * The activity's layer summary view model. It lives in the activity's view model store, so the
     * same instance comes back after a configuration change; only when the store has none is
     * lazyViewModel asked for a new one.
     */
    fun provideLayerSummaryViewModel(
        useCaseFactory: UseCaseHolder,
        lazyViewModel: Lazy<*>,
        activity: SyleMexMainActivity
    ): LayerSummaryViewModel {
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass.isAssignableFrom(LayerSummaryViewModel::class.java)) {
                    return lazyViewModel.get() as T
                }
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
        return ViewModelProvider(activity, factory).get(LayerSummaryViewModel::class.java)
    }
}
