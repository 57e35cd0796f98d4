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
import app.style.converter.LineConverter;
import r1.f.a.b.h.h.d;
import r1.f.a.b.h.h.k;
import r1.f.a.b.h.h.o;

/**
 * Builds the polygon for a named layer off the UI thread. On the UI thread it then hands the
 * result to the controller, or discards the drawing in progress if memory ran out. The controller
 * is held weakly so a closed screen is not kept alive.
 */
public class PolygonSaveTask extends AsyncTask<LatLng, Void, k> {
    public WeakReference<MapDrawController> presenterRef;
    public String layerName;
    public o shape;

    public PolygonSaveTask(MapDrawController presenter, String name) {
        presenterRef = new WeakReference<>(presenter);
        layerName = name;
    }

    @Override
    public k doInBackground(LatLng... points) {
        k polygon = null;
        // If the controller was collected or the layer is missing, this returns null.
        // onPostExecute then passes null on to createDrawnItem.
        if (presenterRef.get() != null && presenterRef.get().layers.get(layerName) != null) {
            try {
                // The layer stored under this name must be a ColorLayer, or the cast throws.
                ColorLayer layer = (ColorLayer) presenterRef.get().layers.get(layerName);
                // getLayerOrder yields an int, so the cast back to int below is exact.
                float drawOrder = presenterRef.get().getLayerOrder(layerName);
                List pointList = Arrays.asList(points);
                o options = new o();
                options.p = false;
                options.b(pointList);
                options.m = (int) drawOrder;
                options.k = layer.getAlpha();
                options.l = layer.getFillColor();
                LayerConfig pattern = LineConverter.getPattern(layer.style.symbolDrawableResourceName);
                options.r = pattern.layers;
                options.j = layer.getOpacity();
                // Kept in the field so onPostExecute can pass these options to createDrawnItem
                // along with the result.
                shape = options;
                options.p = true;
                polygon = presenterRef.get().buildLayerGeometry(layerName, shape.h);
            } catch (OutOfMemoryError oom) {
                // Marks the result so onPostExecute reports the polygon as too large
                polygon = new k();
                polygon.n = 1998.0F;
            }
        }
        return polygon;
    }


    @Override
    public void onPostExecute(k data) {
        if (presenterRef.get() != null) {
            // This value must match the one set in the catch block. Any real result carrying it
            // would also be reported as too large.
            if (data != null && data.n == 1998.0F) {
                Toast.makeText(((Fragment) presenterRef.get().view).z(),
                        "The created polygon is too large and it cannot be saved", Toast.LENGTH_LONG).show();
                // Removes the markers, clears the drawn item and tells the callback with null. It
                // then removes the partial polygon and polyline before resetting the drawing
                // state.
                MapDrawController presenter = presenterRef.get();
                for (d marker : presenter.injectMarkers) {
                    marker.a();
                }
                presenter.drawnItem = null;
                if (presenter.callback != null) {
                    presenter.callback.onDrawnItemChanged(null);
                }
                if (presenter.polygon != null) {
                    presenter.polygon.e();
                }
                if (presenter.polyline != null) {
                    presenter.polyline.remove();
                }
                presenter.resetPolygon();
            } else {
                presenterRef.get().createDrawnItem(shape, data);
            }
        }
    }
}
