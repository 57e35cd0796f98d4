/*
 * Reads the GpsLocation sent under the "extra" key of each broadcast and passes it to the
 * LocationController, together with the tag fixed at construction; a null intent is ignored.
 */
package app.location.controller

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.location.model.GpsLocation

class GpsLocationReceiver constructor(
    private val callback: LocationController,
    private val tag: String
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null) return
        val location = intent.getSerializableExtra("extra") as GpsLocation
        callback.onGpsLocation(tag, location)
    }
}
