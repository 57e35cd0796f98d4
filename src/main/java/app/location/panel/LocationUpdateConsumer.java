/*
 * Rx consumer of InfoPanelAdapter's point stream, which delivers on the main thread. Each LatLng
 * is stored raw as pickedLocation, then rounded, reprojected and written into row 1 as longitude
 * and latitude text.
 */
package app.location.panel;

import com.google.android.gms.maps.model.LatLng;

import app.location.model.GpsLocation;
import com.zenvezo.discovermobile.R;

public final class LocationUpdateConsumer<T> implements io.reactivex.rxjava3.functions.Consumer {

    public final InfoPanelAdapter adapter;

    @Override
    public void accept(Object o) {
        // The cast requires the stream to emit LatLng values.
        LatLng lng = (LatLng) o;
        InfoPanelAdapter adapter = this.adapter;
        adapter.pickedLocation = new GpsLocation(lng.latitude, lng.longitude, 0.0);
        GpsLocation reprojectedLocation = adapter.projectLocation(new GpsLocation(adapter.roundCoordinate(lng.latitude),
                adapter.roundCoordinate(lng.longitude), 0.0));
        adapter.rows.get(1).setFirstLabel(adapter.context.getString(R.string.x));

        adapter.rows.get(1).setFirstValue(adapter.formatLongitude(reprojectedLocation.longitude));
        adapter.rows.get(1).setSecondLabel(adapter.context.getString(R.string.y));
        adapter.rows.get(1).setSecondValue(adapter.formatLatitude(reprojectedLocation.latitude));
        // Only position 1 is rebound; the other rows keep their current contents.
        adapter.notifyItemChanged(1);
    }

    public LocationUpdateConsumer(InfoPanelAdapter adapter) {
        this.adapter = adapter;
    }
}
