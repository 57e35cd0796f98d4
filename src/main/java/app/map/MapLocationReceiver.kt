/*
 * Turns each location broadcast into a map node for the route drawer, holding points back in
 * pendingNodes while the drawing's view is missing or hidden.
 */
package app.map

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.location.model.GpsLocation
import com.google.android.gms.maps.model.LatLng

class MapLocationReceiver(
        /**
         * The object, responsible for displaying the route.
         */
        private val controller: RouteDrawer
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Processing the message
        intent ?: return
        // The extra must hold a GpsLocation, since the cast throws otherwise.
        val location = intent.getSerializableExtra("extra") as GpsLocation

        // Processing coordinates
        val targetNode = LatLng(location.latitude, location.longitude)
        val pathDrawing = controller.pathDrawing
        val fence = pathDrawing.controller.view

        // Defining destination
        if (fence == null || !(fence as Fragment).isVisible()) {
            controller.pendingNodes.add(targetNode)
        } else {
            // Queued points are flushed before the new one so the route receives nodes in the
            // order they arrived.
            controller.flushPendingNodes()
            controller.addNode(targetNode)
        }
    }
}
