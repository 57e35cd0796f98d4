package app.brinetia

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.geo.Vector3D
import app.location.model.GpsLocation

/**
 * Broadcast receiver, which processes messages about the new geographic position of the device
 * received from external GPS.
 */
class GpsLocationReceiver(
        /**
         * The object, responsible for determining the device's position
         * and the corresponding callbacks.
         */
        private val manager: LocationController
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Processing the message
        intent ?: return
        // Non-null cast, so a missing extra throws. Altitude is divided by 1000 in the vector
        // passed on, and nothing is sent when there is no listener.
        val location = intent.getSerializableExtra("extra") as GpsLocation

        // Notify
        manager.listener
                ?.onPositionUpdated(Vector3D(
                        location.latitude,
                        location.longitude,
                        location.altitude / 1000
                ))
    }
}
