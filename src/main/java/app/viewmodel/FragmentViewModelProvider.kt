/*
 * Obtains a view model scoped to the fragment through ViewModelProvider and the given factory, so
 * repeated calls for one fragment and class return the same instance.
 */
package app.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Lazy
import kotlin.reflect.KClass

class FragmentViewModelProvider<VM : ViewModel>(lazyViewModel: Lazy<VM>) {

    fun <FRAGMENT : Fragment> obtainViewModel(
        fragment: FRAGMENT,
        viewModelClass: KClass<VM>,
        viewModelFactory: ViewModelProvider.Factory
    ): VM {
        return ViewModelProvider(fragment, viewModelFactory).get(viewModelClass.java)
    }
}
