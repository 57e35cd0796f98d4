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
        if (presenter.currentCount <= presenter.targetCount) {
            val averageLocation = presenter.averageLocation

            // The first reading seeds both fields with separate copies, so summing into
            // runningLocation leaves averageLocation untouched.
            if (averageLocation == null) {
                presenter.averageLocation =
                        GpsGsaValues(values.fixTypeCode, values.fixType, values.fixTypeLabel, values.pdop, values.hdop, values.vdop)
                presenter.runningLocation =
                        GpsGsaValues(values.fixTypeCode, values.fixType, values.fixTypeLabel, values.pdop, values.hdop, values.vdop)
            } else {
                // runningLocation holds the sums of the readings, averageLocation their mean
                val runningLocation = presenter.runningLocation!!

                // Only the three dilutions of precision are accumulated; the fix type keeps the
                // first reading.
                val runningPdop = runningLocation.pdop + values.pdop
                val runningHdop = runningLocation.hdop + values.hdop
                val runningVdop = runningLocation.vdop + values.vdop

                presenter.runningLocation = GpsGsaValues(runningLocation.fixTypeCode, runningLocation.fixType,
                        runningLocation.fixTypeLabel, runningPdop, runningHdop, runningVdop)

                // currentCount is not incremented until after this, so it equals the readings
                // summed. PDOPs 1.0 and 3.0 sum to 4.0 with currentCount 2, giving 2.0.
                presenter.averageLocation = GpsGsaValues(averageLocation.fixTypeCode, averageLocation.fixType,
                        averageLocation.fixTypeLabel, runningPdop / presenter.currentCount,
                        runningHdop / presenter.currentCount, runningVdop / presenter.currentCount)
            }
            presenter.currentCount += 1
        }
    }
}
