/*
 * Shows a bottom-sheet editor for a layer's style, with a tab strip bound to a non-swipeable
 * pager. Arguments are read in onCreate. onViewCreated links the tabs to the pager and builds the
 * page listener that onResume adds and onPause removes. It then loads the layer's style on a
 * background coroutine and hands it to the presenter. When the layer has no GeoPackage thematic
 * styles, the default tab is greyed out on the main thread. The externally assigned stylePresenter
 * and tabsAdapter must be set before the view is created.
 */
package app.lorvinia.style

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.lorvinia.style.tabs.TabHighlighter
import app.layer.type.MapTool
import app.map.util.MapDomainUtils
import app.ui.lorvinia.ExpandableSheetFragment
import com.zenvezo.discovermobile.R
import com.zenvezo.discovermobile.widget.ItemActionsConstraintLayout
import com.zenvezo.discovermobile.widget.viewpager.NonSwipeableViewPager
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class StyleFragment : ExpandableSheetFragment(), StyleView {
    lateinit var stylePresenter: StylePresenterContract

    lateinit var spatialItem: MapTool
    private lateinit var layerName: String

    private lateinit var onPageChangeListener: ViewPager.OnPageChangeListener
    lateinit var tabsAdapter: StyleTabsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments are null, layerName stays uninitialized, and reading it in onViewCreated
        // throws.
        arguments?.let { args ->
            spatialItem = args.getSerializable("feature_arg") as MapTool
            layerName = args.getString("layer_name_arg", "")
        }
    }

    override fun onDismiss() {
        dismissListener?.onDismissed()
        // requireView throws if the view is already gone. Detaching the adapter releases the
        // pager's pages on dismissal.
        val viewPager = requireView().findViewById<NonSwipeableViewPager>(R.id.view_pager)
        viewPager.adapter = null
    }

    override fun onPause() {
        super.onPause()
        val viewPager = requireView().findViewById<NonSwipeableViewPager>(R.id.view_pager)
        // This removes the same instance that onResume adds, so listeners do not pile up across
        // pause and resume cycles.
        viewPager.removeOnPageChangeListener(onPageChangeListener)
        requireView().findViewById<TabLayout>(R.id.tab_layout).run {
            // This clears every tab-selected listener on the layout, not only the one added in
            // onResume.
            clearOnTabSelectedListeners()
        }
    }

    /**
     * This does the same as the right button, and throws ClassCastException if the presenter is
     * not a StylePresenter.
     */
    override fun cancelPendingAnimation() {
        (stylePresenter as StylePresenter).cancel()
    }

    override fun getPresenter2(): StylePresenterContract {
        return stylePresenter
    }

    override fun onResume() {
        super.onResume()
        val viewPager = requireView().findViewById<NonSwipeableViewPager>(R.id.view_pager)
        viewPager.addOnPageChangeListener(onPageChangeListener)
        requireView().findViewById<ItemActionsConstraintLayout>(R.id.save_item).run {
            setLeftButtonClickListener {
                // The left button, labelled with general_save in onViewCreated, calls the
                // presenter's expand.
                stylePresenter.expand()
            }
            setRightButtonClickListener {
                (stylePresenter as StylePresenter).cancel()
            }
        }
        requireView().findViewById<TabLayout>(R.id.tab_layout).run {
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    val pager = this@StyleFragment.requireView().findViewById<NonSwipeableViewPager>(R.id.view_pager)
                    // A tab's position is used directly as the pager page index.
                    pager.currentItem = tab.position
                }

            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tabLayout = requireView().findViewById<TabLayout>(R.id.tab_layout)
        with (requireView().findViewById<NonSwipeableViewPager>(R.id.view_pager)) {
            tabLayout.setupWithViewPager(this)
        }
        requireView().findViewById<ItemActionsConstraintLayout>(R.id.save_item).run {
            setTwoButtonLabels(R.string.general_save, R.string.general_cancel)
        }
        // The listener is created here, so onResume must not run before onViewCreated, or the
        // lateinit field is unset.
        onPageChangeListener = TabLayout.TabLayoutOnPageChangeListener(tabLayout)

        (stylePresenter as StylePresenter).run {
            styleKey = layerName
            // GlobalScope runs this on a background dispatcher, not tied to the fragment's
            // lifecycle. The lookup, conversion and showStyleModel all run off the main thread.
            GlobalScope.launch {
                val style = mUseCaseFactory.layerRepository.findLayer(styleKey)
                styleModel = MapDomainUtils.toRenderStyle(style)

                showStyleModel()

                // Without GeoPackage thematic styles the thematic tab is disabled.
                val isGeoPackageThematicStyles = isGeoPackageThematicStyles()
                // Comparing with != true sends both false and null down the disable path.
                if (isGeoPackageThematicStyles != true) {
                    host?.let { fragment ->
                        fragment as StyleFragment
                        // A negative position means there is no tab to disable, so the tab is left
                        // untouched.
                        val stylePosition = fragment.tabsAdapter.getDefaultPosition()
                        if (stylePosition >= 0) {
                            // Touching views requires the main thread, so this hops there before
                            // calling the suspend highlighter with hasStyle false.
                            GlobalScope.launch(Dispatchers.Main) {
                                TabHighlighter.setTabHighlighted(
                                        fragment.context,
                                        fragment.requireView().findViewById<TabLayout>(R.id.tab_layout),
                                        stylePosition,
                                        false
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getContentId(): Int = R.string.map_style_activity_title

    override fun getContentLayoutId(): Int = R.layout.fragment_style

    companion object {
        const val defaultFlag: Int = 0
    }
}
