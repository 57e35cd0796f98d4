/*
 * Reacts to a new map center point by redrawing the route overlay from the presenter's stored
 * location and showing bearing and distance on the ruler panel. Nothing happens unless that
 * location is set, and the distance is written back into the presenter's speed field.
 */
package app.map.route

import android.location.Location
import android.widget.ImageView
import app.map.MapDrawController
import com.zenvezo.discovermobile.R
import com.zenvezo.discovermobile.activities.main.MainActivity
import com.zenvezo.discovermobile.panel.ruler.RulerPanel
import com.google.android.gms.maps.model.LatLng

/**
 * Updates the ruler between the last known location and a new map center point
 */
class NewCenterPointReference(private val route: RoutePresenter) : Function1<LatLng, Unit> {
    override fun invoke(currentLatLng: LatLng) {
        with(route) {
            // Wraps the center point as a Location so that distanceTo and bearingTo can be used.
            val endLocation = Location("")
            endLocation.latitude = currentLatLng.latitude
            endLocation.longitude = currentLatLng.longitude
            if (location != null) {
                view.get()?.run {
                    val newMeasureStart = LatLng(location!!.latitude, location!!.longitude)
                    this as RulerPanel
                    val mainActivity = activity as MainActivity
                    mainActivity.findViewById<ImageView>(R.id.ruler_toggle).apply {
                        isActivated = true
                    }
                    (mainActivity.mMapFragment.mapDrawController as MapDrawController).routeOverlay.updateRoute(newMeasureStart)
                }
                // The distance in metres from the center to the stored location is saved as speed
                // and shown as the current segment.
                speed = endLocation.distanceTo(location)
                // bearingTo gives the direction from the center toward the location in -180..180,
                // and adding 180 turns it into 0..360. For example, -90 becomes 90, and toInt then
                // truncates any fraction.
                val bearing = endLocation.bearingTo(location) + 180
                (view.get() as RulerPanel?)?.setCurrentBearing("${bearing.toInt()}\u00B0")
                (view.get() as RulerPanel?)?.setCurrentSegment(formatDistance(speed))
            }
        }
    }

}
