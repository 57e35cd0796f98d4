/*
 * Drives the main layers screen. onCreate builds the layout, action bar and drawer toggle, opens
 * the drawer, and connects the view-model and shared event streams to observers that receive this
 * activity. onResume attaches the drawer listener and the toolbar button listeners, and onPause
 * removes them, so they are only attached while the activity is in the foreground.
 * updateSyleMexToolbar checks whether the current project has spatial data: if so it shows the
 * logo, queues a tooltip unless settings record it as shown, and installs a long-press exit to the
 * landing page; otherwise it removes them. While a tooltip is showing, back presses are ignored;
 * otherwise the DoubleBackExitActivity base handles them.
 */
package com.zenvezo.discovermobile.sylemex_ui.activities.main

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp

import com.zenvezo.discovermobile.sylemex_ui.R
import com.zenvezo.discovermobile.sylemex_ui.customviews.alterlayerimageviews.CreateLayerItemImageView
import com.zenvezo.discovermobile.sylemex_ui.customviews.alterlayerimageviews.DeleteLayerItemImageView
import com.zenvezo.discovermobile.sylemex_ui.customviews.alterlayerimageviews.EditLayerItemImageView
import com.zenvezo.discovermobile.sylemex_ui.customviews.alterlayerimageviews.ViewLayerItemImageView
import com.zenvezo.discovermobile.sylemex_ui.customviews.drawer.LayersDrawer
import com.zenvezo.discovermobile.sylemex_ui.customviews.navigationview.LayersNavigationView
import com.zenvezo.discovermobile.sylemex_ui.customviews.toolbar.SyleMexToolbar

import javax.inject.Inject

import app.activity.base.DoubleBackExitActivity
import app.ui.exit.navigation.ActivityNavigator
import app.layers.viewmodel.LayerSummaryViewModel
import app.layers.viewmodel.ProjectNameObserver
import app.layers.viewmodel.LayersObserver
import app.layers.viewmodel.LayerNameObserver
import app.layers.viewmodel.ToolbarStateObserver
import app.layers.viewmodel.ToolbarRefreshObserver
import app.layers.drawer.NavigationDrawerToggle
import app.map.spatialprompt.SpatialSwitchLongClickListener
import app.events.LayerSelectionLiveData
import app.events.SelectedItemLiveData
import app.events.ActionModeLiveData
import app.layers.menu.DemoProjectDialogFragment
import app.layers.menu.ProjectDialogFragment
import app.tooltip.TooltipBuilder
import app.tooltip.TooltipManager
import app.tooltip.popup.TooltipPosition
import app.tooltip.shape.TooltipShape

import unnamed.SyleMexToolbarClickListener

class SyleMexMainActivity : DoubleBackExitActivity() {

