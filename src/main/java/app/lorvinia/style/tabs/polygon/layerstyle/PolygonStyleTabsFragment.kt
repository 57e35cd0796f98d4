package app.lorvinia.style.tabs.polygon.layerstyle

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.lorvinia.style.tabs.TabStyleView
import app.lorvinia.style.tabs.layerstyle.StylePagerAdapter
import app.lorvinia.style.tabs.layerstyle.TabbedLayerStyleFragment
import app.map.overlay.BaseLayer
import kotlinx.android.synthetic.main.fragment_tabbed_layer_style.*

class PolygonStyleTabsFragment : TabbedLayerStyleFragment(), PolygonStyleContract {

    // Must be assigned before getStylePresenter is called, or the lateinit access throws.
    lateinit var polygonLayerStylePresenter: PolygonLayerPresenter

    override fun getStylePresenter(): TabStyleView = polygonLayerStylePresenter

    override fun createTabsAdapter(context: Context, childFragmentManager: FragmentManager, styleModel: BaseLayer): StylePagerAdapter {
        return PolygonLayerPagerAdapter(context, childFragmentManager, styleModel)
    }

    override fun getTabsAdapter(): PolygonLayerPagerAdapter {
        // The cast holds because createTabsAdapter always builds a PolygonLayerPagerAdapter.
        return super.getTabsAdapter() as PolygonLayerPagerAdapter
    }

    fun selectFirstTab() {
        getTabsAdapter()
        // Page 0 is the adapter's first tab.
        view_pager.currentItem = 0
    }

}
