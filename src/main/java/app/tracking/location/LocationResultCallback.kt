/*
 * Averages latitude, longitude and altitude over a run of location fixes until the presenter's
 * target count is reached. For each location in the result, previousLocation keeps running sums
 * and lastLocation holds those sums divided by sampleCount. The fragment shows the progress, and
 * while the presenter is attached the map moves its GPS marker to the current average. Once
 * sampleCount reaches targetCount, the presenter publishes the result and stops location updates.
 */
package app.tracking.location

import app.lorvinia.gpsaverage.PlaceholderFragment
import app.lorvinia.gpsaverage.PresenterHolder
import app.location.model.GpsLocation
import app.map.MapDrawController
import com.zenvezo.discovermobile.activities.main.MainActivity
import com.google.android.gms.location.LocationResult
import com.google.android.gms.common.api.internal.ListenerHolder

class LocationResultCallback(val locationResult: LocationResult?) : ListenerHolder.Notifier<Any?> {

	override fun notifyListener(presenterHolder: Any?) {
		// Any listener that is not a PresenterHolder fails here with a ClassCastException.
		presenterHolder as PresenterHolder

		locationResult?.let {
			for (location in it.locations) {
				val lat = location.latitude
				val lon = location.longitude
				val alt = location.altitude
				val bearing = location.bearing
				val time = location.time
				val speed = location.speed
				presenterHolder.presenter.also { presenter ->
					if (presenter.sampleCount < presenter.targetCount) {
						// The count takes this reading in first, so the average divides by the
						// readings taken.
						presenter.sampleCount++
						with(presenter) {
							// The first reading seeds both objects: a latitude of 10 makes the sum
							// 10 and the average 10.
							if (lastLocation == null) {
								lastLocation = GpsLocation(lat, lon, alt)
								previousLocation = GpsLocation(lat, lon, alt)
								(view as PlaceholderFragment).showCalculating(sampleCount, targetCount)
							} else {
								// previousLocation keeps the running sums, lastLocation the average
								previousLocation?.let { old ->
									old.longitude += lon
									old.latitude += lat
									old.altitude += alt
									with(lastLocation!!) {
										// Latitudes 10 then 12 give a sum of 22 and a sampleCount
										// of 2, so the average is 11.
										longitude = old.longitude / sampleCount
										latitude = old.latitude / sampleCount
										altitude = old.altitude / sampleCount
									}
									(view as PlaceholderFragment).showCalculating(sampleCount, targetCount)
								} ?: throw NullPointerException()
							}
						}
						// The marker uses the averaged lastLocation, not the raw reading.
						if (!presenter.isDetached) {
							val loc = presenter.lastLocation!!
							val fragment = presenter.view as PlaceholderFragment
							with(fragment.activity as MainActivity) {
								with(mMapFragment) {
									val controller = mapPresenter as MapDrawController
									val cache = controller
									val mapView = controller.view
									val zoom = controller.zoomLevel
									val nodeCount = controller.nodeCount
									cache.showGpsMarker(com.google.android.gms.maps.model.LatLng(loc.latitude, loc.longitude))
								}
							}
						}
					}
					// The reading that reaches the target publishes the result and stops location
					// updates.
					if (presenter.sampleCount >= presenter.targetCount) {
						// This check is outside the count guard, so any extra locations in the
						// same result repeat both calls.
						presenter.notifyUpdate()
						presenter.stopLocationUpdates()
					}
				}
			}
		}
	}

	/**
	 * A failed notification is ignored.
	 */
	override fun onNotifyListenerFailed() {
	}

}
