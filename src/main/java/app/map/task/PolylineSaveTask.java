/*
 * Builds clickable polyline options from the points given to execute, in the background, styled
 * from the named layer's CompositeLayer. On the main thread it adds the polyline to the fragment's
 * map, keeps it as the controller's linePolyline and registers it with the line controller under
 * the listener's name. A null result, when the controller is gone or the layer has no style, skips
 * the main-thread step.
 */
package app.map.task;

import android.os.AsyncTask;

import com.zenvezo.discovermobile.map.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;

import java.lang.ref.WeakReference;
import java.util.List;

import app.map.overlay.CompositeLayer;
import app.location.format.LayerConfig;
import app.location.gps.GeofenceNameHolder;
import app.location.map.MapLayerController;
import app.map.MapDrawController;
import app.navigation.TransportUtils;
import com.google.android.gms.maps.model.PolylineOptions;

public final class PolylineSaveTask extends AsyncTask<LatLng, Void, PolylineOptions> {
    public WeakReference<MapDrawController> presenterRef;
    public String layerName;
    public PolylineOptions options;

    public PolylineSaveTask(String layerName, MapDrawController mapPresenter) {
        super();
        this.layerName = layerName;
        this.presenterRef = new WeakReference<>(mapPresenter);
    }

    @Override
    public PolylineOptions doInBackground(LatLng... points) {
        PolylineOptions polylineOptions;
        MapDrawController mapDrawController = this.presenterRef.get();
        Float zIndex = null;
        Object result = null;
        if (mapDrawController != null) {
            CompositeLayer layer = (CompositeLayer) mapDrawController.layerStyles.get(this.layerName);
            if (layer != null) {
                MapDrawController presenter = this.presenterRef.get();
                // The controller is read again here; if it was collected in between, the polyline
                // gets no z-index.
                Integer layerOrder = presenter != null ? Integer.valueOf(presenter.getLayerOrder(this.layerName)) : null;
                List pointList = kotlin.collections.ArraysKt.toList(points);
                // result first holds the z-index only as a flag for the check below, and is then
                // replaced by the options, so the return value is the options or null. Example:
                // layer order 3 gives a z-index of 3.0f.
                if (layerOrder != null) {
                    zIndex = Float.valueOf((float) layerOrder.intValue());
                    result = zIndex;
                }
                polylineOptions = new PolylineOptions();
                polylineOptions.clickable(true);
                polylineOptions.addAll(pointList);
                if (result != null) {
                    polylineOptions.zIndex(zIndex.floatValue());
                }
                polylineOptions.color(layer.getAlpha());
                LayerConfig pattern = TransportUtils.iconStyleByName(layer.style.getDisplayName());
                polylineOptions.pattern(pattern.layers);
                polylineOptions.width(layer.getOpacity());
                this.options = polylineOptions;
                result = polylineOptions;
            }
        }
        return (PolylineOptions) result;
    }

    @Override
    public void onPostExecute(PolylineOptions polylineOptions) {
        if (polylineOptions != null) {
            MapDrawController mapDrawController = this.presenterRef.get();
            if (mapDrawController != null) {
                // The chained assignment stores the new polyline on the controller and also keeps
                // it in a local for registration.
                Polyline polyline = mapDrawController.linePolyline =
                        ((MapFragment) mapDrawController.view).googleMap.addPolyline(polylineOptions);
                MapDrawController.ActionsListener actionsListener = mapDrawController.actionsListener;
                if (actionsListener != null) {
                    // The listener is cast to GeofenceNameHolder, and the polyline is registered
                    // under that holder's name.
                    GeofenceNameHolder holder = (GeofenceNameHolder) actionsListener;
                    MapLayerController lineController = holder.owner.lineController;
                    lineController.addPolyline(polyline, holder.name);
                }
            }
        }
    }
}
