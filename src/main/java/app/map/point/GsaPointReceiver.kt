/*
 * Passes GSA values from a broadcast to the expander manager's current fragment when it is a
 * PointDataEntriesFragment. It then unregisters whatever receiver the provider holds, through the
 * location handler.
 */
package app.map.point

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.location.model.GpsGsaValues
import app.map.util.PointDataEntriesFragment

internal class GsaPointReceiver constructor(private val provider: PointLayerController) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null) return
        val gsa = intent.getSerializableExtra("extra") as GpsGsaValues
        val parent = provider.getExpanderManager()
        val expander = parent.fragment
        // When any other fragment is current, nothing happens and no receiver is unregistered.
        if (expander is PointDataEntriesFragment) {
            expander.setGsaValues(gsa)
            provider.broadcastReceiver?.let {
                provider.getLocationHandler().unregisterLocalReceiver(it)
            }
        }
    }
}
