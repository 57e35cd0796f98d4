/*
 * Turns a broadcast GpsLocation into the X, Y and Z entries of info-panel row 0. The received
 * location is stored on the adapter and each coordinate is rounded. The rounded point is then
 * projected. The projected longitude, latitude and altitude fill the first, second and third
 * slots, and only row 0 is redrawn.
 */
package app.location.panel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.location.model.GpsLocation
import com.zenvezo.discovermobile.sylemex_ui.R

internal class LocationReceiver(private val display: InfoPanelAdapter) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) {
            return
        }

        // The adapter keeps the location unrounded; only the copy passed to projectLocation is
        // rounded.
        display.lastGpsLocation = intent.getSerializableExtra("extra") as GpsLocation

        val projectedLocation = display.projectLocation(GpsLocation(
                display.roundCoordinate(display.lastGpsLocation.latitude),
                display.roundCoordinate(display.lastGpsLocation.longitude),
                display.roundCoordinate(display.lastGpsLocation.altitude)))

        display.rows[0].setFirstLabel(context!!.getString(R.string.x))
        display.rows[0].setFirstValue(display.formatLongitude(projectedLocation.longitude))

        display.rows[0].setSecondLabel(context.getString(R.string.y))
        display.rows[0].setSecondValue(display.formatLatitude(projectedLocation.latitude))

        display.rows[0].setThirdLabel(context.getString(R.string.z))

        val viewParams = display.locationHandler.useCaseFactory.get().mapPreferences.getFormat()
        // Show the altitude in feet when imperial units are selected
        if (viewParams.isImperial()) {
            projectedLocation.altitude = (projectedLocation.altitude.toFloat() * 3.28084f).toDouble()
        }
        // Two decimals in the default locale, so in imperial mode 100 m becomes 328.08.
        val formattedAltitude = String.format("%.2f", projectedLocation.altitude)

        display.rows[0].setThirdValue(formattedAltitude + display.getDistanceUnit())

        display.notifyItemChanged(0)
    }
}
