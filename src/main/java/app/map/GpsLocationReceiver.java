/*
 * Receives location broadcasts and feeds them into GpsMarkerController's shared static state. The
 * GpsLocation is read from the "extra" serializable extra and converted to a LatLng. When it
 * differs from the last stored position, it is stored, and the marker is redrawn only while
 * tracking is active and not following.
 */
package app.map;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.location.model.GpsLocation;

import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;

public class GpsLocationReceiver extends BroadcastReceiver {
    /**
     * The controller argument is ignored; all state lives in GpsMarkerController's static fields.
     */
    public GpsLocationReceiver(MapDrawController mapDrawController) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null)
            return;
        
        GpsLocation gpsLocation = (GpsLocation) intent.getSerializableExtra("extra");
        if (gpsLocation == null)
            return;

        GpsMarkerController controller = GpsMarkerController.INSTANCE;
        LatLng latLng = new LatLng(gpsLocation.latitude, gpsLocation.longitude);
        // LatLng equality compares latitude and longitude, so a repeated fix at the same spot
        // causes no redraw.
        if (!Objects.equals(GpsMarkerController.lastLocation, latLng)) {
            GpsMarkerController.lastLocation = latLng;
            // lastLocation is updated even when inactive or following, so a later updateMarker()
            // uses the newest fix.
            if (GpsMarkerController.active && !GpsMarkerController.following) {
                controller.drawMarker();
            }
        }
    }
}
