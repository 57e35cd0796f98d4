/*
 * Starts compass location tracking only when a compass view is attached, true north is selected in
 * map preferences and the view's activity has assets. In that case the position source, treated as
 * a LocationController, gets a CompassLocationListener bound to this presenter. Its location is
 * then paused, but only when requestLocationPermission returns false.
 */
package app.ui.compass

import androidx.appcompat.app.AppCompatActivity
import app.brinetia.LocationController
import app.geo.AssetUtils
import app.presenter.Presenter
import app.sync.ServiceContainer
import app.tools.position.PositionSource
import com.zenvezo.discovermobile.panel.compass.CompassPanel

class CompassPanelPresenter : Presenter {

    lateinit var globalPositionListener: PositionSource

    lateinit var useCaseFactory: ServiceContainer
    var compassView: CompassView? = null

    fun startTracking() {
        val compassView = this.compassView

        if (compassView != null) {
            if (useCaseFactory.mapPreferences.isTrueNorth() && AssetUtils.hasAssets((compassView as CompassPanel).activity?.getAssets())) {
                val activity = (compassView as CompassPanel).activity as AppCompatActivity

                if (!(globalPositionListener as LocationController).requestLocationPermission(activity)) {
                    (globalPositionListener as LocationController).setListener(CompassLocationListener(this))
                    (globalPositionListener as LocationController).pauseLocation()
                }
            }
        }
    }
}
