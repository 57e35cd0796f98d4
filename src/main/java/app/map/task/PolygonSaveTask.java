/*
 * Turns the points passed to execute into polygon options in the background, styled from the named
 * layer's ColorLayer, and asks the controller to build the layer geometry from them. On the main
 * thread it either hands the options and the result to createPolygonItem, or, when building ran
 * out of memory, shows a toast and tears down the polygon being drawn. The shape field carries the
 * options from doInBackground over to onPostExecute.
 */
package app.map.task;

import android.os.AsyncTask;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import app.map.overlay.ColorLayer;
import app.location.format.LayerConfig;
import app.map.MapDrawController;
import app.navigation.TransportUtils;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.PolygonOptions;

public class PolygonSaveTask extends AsyncTask<LatLng, Void, GroundOverlayOptions> {
    public WeakReference<MapDrawController> presenterRef;
    public String layerName;
    public PolygonOptions shape;

    public PolygonSaveTask(MapDrawController presenter, String name) {
        presenterRef = new WeakReference<>(presenter);
        layerName = name;
    }

    @Override
    public GroundOverlayOptions doInBackground(LatLng... points) {
        GroundOverlayOptions polygon = null;
        MapDrawController presenter = presenterRef.get();
        // Without a controller or a style for this layer, the result is null and shape stays
        // unset; onPostExecute then passes both on to createPolygonItem.
        if (presenter != null && presenter.layerStyles.get(layerName) != null) {
            try {
                ColorLayer layer = (ColorLayer) presenter.layerStyles.get(layerName);
                float drawOrder = presenter.getLayerOrder(layerName);
                List pointList = Arrays.asList(points);
                PolygonOptions options = new PolygonOptions();
                options.clickable(false);
                options.addAll(pointList);
                // The layer order is truncated to an int before it is used as the z-index.
                options.zIndex((int) drawOrder);
                options.strokeColor(layer.getAlpha());
                options.fillColor(layer.getCombinedAlpha());
                LayerConfig pattern = TransportUtils.iconStyleByName(layer.style.getDisplayName());
                options.strokePattern(pattern.layers);
                options.strokeWidth(layer.getOpacity());
                // shape and options are the same object, so the clickable(true) on the next line
                // also applies to shape.
                shape = options;
                options.clickable(true);
                polygon = presenter.buildLayerGeometry(layerName, shape.getPoints());
            } catch (OutOfMemoryError oom) {
                // Marks the result so onPostExecute reports the polygon as too large
                polygon = new GroundOverlayOptions();
                polygon.zIndex(1998.0F);
            }
        }
        return polygon;
    }


    @Override
    public void onPostExecute(GroundOverlayOptions data) {
        MapDrawController presenter = presenterRef.get();
        if (presenter != null) {
            // The check tests only the z-index, so any result whose z-index is exactly 1998 takes
            // this branch, not just the marker made in the catch block.
            if (data != null && data.getZIndex() == 1998.0F) {
                Toast.makeText(((Fragment) presenter.view).getContext(),
                        "The created polygon is too large and it cannot be saved", Toast.LENGTH_LONG).show();
                // Teardown: remove the snapshot circles, clear the drawn item and notify the
                // callback with null, remove the polygon and the active polyline, then reset the
                // drawing state.
                for (Circle marker : presenter.snapshots) {
                    marker.remove();
                }
                presenter.drawnItem = null;
                if (presenter.callback != null) {
                    presenter.callback.onDrawnItem(null);
                }
                if (presenter.polygonShape != null) {
                    presenter.polygonShape.remove();
                }
                if (presenter.activePolyline != null) {
                    presenter.activePolyline.remove();
                }
                presenter.resetPolygon();
            } else {
                // shape was set in doInBackground whenever a style was found.
                presenter.createPolygonItem(shape, data);
            }
        }
    }
}
