/*
 * Fetches the named layer's drawn items in the background and, on the main thread, makes each
 * polyline item clickable or not according to visible, leaving other item types unchanged. The
 * visible flag reaches the items only through setClickable.
 */
package app.map.task;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import app.map.MapLayersHandler;
import app.map.drawn.DrawnItem;
import app.map.drawn.PolylineItem;

public final class SetLayerVisibilityTask extends AsyncTask<kotlin.Unit, Void, List<DrawnItem>> {
    public final WeakReference<MapLayersHandler> handlerRef;
    public final String layerName;
    public final boolean visible;

    public SetLayerVisibilityTask(String layerName, boolean visible, MapLayersHandler handler) {
        super();
        this.layerName = layerName;
        this.visible = visible;
        this.handlerRef = new WeakReference<>(handler);
    }

    @Override
    public List<DrawnItem> doInBackground(kotlin.Unit... varargs) {
        List<DrawnItem> features;
        MapLayersHandler handler = this.handlerRef.get();
        if (handler != null) {
            features = handler.getFeatures(this.layerName);
        } else {
            // Null when the handler was collected, so onPostExecute then does nothing.
            features = null;
        }
        return features;
    }

    @Override
    public void onPostExecute(List<DrawnItem> items) {
        if (items != null) {
            // toList iterates a separate list, so changes to the handler's item list during the
            // loop do not affect it.
            Iterator polylines = kotlin.collections.CollectionsKt.toList(items).iterator();
            while (polylines.hasNext()) {
                DrawnItem polylineItem = (DrawnItem) polylines.next();
                if (polylineItem instanceof PolylineItem) {
                    ((PolylineItem) polylineItem).setClickable(this.visible);
                }
            }
        }
    }
}
