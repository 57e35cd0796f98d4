/*
 * Dispatches one click to one of thirteen main-screen actions chosen by actionId 0 to 12, always
 * run against the MainActivity passed as target; any other id throws NullPointerException. Most
 * branches reach MainPresenter through the activity's mainPresenter field, then return to the
 * activity through the presenter's viewWeakReference, skipping the work when that reference is
 * cleared. Branches also read shared state outside the activity: the selected layer, static flags
 * such as LocationFlags.enabled, AppConstants.trackingMode and GpsMarkerController.active, and
 * TooltipManager.currentTooltip. Each click is independent; only the info-panel adapter and the
 * map-toggle close listener persist setup between clicks.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.viewpager2.widget.ViewPager2
import app.config.AppConstants
import app.geopackage.query.GeoPackageSource
import app.sync.ServiceContainer
import app.location.model.GpsLocation
import app.location.state.LocationFlags
import app.map.toggle.MapToggleCloseListener
import app.location.gps.InfoPanelPageListener
import app.location.gps.MainPresenter
import app.location.gps.RetryClickListener
import app.layer.ui.LayerControlPresenter
import app.layer.type.MapToolRegistry
import app.map.GpsMarkerController
import app.map.RulerPanelListener
import app.ui.menu.MenuDisabledFragment
import app.ui.menu.SettingsMenuFragment
import app.navigation.TransportUtils
import app.location.panel.InfoPanelAdapter
import app.map.route.CallbackAdapter
import app.map.route.NewCenterPointReference
import app.tooltip.TooltipManager
import app.ui.lorvinia.ExpanderPresenterBase
import app.main.core.ui.geofence.GeofenceSelectorFragment
import app.lorvinia.style.StyleFragment
import com.zenvezo.discovermobile.R
import com.zenvezo.discovermobile.activities.main.MainActivity
import com.zenvezo.discovermobile.manager.ManagerFragment
import com.zenvezo.discovermobile.map.MapFragment
import com.zenvezo.discovermobile.panel.ruler.RulerPanel
import com.zenvezo.discovermobile.widget.colorpicker.ColorCircle
import me.relex.circleindicator.CircleIndicator3

// Click handler shared by the main screen's buttons; actionId selects the action.
class ActionClickListener2(
    val actionId: Int,
    val target: Any
) : View.OnClickListener {

    /**
     * The clicked view is ignored; behaviour depends only on actionId and target, and every cast
     * throws ClassCastException if target is not a MainActivity.
     */
    override fun onClick(view: View) {

        // The info-panel adapter is built only on the first click, seeded with the current map
        // centre, so the pager callback and indicator are registered once; later clicks only
        // toggle the panel.
        if (actionId == 0) {
            val act = target as MainActivity
            if (act.infoPanelAdapter == null) {
                // Altitude is fixed at 0.0 because only the map centre's latitude and longitude
                // are known here.
                val latitude = act.mMapFragment.mapCenter().latitude
                val longitude = act.mMapFragment.mapCenter().longitude
                act.infoPanelAdapter = InfoPanelAdapter(
                    act.locationHandler,
                    GpsLocation(latitude, longitude, 0.0),
                    act
                )
                // Order matters: the adapter is attached first, then the page-change callback,
                // then the indicator is bound to the already populated pager.
                val p = act.findCachedViewById(R.id.info_panel_pager) as ViewPager2
                p.adapter = act.infoPanelAdapter
                (act.findCachedViewById(R.id.info_panel_pager) as ViewPager2)
                    .registerOnPageChangeCallback(InfoPanelPageListener(act))
                (act.findCachedViewById(R.id.circle_indicator) as CircleIndicator3).setViewPager(
                    act.findCachedViewById(R.id.info_panel_pager) as ViewPager2
                )
                val indicator = act.findCachedViewById(R.id.circle_indicator) as CircleIndicator3
                // The colour circle may not exist inside the indicator; the safe call then skips
                // recolouring.
                val circle = indicator.findViewById<ColorCircle>(R.id.color_circle)
                circle?.setColor(act.getColor(R.color.info_panel_indicator))
            }
            act.toggleInfoPanel()
        } else if (actionId == 1) {
            val act = target as MainActivity
            val navigationFragment = act.findCachedViewById(R.id.navigation_fragment) as FragmentContainerView
            // A hidden panel goes through the permission path, while a visible one
            // is closed directly.
            if (navigationFragment.visibility == View.GONE) {
                // Opening the panel runs only if checkLocationPermission() is false and
                // requestPermissionsIfNeeded(102) also returns false; the toggle then goes through
                // the presenter's weak view, so nothing happens once the activity is released.
                val main = act.mainPresenter as MainPresenter
                if (!main.checkLocationPermission()) {
                    if (!main.locationHandler.requestPermissionsIfNeeded(102)) {
                        val listener = main.viewWeakReference.get()
                        if (listener != null) {
                            (listener as MainActivity).toggleNavigationPanel()
                        }
                    }
                }
            } else {
                act.toggleNavigationPanel()
            }
        } else if (actionId == 2) {
            val act = target as MainActivity
            val rulerFragment = act.findCachedViewById(R.id.ruler_fragment) as FragmentContainerView
            if (rulerFragment.visibility == View.GONE) {
                val main = act.mainPresenter as MainPresenter
                // The controller's state is cast to MainActivity and the panel toggled before the
                // tag lookup below; a missing "panel_ruler" fragment there throws, because the
                // cast is non-nullable.
                val rulerController = main.rulerController
                val toggleListener = rulerController.state
                if (toggleListener != null) {
                    (toggleListener as MainActivity).toggleRulerPanel()
                }
                val rulerListener = rulerController.state
                if (rulerListener != null) {
                    val ruler = rulerListener as MainActivity
                    val rulerPanel = ruler.supportFragmentManager.findFragmentByTag("panel_ruler") as RulerPanel
                    // The callback is stored first because it is read back below to reach the
                    // map's route overlay.
                    rulerPanel.callback = RulerPanelListener(ruler.mMapFragment)
                    val rulerPresenter = rulerPanel.presenter
                    // The points subscription is kept in the presenter's history; points are
                    // produced on the io scheduler and each is delivered on the main thread
                    // through CallbackAdapter to NewCenterPointReference.
                    rulerPresenter.history.add(
                        rulerPresenter.userCaseFactory.pointUseCase.points.subscribeOn(
                            io.reactivex.rxjava3.schedulers.Schedulers.io()
                        ).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                            CallbackAdapter(NewCenterPointReference(rulerPresenter))
                        )
                    )
                    val polylineListener = rulerPanel.callback
                    if (polylineListener != null) {
                        val expanderPresenter =
                            (polylineListener as RulerPanelListener).mapFragment.mapDrawController.routeOverlay
                        // Visibility changes of the route overlay are observed on the main thread
                        // and forwarded to MainViewObserver(1, ...); the new subscription replaces
                        // whatever was stored in the overlay's subscription field.
                        val publisher = expanderPresenter.lorviNia.visibility.asObservable()
                        expanderPresenter.subscription = publisher.subscribeOn(
                            io.reactivex.rxjava3.schedulers.Schedulers.io()
                        ).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe {
                            MainViewObserver(1, expanderPresenter).onChanged(it)
                        }
                    }
                }
                // The analytics event is logged on every opening click, even when the controller
                // state was null and nothing was toggled.
                main.useCaseFactory.analyticsModule.logEvent("android_active_ruler", null)
            } else {
                act.toggleRulerPanel()
            }
        } else if (actionId == 3) {
            val act = target as MainActivity
            val fragment = MainActivity.getManagerFragment(act)
            val info = act.selectedLayer
            val tooltip = fragment.tooltip
            // A visible, not yet dismissed tooltip blocks the action
            val tooltipShowing = tooltip != null
                    && TooltipManager.currentTooltip == tooltip
                    && !tooltip.dismissed
            // Label changes need a selected, locked layer and no tooltip that is both current and
            // undismissed; for example, a shown tooltip makes the click do nothing.
            if (!tooltipShowing && info != null && info.locked) {
                val layer = fragment.managerPresenter as LayerControlPresenter
                if (info.visible) {
                    val layerName = info.title
                    // Both !! operators throw if the manager fragment has been released or is
                    // detached from its activity.
                    val managerView = layer.viewRef.get() as ManagerFragment?
                    val act2 = (managerView!!.activity as MainActivity?)!!
                    val main = act2.mainPresenter as MainPresenter
                    // With an empty text label field for the layer, the field is chosen first;
                    // its dialog then switches the labels on.
                    if (main.getTextLabelField(layerName).length > 0) {
                        if (info.activateTextLabels) {
                            layer.deactivateLayerLabel(info)
                        } else {
                            layer.activateTextLabels(info)
                        }
                    } else {
                        main.openTextFieldSelector(layerName)
                    }
                }
            }
        } else if (actionId == 4) {
            val act = target as MainActivity
            val fragment = MainActivity.getManagerFragment(act)
            val info = act.selectedLayer
            if (info != null) {
                val locked = info.locked
                if (locked) {
                    val controller = fragment.managerPresenter as LayerControlPresenter
                    val shown = info.visible
                    if (shown) {
                        // A second click on an already checked layer clears the flag and reopens
                        // the layer by title; otherwise info labels are switched on.
                        if (info.checked) {
                            info.checked = false
                            (controller.viewRef.get() as ManagerFragment).openLayer(info.title)
                        } else if (controller.viewRef != null && locked && info.selectable && shown) {
                            // A loading layer first leaves edit mode through the selected holder
                            // before labels change.
                            if (info.loading) {
                                controller.toggleEditMode(controller.selectedHolder)
                            }
                            // Switching info labels on also deactivates the layer label, which is
                            // the call action 3 uses to turn text labels off.
                            info.checked = true
                            controller.deactivateLayerLabel(info)
                            val act2 = ((controller.viewRef.get() as ManagerFragment).activity as MainActivity?)!!
                            val main = act2.mainPresenter as MainPresenter
                            val layerName = act2.selectedLayerName
                            val mainView = main.viewWeakReference.get()
                            if (mainView != null) {
                                val o = mainView as MainActivity
                                // Tints mark the active kind: the info-label icon gets the accent
                                // colour and the text-label icon the inactive tool colour.
                                o.highlightInfoLabels(layerName)
                                (o.findCachedViewById(R.id.active_information_labels) as ImageView)
                                    .setColorFilter(o.getColor(R.color.colorAccent))
                                (o.findCachedViewById(R.id.active_text_labels) as ImageView)
                                    .setColorFilter(o.getColor(R.color.tool_icon_inactive))
                            }
                            main.locationHandler.getUseCaseFactory().get()
                                .analyticsModule.logEvent("android_activate_info_labels", null)
                        }
                    }
                }
            }
        } else if (actionId == 5) {
            val act = target as MainActivity
            // Layer selection happens only when the activity reports the selected layer as active.
            if (act.isSelectedLayerActive) {
                val act2 = target as MainActivity
                val name = act2.selectedLayerName
                val map = act2.mMapFragment
                map.selectLayer(name)
            }
        } else if (actionId == 6) {
            val act = target as MainActivity
            if (act.isSelectedLayerActive) {
                val layer = (target as MainActivity).selectedLayer
                val main = (target as MainActivity).mainPresenter as MainPresenter
                // layer!! throws if nothing is selected even though the layer is reported active.
                val feature = MapToolRegistry.findTool(layer!!.layerInfo)
                val styleController = main.styleController
                val text = layer.title
                // Three cases: shared fragment closed, the style view opens; open with another
                // fragment, that one closes and the style view opens; already showing a
                // StyleFragment, nothing happens.
                if (styleController.sharedFragmentController.isOpen) {
                    val fragCtl = styleController.sharedFragmentController
                    if (!(fragCtl.isOpen && fragCtl.fragment is StyleFragment)) {
                        styleController.sharedFragmentController.closeFragment()
                        styleController.openLayer(feature, text)
                    }
                } else {
                    styleController.openLayer(feature, text)
                }
            }
        } else if (actionId == 7) {
            val presenter = (target as MainActivity).mainPresenter as MainPresenter
            if (presenter.viewWeakReference.get() != null) {
                // Nothing happens unless the geofence repository holds a clipped geofence.
                if (presenter.useCaseFactory.geofenceRepository.hasClippedGeofence()) {
                    // With LocationFlags.enabled set, a dialog is shown instead, whose
                    // RetryClickListener receives the clipped geofence's layer name.
                    if (!LocationFlags.enabled) {
                        val sharedLorviNia = presenter.sharedLorviNiaFragmentController
                        // An already open geofence selector blocks the action.
                        if (!(sharedLorviNia.isOpen && sharedLorviNia.fragment is GeofenceSelectorFragment)) {
                            val geofenceLayerName = presenter.useCaseFactory.geofenceRepository.clippedTag
                            // Order of checks: missing geofence layer gives a toast, a busy
                            // presenter asks for confirmation with listener id 16, and only an
                            // idle presenter starts tracking directly.
                            if (!(presenter.viewWeakReference.get()!! as MainActivity).hasLayer(geofenceLayerName)) {
                                val mainView = presenter.viewWeakReference.get()
                                if (mainView != null) {
                                    (mainView as MainActivity).showToast(R.string.geofence_layer_missing)
                                }
                            } else if (!presenter.isIdle()) {
                                presenter.confirmPendingAction(ConfirmDialogClickListener(16, presenter))
                            } else {
                                presenter.onTrackingToolClick()
                            }
                        }
                    } else {
                        val mainView = presenter.viewWeakReference.get()!!
                        val geofenceLayerName = presenter.useCaseFactory.geofenceRepository.clippedTag
                        val act = mainView as MainActivity
                        TransportUtils.showDialogWithListener(
                            act,
                            R.string.geofence_active_title,
                            R.string.geofence_active_message,
                            RetryClickListener(act, geofenceLayerName)
                        )
                    }
                }
            }
        } else if (actionId == 8) {
            val presenter = (target as MainActivity).mainPresenter as MainPresenter
            // trackingMode 1 shows the reset dialog, 3 checks the tracking layer, and any other
            // value, for example 2, shows the not-supported toast.
            val mode = AppConstants.trackingMode
            if (mode == 1) {
                val mainView = presenter.viewWeakReference.get()
                if (mainView != null) {
                    (mainView as MainActivity).showResetDialog()
                }
            } else if (mode == 3) {
                val trackingUseCase = presenter.useCaseFactory.areaUseCase
                val trackingRepository = trackingUseCase.trackingRepository
                val projectName = trackingUseCase.settings.name
                // The clipped tracks layer is looked up by the project name taken from the area
                // use case's settings; a missing or hidden layer produces a toast.
                val track = (trackingRepository as GeoPackageSource).handler.findLayer(
                    "tracks_dm_clipped",
                    projectName
                )
                if (track == null || !track.visible) {
                    val mainView = presenter.viewWeakReference.get()
                    if (mainView != null) {
                        (mainView as MainActivity).showToast(R.string.tracking_layer_missing)
                    }
                } else if (!GpsMarkerController.active) {
                    val mainView = presenter.viewWeakReference.get()
                    if (mainView != null) {
                        (mainView as MainActivity).showConfirmDialog(
                            R.string.tracking_start_title,
                            R.string.tracking_start_message,
                            R.string.tracking_start,
                            ConfirmDialogClickListener(17, presenter),
                            DismissClickListener.dismissThird
                        )
                    }
                } else {
                    presenter.runWhenLocationReady(MainActionRunnable(8, presenter))
                }
            } else {
                val mainView = presenter.viewWeakReference.get()
                if (mainView != null) {
                    (mainView as MainActivity).showToast(R.string.tracking_not_supported)
                }
            }
        } else if (actionId == 9) {
            val act = target as MainActivity
            act.toggleCompassTool()
        } else if (actionId == 10) {
            val presenter = (target as MainActivity).mainPresenter as MainPresenter
            val mainView = presenter.viewWeakReference.get()
            if (mainView != null) {
                // settings is the same object as mainView; both the host and the activity callback
                // point at the main view.
                val settings = presenter.viewWeakReference.get()!!
                val act = mainView as MainActivity
                val menu: SettingsMenuFragment
                // The "Demo_Project" project gets MenuDisabledFragment, a SettingsMenuFragment
                // subtype, so both menus are configured and shown the same way.
                if ("Demo_Project" == (act.mainPresenter as MainPresenter).projectName) {
                    menu = MenuDisabledFragment()
                    menu.host = settings
                } else {
                    menu = SettingsMenuFragment()
                    menu.host = settings
                }
                // isMenuOpen is set before the menu is shown under the "bottom_menu" tag.
                act.isMenuOpen = true
                menu.activityCallback = act
                menu.show(act.supportFragmentManager, "bottom_menu")
            }
        } else if (actionId == 11) {
            ((target as MainActivity).mainPresenter as MainPresenter).requestLocationToggle()
        } else if (actionId == 12) {
            val appbar = ((target as MainActivity).mainPresenter as MainPresenter).mapToggleController
            // The close listener is created and registered only once per controller.
            if (appbar.closeListener == null) {
                appbar.closeListener = MapToggleCloseListener(appbar)
                appbar.setCloseListener()
            }
            // A collapsed toggle ignores the click; an animating one is hidden; otherwise the
            // panel is replaced under the "fragment_map_toggle" tag.
            if (!(appbar.mapToggle.presenter as ExpanderPresenterBase).isCollapsed) {
                if ((appbar.mapToggle.presenter as ExpanderPresenterBase).isAnimating) {
                    appbar.hideMapToggle()
                } else {
                    val toggleFragment: Fragment = appbar.mapToggle
                    // When the toggle fragment is not added, the dismissal callback runs before
                    // the panel is replaced.
                    if (!toggleFragment.isAdded) {
                        appbar.closeListener?.onDismissed()
                    }
                    val host = appbar.host
                    if (host != null) {
                        (host as MainActivity).replacePanel(appbar.mapToggle, "fragment_map_toggle")
                    }
                }
            }
        } else {
            // Any actionId outside 0 to 12 ends here and throws NullPointerException.
            throw NullPointerException()
        }
    }
}