    /**
     * Must be set before onCreate runs, because onCreate reads it at once and an unset lateinit
     * throws.
     */
    @Inject
    lateinit var syleMexMainViewModel: LayerSummaryViewModel
    @Inject
    lateinit var activityNavigation: ActivityNavigator
    /**
     * Created in onCreate. onResume adds this same instance as a drawer listener and onPause
     * removes it, so the add and the removal always pair up.
     */
    lateinit var toggle: NavigationDrawerToggle
    @JvmField val handler = Handler()
    private lateinit var appBarConfiguration: AppBarConfiguration

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }

    /**
     * String resource id handed to the DoubleBackExitActivity base.
     */
    override fun getMessageResId(): Int = R.string.double_press_back_to_exit

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        // Up is first offered to the navigation controller; only when it does not navigate does
        // the default handling run.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_non_spatial)

        // The toolbar becomes the action bar before the toggle is built around it.
        setSupportActionBar(findViewById<SyleMexToolbar>(R.id.ns_toolbar))

        toggle = NavigationDrawerToggle(
            this,
            findViewById(R.id.layout_layers),
            findViewById(R.id.ns_toolbar),
            findViewById(R.id.layers_nav_view)
        )

        // A transparent scrim leaves the content behind the open drawer undimmed.
        findViewById<LayersDrawer>(R.id.layout_layers)?.setScrimColor(Color.TRANSPARENT)
        findViewById<LayersDrawer>(R.id.layout_layers).openDrawer(3)
        // Each observer is bound to this activity's lifecycle, so it gets updates only while the
        // activity is at least started and is dropped when it is destroyed.
        syleMexMainViewModel.currentProject.observe(this, ProjectNameObserver(this))
        syleMexMainViewModel._layerSummaries.observe(this, LayersObserver(this))
        LayerSelectionLiveData.INSTANCE.observe(this, LayerNameObserver(this))

        // Toolbar state follows the selected item, and action-mode changes trigger a toolbar
        // refresh.
        SelectedItemLiveData.INSTANCE.observe(this, ToolbarStateObserver(this))
        ActionModeLiveData.INSTANCE.observe(this, ToolbarRefreshObserver(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses every tooltip so none stays anchored to views of a destroyed activity.
        TooltipManager.INSTANCE.dismissAll()
    }

    override fun onBackPressed() {
        // While a tooltip is visible, back is consumed and does nothing, so the double-press exit
        // count does not advance.
        if (TooltipManager.INSTANCE.isShowing()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Undoes everything onResume attaches, so listeners holding the toolbar or activity do not
        // stay set while paused.
        findViewById<LayersDrawer>(R.id.layout_layers).removeDrawerListener(toggle)
        findViewById<SyleMexToolbar>(R.id.ns_toolbar).clearLongClickListeners()
        findViewById<SyleMexToolbar>(R.id.ns_toolbar).findViewById<CreateLayerItemImageView>(R.id.add_layer_item)
            .setOnClickListener(null)
        findViewById<SyleMexToolbar>(R.id.ns_toolbar).findViewById<ViewLayerItemImageView>(R.id.view_item)
            .setOnClickListener(null)
        findViewById<SyleMexToolbar>(R.id.ns_toolbar).findViewById<EditLayerItemImageView>(R.id.edit_item)
            .setOnClickListener(null)
        findViewById<SyleMexToolbar>(R.id.ns_toolbar).findViewById<DeleteLayerItemImageView>(R.id.delete_item)
            .setOnClickListener(null)
        findViewById<SyleMexToolbar>(R.id.ns_toolbar).findViewById<ImageView>(R.id.menu_button)
            .setOnClickListener(null)
    }

    override fun onResume() {
        super.onResume()
        findViewById<LayersDrawer>(R.id.layout_layers).addDrawerListener(toggle)
        // The listener is added only here, so syncState aligns the toggle icon with the drawer's
        // current state.
        toggle.syncState()
        // The drawer may already be open from onCreate, before the listener existed, so the open
        // callback is replayed by hand and the close icon is set.
        if (toggle.drawerOpen) {
            toggle.onDrawerOpened(findViewById(R.id.layers_nav_view))
            toggle.toolbar.setNavigationIcon(R.drawable.ic_close_white)
        }
        updateSyleMexToolbar()
        // Inside apply, this is the toolbar, so each listener receives the toolbar and not the
        // activity.
        findViewById<SyleMexToolbar>(R.id.ns_toolbar).apply {
            // The first argument tells SyleMexToolbarClickListener which button fired: 0 add, 1
            // view, 2 edit, 3 delete.
            findViewById<CreateLayerItemImageView>(R.id.add_layer_item)
                .setOnClickListener(
                    SyleMexToolbarClickListener(
                        0,
                        this
                    )
                )
            findViewById<ViewLayerItemImageView>(R.id.view_item).setOnClickListener(
                SyleMexToolbarClickListener(
                    1,
                    this
                )
            )
            findViewById<EditLayerItemImageView>(R.id.edit_item).setOnClickListener(
                SyleMexToolbarClickListener(
                    2,
                    this
                )
            )
            findViewById<DeleteLayerItemImageView>(R.id.delete_item)
                .setOnClickListener(
                    SyleMexToolbarClickListener(
                        3,
                        this
                    )
                )
            refreshLayerItemImages()
        }

//        Set the click listener for the menu button
        findViewById<SyleMexToolbar>(R.id.ns_toolbar).findViewById<ImageView>(R.id.menu_button).setOnClickListener {
//        Create an instance of the dialog fragment and show it
            val dialog =
                if ("Demo_Project" == syleMexMainViewModel.useCaseFactory.settingsUseCase.projectName
                ) {
                    // Only an exact, case-sensitive match on Demo_Project picks the demo dialog;
                    // any other name gets the regular one.
                    DemoProjectDialogFragment()
                } else {
                    ProjectDialogFragment()
                }
            // The dialog is shown without a fragment tag.
            dialog.show(supportFragmentManager, null)
        }
    }

    /** Called once a project has been opened, so the toolbar follows the new project. */
    fun onProjectOpened() = updateSyleMexToolbar()

    /**
     * Called from onResume and onProjectOpened, so it must run more than once safely. Each branch
     * leaves the logo and long-click listeners in a consistent state.
     */
    private fun updateSyleMexToolbar() {
        // Despite its name, project is a Boolean: true when the current project value has spatial
        // data.
        val project = syleMexMainViewModel.useCaseFactory.projectUseCase
            .hasSpatialData(syleMexMainViewModel.currentProject.value)
        if (project) {
            // The flag is set right after the tooltip is queued, so later calls skip this block.
            if (!syleMexMainViewModel.useCaseFactory.settingsUseCase.isTooltipShown) {
                val toolbar = this.findViewById<SyleMexToolbar>(R.id.ns_toolbar)
                val context = toolbar.context
                val layout = toolbar.findViewById<ConstraintLayout>(R.id.project_name_layout)

                val tooltip = TooltipBuilder(context).apply {
                    anchorView = layout
                    setText(R.string.dataset_switch)
                    setPosition(TooltipPosition.BOTTOM)
                    setShape(TooltipShape.RECTANGULAR)
                    padding = 0
                    setWidthAndColor(R.string.got_it, R.color.colorPrimaryNS)
                }.build()

                toolbar.projectContext = tooltip
                TooltipManager.INSTANCE.enqueue(tooltip, null)
                syleMexMainViewModel.useCaseFactory.settingsUseCase.markTooltipShown()
            }

            findViewById<SyleMexToolbar>(R.id.ns_toolbar).apply {
                findViewById<ImageView>(R.id.non_spatial_logo).visibility = View.VISIBLE
                // One listener is shared by the logo, project name and layer name. Its callback
                // opens the landing page and finishes this activity, so back does not return here.
                val exitListener = SpatialSwitchLongClickListener(
                    this@SyleMexMainActivity,
                    {
                        activityNavigation.openLandingPage(this@SyleMexMainActivity)
                        finish()
                    }
                )
                findViewById<ImageView>(R.id.non_spatial_logo).setOnLongClickListener(
                    exitListener
                )
                findViewById<AppCompatTextView>(R.id.project_name).setOnLongClickListener(
                    exitListener
                )
                findViewById<TextView>(R.id.layer_name).setOnLongClickListener(
                    exitListener
                )
            }
        } else {
            // Without spatial data the logo is hidden and the long-press exit is removed from the
            // toolbar.
            findViewById<SyleMexToolbar>(R.id.ns_toolbar).apply {
                findViewById<ImageView>(R.id.non_spatial_logo).visibility = View.GONE
                clearLongClickListeners()
            }
        }
    }

    /** The view with the given id in this activity (what Java callers used the synthetic view cache for). */
    fun findCachedViewById(id: Int): View? = findViewById(id)
}
