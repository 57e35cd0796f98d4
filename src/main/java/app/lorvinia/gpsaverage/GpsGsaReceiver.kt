package app.lorvinia.gpsaverage

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.location.model.GpsGsaValues

class GpsGsaReceiver(private val presenter: GpsAveragePresenter) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) {
            return
        }
        // Throws if the extra is missing or is not GpsGsaValues.
        val values = intent.getSerializableExtra("extra") as GpsGsaValues

        // Readings after the target count is reached are ignored.
        if (presenter.currentCount < presenter.targetCount) {
            val averageLocation = presenter.averageLocation

            // The first reading seeds both fields with separate copies, so summing into
            // runningLocation leaves averageLocation untouched.
            if (averageLocation == null) {
                presenter.averageLocation =
                        GpsGsaValues(values.latitude, values.longitude, values.altitude, values.bearing, values.speed, values.time)
                presenter.runningLocation =
                        GpsGsaValues(values.latitude, values.longitude, values.altitude, values.bearing, values.speed, values.time)
            } else {
                // runningLocation holds the sums of the readings, averageLocation their mean
                val runningLocation = presenter.runningLocation!!

                // Only bearing, speed and time are accumulated; latitude, longitude and altitude
                // keep the first reading.
                val runningBearing = runningLocation.bearing + values.bearing
                val runningSpeed = runningLocation.speed + values.speed
                val runningTime = runningLocation.time + values.time

                runningLocation.bearing = runningBearing
                runningLocation.speed = runningSpeed
                runningLocation.time = runningTime

                // currentCount is not incremented until after this, so it equals the readings
                // summed. Bearings 10 and 30 sum to 40 with currentCount 2, giving 20.
                averageLocation.bearing = (runningBearing / presenter.currentCount)
                averageLocation.speed = (runningSpeed / presenter.currentCount)
                averageLocation.time = (runningTime / presenter.currentCount)
            }
            presenter.currentCount += 1
        }
    }
}
