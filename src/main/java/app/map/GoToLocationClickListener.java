/*
 * Click handler that centers the map fragment on the last known GPS location, refreshes the GPS
 * marker, then logs an analytics event.
 */
package app.map;

import android.view.View;

import com.zenvezo.discovermobile.map.MapFragment;

public final class GoToLocationClickListener implements View.OnClickListener {
    public final MapFragment mapFragment;

    @Override
    public final void onClick(View view) {
        GpsMarkerController controller = GpsMarkerController.INSTANCE;
        this.mapFragment.centerOn(GpsMarkerController.lastLocation);
        // After this update the event is logged with no parameters through the draw controller,
        // which must be a MapDrawController.
        controller.updateMarker();
        ((MapDrawController) this.mapFragment.drawController).services.analyticsModule.logEvent("android_go_to_current_location", null);
    }

    public GoToLocationClickListener(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }
}
