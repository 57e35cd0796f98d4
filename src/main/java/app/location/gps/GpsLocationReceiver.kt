/*
 * Tracks whether each incoming location lies inside one of the MapState selections and reacts when
 * that changes. The previous state is copied from MapState.count into MapState.index, the point is
 * tested against each selection's polygons, and count becomes 1 or 2. A switch between those two
 * calls onGeofenceAlert on the presenter held in MapState and, when geofence messages are enabled,
 * shows an entered or left toast.
 */
package app.location.gps

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.map.state.MapState
import com.zenvezo.discovermobile.R
import com.zenvezo.discovermobile.activities.main.MainActivity
import app.location.model.GpsLocation
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil

class GpsLocationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null) {
            return
        }
        val loc = intent.getSerializableExtra("extra") as GpsLocation
        val point = LatLng(loc.latitude, loc.longitude)

        MapState.index = MapState.count
        var contains = false
        val polygons = MapState.selections
        for (poly in polygons) {
            val primary = poly.from
            val secondary = poly.to
            val isContaining = when {
                // The from polygon takes precedence: the to polygon is tested only when from has
                // no points, not when the point falls outside from. Edges are treated as geodesic.
                primary?.polygonPoints != null -> PolyUtil.containsLocation(point, primary.polygonPoints, true)
                secondary?.polygonPoints != null -> PolyUtil.containsLocation(point, secondary.polygonPoints, true)
                else -> false
            }

            // Only the first containing selection is recorded; when none contains the point,
            // MapState.selection keeps its earlier value.
            if (isContaining) {
                MapState.selection = poly
                contains = true
                break
            }
        }

        // State values: 0 = not known yet, 1 = inside a survey area, 2 = outside of all survey areas
        MapState.count = if (contains) 1 else 2

        val previous = MapState.index
        // No alert on the first update (previous 0) or when nothing changed: inside then inside
        // again returns here, while outside (2) then inside (1) reaches the entered branch.
        if (previous == 0 || MapState.count == previous) {
            return
        }

        when {
            previous == 2 && MapState.count == 1 -> {
                // MapState.presenter must be a MainPresenter or the cast throws; the toast is
                // shown only while the view reference is still held.
                MapState.presenter?.let {
                    val listener = it as MainPresenter
                    listener.onGeofenceAlert()

                    if (listener.useCaseFactory.mapPreferences.isGeofenceMessages()) {
                        listener.viewWeakReference.get()?.let { mainActivity ->
                            Toast.makeText(mainActivity as MainActivity, R.string.geofence_message_when_user_has_entered_the_survey_area, Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
            previous == 1 && MapState.count == 2 -> {
                MapState.presenter?.let {
                    val listener = it as MainPresenter
                    listener.onGeofenceAlert()

                    if (listener.useCaseFactory.mapPreferences.isGeofenceMessages()) {
                        listener.viewWeakReference.get()?.let { mainActivity ->
                            Toast.makeText(mainActivity as MainActivity, R.string.geofence_message_when_user_has_left_the_survey_area, Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        }
    }
}
