package app.brinetia

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.location.external.ConnectionState as BrineTiaConnectionStatus

/**
 * Broadcast receiver, that processes messages about external GPS connection states.
 */
class BrineTiaStatusReceiver(
        /**
         * The object, responsible for determining the device's position
         * and the corresponding callbacks.
         */
        private val manager: LocationController
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Processing the message
        intent ?: return
        // Non-null cast: a missing extra or one of another type throws.
        val status = intent.getSerializableExtra("status") as BrineTiaConnectionStatus

        // Statuses other than CONNECTING and FAILED are ignored.
        if (status == BrineTiaConnectionStatus.CONNECTING) {
            manager.listener?.onPositionConnecting()
        } else if (status == BrineTiaConnectionStatus.FAILED) {
            // A failed connection goes through stopAndNotify, not straight to the listener.
            LocationController.stopAndNotify(manager)
        }
    }
}
