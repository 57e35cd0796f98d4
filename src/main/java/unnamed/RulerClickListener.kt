/*
 * Handles the ruler panel's two buttons, chosen by stage, with target cast to RulerPanel. Stage 0
 * adds the current map center as a measuring point. It extends the route overlay with a polyline
 * and node circle and refreshes the length label. It then updates the presenter's distance figures
 * and the panel labels from the distance between the previous and new point. Stage 1 clears the
 * stored point, resets the toolbar and ruler panel and deactivates the ruler toggle. The
 * presenter's location field carries the last point from one click to the next.
 */
package unnamed

import android.location.Location
import android.view.View
import android.widget.ImageView
import app.map.MapDrawController
import app.map.RulerPanelListener
import com.zenvezo.discovermobile.R
import com.zenvezo.discovermobile.activities.main.MainActivity
import com.zenvezo.discovermobile.map.MapFragment
import com.zenvezo.discovermobile.panel.ruler.RulerPanel
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.CircleOptions

class RulerClickListener(@JvmField val stage: Int, @JvmField val `target`: Any?) : View.OnClickListener {
  override fun onClick(v: View?) {
    when (stage) {
      0 -> {
        val panel: RulerPanel = (target as RulerPanel?)!!
        val callback = panel.callback
        // Without a callback, stage 0 does nothing, not even storing the point.
        if (callback != null) {
          val controller: MapDrawController = (callback as RulerPanelListener).mapFragment.drawController as MapDrawController
          controller.routeOverlay.removeSecondary()
          val overlay = controller.routeOverlay
          val center: LatLng = (overlay.mapView as MapFragment).mapCenterPoint
          val geoPoints: List<LatLng> = overlay.styleTemplate.points
          // The map center is only added when it differs from the last measured point
          if (geoPoints.size == 0 || (geoPoints[geoPoints.size - 1].latitude != center.latitude) || (geoPoints[geoPoints.size - 1]
              .longitude != center.longitude) ) {
            // The center goes into the template's points first, so the polyline built from the
            // template in routeColorA includes it; the new polyline is the last in the list and is
            // made non-clickable.
            overlay.styleTemplate.points.add(center)
            overlay.polylines.add((overlay.mapView as MapFragment)
                .addPolyline(overlay.styleTemplate.color(overlay.routeColorA)))
            overlay.polylines[overlay.polylines.size - 1].setClickable(false)
            val markerOptions: CircleOptions = CircleOptions()
            markerOptions.radius(overlay.radius)
            markerOptions.center(center)
            markerOptions.zIndex(overlay.mode + 1.0f)
            // The node circle for the new point is appended to overlay.points, using the radius
            // and center set above.
            overlay.points.add(
                (overlay.mapView as MapFragment)
                .addNodeCircle(markerOptions, overlay.primaryStyle.color, overlay.routeColorA, 4))
          }
          controller.updateLengthLabel()
          val presenter = (target as RulerPanel).presenter
          // The center is copied into a Location so Location.distanceTo can measure the segment in
          // meters.
          val location: Location = Location("")
          location.setLatitude(center.latitude)
          location.setLongitude(center.longitude)
          val previousLocation: Location? = presenter.location
          // A segment is counted only when a previous point exists and the center moved; the first
          // tap after a reset only stores the point, e.g. previous (0, 0) to (0, 0.001) adds about
          // 111 m.
          if (previousLocation != null && (previousLocation.latitude != location.latitude ||
              previousLocation.longitude != location.longitude)) {
            val segmentLength: Float = previousLocation.distanceTo(location)
            // minSpeed holds the latest segment and maxSpeed the running total: segments of 100 m
            // then 50 m leave minSpeed 50 and maxSpeed 150.
            presenter.minSpeed = segmentLength
            presenter.maxSpeed += segmentLength
            // Each label update reads the weak reference again, so a released panel just skips
            // that update.
            val view = presenter.view.get()
            if (view != null) {
              val fmtTotal: String = presenter.formatDistance(presenter.maxSpeed)
              (view as RulerPanel).setTotalLength(fmtTotal)
            }
            var oView = presenter.view.get()
            if (oView != null) {
              val fmtSegment: String = presenter.formatDistance(presenter.minSpeed)
              (oView as RulerPanel).setLastSegmentLength(fmtSegment)
            }
            // speed is set to 0 and shown with a zero bearing, because measuring restarts from the
            // point just added.
            presenter.speed = 0f
            oView = presenter.view.get()
            if (oView != null) {
              val fmtSegment: String = presenter.formatDistance(presenter.speed)
              (oView as RulerPanel).setCurrentSegment(fmtSegment)
            }
            oView = presenter.view.get()
            if (oView != null) {
              (oView as RulerPanel).setCurrentBearing("0\u00b0")
            }
          }
          // The new center is stored even when no segment was counted, so the next tap measures
          // from here.
          presenter.location = location
        }
      }
      1 -> {
        val presenter = (target as RulerPanel?)!!
          .presenter
        // A null location means the next stage-0 tap stores its point without adding a segment.
        presenter.location = null
        val oView = presenter.view.get()
        if (oView != null) {
          val activity: MainActivity = (oView as RulerPanel).activity as MainActivity
          activity.resetToolbar()
          activity.resetRulerPanel()
          val rulerToggle: ImageView = activity.findViewById(R.id.ruler_toggle)
          rulerToggle.setActivated(false)
        }
      }
      else -> throw NullPointerException()
    }
  }
}
