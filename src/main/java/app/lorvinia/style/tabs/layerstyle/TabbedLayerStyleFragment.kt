/*
 * Provides a shared base for tabbed layer style screens: it inflates the tab layout, leaves
 * building the pager adapter to subclasses, and caches view lookups by id. findCachedViewById
 * fills the cache on demand, and onDestroyView empties it, so entries from a destroyed view are
 * dropped. The background tab helpers post to the main thread and use both the cached TabLayout
 * and tabsAdapter, so tabsAdapter must be assigned before they run.
 */
package app.lorvinia.style.tabs.layerstyle

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import app.map.overlay.BaseLayer
import app.lorvinia.style.tabs.TabHighlighter
import com.zenvezo.discovermobile.R
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Base class for tabbed layer style fragments
 */
abstract class TabbedLayerStyleFragment : BasePickerFragment(), SymbolView {

    var viewCache: HashMap<Int, View?>? = null

    /**
     * Lazy [findViewById] with [viewCache] [HashMap]
     */
    fun <T : View> findCachedViewById(@IdRes id: Int): T? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A null entry counts as a miss, so an id that is absent from the layout is searched again
        // on every call. For example, the first call for R.id.tab_layout stores the TabLayout it
        // finds, and later calls return it without searching.
        var cached = viewCache!![id]
        if (cached == null) {
            // Before the view exists, or after it is destroyed, nothing is cached and null is
            // returned.
            val root = view ?: return null
            cached = root.findViewById<View>(id)
            viewCache!![id] = cached
        }
        // The cast is unchecked, so asking for the wrong type fails with ClassCastException where
        // the result is used.
        @Suppress("UNCHECKED_CAST")
        return cached as T?
    }

    lateinit var tabsAdapter: StylePagerAdapter

    abstract fun createTabsAdapter(
        context: Context,
        fragmentManager: FragmentManager,
        styleModel: BaseLayer
    ): StylePagerAdapter

    /**
     * Inflates the tabbed style layout
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_layer_style,
            container,
            false
        )
    }

    override fun onViewCleared() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onViewCleared()
    }

    fun TabLayout.Tab?.setTabTextStyle(@Typeface.Style style: Int) {
        // Uses the custom view if set, else child 1 of a default tab layout that has at least two
        // children. Anything that is not a TextView is ignored.
        val tabView = this?.view
        (this?.customView
            ?: if (tabView is LinearLayout && tabView.childCount >= 2) tabView.getChildAt(1) else null).let { v ->
            if (v is TextView) {
                v.setTypeface(null, style)
            }
        }
    }

    fun disableBackgroundTab() {
        // The launch runs the update later and outside the fragment lifecycle. If the view is gone
        // by then, the lookup returns null and !! throws.
        GlobalScope.launch(Dispatchers.Main) {
            val ctx = context
            TabHighlighter.setTabHighlighted(
                ctx,
                findCachedViewById<TabLayout>(R.id.tab_layout)!!,
                tabsAdapter.getBackgroundTabPosition(),
                hasStyle = false
            )
        }
    }

    fun enableBackgroundTab() {
        GlobalScope.launch(Dispatchers.Main) {
            val ctx = context
            TabHighlighter.setTabHighlighted(
                ctx,
                findCachedViewById<TabLayout>(R.id.tab_layout)!!,
                tabsAdapter.getBackgroundTabPosition(),
                hasStyle = true
            )
        }
    }
}
