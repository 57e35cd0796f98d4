/*
 * Turns external GPS connection-state broadcasts into presenter calls: the location icon is
 * refreshed on every status, the ripple starts while connecting and stops on success or failure,
 * and a successful connection also shows a toast.
 */
package app.location.gps

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.map.GpsMarkerController
import com.zenvezo.discovermobile.R
import com.zenvezo.discovermobile.activities.main.MainActivity
import app.location.external.ConnectionState as BrineTiaConnectionStatus

/**
 * Handles external GPS connection-status broadcasts. The "status" extra must be an
 * BrineTiaConnectionStatus, or the cast throws.
 */
class GpsStatusReceiver(val presenter: MainPresenter) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null) {
            return
        }
        val state = intent.getSerializableExtra("status") as BrineTiaConnectionStatus
        presenter.updateLocationIcon()
        when (state) {
            BrineTiaConnectionStatus.CONNECTING -> presenter.startLocationRipple()
            BrineTiaConnectionStatus.CONNECTED -> {
                presenter.stopLocationRipple()
                presenter.viewWeakReference.get()?.let {
                    val activity = it as MainActivity
                    // The connected string is a format pattern filled with the name returned by
                    // getGpsSource; no toast appears once the view reference is cleared.
                    Toast.makeText(
                        activity.applicationContext,
                        activity.resources.getString(R.string.bluetooth_connected)
                            .format(presenter.locationHandler.getGpsSource()),
                        Toast.LENGTH_LONG
                    ).show()
                }
                // toggleMyLocation is called only while GpsMarkerController.active is false, so an
                // already active marker is left as it is.
                if (!GpsMarkerController.active) {
                    presenter.toggleMyLocation()
                }
            }
            BrineTiaConnectionStatus.FAILED -> {
                presenter.stopLocationRipple()
            }
        }
    }
}
