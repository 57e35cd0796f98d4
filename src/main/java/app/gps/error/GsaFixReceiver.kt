/*
 * Handles a broadcast carrying GSA values under the "extra" key. It decides from the decoded fix
 * type whether an element should be visible, then passes that visibility and the raw fix type to
 * the host's location callback, if one is set.
 */
package app.gps.error

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import app.location.model.FixType
import app.location.model.GpsGsaValues
import app.navigation.TransportUtils

internal class GsaFixReceiver constructor(host: LocationReceivers) : BroadcastReceiver() {
    private val host: LocationReceivers
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null) return
        val gsa = intent.getSerializableExtra("extra") as GpsGsaValues
        var visible: Int
        // Only FixType.NONE gives View.GONE; every other decoded type gives View.VISIBLE.
        visible = if (TransportUtils.fixTypeFromCode(gsa.fixTypeCode) == FixType.NONE) View.GONE else View.VISIBLE
        val callback = host.locationCallback
        if (callback != null) {
            callback.updateGpsFix(LocationErrorResult(visible, gsa.fixType))
        }
    }

    init {
        this.host = host
    }
}
