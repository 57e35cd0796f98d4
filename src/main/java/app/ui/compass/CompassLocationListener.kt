package app.ui.compass

import app.geo.Vector3D
import app.tools.position.PositionListener
import com.zenvezo.discovermobile.panel.compass.CompassPanel

/**
 * Hands the position source's events on to the compass panel the presenter holds at the time of
 * each event; with no panel shown the event is dropped.
 */
class CompassLocationListener(private val presenter: CompassPanelPresenter) : PositionListener {

    override fun onPositionConnecting() {
        (presenter.compassView as CompassPanel?)?.declinationCallback?.onPositionConnecting()
    }

    override fun onPositionLost() {
        (presenter.compassView as CompassPanel?)?.declinationCallback?.onPositionLost()
    }

    override fun onPositionUpdated(globalPosition: Vector3D) {
        (presenter.compassView as CompassPanel?)?.declinationCallback?.onPositionUpdated(globalPosition)
    }
}
