package app.lorvinia.style.tabs.polygon.layerstyle

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.lorvinia.style.tabs.TabStyleView
import app.lorvinia.style.tabs.layerstyle.StylePagerAdapter
import app.lorvinia.style.tabs.layerstyle.TabbedLayerStyleFragment
import app.map.overlay.BaseLayer
import com.zenvezo.discovermobile.R
import com.zenvezo.discovermobile.widget.viewpager.NonSwipeableViewPager

/**
 * Polygon-layer version of the tabbed style screen. It gives the base class a
 * PolygonLayerPagerAdapter and exposes polygonLayerStylePresenter as its presenter. That lateinit
 * field must be assigned before presenter is read.
 */
class PolygonStyleTabsFragment : TabbedLayerStyleFragment(), PolygonStyleContract {

    lateinit var polygonLayerStylePresenter: PolygonLayerPresenter

    override val presenter: TabStyleView get() = polygonLayerStylePresenter

    override fun createTabsAdapter(context: Context, childFragmentManager: FragmentManager, styleModel: BaseLayer): StylePagerAdapter {
        return PolygonLayerPagerAdapter(context, childFragmentManager, styleModel)
    }

    /**
     * The cast throws ClassCastException if tabsAdapter holds another StylePagerAdapter type.
     */
    fun getPolygonTabsAdapter(): PolygonLayerPagerAdapter {
        return tabsAdapter as PolygonLayerPagerAdapter
    }

    /**
     * requireView throws IllegalStateException when the fragment has no view, so call this only
     * after the view exists.
     */
    fun selectFirstTab() {
        getPolygonTabsAdapter()
        requireView().findViewById<NonSwipeableViewPager>(R.id.view_pager).currentItem = 0
    }

}
