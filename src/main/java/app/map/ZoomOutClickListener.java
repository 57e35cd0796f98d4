/*
 * Click handler that centers the map on the last GPS location and refreshes the GPS marker. These
 * are the same steps as the go-to-location listener, but without logging.
 */
package app.map;

import android.view.View;

import com.zenvezo.discovermobile.map.MapFragment;

public final class ZoomOutClickListener implements View.OnClickListener {
    public final MapFragment mapFragment;

    @Override
    public final void onClick(View view) {
        GpsMarkerController controller = GpsMarkerController.INSTANCE;
        this.mapFragment.centerOn(GpsMarkerController.lastLocation);
        controller.updateMarker();
    }

    public ZoomOutClickListener(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }
}
